/*
 * Runs one-picture AI image jobs, where a type string such as "OLD_PHOTO" or "HD_FIX" selects both
 * the configuration endpoint read by getCreateInfo and the generation endpoint posted to by
 * uploadCreate. preUploadCreate uploads a local imageUrl when needed, writes the uploaded URL back
 * into the caller's map, and then calls uploadCreate with the same map and type. Outcomes reach
 * observers through postValue with one of four flag codes, carrying the server result or a
 * message. Loading is shown by preUploadCreate and ended when the final request finishes or the
 * upload fails.
 */
package cn.drarivo.qianhui.ui.home.onePic;

import android.app.Application;
import android.text.TextUtils;

import cn.drarivo.qianhui.ui.pic.create.TakePhotoViewModel;

import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class CreateFromOnePicViewModel extends TakePhotoViewModel {

    /**
     * These are the same numeric codes as in MergeViewModel; a null server result or a failure
     * posts the matching FAIL code.
     */
    public static final int FLAG_GET_CREATE_SUCC = 1011;
    public static final int FLAG_GET_CREATE_FAIL = 1012;
    public static final int FLAG_CREATE_NEW_SUCC = 1013;
    public static final int FLAG_CREATE_NEW_FAIL = 1014;

    public CreateFromOnePicViewModel(Application application) {
        super(application);
    }

    /**
     * type must be non-null, since a switch on a null String throws NullPointerException.
     */
    public void getCreateInfo(String type) {
        Map<String, Object> map = new HashMap<>();
        String url = "";
        // Several types share an endpoint. GRAFFITI_IMAGE and NEW_YEAR_IMAGE both read the
        // graffiti/new-year config and are told apart only by the mode=newYear query parameter
        // added for NEW_YEAR_IMAGE. EXTRACT_LINE and LINE_COLOR share the line config.
        switch (type) {
            case "GRAFFITI_IMAGE":
                url = "https://api.service.example/ai_image/get_graffiti_new_year_config";
                break;
            case "SEASONS_IMAGE":
                url = "https://api.service.example/ai_image/get_seasons_config";
                break;
            case "NEW_YEAR_IMAGE":
                url = "https://api.service.example/ai_image/get_graffiti_new_year_config";
                map.put("mode", "newYear");
                break;
            case "DOLL_IMAGE":
                url = "https://api.service.example/ai_image/get_doll_config";
                break;
            case "EXTRACT_LINE":
            case "LINE_COLOR":
                url = "https://api.service.example/ai_image/get_line_config";
                break;
            case "CLEAR_WATERMARK":
                url = "https://api.service.example/ai_image/get_clear_watermark_config";
                break;
            case "MIMIC":
                url = "https://api.service.example/ai_image/get_mimic_config";
                break;
            case "FIX_FACE":
                url = "https://api.service.example/ai_image/get_fix_face_config";
                break;
            case "FIX_HAND":
                url = "https://api.service.example/ai_image/get_fix_hand_config";
                break;
            case "IMAGE_EXTEND":
                url = "https://api.service.example/ai_image/get_extend_config";
                break;
            case "PART_RESET":
                url = "https://api.service.example/ai_image/get_part_reset_config";
                break;
            case "SPEED_SPLIT":
                url = "https://api.service.example/ai_image/get_speed_split_config";
                break;
            case "OLD_PHOTO":
                url = "https://api.service.example/ai_image/get_old_photo_config";
                break;
            case "AGE_UPDATE":
                url = "https://api.service.example/ai_image/get_age_update_config";
                break;
            case "HD_FIX":
                url = "https://api.service.example/ai_image/get_hd_fix_config";
                break;
        }
        // onFinally ends loading after success and failure alike.
        RetrofitManager.getInstance().get(url, map, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    postValue(FLAG_GET_CREATE_SUCC, result);
                } else {
                    postValue(FLAG_GET_CREATE_FAIL, "获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Prefers the server's message and falls back to a fixed text when it is null or
                // empty.
                postValue(FLAG_GET_CREATE_FAIL, TextUtils.isEmpty(msg) ? "获取数据失败，请稍后重试" : msg);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }

    //预发布创建
    public void preUploadCreate(final Map<String, Object> map, final String type) {
        showLoading();
        // Uploads only when imageUrl is present, non-null and lacks an "http" prefix; an
        // already-remote value, http or https, skips the upload and goes straight to uploadCreate.
        if (map.containsKey("imageUrl") && map.get("imageUrl") != null && !map.get("imageUrl").toString().startsWith("http")) {
            MyUploadListener onUploadListener = new MyUploadListener() {
                @Override
                public void onSuccess(String url) {
                    // Replaces the local path in place, so the caller's map also ends up holding
                    // the uploaded URL.
                    map.put("imageUrl", url);
                    //温馨提示，不需要结束，在这里，后面动作没执行完前，loading只显示一次
                    uploadCreate(map, type);
                }

                @Override
                public void onFail(String msg) {
                    // An upload failure ends the chain, so loading is closed here instead of in a
                    // later onFinally.
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, msg);
                }
            };
            // The local path goes to the inherited getOssPolicy, and the listener either continues
            // or aborts the chain.
            getOssPolicy("LX_ASSET_IMAGE", map.get("imageUrl").toString(), onUploadListener);
        } else {
            uploadCreate(map, type);
        }
    }

    //正式发布创建
    public void uploadCreate(Map<String, Object> map, String type) {
        String url = "";
        // Mirrors the config switch: GRAFFITI_IMAGE and NEW_YEAR_IMAGE post to the same generation
        // endpoint. NEW_YEAR_IMAGE is marked by mode=newYearImage, written into the caller's map,
        // so the map keeps that entry afterwards.
        switch (type) {
            case "GRAFFITI_IMAGE":
                url = "https://api.service.example/ai_image/generate_graffiti_image";
                break;
            case "SEASONS_IMAGE":
                url = "https://api.service.example/ai_image/generate_seasons_image";
                break;
            case "NEW_YEAR_IMAGE":
                url = "https://api.service.example/ai_image/generate_graffiti_image";
                map.put("mode", "newYearImage");
                break;
            case "DOLL_IMAGE":
                url = "https://api.service.example/ai_image/generate_doll_image";
                break;
            case "EXTRACT_LINE":
            case "LINE_COLOR":
                url = "https://api.service.example/ai_image/generate_line_image";
                break;
            case "CLEAR_WATERMARK":
                url = "https://api.service.example/ai_image/generate_clear_watermark_image";
                break;
            case "MIMIC":
                url = "https://api.service.example/ai_image/generate_mimic";
                break;
            case "FIX_FACE":
                url = "https://api.service.example/ai_image/generate_fix_face";
                break;
            case "FIX_HAND":
                url = "https://api.service.example/ai_image/generate_fix_hand";
                break;
            case "IMAGE_EXTEND":
                url = "https://api.service.example/ai_image/generate_ai_extend";
                break;
            case "PART_RESET":
                url = "https://api.service.example/ai_image/generate_part_reset_image";
                break;
            case "SPEED_SPLIT":
                url = "https://api.service.example/ai_image/generate_speed_split_image";
                break;
            case "OLD_PHOTO":
                url = "https://api.service.example/ai_image/generate_old_photo";
                break;
            case "AGE_UPDATE":
                url = "https://api.service.example/ai_image/generate_age_update_image";
                break;
            case "HD_FIX":
                url = "https://api.service.example/ai_image/generate_hd_fix_image";
                break;
        }
        // The map is serialized once, after the switch, so any mode entry added above is part of
        // the JSON body.
        RetrofitManager.getInstance().json(url, JsonUtil.toJson(map), new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    postValue(FLAG_CREATE_NEW_SUCC, result);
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
                // Ends the loading begun in preUploadCreate, whatever the outcome of the request.
                endLoading();
            }
        });
    }
}
