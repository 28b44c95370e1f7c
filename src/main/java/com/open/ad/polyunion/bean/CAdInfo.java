/*
 * Subclasses supply the slot id, the eCPM and the network code. The helpers work through
 * BigDecimal.valueOf, so decimal inputs keep their written value: 0.1 times 3 gives 0.3, not
 * 0.30000000000000004.
 */
package com.open.ad.polyunion.bean;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** What a shown ad reports: the network slot, its eCPM in cents and the network code; with exact decimal helpers. */
public abstract class CAdInfo {
    public abstract String getAdsourceId();

    public abstract int getEcpm();

    public abstract int getNetworkFirmId();

    public double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    public double div(double a, double b) {
        // The quotient keeps 10 decimal places, rounded half up; a b of 0 throws
        // ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 10, RoundingMode.HALF_UP).doubleValue();
    }

    public int mulInt(double a, double b) {
        // Rounds half up to a whole number: 12.345 times 100 is exactly 1234.5, which gives 1235.
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).setScale(0, RoundingMode.HALF_UP).intValue();
    }
}
