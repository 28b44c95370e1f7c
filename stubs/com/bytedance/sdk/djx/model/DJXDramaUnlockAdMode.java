/* Stand-in for the DJX short-drama SDK (com.bytedance.sdk.djx): called members only, not the real SDK. */
package com.bytedance.sdk.djx.model;

/** MODE_SPECIFIC: the app shows its own ad for an unlock (IDJXDramaUnlockListener.showCustomAd). */
public enum DJXDramaUnlockAdMode { MODE_SPECIFIC }
