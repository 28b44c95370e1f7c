/*
 * Every field is nullable and starts as null until set.
 */
package com.quabelio.qckj.bean

/** The page's invite card. */
class InviteBean {
    var url: String? = null
    var avatar: String? = null
    var nickname: String? = null
    var user_code: String? = null
}
