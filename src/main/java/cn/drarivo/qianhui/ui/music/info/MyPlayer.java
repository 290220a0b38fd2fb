/*
 * Customises the GSY standard video player with its own layout and keeps its controls on screen:
 * the bottom bar is shown, the thin bottom progress bar is hidden, and the auto-dismiss timer does
 * nothing. A play button and an activity set through setPlayBtn are told about each start-image
 * update, and both references are dropped when videos are released. The seek bar listener clamps
 * progress to 0..100 before passing it to the parent's handlers.
 */
package cn.drarivo.qianhui.ui.music.info;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.SeekBar;

import cn.drarivo.qianhui.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MyPlayer extends StandardGSYVideoPlayer {

    ImageView mPlayBtn;

    public MyPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyPlayer(Context context) {
        super(context);
    }

    public MyPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    MyMusicSelectorTransparentActivity activity;

    public void setPlayBtn(ImageView imageView, MyMusicSelectorTransparentActivity activity) {
        mPlayBtn = imageView;
        this.activity = activity;
    }

    /**
     * Exposes the parent's protected flag so callers can change it after init has set it to true.
     */
    public void setPauseBeforePrepared(Boolean pauseBeforePrepared) {
        mPauseBeforePrepared = pauseBeforePrepared;
    }

    public boolean isPrepared() {
        return mHadPrepared;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Set after super.init so that it overrides whatever value the parent's initialisation
        // left.
        mPauseBeforePrepared = true;
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);

        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Clamp progress to the 0..100 range
                int clamped = progress;
                if (progress < 0) {
                    clamped = 0;
                }
                if (clamped > 100) {
                    clamped = 100;
                }
                MyPlayer.super.onProgressChanged(seekBar, clamped, fromUser);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                MyPlayer.super.onStartTrackingTouch(seekBar);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                MyPlayer.super.onStopTrackingTouch(seekBar);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_layout_standard;
    }

    @Override
    protected void releaseVideos() {
        // Both references are cleared before the parent's release, so any later updateStartImage
        // call skips the activity callback.
        mPlayBtn = null;
        this.activity = null;
        super.releaseVideos();
    }


    @Override
    protected void updateStartImage() {
        // The activity is notified only when both the button and the activity are set, and before
        // the parent updates its own start image.
        if (mPlayBtn != null) {
            if (this.activity != null) {
                this.activity.changePlayState();
            }
        }
        super.updateStartImage();
    }

    @Override
    protected void startDismissControlViewTimer() {

    }
}
