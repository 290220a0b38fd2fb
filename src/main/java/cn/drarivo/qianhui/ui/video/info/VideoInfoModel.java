/*
 * Loads one video generation task by id and reports it through postValue: FLAG_GET_INFO_SUCC with
 * the non-null result, or FLAG_GET_INFO_FAIL with a message when the result is null or the request
 * fails. onFinally ends loading on either path.
 */
package cn.drarivo.qianhui.ui.video.info;

import android.app.Application;
import android.text.TextUtils;

import com.lx.common.base.BaseModel;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.PerferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class VideoInfoModel extends BaseModel {
   /**
    * This field initializer runs after the BaseModel constructor returns, so mContext here is
    * whatever that constructor set.
    */
   PerferencesUtil perferencesUtil = PerferencesUtil.getinstance(mContext);

   public static final int FLAG_GET_INFO_SUCC = 1061;
   public static final int FLAG_GET_INFO_FAIL = 1062;

   public VideoInfoModel(Application application) {
      super(application);
   }


   public void getInfo(String taskId) {
      Map<String, Object> parameter = new HashMap<>();
      // taskId is appended raw to the path, so a null id becomes the text null in the URL.
      RetrofitManager.getInstance().get("https://api.service.example/ai_video/task/" + taskId, parameter, new BaseComObserver<String>(mDisposables, new ResultCom()) {
         @Override
         public void onSuccess(Object result) {
            if (result != null) {
               postValue(FLAG_GET_INFO_SUCC, result);
            } else {
               postValue(FLAG_GET_INFO_FAIL, "获取失败,请稍后重试");
            }
         }

         @Override
         public void onFail(int code, String msg) {
            postValue(FLAG_GET_INFO_FAIL, TextUtils.isEmpty(msg) ? "获取数据失败，请稍后重试" : msg);
         }

         @Override
         public void onFinally() {
            endLoading();
         }
      });
   }
}
