/*
 * Runs one WeChat payment per launch. onCreate checks the received order, registers the app id
 * with the WeChat API and sends a PayReq filled from the server's fields. WeChat returns to this
 * activity with a new intent, which onNewIntent passes to handleIntent, and onResp turns the pay
 * response into the result event. Each failure path and each pay response goes through done, which
 * posts the event and closes the screen.
 */
package com.lx.pay.wechatpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lx.common.module.EventCommon;
import com.lx.pay.bean.Receive;
import com.lx.pay.bean.WXPayBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Pays an order with WeChat: sends WeChat's pay request built from the server's fields. WeChat's
 * answer comes back through handleIntent: EventCommon(333) when paid, else 444. Without WeChat
 * installed, or when the request can't be sent, it posts 444 and closes.
 */
public class WeChatPayActivity extends Activity implements IWXAPIEventHandler {
    private static final String KEY_RECEIVE = "receive";
    private IWXAPI api;

    public static void start(Context context, Receive receive) {
        Intent intent = new Intent(context, WeChatPayActivity.class);
        intent.putExtra(KEY_RECEIVE, receive);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Receive receive = (Receive) getIntent().getSerializableExtra(KEY_RECEIVE);
        // The pay fields must arrive as a WXPayBean.ExtraBean in evalVal; a missing order or any
        // other type ends at once with 444.
        if (receive == null || !(receive.evalVal instanceof WXPayBean.ExtraBean)) {
            done(false);
            return;
        }
        WXPayBean.ExtraBean bean = (WXPayBean.ExtraBean) receive.evalVal;
        api = WXAPIFactory.createWXAPI(this, receive.APPID);
        // The app id is registered before the install check and the request, using the id from
        // Receive rather than the bean's appId.
        api.registerApp(receive.APPID);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            done(false);
            return;
        }
        PayReq req = new PayReq();
        req.appId = receive.APPID;
        req.partnerId = bean.partnerId;
        req.prepayId = bean.prepayId;
        req.packageValue = bean.packageValue;
        req.nonceStr = bean.nonceStr;
        req.timeStamp = bean.timeStamp;
        req.sign = bean.sign;
        // False means the request never reached WeChat, so no response will come and the failure
        // is posted here; on true the activity waits for onNewIntent.
        if (!api.sendReq(req)) {
            done(false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // api is still null when onCreate ended before creating it, so such an intent is ignored.
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            done(resp.errCode == BaseResp.ErrCode.ERR_OK);
        }
    }

    private void done(boolean paid) {
        EventBus.getDefault().post(new EventCommon(paid ? 333 : 444));
        finish();
    }
}
