/*
 * Resource references for the envelope paper layout: its container, title, mini image, description
 * and cover views.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface InterstitialEnvelopePaperIds {

    int envelopePaperLayout = R.layout.qiming_interstitial_template_style_envelope_paper;

    int envelopePaperContainer = R.id.qiming_interstitial_envelope_paper_fl_container;

    int envelopePaperTitle = R.id.qiming_interstitial_envelope_paper_tv_title;

    int envelopePaperMiniImage = R.id.qiming_interstitial_envelope_paper_iv_mini_image;

    int envelopePaperDesc = R.id.qiming_interstitial_envelope_paper_tv_desc;

    int envelopePaperCover = R.id.qiming_interstitial_envelope_paper_iv_cover;
}
