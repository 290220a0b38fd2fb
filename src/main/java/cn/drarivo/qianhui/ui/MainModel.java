package cn.drarivo.qianhui.ui;

import android.app.Application;

import cn.drarivo.qianhui.api.DUrl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lx.common.base.BaseModel;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.PerferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The main screen's start-up calls: the review flag, the daily membership page and the device
 * activation report.
 */
public class MainModel extends BaseModel {

    /** Posted with the delay (Long, ms) after which the membership page opens. */
    public static final int FLAG_OPEN_PAY_PAGE = 1011;

    public MainModel(Application application) {
        super(application);
    }

    /** Stores the version code under review as isExamineCode (read by KotlinUtils.showDialogToExamine). */
    public void getOOOO() {
        RetrofitManager.getInstance().get(DUrl.AI_GET_CONFIG_OOOO, new HashMap<>(),
                new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object bean) {
                        JSONObject data = bean == null ? null : JSON.parseObject(bean.toString());
                        if (data != null) {
                            PerferencesUtil.getinstance(mContext).saveInt("isExamineCode", data.getIntValue("isExamineCode"));
                        }
                    }

                    @Override
                    public void onFail(int code, String error) {
                    }
                });
    }

    /** Asks whether to show the membership page today; posts FLAG_OPEN_PAY_PAGE with its delay. */
    public void getOpenPayPage() {
        RetrofitManager.getInstance().get(DUrl.AI_GET_CONFIG_OPEN_PAY_PAGE, new HashMap<>(),
                new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object bean) {
                        JSONObject data = bean == null ? null : JSON.parseObject(bean.toString());
                        if (data != null && data.getBooleanValue("open")) {
                            postValue(FLAG_OPEN_PAY_PAGE, data.getLongValue("delay"));
                        }
                    }

                    @Override
                    public void onFail(int code, String error) {
                    }
                });
    }

    /** Reports the device (oaid, imei) for activation and keeps both for the request headers. */
    public void postOAID(String oaid, String imei) {
        PerferencesUtil util = PerferencesUtil.getinstance(mContext);
        util.saveString("oaid", oaid);
        util.saveString("imei", imei == null ? "" : imei);
        Map<String, Object> map = new HashMap<>();
        map.put("oaid", oaid);
        map.put("imei", imei == null ? "" : imei);
        RetrofitManager.getInstance().post(DUrl.AI_POST_MONITOR_BACK_ACTIVATE, map,
                new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object bean) {
                    }

                    @Override
                    public void onFail(int code, String error) {
                    }
                });
    }
}
