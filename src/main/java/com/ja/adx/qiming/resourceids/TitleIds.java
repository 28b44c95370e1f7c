/*
 * Exposes the shared title view id only.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface TitleIds {

    int titleView = R.id.qiming_library_title;
}
