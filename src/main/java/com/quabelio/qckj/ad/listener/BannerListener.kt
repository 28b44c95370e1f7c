/*
 * A base class to subclass; close does nothing until overridden.
 */
package com.quabelio.qckj.ad.listener

/**
 * Banner 广告监听器
 */
open class BannerListener {

    open fun close() {}
}
