package com.just.agentweb;

import android.webkit.WebView;

/** Stand-in (AgentWeb): settings applied to the WebView before the page loads. */
public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);
}
