/*
 * Lets the app supply the device OAID whenever it is asked.
 */
package com.open.ad.cloooud.api.listener;

public interface COaidProvider {
    String getOaid();
}
