/*
 * Both methods ignore the Context and return the static ratio, so assigning ratio changes the
 * answer for every caller, RateUtil included.
 */
package com.open.ad.polyunion;

import android.content.Context;

/** The share of an ad's eCPM, in percent, that is reported to the media (set from the SDK config, 100 by default). */
public class EcpmCalculator {
    public static double ratio = 100;

    public static double calculate(Context context) { return ratio; }

    public static double getRatio(Context context) { return ratio; }
}
