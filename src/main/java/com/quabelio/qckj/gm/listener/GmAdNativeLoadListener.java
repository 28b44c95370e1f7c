/*
 * A native ad listener type adding nothing to GmAdBaseLoadListener's callbacks.
 */
package com.quabelio.qckj.gm.listener;

import com.quabelio.qckj.gm.base.GmAdBaseLoadListener;

public interface GmAdNativeLoadListener extends GmAdBaseLoadListener {
}
