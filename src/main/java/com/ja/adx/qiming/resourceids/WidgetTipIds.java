/*
 * Ids for the widget's interaction-tips and jump-tips text views.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface WidgetTipIds {

    int interactionTips = R.id.qiming_widget_tv_interaction_tips;

    int jumpTips = R.id.qiming_widget_tv_jump_tips;
}
