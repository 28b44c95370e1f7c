/*
 * getRate returns calculate, which is EcpmCalculator.ratio unchanged.
 */
package com.open.ad.polyunion;

import android.content.Context;

/** The banner's name for EcpmCalculator. */
public class RateUtil extends EcpmCalculator {
    public static double getRate(Context context) { return calculate(context); }
}
