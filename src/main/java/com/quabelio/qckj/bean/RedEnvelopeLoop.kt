package com.quabelio.qckj.bean

/** Starts ([isLoop] true) or stops the red-envelope feed's loop. */
class RedEnvelopeLoop(val isLoop: Boolean)
