/*
 * Hosts a web page in an activity. start() packs a URL, a fixed title and a title-visibility flag
 * into the Intent, and onCreate reads them back. The base activity loads the page from getUrl()
 * into the container from getAgentWebParent(). setTitle(WebView, String) receives the page's own
 * title and fills the title bar only when no fixed title was passed.
 */
package cn.drarivo.qianhui.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.drarivo.qianhui.R;
import cn.drarivo.qianhui.databinding.ActivityAppWebviewBinding;

import com.lx.common.base.BaseAgentWebActivity;
import com.lx.common.module.EventCommon;
import com.lx.common.utils.LogUtils;

/**
 * Description:常用页面
 */
public class WebActivity extends BaseAgentWebActivity<BaseWebViewModel, ActivityAppWebviewBinding> {

    String h5url;
    String titleName;
    boolean isShowTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that h5url is already set if the base class asks getUrl()
        // while it creates the web view.
        h5url = getIntent().getStringExtra("webview_url");
        super.onCreate(savedInstanceState);
        titleName = getIntent().getStringExtra("titleName");
        // Defaults to true, so the title bar shows unless the caller passes false.
        isShowTitle = getIntent().getBooleanExtra("isShowTitle", true);
        if (isShowTitle) {
            setTitleVisible(View.VISIBLE);
            // With an empty titleName the bar is left blank here, for the page's own title to fill
            // later.
            if (!TextUtils.isEmpty(titleName))
                setTitle(titleName);
        } else {
            setTitleVisible(View.GONE);
        }
    }


    @Override
    protected void initParams() {
        VMProviders(BaseWebViewModel.class);
    }

    @Override
    protected String getUrl() {
            return h5url;
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        return (ViewGroup) mBinding.mLinearLayout;
    }

    @Override
    protected void setTitle(WebView view, String webTitle) {
        super.setTitle(view, webTitle);
        // The page title is used only when the bar is visible and no fixed title was given. Titles
        // over 10 chars are cut to 10 plus an ellipsis: a 14-char title becomes its first 10 chars
        // and "...", 13 chars in all.
        if (isShowTitle && TextUtils.isEmpty(titleName)) {
            if (!TextUtils.isEmpty(webTitle) && webTitle.length() > 10) {
                webTitle = webTitle.substring(0, 10).concat("...");
            }
            mBaseBinding.mTitle.setText(TextUtils.isEmpty(webTitle) ? "" : webTitle);
        }
    }

    @Override
    public void onEventMainThread(EventCommon event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        int flag = event.flag;
    }

    //--------静态方法----

    /**
     * 打开网页
     */
    public static void start(Context context, String url, String titleName, boolean isShowTitle) {
        // These extra keys must match the ones read in onCreate. A null url is stored as is and
        // later returned by getUrl().
        Intent it = new Intent(context, WebActivity.class);
        it.putExtra("webview_url", url);
        it.putExtra("titleName", titleName);
        it.putExtra("isShowTitle", isShowTitle);
        LogUtils.d("==========" + url);
        context.startActivity(it);
    }
}
