/*
 * Resource references for the interstitial app-info layout. They cover the layout itself, its
 * app-info and permissions containers, and the text views for app info, permissions and the
 * agreement.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface AppInfoIds {

    int appInfoLayout = R.layout.qiming_interstitial_app_info;

    int appInfoContainer = R.id.qiming_interstitial_ll_app_info_container;

    int permissionsContainer = R.id.qiming_interstitial_ll_permissions_container;

    int appInfoView = R.id.qiming_interstitial_tv_app_info;

    int appPermissionsView = R.id.qiming_interstitial_tv_app_permissions;

    int appAgreementView = R.id.qiming_interstitial_tv_app_agreement;
}
