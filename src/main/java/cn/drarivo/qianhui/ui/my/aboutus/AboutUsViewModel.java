/*
 * Fetches the latest app version information with a single GET and reports it to observers through
 * postValue, showing a loading state for the duration of the request. A non-null response is
 * posted under FLAG_POST_SUCC; a null response or a failure posts a message under FLAG_POST_FAIL.
 */
package cn.drarivo.qianhui.ui.my.aboutus;

import android.app.Application;
import android.text.TextUtils;

import com.lx.common.base.BaseModel;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class AboutUsViewModel extends BaseModel {

    public static final int FLAG_POST_SUCC=1001;
    public static final int FLAG_POST_FAIL=1002;

    public AboutUsViewModel(Application application) {
        super(application);
    }

    /**
     * 获取最新的版本信息
     */
    public void checkVersion(){
        showLoading();
        // The version request carries no parameters; the map is sent empty.
        Map<String,Object> params=new HashMap<>();

        RetrofitManager.getInstance().get("https://api.service.example/user/get_new_version",params, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object o) {
                if (o!=null){
                    postValue(FLAG_POST_SUCC,o);
                }else {
                    postValue(FLAG_POST_FAIL,"获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int error, String errorMsg) {
                // Uses the server's message when it has text, otherwise a fixed retry prompt.
                postValue(FLAG_POST_FAIL, TextUtils.isEmpty(errorMsg)?"获取数据失败，请稍后重试":errorMsg);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }
}
