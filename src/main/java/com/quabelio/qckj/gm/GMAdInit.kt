/*
 * Stores the ad app id in SPUtils under the "gmAddId" key so that getAppId can read it back. Until
 * init runs, getAppId returns whatever SPUtils.getString gives for a missing key.
 */
package com.quabelio.qckj.gm

import com.common.utils.SPUtils
import com.quabelio.qckj.gm.base.GmAdBaseLoader

class GMAdInit : GmAdBaseLoader() {
    private object SingletonHolder {
        var instance = GMAdInit()
    }
    companion object {
        val instance: GMAdInit
            get() = SingletonHolder.instance
    }
    fun init(appId: String) {
        SPUtils.putString("gmAddId", appId)
    }

    fun getAppId():String{
        return SPUtils.getString("gmAddId")
    }
}
