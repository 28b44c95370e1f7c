/*
 * Holds a mutable avatar and name, each an empty string by default.
 */
package com.quabelio.qckj.bean

class WXRewardAdShow (
    var avatar: String? = "",
    var name: String? = ""
){

}
