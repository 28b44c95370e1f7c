/*
 * Shows a web page in an AgentWeb view, with the page title in the header and back and close
 * buttons. The URL comes from the "url" intent extra, and onCreate builds the view. Every link
 * clicked is reloaded in the same view, and pause, resume and destroy are passed on to AgentWeb.
 * Back steps through page history and closes the screen when none is left.
 */
package com.common.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.common.R;
import com.common.databinding.ActivityWebPrivacyAgreementBinding;
import com.common.utils.LogUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class WebActivity extends AppCompatActivity {
    ActivityWebPrivacyAgreementBinding binding;
    /**
     * Read from the intent once in initData and loaded only then.
     */
    String url = "";
    /**
     * Created in initData; click handlers, lifecycle methods and onKeyDown all dereference it, so
     * initData must run in onCreate before any of them.
     */
    AgentWeb agentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebPrivacyAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        initClick();
        initData();
    }

    public void initClick() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back in page history first; finish only when there is no page to return to.
                if (!agentWeb.back()) {
                    finish();
                }
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        LogUtil.e("url>>" + url);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                binding.tvTitle.setText(title);
            }
        };
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Always returns true so the WebView does not navigate itself; the request is
                // reloaded via loadUrl in the same view, and a null request is simply blocked.
                if (request != null && request.getUrl() != null) {
                    reLoadUrl(view, request.getUrl());
                }
                return true;
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                view.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        };
        agentWeb = AgentWeb.with(this).setAgentWebParent(binding.rlWeb,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.ddd))
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    void reLoadUrl(WebView webView, final Uri requestUrl) {
        //原理是调用loadurl重新加载
        webView.loadUrl(requestUrl.toString());
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        //销毁清除缓存
        agentWeb.clearWebCache();
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the first chance at every key; for back it then tries page history and
        // calls finish when none is left, still passing the key to super.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (agentWeb.back()) //true则webView内部有返回表
            {
                return true;
            } else { //false返回关闭此页面
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
