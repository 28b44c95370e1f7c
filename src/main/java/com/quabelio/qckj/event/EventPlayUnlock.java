/*
 * Holds one public string id, set only by the constructor.
 */
package com.quabelio.qckj.event;

public class EventPlayUnlock {
    public String sId;

    public EventPlayUnlock(String sId) {
        this.sId = sId;
    }
}
