// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the media engine a
// player view drives.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

public interface IPlayerManager {

    /** What the engine reports back; called on the main thread. */
    interface Listener {
        void onPrepared();

        void onAutoCompletion();

        void onError(int what, int extra);
    }

    /** Opens url and prepares it in the background; the outcome goes to listener. */
    void initVideoPlayer(Context context, String url, boolean looping, float speed, Listener listener);

    void setSurface(Surface surface);

    void start();

    void pause();

    boolean isPlaying();

    void seekTo(long position);

    long getCurrentPosition();

    long getDuration();

    void setSpeed(float speed);

    void setNeedMute(boolean needMute);

    void setVolume(float left, float right);

    void releaseSurface();

    void release();
}
