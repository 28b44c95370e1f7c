/*
 * The implementer sets how long to wait through getTimeout and receives each result together with
 * the item and seq it belongs to.
 */
package com.open.ad.polyunion;

import com.open.ad.polyunion.AdDataModel.AdItem;

/** Receives a splash loader's result: the ad bundle, or null with a message; timedOut after the timeout. */
public interface AdLoadCallback {
    void onResult(AdItem item, Object result, String msg, boolean timedOut, int seq);

    long getTimeout();
}
