package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Stand-in (AgentWeb): the client AgentWeb sets on its WebView; it hands every event to the app's
 * client chain and, when asked to, keeps the WebView off links it cannot show.
 */
public class DefaultWebClient extends android.webkit.WebViewClient {
    /** How links to other apps open; the stand-in never opens other apps. */
    public enum OpenOtherPageWays {
    }

    private final android.webkit.WebViewClient delegate;
    private final boolean interceptUnknownUrl;

    DefaultWebClient(android.webkit.WebViewClient delegate, boolean interceptUnknownUrl) {
        this.delegate = delegate;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        if (interceptUnknownUrl && scheme != null && !scheme.equals("http") && !scheme.equals("https")
                && !scheme.equals("file") && !scheme.equals("about") && !scheme.equals("data")) {
            return true;
        }
        return delegate.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        delegate.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        delegate.onReceivedError(view, request, error);
    }

}
