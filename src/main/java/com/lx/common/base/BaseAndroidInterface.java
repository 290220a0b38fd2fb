package com.lx.common.base;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

/**
 * Methods here are called by page JavaScript through the "H5page" object; toScore and back both
 * finish the hosting activity, so the context must be an Activity.
 */
public class BaseAndroidInterface {
    private AgentWeb agent;
    private Context context;

    public BaseAndroidInterface(AgentWeb agent, Context context) {
        this.agent = agent;
        this.context = context;
    }

    @JavascriptInterface
    public void toScore() {
        ((Activity) context).finish();
    }

    @JavascriptInterface
    public void back() {
        ((Activity) context).finish();
    }

    /**
     * Callable from JavaScript but does nothing.
     */
    @JavascriptInterface
    public void logout() {

    }

}
