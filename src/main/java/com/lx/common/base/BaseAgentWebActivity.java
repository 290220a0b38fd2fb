/*
 * Builds an AgentWeb browser inside a subclass-supplied parent once the base activity has been
 * created, using overridable hooks for the URL, clients, indicator, error page and web view. Pages
 * get a JavaScript object named "H5page", and the web cache and disk cache are cleared right after
 * loading starts. Key events and the pause, resume and destroy callbacks are passed to AgentWeb
 * first, so page navigation and web-view state follow the activity's lifecycle. Page titles flow
 * from a middleware chrome client into the overridable setTitle hook.
 */
package com.lx.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.AgentWebSettingsImpl;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.LollipopFixedWebView;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.R;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lx.common.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseAgentWebActivity<M extends BaseModel,T extends ViewDataBinding> extends BaseComActivity<M, T> {
    protected AgentWeb mAgentWeb;
    private AgentWebUIControllerImplBase mAgentWebUIController;
    private MiddlewareWebChromeBase mMiddleWareWebChrome;
    private MiddlewareWebClientBase mMiddleWareWebClient;
    private ErrorLayoutEntity mErrorLayoutEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built only after super.onCreate has finished; getAgentWebParent is first called during
        // this build.
        buildAgentWeb();
    }

    /**
     * 构建agentWeb
     */
    protected void buildAgentWeb() {
        // Runs before the error entity is read, so a subclass can call its setters here to change
        // the error page and reload id.
        buildAgentWebPrepare();

        ErrorLayoutEntity entity = getErrorLayoutEntity();

        // getUrl returns null unless overridden.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
            .setWebChromeClient(getWebChromeClient())
            .setWebViewClient(getWebViewClient())
            .setWebView(getWebView())
            .setPermissionInterceptor(getPermissionInterceptor())
            .setWebLayout(getWebLayout())
            .setAgentWebUIController(getAgentWebUIController())
            .interceptUnkownUrl()
            .setOpenOtherPageWays(getOpenOtherAppWay())
            .useMiddlewareWebChrome(getMiddleWareWebChrome())
            .useMiddlewareWebClient(getMiddleWareWebClient())
            .setAgentWebWebSettings(getAgentWebSettings())
            .setMainFrameErrorView(entity.layoutRes, entity.reloadId)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .createAgentWeb()
            .ready()
            .go(getUrl());

        // addJavaObject exposes the returned object to the page's JavaScript under the name
        // "H5page"; subclasses swap it by overriding getAndroidInterface.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("H5page", getAndroidInterface(mAgentWeb, this));
        /* 清除缓存*/
        mAgentWeb.clearWebCache();
        AgentWebConfig.clearDiskCache(this);
    }

    // 判断是否含有英文字母
    public boolean isLetterDigit(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String regex = ".*[a-zA-Z]+.*";
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }


    protected BaseAndroidInterface getAndroidInterface(AgentWeb agentWeb, Context context) {
        return new BaseAndroidInterface(agentWeb, context);
    }

    protected void buildAgentWebPrepare() {
        return;
    }

    /**
     * Created once on first call and then reused, so changes made through its setters are what
     * buildAgentWeb passes to setMainFrameErrorView.
     */
    protected ErrorLayoutEntity getErrorLayoutEntity() {
        if (mErrorLayoutEntity == null) {
            mErrorLayoutEntity = new ErrorLayoutEntity();
        }
        return mErrorLayoutEntity;
    }

    protected AgentWeb getAgentWeb() {
        return mAgentWeb;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb consumes the key, the activity's own handling never runs.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // The web view is paused before the base class pauses, and on resume it is resumed before
        // the base class resumes.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    protected abstract ViewGroup getAgentWebParent();

    /**
     * Both indicator values are passed unchanged to useDefaultIndicator; subclasses override them
     * to style the progress bar.
     */
    protected int getIndicatorColor() {
        return -1;
    }

    protected int getIndicatorHeight() {
        return -1;
    }

    protected String getUrl() {
        return null;
    }

    /**
     * Empty hook, called with each title the page reports through the middleware chrome client.
     */
    protected void setTitle(WebView view, String title) {

    }

    protected PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    protected IWebLayout getWebLayout() {
        return null;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return AgentWebSettingsImpl.getInstance();
    }

    public AgentWebUIControllerImplBase getAgentWebUIController() {
        return null;
    }

    /**
     * The returned client only forwards to AgentWeb's defaults and logs each progress change.
     */
    protected WebChromeClient getWebChromeClient() {
        return new com.just.agentweb.WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.i("onProgressChanged:" + newProgress + "  view:" + view);
            }
        };
    }

    protected WebViewClient getWebViewClient() {
        return new com.just.agentweb.WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // 只处理主框架的错误
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    // Only main-frame errors reach super, and ERROR_UNKNOWN is skipped. Below
                    // API 23 no error is forwarded, because getErrorCode needs API 23.
                    if (request.isForMainFrame()) {
                        if (error.getErrorCode() != ERROR_UNKNOWN) {
                            super.onReceivedError(view, request, error);
                        }
                    }
                }
            }

        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * R in this file is AgentWeb's resource class, so the default layout is the library's error
     * page; reloadId stays 0 unless set.
     */
    protected static class ErrorLayoutEntity {
        private int layoutRes = R.layout.agentweb_error_page;
        private int reloadId;

        public void setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        public void setReloadId(int reloadId) {
            this.reloadId = reloadId;
        }
    }

    public DefaultWebClient.OpenOtherPageWays getOpenOtherAppWay() {
        return null;
    }

    /**
     * A new web view is built on each call, so override this to supply a custom one.
     */
    protected WebView getWebView() {
        return new LollipopFixedWebView(this);
    }

    protected MiddlewareWebChromeBase getMiddleWareWebChrome() {
        // Each call builds a new middleware and overwrites the stored field with it.
        return mMiddleWareWebChrome = new MiddlewareWebChromeBase() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                BaseAgentWebActivity.this.setTitle(view, title);
            }
        };
    }

    protected MiddlewareWebClientBase getMiddleWareWebClient() {
        return mMiddleWareWebClient = new MiddlewareWebClientBase() {
        };
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base class's own teardown runs.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
