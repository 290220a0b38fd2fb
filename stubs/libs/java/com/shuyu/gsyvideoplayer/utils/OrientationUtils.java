// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: turns the screen with the
// device while enabled.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final OrientationEventListener listener;
    private boolean enable;

    /**
     * This stub never uses the player argument. The library's OrientationUtils reads the player's
     * fullscreen state and fullscreen button when the screen turns.
     */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        listener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean land = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
                boolean portrait = degrees < 30 || degrees > 330 || (degrees > 150 && degrees < 210);
                if (land || portrait) {
                    activity.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        };
        setEnable(true);
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        if (enable) {
            listener.enable();
        } else {
            listener.disable();
        }
    }
}
