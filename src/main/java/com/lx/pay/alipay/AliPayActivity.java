/*
 * Runs one Alipay payment per launch. start packs the order into the intent. onCreate calls
 * PayTask.payV2 on a new thread because it blocks until Alipay returns. It then switches to the
 * main thread to post the result event and finish.
 */
package com.lx.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.lx.common.module.EventCommon;
import com.lx.pay.bean.Receive;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Pays an order with Alipay: hands the signed order string to Alipay's PayTask off the main
 * thread, then posts EventCommon(333) when Alipay answers paid ("9000"), else 444, and closes.
 */
public class AliPayActivity extends Activity {
    private static final String KEY_RECEIVE = "receive";
    private static final String PAID = "9000";

    public static void start(Context context, Receive receive) {
        Intent intent = new Intent(context, AliPayActivity.class);
        intent.putExtra(KEY_RECEIVE, receive);
        // A context that isn't an activity, such as the application, needs NEW_TASK to start an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Receive receive = (Receive) getIntent().getSerializableExtra(KEY_RECEIVE);
        final String orderInfo = receive == null ? null : receive.orderInfo;
        new Thread(() -> {
            Map<String, String> result = new PayTask(AliPayActivity.this).payV2(orderInfo, true);
            // Only resultStatus "9000" counts as paid; a null map or any other status posts 444.
            final boolean paid = result != null && PAID.equals(result.get("resultStatus"));
            runOnUiThread(() -> {
                EventBus.getDefault().post(new EventCommon(paid ? 333 : 444));
                finish();
            });
        }).start();
    }
}
