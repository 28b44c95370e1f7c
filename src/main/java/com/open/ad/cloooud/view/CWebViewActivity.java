/*
 * Shows one url in a full-screen WebView with JavaScript on.
 */
package com.open.ad.cloooud.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Opens an ad's landing page (extra "WEB_URL_KEY") inside the app. */
public class CWebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient, links that the page opens load in this WebView instead of
        // being handed to another app.
        web.setWebViewClient(new WebViewClient());
        setContentView(web);
        // The url is read from the launching intent's extras.
        web.loadUrl(getIntent().getStringExtra("WEB_URL_KEY"));
    }
}
