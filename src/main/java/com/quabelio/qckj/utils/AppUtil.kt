/*
 * Provides helpers built on the package manager: listing installed non-system packages, checking
 * whether a package is installed, opening a URL, another app or the in-app web page, and reading
 * this app's label. getUserNumber builds on getAppName by matching the label against a fixed list
 * of names to pick a group number and a bracketed suffix. The launch helpers catch every Throwable
 * and ignore it, so a failed launch does nothing visible to the caller.
 */
package com.quabelio.qckj.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.common.App
import com.quabelio.qckj.CommonWebActivity

object AppUtil {

    /**
     * Returns package names, not labels, of installed packages whose ApplicationInfo lacks
     * FLAG_SYSTEM, in the order getInstalledPackages gives them; the list is empty when none
     * qualify.
     */
    fun getAllInstallApp(): MutableList<String> {
        val pm = App.context.packageManager
        //获取已经安装的App
        val info = pm.getInstalledPackages(0)
        val list : MutableList<String> = mutableListOf()
        for (p in info) {
            // Entries without an ApplicationInfo cannot be checked for the system flag, so they
            // are skipped.
            val appInfo = p.applicationInfo ?: continue
            //判断是否为非系统预装的应用程序
            if (appInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                val appName = pm.getApplicationLabel(appInfo).toString()
                list.add(p.packageName)
            }
        }
        return list
    }

    fun isAppInstalled(pkg : String?) : Boolean{
        // A null or empty name returns false without querying AppUtils.
        if(pkg.isNullOrEmpty()) return false
        return AppUtils.isAppInstalled(pkg)
    }

    fun skipOut(context: Context,url: String?){
        try {
            // Parsing, resolving and starting all sit inside the try, so any exception, including
            // one from a null or malformed url, ends the call silently.
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Resolution uses the App.context package manager while the launch uses the passed
            // context, and nothing is started when no activity can handle the URI.
            if (intent.resolveActivity(App.context.packageManager) != null) { //resolveActivity找到去处理的Internet的Activity,不为null则说明可以处理
                context.startActivity(intent)
            }
        }catch (e:Throwable){

        }
    }

    fun skipPkg(context: Context,pkg: String?){
        try {
            val intent: Intent? = context.packageManager
                .getLaunchIntentForPackage(pkg!!)
            if (intent != null) {
                // NEW_TASK lets the launch work even when context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }catch (e:Throwable){

        }
    }

    fun isWeixinAvilible(context: Context): Boolean {
        val packageManager = context.packageManager // 获取packagemanager
        try {
            // getPackageInfo throws NameNotFoundException for a missing package, which is logged
            // and falls through to false.
            return if (packageManager.getPackageInfo( "com.tencent.mm", 0) != null) {
                true
            } else {
                false
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return false
    }

    fun skipWeb(context: Context,url:String?){
        try {
            // The early return skips launching for a null or empty url; the page receives the url
            // under the "weburl" extra.
            if (url.isNullOrEmpty()) return
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra("weburl",url)
            context.startActivity(intent)
        }catch (e:Throwable){

        }
    }

    fun getAppFdf() : String{
        // The result is the fixed prefix followed by whatever SPUtils' default store holds under
        // the "getAppFdf" key.
        return "6cdc8b176b2" + SPUtils.getInstance().getString("getAppFdf")
    }
    fun getAppName(context: Context): String? {
        val packageName = context.packageName
        val packageManager = context.packageManager
        var codeCacheSetting: String? = null
        try {
            // This app's own label is read through its ApplicationInfo; the result stays null if
            // the lookup throws NameNotFoundException.
            val applicationInfo = packageManager?.getApplicationInfo(packageName, 0)
            if (applicationInfo != null) {
                val name = packageManager?.getApplicationLabel(applicationInfo)
                codeCacheSetting = name.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return codeCacheSetting
    }



    @SuppressLint("SuspiciousIndentation")
    fun getUserNumber(context: Context): String {
        // These defaults are returned when the label matches none of the names below, giving
        // "红包群62(9931)".
        var redpackGroupNumber = "62"
        var sign = "(9931)"
        // The branches are tried top to bottom and the first match wins, for example a label equal
        // to the first name gives "红包群12(4303)"; each comparison reads the label again.
        if (getAppName(context) == "洋洋成语") {
            redpackGroupNumber = "12"
            sign = "(4303)"
        } else if (getAppName(context) == "河马点点") {
            redpackGroupNumber = "13"
            sign = "(3363)"
        } else if (getAppName(context) == "星球成语") {
            redpackGroupNumber = "14"
            sign = "(2573)"
        } else if (getAppName(context) == "奇趣成语") {
            redpackGroupNumber = "15"
            sign = "(3711)"
        } else if (getAppName(context) == "何何成语") {
            redpackGroupNumber = "16"
            sign = "(3987)"
        } else if (getAppName(context) == "一起开心猜") {
            redpackGroupNumber = "17"
            sign = "(2799)"
        } else if (getAppName(context) == "夭夭猜题") {
            redpackGroupNumber = "18"
            sign = "(2799)"
        } else if (getAppName(context) == "杨桃猜题") {
            redpackGroupNumber = "19"
            sign = "(1699)"
        } else if (getAppName(context) == "郭郭成语") {
            redpackGroupNumber = "20"
            sign = "(2699)"
        } else if (getAppName(context) == "熊猫点点赚") {
            redpackGroupNumber = "21"
            sign = "(3452)"
        } else if (getAppName(context) == "飞兔红包") {
            redpackGroupNumber = "22"
            sign = "(2401)"
        } else if (getAppName(context) == "中国龙") {
            redpackGroupNumber = "23"
            sign = "(3421)"
        } else if (getAppName(context) == "千里马") {
            redpackGroupNumber = "24"
            sign = "(2691)"
        } else if (getAppName(context) == "报明鸡") {
            redpackGroupNumber = "25"
            sign = "(4213)"
        } else if (getAppName(context) == "勤奋牛") {
            redpackGroupNumber = "26"
            sign = "(5321)"
        } else if (getAppName(context) == "赚翻天") {
            redpackGroupNumber = "27"
            sign = "(2632)"
        }

        return "红包群$redpackGroupNumber$sign"
    }
}
