package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in (AgentWeb): the platform WebView. */
public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(context);
    }
}
