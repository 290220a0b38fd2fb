package cn.drarivo.qianhui.utils.video.manager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One engine per key, so several list players (MultiSampleVideo) can play at once, beside the
 * single GSYVideoManager the other players share.
 */
public class CustomManager extends GSYVideoManager {

    private static final Map<String, CustomManager> managers = new LinkedHashMap<>();

    public static synchronized CustomManager getCustomManager(String key) {
        CustomManager manager = managers.get(key);
        if (manager == null) {
            manager = new CustomManager();
            managers.put(key, manager);
        }
        return manager;
    }

    /** Stops every list player and puts each back to its cover. */
    public static void clearAllVideo() {
        ArrayList<CustomManager> all;
        synchronized (CustomManager.class) {
            all = new ArrayList<>(managers.values());
            managers.clear();
        }
        for (CustomManager manager : all) {
            GSYBaseVideoPlayer view = manager.listener();
            manager.releaseMediaPlayer();
            if (view != null) {
                view.onCompletion();
            }
        }
    }

    /** Plays on every list player that was paused. */
    public static void onResumeAll() {
        ArrayList<CustomManager> all;
        synchronized (CustomManager.class) {
            all = new ArrayList<>(managers.values());
        }
        for (CustomManager manager : all) {
            if (manager.listener() != null) {
                manager.listener().onVideoResume();
            }
        }
    }
}
