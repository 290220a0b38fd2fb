// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: the screen WeChat returns to
// after a share. Shares here go to WeChat as plain intents, so there is no reply to read: it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
