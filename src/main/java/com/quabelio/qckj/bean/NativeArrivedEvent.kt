package com.quabelio.qckj.bean

/** A native ad arrived; [json] is handed on to the page. */
class NativeArrivedEvent(val json: String?)
