/*
 * Release carries a single key, and both levels start as null.
 */
package com.quabelio.qckj.bean

/** The page's version check; [andior] holds the Android release. */
class UpdateBean {
    var andior: Release? = null

    class Release {
        var key: String? = null
    }
}
