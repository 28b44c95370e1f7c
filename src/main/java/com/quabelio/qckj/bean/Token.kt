/*
 * Serializable, so it can go through Java serialization; token starts as null.
 */
package com.quabelio.qckj.bean

import java.io.Serializable

/** The session token of a signed-in user. */
class Token : Serializable {
    var token: String? = null
}
