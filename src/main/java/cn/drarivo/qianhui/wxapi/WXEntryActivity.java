/*
 * Activity that takes all of its behaviour from the social SDK's WeChat callback activity.
 */
package cn.drarivo.qianhui.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
	private static final String TAG = "MicroMsg.SDKSample.WXCallbackActivity";
}
