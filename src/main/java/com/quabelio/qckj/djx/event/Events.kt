package com.quabelio.qckj.djx.event

/** Posted by CommonWebActivity; MainActivity answers the page with cocosCallback. */
class EventBusCocos(val msg: String)

/** Posted by BaseWebActivity; MainActivity opens the withdrawal page. */
class MessageEventBus(val msg: String)

/** Broadcast to every MyBaseFragment (handleEventMsg). */
class MyMessageEvent
