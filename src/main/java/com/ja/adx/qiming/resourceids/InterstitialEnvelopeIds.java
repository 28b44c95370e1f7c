/*
 * Resource references for the envelope-style interstitial template. They cover the layout,
 * full-screen and interstitial containers, click area, envelope paper layout and its jump area,
 * ad-target label, and the mask, back, cover, interaction and mask-shade views.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface InterstitialEnvelopeIds {

    int envelopeLayout = R.layout.qiming_interstitial_template_style_envelope;

    int fullScreenContainer = R.id.qiming_interstitial_full_screen_container;

    int clickLayout = R.id.qiming_interstitial_fl_click;

    int interstitialContainer = R.id.qiming_interstitial_container;

    int envelopePaperLayout = R.id.qiming_interstitial_rl_envelope_paper;

    /**
     * The paper's own layout and child views are listed in InterstitialEnvelopePaperIds.
     */
    int envelopePaperJump = R.id.qiming_interstitial_fl_envelope_paper_jump;

    int adTarget = R.id.qiming_tv_ad_target;

    int envelopeMask = R.id.qiming_interstitial_view_envelope_mask;

    int envelopeBack = R.id.qiming_interstitial_view_envelope_back;

    int envelopeCover = R.id.qiming_interstitial_iv_envelope_cover;

    int adInteract = R.id.qiming_rl_ad_interact;

    int maskShade = R.id.qiming_view_mask_shade;
}
