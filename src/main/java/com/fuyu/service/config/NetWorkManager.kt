package com.fuyu.service.config

/** What the app tells the network layer: the headers that every request carries. */
interface INetworkConfig {
    fun headers(): Map<String, String>
}

object NetWorkManager {
    /** A "scheme://host:port" that takes the requests meant for the app's fixed hosts (tests and runs). */
    const val BACKEND_PROPERTY = "qckj.backend"

    lateinit var config: INetworkConfig

    @JvmStatic
    fun initNetworkConfig(config: INetworkConfig) {
        this.config = config
    }
}
