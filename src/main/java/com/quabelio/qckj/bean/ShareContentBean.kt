/*
 * All five fields are nullable strings that start as null; isSkipWx and isLoadNativeAd hold text,
 * not booleans.
 */
package com.quabelio.qckj.bean

/** The page's share card; the flags are "1" for yes. */
class ShareContentBean {
    var url: String? = null
    var content: String? = null
    var btnText: String? = null
    var isSkipWx: String? = null
    var isLoadNativeAd: String? = null
}
