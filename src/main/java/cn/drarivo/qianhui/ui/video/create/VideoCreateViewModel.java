/*
 * Drives the network work of the AI video creation screen: it fetches the creation config and
 * random prompts, and it submits a generation request after uploading any local media. Submission
 * is a chain that changes one parameter map in place. preUploadCreateOneVideo or
 * preUploadCreateOne swaps a local video or first-image path for an uploaded URL,
 * preUploadCreateTwo does the same for the second image, and uploadCreate then posts the map as
 * JSON. Results reach observers through postValue with the flag constants, except a successful
 * generation, which is broadcast on EventBus. An upload failure stops the chain and posts
 * FLAG_CREATE_NEW_FAIL.
 */
package cn.drarivo.qianhui.ui.video.create;

import android.app.Application;
import android.text.TextUtils;

import cn.drarivo.qianhui.ui.pic.create.TakePhotoViewModel;

import com.lx.common.module.EventCommon;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoCreateViewModel extends TakePhotoViewModel {
   /**
    * Fail flags carry a message string, and the success flags used here carry the raw server
    * result.
    */
   public static final int FLAG_GET_CREATE_SUCC = 2011;
   public static final int FLAG_GET_CREATE_FAIL = 2012;
   public static final int FLAG_CREATE_NEW_SUCC = 2013;
   public static final int FLAG_CREATE_NEW_FAIL = 2014;
   public static final int FLAG_RANDOM_SPELL_SUCC = 2015;
   public static final int FLAG_RANDOM_SPELL_FAIL = 2016;


   public VideoCreateViewModel(Application application) {
      super(application);
   }


   public void getCreateInfo() {
      Map<String, Object> parameter = new HashMap<>();
      // A null result is treated like onFail, so observers get FLAG_GET_CREATE_FAIL with a message
      // in both cases, and onFinally ends loading after either.
      RetrofitManager.getInstance().get("https://api.service.example/ai_video/config", parameter, new BaseComObserver<String>(mDisposables, new ResultCom()) {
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
            postValue(FLAG_GET_CREATE_FAIL, TextUtils.isEmpty(msg) ? "获取数据失败，请稍后重试" : msg);
         }

         @Override
         public void onFinally() {
            endLoading();
         }
      });
   }

   public void preUploadCreateOneVideo(Map<String, Object> parameter) {
      showLoading();
      // Uploads only when the value exists and is not already remote. A path like /storage/a.mp4
      // lacks the http prefix and is uploaded, while an https URL, a missing key or a null value
      // goes straight to the second-image step.
      if (parameter.containsKey("uploadVideoUrl") && parameter.get("uploadVideoUrl") != null && !parameter.get("uploadVideoUrl").toString().startsWith("http")) {
         MyUploadListener myUploadListener = new MyUploadListener() {
            @Override
            public void onSuccess(String ossUrl) {
               // The map is changed in place, so the later JSON body carries the uploaded URL
               // instead of the local path.
               parameter.put("uploadVideoUrl", ossUrl);
               preUploadCreateTwo(parameter);
            }

            @Override
            public void onFail(String msg) {
               // Loading ends here because the chain stops and no request with its own onFinally
               // will run.
               endLoading();
               postValue(FLAG_CREATE_NEW_FAIL, msg);
            }
         };
         getOssPolicy("LX_ASSET_VIDEO", parameter.get("uploadVideoUrl").toString(), myUploadListener);
      } else {
         preUploadCreateTwo(parameter);
      }
   }

   /**
    * Works like the video variant but for the first image, which is uploaded under the image asset
    * tag; both variants continue to preUploadCreateTwo.
    */
   public void preUploadCreateOne(Map<String, Object> parameter) {
      showLoading();
      if (parameter.containsKey("oneImageUrl") && parameter.get("oneImageUrl") != null && !parameter.get("oneImageUrl").toString().startsWith("http")) {
         MyUploadListener myUploadListener = new MyUploadListener() {
            @Override
            public void onSuccess(String ossUrl) {
               parameter.put("oneImageUrl", ossUrl);
               preUploadCreateTwo(parameter);
            }

            @Override
            public void onFail(String msg) {
               endLoading();
               postValue(FLAG_CREATE_NEW_FAIL, msg);
            }
         };
         getOssPolicy("LX_ASSET_IMAGE", parameter.get("oneImageUrl").toString(), myUploadListener);
      } else {
         preUploadCreateTwo(parameter);
      }
   }

   /**
    * This is the last upload step before submission; showLoading is called again here even when it
    * is reached from the first-step methods.
    */
   public void preUploadCreateTwo(Map<String, Object> parameter) {
      showLoading();
      if (parameter.containsKey("twoImageUrl") && parameter.get("twoImageUrl") != null && !parameter.get("twoImageUrl").toString().startsWith("http")) {
         MyUploadListener myUploadListener = new MyUploadListener() {
            @Override
            public void onSuccess(String ossUrl) {
               parameter.put("twoImageUrl", ossUrl);
               uploadCreate(parameter);
            }

            @Override
            public void onFail(String msg) {
               endLoading();
               postValue(FLAG_CREATE_NEW_FAIL, msg);
            }
         };
         getOssPolicy("LX_ASSET_IMAGE", parameter.get("twoImageUrl").toString(), myUploadListener);
      } else {
         uploadCreate(parameter);
      }
   }

   /**
    * Serializes the whole parameter map as the JSON body, including any URLs swapped in by the
    * upload steps.
    */
   public void uploadCreate(Map<String, Object> parameter) {
      RetrofitManager.getInstance().json("https://api.service.example/ai_video/generate", JsonUtil.toJson(parameter), new BaseComObserver<String>(mDisposables, new ResultCom()) {
         @Override
         public void onSuccess(Object result) {
            if (result != null) {
               // Success is broadcast as an EventCommon with code 1008 and the result's text
               // rather than through postValue, so subscribers outside this view model receive it.
               EventBus.getDefault().post(new EventCommon(1008, result.toString()));
            } else {
               postValue(FLAG_CREATE_NEW_FAIL, "创建失败,请稍后重试");
            }
         }

         @Override
         public void onFail(int code, String msg) {
            // TextUtils.isEmpty covers both a null and an empty msg, falling back to the fixed
            // message.
            postValue(FLAG_CREATE_NEW_FAIL, TextUtils.isEmpty(msg) ? "创建数据失败，请稍后重试" : msg);
         }

         @Override
         public void onFinally() {
            endLoading();
         }
      });
   }

   //获取随机提示词
   public void geRandomSpell() {
      Map<String, Object> parameter = new HashMap<>();
      // Uses the image prompt endpoint, with the same null-result handling as getCreateInfo, but
      // flagged FLAG_RANDOM_SPELL_SUCC or FLAG_RANDOM_SPELL_FAIL.
      RetrofitManager.getInstance().get("https://api.service.example/ai_image/random_prompt", parameter, new BaseComObserver<String>(mDisposables, new ResultCom()) {
         @Override
         public void onSuccess(Object result) {
            if (result != null) {
               postValue(FLAG_RANDOM_SPELL_SUCC, result);
            } else {
               postValue(FLAG_RANDOM_SPELL_FAIL, "获取失败,请稍后重试");
            }
         }

         @Override
         public void onFail(int code, String msg) {
            postValue(FLAG_RANDOM_SPELL_FAIL, TextUtils.isEmpty(msg) ? "获取数据失败，请稍后重试" : msg);
         }

         @Override
         public void onFinally() {
            endLoading();
         }
      });
   }
}
