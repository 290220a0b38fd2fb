package cn.drarivo.qianhui.ui.home;

import android.app.Application;
import android.text.TextUtils;

import cn.drarivo.qianhui.ui.pic.recommend.PicRecommendationViewModel;

import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.PerferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Home screen view model. Results reach observers through postValue tagged with the FLAG_ codes
 * below, and getBanner also starts the list load inherited from the parent class.
 */
public class HomeViewModel extends PicRecommendationViewModel {

    PerferencesUtil perferencesUtil;

    public HomeViewModel(Application application) {
        super(application);
        perferencesUtil = PerferencesUtil.getinstance(mContext);
    }

    public final static int FLAG_GET_INFO_SUCC = 1035;
    public final static int FLAG_GET_INFO_FAIL = 1036;
    public final static int FLAG_GET_V2_INFO_SUCC = 1037;
    public final static int FLAG_GET_V2_INFO_FAIL = 1038;

    /**
     * Fetches the home index. Whatever the outcome, onFinally then calls getList(0L), so the list
     * request always follows the banner request and never runs alongside it.
     */
    public void getBanner() {
        Map<String, Object> httpMap = new HashMap<>();
        RetrofitManager.getInstance().get("https://api.app.example/home/index", httpMap, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object returnInfo) {
                // A null body counts as a failure and is reported with the generic message.
                if (returnInfo != null) {
                    postValue(FLAG_GET_INFO_SUCC, returnInfo);
                } else {
                    postValue(FLAG_GET_INFO_FAIL, "获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Loading is ended only on this failure path; the success path does not call
                // endLoading.
                endLoading();
                postValue(FLAG_GET_INFO_FAIL, TextUtils.isEmpty(msg) ? "获取数据失败，请稍后重试" : msg);
            }

            @Override
            public void onFinally() {
                super.onFinally();
                getList(0L);
            }
        });
    }

    /**
     * Same as getBanner but against the v2 index, with nothing chained after it.
     */
    public void getV2List() {
        Map<String, Object> httpMap = new HashMap<>();
        RetrofitManager.getInstance().get("https://api.app.example/home/v2/index", httpMap, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object returnInfo) {
                if (returnInfo != null) {
                    postValue(FLAG_GET_V2_INFO_SUCC, returnInfo);
                } else {
                    postValue(FLAG_GET_V2_INFO_FAIL, "获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                endLoading();
                postValue(FLAG_GET_V2_INFO_FAIL, TextUtils.isEmpty(msg) ? "获取数据失败，请稍后重试" : msg);
            }

            @Override
            public void onFinally() {
                super.onFinally();
            }
        });
    }

}
