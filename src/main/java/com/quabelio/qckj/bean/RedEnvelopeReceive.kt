package com.quabelio.qckj.bean

/** A red envelope was received. */
class RedEnvelopeReceive
