package cn.drarivo.qianhui.app;

import android.app.Activity;

import com.lx.common.base.ComApplication;

import java.util.ArrayList;

/**
 * The app's Application base: the activity stack of ComApplication, plus closing everything
 * above the main screen.
 */
public class BaseApplication extends ComApplication {

    /**
     * Finishes and drops every activity on the stack except the main screen (MainActivity).
     */
    public static void finishTopWithoutMainActivity() {
        for (Activity activity : new ArrayList<>(mActivitys)) {
            if (!"MainActivity".equals(activity.getClass().getSimpleName())) {
                finishActivity(activity);
            }
        }
    }
}
