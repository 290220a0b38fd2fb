/*
 * Fetches the picture-to-song generation config and submits generation requests, reporting each
 * result through postValue with a flag. preUploadCreate is the entry point for submitting: it
 * uploads a local "imageUrl" file through the inherited getOssPolicy when needed, writes the
 * returned URL back into the same map, then hands the map to uploadCreate. Both requests register
 * with the inherited mDisposables and call endLoading in onFinally.
 */
package cn.drarivo.qianhui.ui.home.picsong;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.drarivo.qianhui.api.DUrl;
import cn.drarivo.qianhui.ui.pic.create.TakePhotoViewModel;

import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class SongViewModel extends TakePhotoViewModel {

    public SongViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Flags come in pairs: 1011/1012 carry the config result and 1013/1014 the generation result,
     * with the server object on success or an error text on failure.
     */
    public final static int FLAG_GET_CREATE_SUCC = 1011;
    public final static int FLAG_GET_CREATE_FAIL = 1012;

    public final static int FLAG_CREATE_NEW_SUCC = 1013;
    public final static int FLAG_CREATE_NEW_FAIL = 1014;


    public void getCreateInfo() {
        Map<String, Object> params = new HashMap<>();
        RetrofitManager.getInstance().get(DUrl.AI_HOME_GET_PHOTOS_SING_CONFIG, params, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object o) {
                // A success callback with a null body still reports FLAG_GET_CREATE_FAIL, so the
                // success flag never carries null.
                if (o != null) {
                    postValue(FLAG_GET_CREATE_SUCC, o);
                } else {
                    postValue(FLAG_GET_CREATE_FAIL, "获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A null or empty server message is replaced by a fixed retry text, so observers
                // never get a blank error.
                postValue(FLAG_GET_CREATE_FAIL, TextUtils.isEmpty(msg) ? "获取数据失败，请稍后重试" : msg);
            }

            @Override
            public void onFinally() {
                endLoading();//回调隐藏loading动画
            }
        });
    }

    public void preUploadCreate(Map<String, Object> params) {
        showLoading();
        if (params.containsKey("imageUrl") && params.get("imageUrl") != null && !params.get("imageUrl").toString().startsWith("http")) {
            //第一步 首先拿到上传的oss用的凭证
            getOssPolicy("LX_ASSET_IMAGE", params.get("imageUrl").toString(), new MyUploadListener() {
                @Override
                public void onSuccess(String url) {
                    //上传结束后得到的地址放入参数
                    params.put("imageUrl", url);
                    // The caller's map is changed in place, so from here on it holds the remote
                    // URL instead of the local path.
                    uploadCreate(params);
                }

                @Override
                public void onFail(String msg) {
                    // This path never reaches uploadCreate, whose onFinally would otherwise call
                    // endLoading, so it is called here.
                    endLoading();//回调隐藏loading动画
                    postValue(FLAG_CREATE_NEW_FAIL, msg);
                }
            });
        } else {
            //如果存在的是网络图片则跳过上传
            uploadCreate(params);
        }
    }

    public void uploadCreate(Map<String, Object> params) {
        RetrofitManager.getInstance().json(DUrl.AI_HOME_POST_GENERATE_PHOTO_SING, JsonUtil.toJson(params), new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    postValue(FLAG_CREATE_NEW_SUCC, o);
                } else {
                    postValue(FLAG_CREATE_NEW_FAIL, "创建失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                postValue(FLAG_CREATE_NEW_FAIL, TextUtils.isEmpty(msg) ? "创建数据失败，请稍后重试" : msg);
            }

            @Override
            public void onFinally() {
                endLoading();//回调隐藏loading动画
            }
        });
    }


}
