/*
 * A single compile-time constant, inlined into every Kotlin caller that reads siteId.
 */
package com.quabelio.qckj.djx

object DjxConst {
    /** The Pangle (CSJ) app id that the short-drama SDK runs under. */
    const val siteId = "YOUR_CSJ_SITE_ID"
}
