// Stand-in for AgentWeb's WebViewClient (com.just.agentweb): the platform client under AgentWeb's name.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
