/*
 * Collects shared string constants, mostly keys whose values equal their own names, so every
 * caller uses identical key strings for location, battery, OAID and agreement data.
 */
package com.common.utils;

public class Const {
    public static final String uploadUrl = "";
    public static final String KEY_LONGITUDE = "KEY_LONGITUDE";
    public static final String KEY_LATITUDE = "KEY_LATITUDE";
    public static final String KEY_PROVINCE = "KEY_PROVINCE";
    public static final String KEY_CITY = "KEY_CITY";
    public static final String KEY_ADDRESS = "KEY_ADDRESS";
    public static final String KEY_BATTERY = "KEY_BATTERY";
    public static final String KEY_OAID = "KEY_OAID";
    public static final String AGREEMENT = "AGREEMENT";

}
