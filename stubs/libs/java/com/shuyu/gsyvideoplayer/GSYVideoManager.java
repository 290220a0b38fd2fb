// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the one engine that
// plays at a time and the player view it reports to.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;

public class GSYVideoManager implements IPlayerManager.Listener {

    private static GSYVideoManager instance;

    protected IPlayerManager player;
    protected GSYBaseVideoPlayer listener;
    protected boolean needMute;

    protected GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Stops whatever plays and puts its view back to its first state. */
    public static void releaseAllVideos() {
        GSYVideoManager m = instance();
        GSYBaseVideoPlayer view = m.listener;
        m.releaseMediaPlayer();
        if (view != null) {
            view.onCompletion();
        }
    }

    public IPlayerManager getPlayer() {
        return player;
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    /** Opens url (through the cache when asked) in a new engine; the outcome goes to the listener view. */
    public void prepare(Context context, String url, boolean cache, File cachePath, boolean looping, float speed) {
        if (player != null) {
            player.release();
        }
        ICacheManager cacheManager = cache ? CacheFactory.getCacheManager() : null;
        String source = cacheManager != null ? cacheManager.cachedUrl(context, cachePath, url) : url;
        player = PlayerFactory.getPlayManager();
        player.initVideoPlayer(context, source, looping, speed, this);
        player.setNeedMute(needMute);
    }

    /** Kept for every engine this manager opens from now on, and applied to the one it has. */
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (player != null) {
            player.setNeedMute(needMute);
        }
    }

    public void releaseMediaPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        listener = null;
    }

    public void clearAllDefaultCache(Context context) {
        ICacheManager cacheManager = CacheFactory.getCacheManager();
        if (cacheManager != null) {
            cacheManager.clearCache(context, null, null);
        }
    }

    @Override
    public void onPrepared() {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onAutoCompletion() {
        if (listener != null) {
            listener.onAutoCompletion();
        }
    }

    @Override
    public void onError(int what, int extra) {
        if (listener != null) {
            listener.onError(what, extra);
        }
    }
}
