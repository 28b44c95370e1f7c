/*
 * Declares no members; an instance carries nothing beyond its type.
 */
package com.quabelio.qckj.event;

public class StartMarqueeEvent {
}
