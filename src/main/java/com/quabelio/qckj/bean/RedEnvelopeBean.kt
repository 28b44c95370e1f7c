package com.quabelio.qckj.bean

/**
 * Describes one red envelope entry, where only isClicked can change after construction.
 */
data class RedEnvelopeBean(
    val type: Int,
    val avatar: String,
    val nickname: String,
    val msg: String? = "",
    var isClicked: Boolean = false
)
