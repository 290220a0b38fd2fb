// Stand-in for GSYVideoPlayer's exo2 engine (tv.danmaku.ijk.media.exo2), which no registry serves: plays
// through Android's own MediaPlayer and reports prepared / completed / error.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.File;

/**
 * Each initVideoPlayer releases the previous MediaPlayer and builds a new one, ignoring callbacks
 * from any player since replaced. Until it reports prepared, start, pause and seekTo do nothing
 * and position and duration answer zero; surface, volume, mute and speed are stored and applied to
 * whichever player is current.
 */
public class Exo2PlayerManager implements IPlayerManager {

    private MediaPlayer player;
    private Surface surface;
    private boolean prepared;
    private boolean needMute;
    private float left = 1f;
    private float right = 1f;
    private float speed = 1f;

    @Override
    public void initVideoPlayer(Context context, String url, boolean looping, float speed, Listener listener) {
        release();
        this.speed = speed;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            if (p != player) {
                return;
            }
            prepared = true;
            listener.onPrepared();
        });
        mp.setOnCompletionListener(p -> {
            if (p == player) {
                listener.onAutoCompletion();
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (p == player) {
                listener.onError(what, extra);
            }
            return true;
        });
        try {
            Uri uri = Uri.parse(url);
            // A url without a scheme is opened as a local file path.
            mp.setDataSource(context, uri.getScheme() == null ? Uri.fromFile(new File(url)) : uri);
            mp.setLooping(looping);
            if (surface != null) {
                mp.setSurface(surface);
            }
            applyVolume();
            mp.prepareAsync();
        } catch (Exception e) {
            listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void start() {
        if (prepared) {
            player.start();
            setSpeed(speed);
        }
    }

    @Override
    public void pause() {
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public void seekTo(long position) {
        if (prepared) {
            player.seekTo((int) position);
        }
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (prepared && speed != 1f) {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
        }
    }

    @Override
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        applyVolume();
    }

    @Override
    public void setVolume(float left, float right) {
        this.left = left;
        this.right = right;
        applyVolume();
    }

    private void applyVolume() {
        if (player != null) {
            player.setVolume(needMute ? 0f : left, needMute ? 0f : right);
        }
    }

    @Override
    public void releaseSurface() {
        if (surface != null) {
            if (player != null) {
                player.setSurface(null);
            }
            surface.release();
            surface = null;
        }
    }

    @Override
    public void release() {
        if (player != null) {
            MediaPlayer mp = player;
            player = null;
            prepared = false;
            mp.release();
        }
    }
}
