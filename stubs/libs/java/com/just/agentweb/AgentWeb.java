/*
 * Of the builder's options, only the parent, clients, WebView, middleware, settings, error view
 * and unknown-link interception take effect here. The indicator, permission interceptor, web
 * layout, UI controller, page-opening ways and security type are accepted and then dropped, where
 * AgentWeb acts on each of them.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Stand-in for AgentWeb (com.just.agentweb, not served by any registry): the members the app's
 * web screen calls, on the platform WebView. The builder puts the WebView, with its settings,
 * middleware and clients, into the given parent; a main-frame error shows the error layout over
 * it, and a click on its reload view reloads the page.
 */
public class AgentWeb {
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final WebView mWebView;
    private final FrameLayout mFrame;
    private final int mErrorLayout;
    private final int mReloadId;
    private View mErrorView;
    private final JsInterfaceHolder mJsHolder;
    private final WebLifeCycle mLifeCycle;

    private AgentWeb(AgentBuilder b) {
        mWebView = b.webView != null ? b.webView : new WebView(b.activity);
        mErrorLayout = b.errorLayout;
        mReloadId = b.reloadId;
        (b.settings != null ? b.settings : AgentWebSettingsImpl.getInstance()).toSetting(mWebView);

        android.webkit.WebChromeClient chrome = b.chromeClient;
        if (b.middlewareChrome != null) {
            b.middlewareChrome.setDelegate(chrome);
            chrome = b.middlewareChrome;
        }
        mWebView.setWebChromeClient(chrome);

        android.webkit.WebViewClient client = b.webViewClient != null ? b.webViewClient : new WebViewClient();
        if (client instanceof WebViewClient) ((WebViewClient) client).agentWeb = this;
        if (b.middlewareClient != null) {
            b.middlewareClient.setDelegate(client);
            client = b.middlewareClient;
        }
        mWebView.setWebViewClient(new DefaultWebClient(client, b.interceptUnknownUrl));

        mFrame = new FrameLayout(b.activity);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        b.parent.addView(mFrame, b.layoutParams);
        mJsHolder = new JsInterfaceHolder(mWebView);
        mLifeCycle = new WebLifeCycle(mWebView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebView getWebView() {
        return mWebView;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsHolder;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mLifeCycle;
    }

    public void clearWebCache() {
        mWebView.clearCache(true);
    }

    /** Back goes back in the page history while there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    void showMainFrameError() {
        if (mErrorLayout == 0) return;
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(mFrame.getContext()).inflate(mErrorLayout, mFrame, false);
            View reload = mReloadId != 0 ? mErrorView.findViewById(mReloadId) : null;
            (reload != null ? reload : mErrorView).setOnClickListener(v -> {
                mErrorView.setVisibility(View.GONE);
                mWebView.reload();
            });
            mFrame.addView(mErrorView, new FrameLayout.LayoutParams(-1, -1));
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    /** Collects the options; {@link #createAgentWeb()} and {@link PreAgentWeb#go(String)} build and load. */
    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        android.webkit.WebChromeClient chromeClient;
        android.webkit.WebViewClient webViewClient;
        WebView webView;
        IAgentWebSettings settings;
        MiddlewareWebChromeBase middlewareChrome;
        MiddlewareWebClientBase middlewareClient;
        boolean interceptUnknownUrl;
        int errorLayout = R.layout.agentweb_error_page;
        int reloadId;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.layoutParams = lp;
            return this;
        }

        /** The stand-in draws no progress indicator. */
        public AgentBuilder useDefaultIndicator(int color, int height) {
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            this.chromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentBuilder setPermissionInterceptor(PermissionInterceptor interceptor) {
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout webLayout) {
            return this;
        }

        public AgentBuilder setAgentWebUIController(AgentWebUIControllerImplBase controller) {
            return this;
        }

        /** Links with schemes the WebView cannot show (intent:, tel:, app schemes) are not loaded. */
        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public AgentBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            this.middlewareChrome = middleware;
            return this;
        }

        public AgentBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            this.middlewareClient = middleware;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int layoutRes, int reloadId) {
            this.errorLayout = layoutRes;
            this.reloadId = reloadId;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /** Loads url (nothing when it is empty) and hands back the AgentWeb. */
        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) agentWeb.mWebView.loadUrl(url);
            return agentWeb;
        }
    }

    public static class JsInterfaceHolder {
        private final WebView webView;

        JsInterfaceHolder(WebView webView) {
            this.webView = webView;
        }

        @android.annotation.SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }
}
