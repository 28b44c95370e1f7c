package com.open.ad.polyunion;

import com.open.ad.polyunion.listener.AdViewListener;

/** The banner's name for the view listener. */
public interface AdEventListener extends AdViewListener {
}
