/*
 * Wraps one RedEnvelopeBean; the companion constants are the three row types, numbered 1 to 3.
 */
package com.quabelio.qckj.adapter

import com.quabelio.qckj.bean.RedEnvelopeBean

/**
 * One row of the red-envelope feed; the bean's type is the row type.
 */
class RedEnvelopeEntity(val bean: RedEnvelopeBean) {
    companion object {
        const val TYPE_RED = 1
        const val TYPE_AD = 2
        const val TYPE_CHAT = 3
    }
}
