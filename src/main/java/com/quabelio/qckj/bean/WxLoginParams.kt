/*
 * userName and path default to empty strings, while type may stay null.
 */
package com.quabelio.qckj.bean

/** The WeChat mini program that the page asks to open. */
class WxLoginParams {
    var userName: String = ""
    var path: String = ""
    var type: Int? = null
}
