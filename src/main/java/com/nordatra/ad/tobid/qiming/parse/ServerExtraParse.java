/*
 * Reads the unit id, app id and rendering mode from the server extras map. The unit id is a plain
 * entry, while the app id and mode are fields of a JSON string stored under custom_info. Each
 * public reader returns a default rather than throwing when the map, key or field is missing.
 */
package com.nordatra.ad.tobid.qiming.parse;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerExtraParse {

    private static final String KEY_UNIT_ID = "placementId";
    private static final String KEY_APP_ID = "appid";
    private static final String KEY_CUSTOM_INFO = "custom_info";
    private static final String KEY_EXPRESS_SOURCE = "express";

    /**
     * Returns the default unless the key maps to a Boolean, whose value is then returned.
     */
    private static boolean getBooleanValue(String key, Map<String, Object> extra, boolean defValue) {
        if (extra != null && extra.containsKey(key)) {
            if (!(extra.get(key) instanceof Boolean)) {
                return defValue;
            }
            return Boolean.parseBoolean(String.valueOf(extra.get(key)));
        }
        return defValue;
    }

    /**
     * A present key mapped to null yields the text "null", which later fails JSON parsing. A
     * missing key or map gives an empty string.
     */
    private static String getStringValue(String key, Map<String, Object> extra) {
        if (extra != null && extra.containsKey(key)) {
            return String.valueOf(extra.get(key));
        }
        return "";
    }

    private final static int EXPRESS_SOURCE_TEMPLATE = 1;

    public static boolean isExpressSource(Map<String, Object> serverExtra) {
        String customInfo = getStringValue(KEY_CUSTOM_INFO,serverExtra);
        // template rendering is the default when no custom info is configured
        if (TextUtils.isEmpty(customInfo)) {
            return true;
        }
        try {
            JSONObject jsonObject = new JSONObject(customInfo);
            // A missing or non-numeric express field throws, and the catch treats that as template
            // mode. Any other number, such as 2, gives false.
            int source = jsonObject.getInt(KEY_EXPRESS_SOURCE);
            return EXPRESS_SOURCE_TEMPLATE == source;
        } catch (JSONException e) {
            //ignore
            return true;
        }
    }

    public static String getUnitId(Map<String, Object> serverExtra) {
        return getStringValue(KEY_UNIT_ID, serverExtra);
    }

    public static String getAppId(Map<String, Object> serverExtra) {
        String customInfo = getStringValue(KEY_CUSTOM_INFO,serverExtra);
        if (TextUtils.isEmpty(customInfo)) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(customInfo);
            // An absent appid field throws and yields an empty string.
            return jsonObject.getString(KEY_APP_ID);
        } catch (JSONException e) {
            //ignore
            return "";
        }
    }
}
