/*
 * References the app-permissions activity layout, its permissions view and the back-button layout.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface AppPermissionsIds {

    int appPermissionsLayout = R.layout.qiming_activity_app_permissions;

    int appPermissionsView = R.id.qiming_app_permissions;

    int backLayout = R.id.qiming_library_backlayout;
}
