/*
 * Application startup hook: initialises SzlmUtil first, then registers the network configuration,
 * and after that initialises ServiceGenerator with the context.
 */
package com.quabelio.qckj

import com.common.App
import com.quabelio.qckj.api.NetworkConfig
import com.quabelio.qckj.utils.SzlmUtil
import com.fuyu.service.ServiceGenerator
import com.fuyu.service.config.NetWorkManager

class MyApplication: App() {
    override fun init() {
        SzlmUtil.init(this)
        NetWorkManager.initNetworkConfig(NetworkConfig())
        ServiceGenerator.init(context)
    }

}
