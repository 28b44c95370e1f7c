/*
 * An empty Activity whose only member is a static flag that other code can read and set.
 */
package com.open.ad.cloooud.view;

import android.app.Activity;

/** The reward video's page; showRewardVideoDialog asks before a reward video is left early. */
public class CRewardVideoActivity extends Activity {
    public static boolean showRewardVideoDialog;
}
