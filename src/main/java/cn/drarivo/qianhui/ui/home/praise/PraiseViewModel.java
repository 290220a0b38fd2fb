/*
 * Drives the photo-praise feature: pick and crop a photo, fetch the feature's config, then upload
 * the photo if it is local and request generation. takePhotoAndCut opens the photo selector and
 * stores the chosen file path in the inherited faceLocalPath, reporting it with flag 202 or an
 * error with 201. preUploadCreate then uploads a local "imageUrl" through the inherited
 * getOssPolicy, puts the returned URL into the same map and passes it to uploadCreate. Results go
 * out through postValue with the 1011 to 1014 flags, and each request calls endLoading in
 * onFinally.
 */
package cn.drarivo.qianhui.ui.home.praise;

import cn.drarivo.qianhui.api.DUrl;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.drarivo.qianhui.ui.pic.create.TakePhotoViewModel;

import com.luck.picture.lib.entity.LocalMedia;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.pic.utils.MyPicResultCallback;
import com.lx.common.pic.utils.PhotoSelectorUtil;
import com.lx.common.utils.JsonUtil;
import com.yalantis.ucrop.UCrop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PraiseViewModel extends TakePhotoViewModel {

    public PraiseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 选择图片并按 aspectRatio:aspectRatio 裁切，结果以 202 发出，失败以 201 发出
     *
     * @param activity
     * @param aspectRatio 裁切比例
     */

    public void takePhotoAndCut(AppCompatActivity activity, int aspectRatio) {
        // Configuring and opening the selector sit inside the try, so any exception thrown while
        // building or showing it is reported as 201 rather than propagating.
        try {
            UCrop.Options uCropOptions = new UCrop.Options();
            // The same value is used for both axes, so the crop is always square whatever is
            // passed: aspectRatio 1 and aspectRatio 3 both give 1:1.
            uCropOptions.withAspectRatio(aspectRatio, aspectRatio);
            //裁切1：1
            PhotoSelectorUtil.create(mContext)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE)
                    .setIsCrop(true)     //裁切
                    .setuCropOptions(uCropOptions)     //UCropOptions
                    .setCallback(new MyPicResultCallback() {
                        @Override
                        public void dataListener(List<LocalMedia> selectSingleList) {
                            // A null or empty selection is reported as 201 and nothing is stored
                            // in faceLocalPath.
                            if (selectSingleList == null || selectSingleList.size() == 0) {
                                postValue(201, "初始化图片失败");
                                return;
                            }
                            // Only the first selected item is used, and its compressed path rather
                            // than the original is kept, so later uploads send the compressed
                            // file.
                            LocalMedia media = selectSingleList.get(0);
                            faceLocalPath = media.getCompressPath();
                            postValue(202, faceLocalPath);
                        }
                        // Cancelling posts nothing, so observers receive neither 201 nor 202.
                        @Override
                        public void onCancel() {
                            //取消不做提示
                        }
                    })
                    .show();
        } catch (Exception e) {
            postValue(201, "图片错误");
        }
    }


    /**
     * These flag values match those of the other home-feature view models, so observers can share
     * one handler per flag.
     */
    public final static int FLAG_GET_CREATE_SUCC = 1011;
    public final static int FLAG_GET_CREATE_FAIL = 1012;

    public final static int FLAG_CREATE_NEW_SUCC = 1013;
    public final static int FLAG_CREATE_NEW_FAIL = 1014;


    public void getCreateInfo() {
        Map<String, Object> params = new HashMap<>();
        RetrofitManager.getInstance().get(DUrl.AI_HOME_GET_PHOTO_PRAISE_CONFIG, params, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object o) {
                // A null body on success is reported with the failure flag so FLAG_GET_CREATE_SUCC
                // never carries null.
                if (o != null) {
                    postValue(FLAG_GET_CREATE_SUCC, o);
                } else {
                    postValue(FLAG_GET_CREATE_FAIL, "获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int code, String msg) {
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
                    // The map now holds the remote URL in place of the local path, and the
                    // caller's map sees this change.
                    uploadCreate(params);
                }

                @Override
                public void onFail(String msg) {
                    // The upload failed before uploadCreate, so its onFinally will not run and
                    // endLoading must be called here.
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
        RetrofitManager.getInstance().json(DUrl.AI_HOME_POST_GENERATE_PHOTO_PRAISE_IMAGE, JsonUtil.toJson(params), new BaseComObserver<String>(mDisposables, new ResultCom()) {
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
                // A null or empty server message falls back to a fixed retry text.
                postValue(FLAG_CREATE_NEW_FAIL, TextUtils.isEmpty(msg) ? "创建数据失败，请稍后重试" : msg);
            }

            @Override
            public void onFinally() {
                endLoading();//回调隐藏loading动画
            }
        });
    }


}
