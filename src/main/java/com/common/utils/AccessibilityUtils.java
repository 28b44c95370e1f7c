/*
 * Reports whether any accessibility service with generic feedback is currently enabled, using the
 * system AccessibilityManager.
 */
package com.common.utils;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

public class AccessibilityUtils {
    /**
     *  檢查輔助功能是否已開啟
     */

    public static boolean isAccessibilitySettingsOn(Context context) {
        try {
            AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            // Only services registered for FEEDBACK_GENERIC count, and a null or empty list gives
            // false.
            List<AccessibilityServiceInfo> enabledServices =
                    accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);

            return enabledServices != null && !enabledServices.isEmpty();
        } catch (Exception e) {
            // Any exception while getting the manager or the list is logged, and the method then
            // falls through to return false.
            Log.e("Error", "Unexpected error while accessing Accessibility services.", e);
        }
        return false;
    }

}
