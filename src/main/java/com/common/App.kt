/*
 * Sets TheRouter debug mode and installs MultiDex before the base context attaches. Then, in the
 * main process only, it initializes the toast library, registers the "reLogin" action and runs the
 * subclass init hook.
 */
package com.common

import a.ServiceProvider__TheRouter__787266169
import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.SPUtils
import com.hjq.toast.Toaster
import com.therouter.TheRouter

abstract class App : Application() {

    var isDebug = true

    override fun attachBaseContext(base: Context) {
        TheRouter.isDebug = true
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()
        // This is assigned before the process check, so every process sets context. Because it is
        // lateinit, reading it before this point throws.
        context = this
        if (ProcessUtils.isMainProcess()) {
            Toaster.init(context)
            // What TheRouter's build plugin would call: registers the "reLogin" action.
            ServiceProvider__TheRouter__787266169.addFlowTask(this, TheRouter.digraph)
            init()
        }
        // This write runs in every process, not only the main one.
        SPUtils.getInstance().put("getAppFdf", "26b1ef82c")
    }

    abstract fun init()

    companion object {
        @JvmStatic
        lateinit var context: Application
    }
}
