package cn.drarivo.qianhui.ui.pic.create;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.drarivo.qianhui.api.DUrl;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lx.common.base.BaseModel;
import com.lx.common.module.Result;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.BaseObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.pic.utils.MyPicResultCallback;
import com.lx.common.pic.utils.PhotoSelectorUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the creation screens' view models: picks a picture, a video or a recording for the
 * screen (posted with 202 / the given code, 204 and 205, carrying the local path), and uploads a
 * local file before a task is created.
 */
public class TakePhotoViewModel extends BaseModel {

    private String imagePath = "";
    /** The local picture of the face the screen works on. */
    public String faceLocalPath = "";

    public TakePhotoViewModel(Application application) {
        super(application);
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /** Lets the user pick one picture; its path is posted with 202. */
    public void takePhoto(Activity activity) {
        takePhotoResultType(activity, 202);
    }

    /** Lets the user pick one picture; its path is posted with the given code. */
    public void takePhotoResultType(Activity activity, int code) {
        choose(activity, PhotoSelectorUtil.DEFAULT_CHOOSETYPE, SelectMimeType.ofImage(), code);
    }

    /** Lets the user pick one video; its path is posted with 204. */
    public void takeVideo(Activity activity) {
        choose(activity, PhotoSelectorUtil.DEFAULT_CHOOSETYPE, SelectMimeType.ofVideo(), 204);
    }

    /** Records audio; the recording's path is posted with 205. */
    public void takeVoice(Activity activity) {
        choose(activity, PhotoSelectorUtil.DEFAULT_CHOOSETYPE_OPENCAMERA, SelectMimeType.ofAudio(), 205);
    }

    private void choose(Activity activity, int chooseType, int chooseMode, int code) {
        PhotoSelectorUtil.create(activity)
                .setChooseType(chooseType)
                .setChooseMode(chooseMode)
                // The selector records nothing itself: it has the system's sound recorder do it.
                .setOnRecordAudioInterceptListener((fragment, requestCode) -> fragment.startActivityForResult(
                        new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), requestCode))
                .setCallback(new MyPicResultCallback() {
                    @Override
                    public void dataListener(List<LocalMedia> result) {
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        String path = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
                        if (chooseMode == SelectMimeType.ofImage()) {
                            imagePath = path;
                        }
                        postValue(code, path);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    public interface MyUploadListener {
        void onSuccess(String url);

        void onFail(String msg);
    }

    /**
     * Uploads a local file: asks /upload/get_oss_policy where to send a file of this type
     * (LX_ASSET_IMAGE, LX_ASSET_VIDEO, LX_ASSET_MUSIC), posts the file there under the key it
     * gives, and has /upload/oss_callback confirm it; the listener gets the file's URL, or the
     * reason it failed.
     */
    public void getOssPolicy(String type, String localPath, MyUploadListener listener) {
        File file = new File(localPath == null ? "" : localPath);
        if (!file.isFile()) {
            listener.onFail("文件不存在");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("fileName", file.getName());
        RetrofitManager.getInstance().get(DUrl.AI_IMAGE_GET_OSS_POLICY, params,
                new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object data) {
                        JSONObject policy = data == null ? null : JSONObject.parseObject(data.toString());
                        if (policy == null || TextUtils.isEmpty(policy.getString("host"))) {
                            listener.onFail("上传失败,请稍后重试");
                            return;
                        }
                        uploadToOss(policy, file, listener);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        listener.onFail(TextUtils.isEmpty(msg) ? "上传失败,请稍后重试" : msg);
                    }
                });
    }

    private void uploadToOss(JSONObject policy, File file, MyUploadListener listener) {
        String key = policy.getString("key");
        if (TextUtils.isEmpty(key)) {
            key = policy.getString("dir") + System.currentTimeMillis() + "_" + file.getName();
        }
        final String fileKey = key;
        Map<String, Object> fields = new HashMap<>();
        fields.put("key", fileKey);
        fields.put("policy", policy.getString("policy"));
        fields.put("OSSAccessKeyId", policy.getString("accessId"));
        fields.put("signature", policy.getString("signature"));
        fields.put("success_action_status", "200");
        RetrofitManager.getInstance().uploadFile(policy.getString("host"), fields, file, "file",
                new BaseObserver<String>(mDisposables) {
                    @Override
                    public void onSuccess(Result<String> response) {
                        if (response.status != 1) {
                            listener.onFail(TextUtils.isEmpty(response.msg) ? "上传失败,请稍后重试" : response.msg);
                            return;
                        }
                        confirmUpload(fileKey, listener);
                    }
                });
    }

    private void confirmUpload(String key, MyUploadListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        RetrofitManager.getInstance().post(DUrl.AI_IMAGE_GET_OSS_CALLBACK, params,
                new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object data) {
                        if (data == null || TextUtils.isEmpty(data.toString())) {
                            listener.onFail("上传失败,请稍后重试");
                        } else {
                            listener.onSuccess(data.toString());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        listener.onFail(TextUtils.isEmpty(msg) ? "上传失败,请稍后重试" : msg);
                    }
                });
    }
}
