/*
 * View model for the web page screen. It keeps a private MutableLiveData of strings and hands it
 * out as read-only LiveData, so observers can watch values but cannot post them.
 */
package cn.drarivo.qianhui.ui.webview;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lx.common.base.BaseModel;

/**
 * @Description: WebView例子
 */
public class BaseWebViewModel extends BaseModel {

    public BaseWebViewModel(Application application) {
        super(application);
    }

    private static final String IV_UPLOAD = "IV_UPLOAD";
    private static final int REQUEST_CODE_PHOTO = 102;
    private final MutableLiveData<String> takePhotoLive = new MutableLiveData<>();
    private String mPhotoPath;

    /**
     * Returns the field typed as LiveData, so callers outside this class cannot call setValue or
     * postValue without a cast.
     */
    public LiveData<String> takePhotoLive() {
        return takePhotoLive;
    }

    public void selectPhoto(Activity context, FragmentManager fragmentManager) {
    }
}
