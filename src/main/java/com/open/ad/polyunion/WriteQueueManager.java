/*
 * A lazily created singleton over a thread-safe url queue. GlobalConfig.sendMonitor adds each url
 * whose request threw, and flush drains the queue, resending each url once with retry off.
 */
package com.open.ad.polyunion;

import android.content.Context;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Tracking requests that could not be sent yet; flushing sends them again. */
public class WriteQueueManager {
    private static WriteQueueManager instance;
    final ConcurrentLinkedQueue<String> urls = new ConcurrentLinkedQueue<>();

    /**
     * The Context is ignored; one instance serves the whole process.
     */
    public static synchronized WriteQueueManager getInstance(Context context) {
        if (instance == null) instance = new WriteQueueManager();
        return instance;
    }

    public void add(String url) { urls.add(url); }

    public boolean isEmpty() { return urls.isEmpty(); }

    public void flush() {
        // Each url is polled, so it leaves the queue before it is sent. A url that fails again is
        // not requeued, and urls added during the flush may go out in the same pass.
        for (String u; (u = urls.poll()) != null; ) GlobalConfig.sendMonitor(DeviceInfoUtil.context, u, false);
    }
}
