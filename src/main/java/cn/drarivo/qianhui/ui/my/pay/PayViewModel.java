/*
 * Fetches goods lists and purchase notes, and creates payment orders for the Alipay or WeChat Pay
 * flows. Each request goes through RetrofitManager with a BaseComObserver that is given
 * mDisposables. List and note results reach observers through postValue under the FLAG_* codes. A
 * created order is not posted: it is turned into a Receive and handed straight to the matching pay
 * activity. Both order methods call the same create endpoint and differ only in the payWay value
 * and in how the response is parsed.
 */
package cn.drarivo.qianhui.ui.my.pay;

import android.app.Application;
import android.text.TextUtils;

import com.lx.common.base.BaseModel;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;
import com.lx.pay.alipay.AliPayActivity;
import com.lx.pay.bean.ALiPayBean;
import com.lx.pay.bean.Receive;
import com.lx.pay.bean.WXPayBean;
import com.lx.pay.wechatpay.WeChatPayActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The flag codes tag each posted value with its request and outcome, with a consecutive
 * success/failure pair per request.
 */
public class PayViewModel extends BaseModel {
    public static final int FLAG_GET_LIST_SUCC = 1001;
    public static final int FLAG_GET_LIST_FAIL = 1002;
    public static final int FLAG_GET_NOTE_SUCC = 1003;
    public static final int FLAG_GET_NOTE_FAIL = 1004;

    public PayViewModel(Application application) {
        super(application);
    }

    /**
     * The flag is sent as the query parameter isVipGoods. A null body is posted as
     * FLAG_GET_LIST_FAIL with a fixed message, and an empty server message falls back to the
     * default text.
     */
    public void getGoodsList(boolean isVipGoods) {
        Map<String, Object> params = new HashMap<>();
        params.put("isVipGoods", isVipGoods);
        RetrofitManager.getInstance().<String>get("https://api.service.example/goods/list"
                , params,
                new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            postValue(FLAG_GET_LIST_SUCC, data);
                        } else {
                            postValue(FLAG_GET_LIST_FAIL, "获取失败,请稍后重试");
                        }
                    }

                    @Override
                    public void onFail(int result, String errorMsg) {
                        postValue(FLAG_GET_LIST_FAIL, TextUtils.isEmpty(errorMsg) ? "获取数据失败，请稍后重试" : errorMsg);
                    }

                    @Override
                    public void onFinally() {
                        endLoading();
                    }
                });
    }

    /**
     * Same shape as getGoodsList, but the flag is sent under the key isVip rather than isVipGoods,
     * and outcomes use the NOTE pair of codes.
     */
    public void getGoodsNotes(boolean isVipGoods) {
        Map<String, Object> params = new HashMap<>();
        params.put("isVip", isVipGoods);
        RetrofitManager.getInstance().<String>get("https://api.service.example/goods/goods_notes"
                , params,
                new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            postValue(FLAG_GET_NOTE_SUCC, data);
                        } else {
                            postValue(FLAG_GET_NOTE_FAIL, "获取失败,请稍后重试");
                        }
                    }

                    @Override
                    public void onFail(int result, String errorMsg) {
                        postValue(FLAG_GET_NOTE_FAIL, TextUtils.isEmpty(errorMsg) ? "获取数据失败，请稍后重试" : errorMsg);
                    }

                    @Override
                    public void onFinally() {
                        endLoading();
                    }
                });
    }

    /**
     * Raises loading, then asks the server to create an order with payWay ALI for the given
     * goodsId. Loading is lowered again in onFinally.
     */
    public void getALiPayInfo(String goodsId) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("payWay", "ALI");
        params.put("goodsId", goodsId);
        RetrofitManager.getInstance().<String>json("https://api.service.example/pay/create"
                , JsonUtil.toJson(params), new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            // The response text is parsed as ALiPayBean.ExtraBean, and only its
                            // payStr is carried over, as orderInfo, into the Receive that
                            // AliPayActivity is started with.
                            ALiPayBean.ExtraBean aLiPayBean = JsonUtil.toBean(data.toString(), ALiPayBean.ExtraBean.class);
                            Receive rec = new Receive();
                            rec.orderInfo = aLiPayBean.payStr;
                            AliPayActivity.start(mContext, rec);
                        } else {
                            // Order failures are posted under FLAG_GET_LIST_FAIL, the same code
                            // the goods list uses, because this class defines no separate order
                            // codes.
                            postValue(FLAG_GET_LIST_FAIL, "获取失败,请稍后重试");
                        }
                    }

                    @Override
                    public void onFail(int result, String errorMsg) {
                        postValue(FLAG_GET_LIST_FAIL, TextUtils.isEmpty(errorMsg) ? "获取数据失败，请稍后重试" : errorMsg);
                    }

                    @Override
                    public void onFinally() {
                        endLoading();
                    }
                });
    }

    public void getWXPayInfo(String goodsId) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        // WX_APP selects the WeChat flow on the shared create endpoint; the rest of the request
        // matches getALiPayInfo.
        params.put("payWay", "WX_APP");
        params.put("goodsId", goodsId);
        RetrofitManager.getInstance().<String>json("https://api.service.example/pay/create"
                , JsonUtil.toJson(params), new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            // Unlike the Alipay path, the whole parsed WXPayBean.ExtraBean is
                            // passed on as evalVal, with appId also copied into APPID, so
                            // WeChatPayActivity receives the full bean.
                            WXPayBean.ExtraBean wxPayBean = JsonUtil.toBean(data.toString(), WXPayBean.ExtraBean.class);
                            Receive rec = new Receive();
                            rec.APPID = wxPayBean.appId;
                            rec.evalVal = wxPayBean;
                            WeChatPayActivity.start(mContext, rec);
                        } else {
                            postValue(FLAG_GET_LIST_FAIL, "获取失败,请稍后重试");
                        }
                    }

                    @Override
                    public void onFail(int result, String errorMsg) {
                        postValue(FLAG_GET_LIST_FAIL, TextUtils.isEmpty(errorMsg) ? "获取数据失败，请稍后重试" : errorMsg);
                    }

                    @Override
                    public void onFinally() {
                        endLoading();
                    }
                });
    }
}
