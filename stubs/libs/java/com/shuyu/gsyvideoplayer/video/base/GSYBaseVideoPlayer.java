// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the player view. It
// inflates getLayoutId() (ids surface_container, start, thumb, progress, current, total, fullscreen, back,
// title, layout_top, layout_bottom, bottom_progressbar, loading; each optional), plays through
// GSYVideoManager's engine and reports to its VideoAllCallBack.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.File;
import java.util.Locale;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    /**
     * The library also defines a buffering state with the value 3. This stub has none, so a player
     * stays in its playing state while the engine buffers.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mHadPrepared;
    protected boolean mPauseBeforePrepared;
    protected boolean mStartAfterPrepared = true;
    protected boolean mLooping;
    protected boolean mCache;
    protected boolean mThumbPlay;
    protected boolean mShowPauseCover;
    protected boolean mShowDragProgressTextOnSeekBar;
    protected boolean mIfCurrentIsFullscreen;
    /**
     * This stub only stores this flag and the next four, and never reads them. In the library they
     * drive, in order, auto-rotation in fullscreen, locking to landscape, releasing playback when
     * audio focus is lost, the fullscreen animation, and the touch gestures for volume, brightness
     * and seeking.
     */
    protected boolean mRotateViewAuto;
    protected boolean mLockLand;
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mShowFullAnimation;
    protected boolean mIsTouchWiget = true;
    protected float mSpeed = 1f;
    protected String mOriginUrl;
    protected String mTitle;
    protected File mCachePath;
    /**
     * Here the play tag and position are only stored and copied to the fullscreen copy. The
     * library hands them to GSYVideoManager for the video that plays, and the manager in this stub
     * keeps no such values.
     */
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected VideoAllCallBack mVideoAllCallBack;
    protected View.OnClickListener mBackFromFullScreenListener;

    protected ViewGroup mTextureViewContainer;
    protected View mStartButton;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ProgressBar mBottomProgressBar;
    protected View mLoadingProgressBar;

    /** The fullscreen copy while one is shown; in that copy, the player it was made from. */
    protected GSYBaseVideoPlayer mFullWindowPlayer;
    protected GSYBaseVideoPlayer mSourcePlayer;
    private boolean mTouchingProgress;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                updateProgress();
                postDelayed(this, 300);
            }
        }
    };

    private final Runnable dismissTask = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mBottomProgressBar, VISIBLE);
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mTextureViewContainer = findViewById(R.id.surface_container);
        mStartButton = findViewById(R.id.start);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mProgressBar = findViewById(R.id.progress);
        mCurrentTimeTextView = findViewById(R.id.current);
        mTotalTimeTextView = findViewById(R.id.total);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mBackButton = findViewById(R.id.back);
        mTitleTextView = findViewById(R.id.title);
        mTopContainer = findViewById(R.id.layout_top);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mBottomProgressBar = findViewById(R.id.bottom_progressbar);
        mLoadingProgressBar = findViewById(R.id.loading);
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(this);
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(this);
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setMax(100);
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(this);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    // ---- set-up ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mOriginUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        if (!isCurrentMediaListener()) {
            mHadPrepared = false;
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return true;
    }

    public void startPlayLogic() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
        }
        prepareVideo();
    }

    /** Hands the address to the engine; nothing happens before setUp gave one. */
    protected void prepareVideo() {
        if (mOriginUrl == null || mOriginUrl.isEmpty()) {
            return;
        }
        GSYVideoManager manager = getGSYVideoManager();
        GSYBaseVideoPlayer previous = manager.listener();
        manager.releaseMediaPlayer();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        manager.setListener(this);
        mHadPrepared = false;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        manager.prepare(getContext().getApplicationContext(), mOriginUrl, mCache, mCachePath, mLooping, mSpeed);
        addTextureView();
    }

    protected void addTextureView() {
        if (mTextureViewContainer == null) {
            return;
        }
        mTextureViewContainer.removeAllViews();
        TextureView view = new TextureView(getContext());
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int w, int h) {
                IPlayerManager p = getGSYVideoManager().getPlayer();
                if (p != null && isCurrentMediaListener()) {
                    p.setSurface(new Surface(texture));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int w, int h) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                IPlayerManager p = getGSYVideoManager().getPlayer();
                if (p != null && isCurrentMediaListener()) {
                    p.releaseSurface();
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        mTextureViewContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
    }

    // ---- engine events ----

    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        mHadPrepared = true;
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
        IPlayerManager player = getGSYVideoManager().getPlayer();
        if (mTotalTimeTextView != null && player != null) {
            mTotalTimeTextView.setText(time(player.getDuration()));
        }
        if (!mStartAfterPrepared) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            return;
        }
        if (player != null) {
            player.start();
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mPauseBeforePrepared) {
            onVideoPause();
            mPauseBeforePrepared = false;
        }
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mProgressBar != null) {
            mProgressBar.setProgress(100);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    /** Another player took the engine, or all were released: back to the first state. */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mTextureViewContainer != null) {
            mTextureViewContainer.removeAllViews();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onComplete(mOriginUrl, mTitle, this);
        }
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    // ---- controls ----

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mThumbImageViewLayout) {
            if (mThumbPlay && (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                    || mCurrentState == CURRENT_STATE_AUTO_COMPLETE)) {
                startPlayLogic();
            }
        } else if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen && mSourcePlayer != null) {
                mSourcePlayer.onBackFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        } else if (v == mBackButton) {
            if (mIfCurrentIsFullscreen && mSourcePlayer != null) {
                if (mSourcePlayer.mBackFromFullScreenListener != null) {
                    mSourcePlayer.mBackFromFullScreenListener.onClick(v);
                } else {
                    mSourcePlayer.onBackFullscreen();
                }
            }
        } else if (v == mTextureViewContainer) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
                }
            }
            setViewShowState(mTopContainer, VISIBLE);
            setViewShowState(mBottomContainer, VISIBLE);
            startDismissControlViewTimer();
        }
    }

    protected void clickStartIcon() {
        if (mOriginUrl == null || mOriginUrl.isEmpty()) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            }
            return;
        }
        IPlayerManager player = getGSYVideoManager().getPlayer();
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE && player != null && isCurrentMediaListener()) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            }
            prepareVideo();
        }
    }

    public void onVideoPause() {
        GSYBaseVideoPlayer current = getCurrentPlayer();
        if (current != this) {
            current.onVideoPause();
            return;
        }
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
            return;
        }
        IPlayerManager player = getGSYVideoManager().getPlayer();
        if (mCurrentState == CURRENT_STATE_PLAYING && player != null && isCurrentMediaListener()) {
            player.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        GSYBaseVideoPlayer current = getCurrentPlayer();
        if (current != this) {
            current.onVideoResume();
            return;
        }
        mPauseBeforePrepared = false;
        IPlayerManager player = getGSYVideoManager().getPlayer();
        if (mCurrentState == CURRENT_STATE_PAUSE && player != null && isCurrentMediaListener()) {
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void seekTo(long position) {
        IPlayerManager player = getGSYVideoManager().getPlayer();
        if (player != null && mHadPrepared && isCurrentMediaListener()) {
            player.seekTo(position);
        }
    }

    /** Releases the engine when this player (or its fullscreen copy) holds it. */
    public void release() {
        if (isCurrentMediaListener() || (mFullWindowPlayer != null && mFullWindowPlayer.isCurrentMediaListener())) {
            releaseVideos();
        }
    }

    protected void releaseVideos() {
        getGSYVideoManager().releaseMediaPlayer();
        mHadPrepared = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    // ---- seek bar ----

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        IPlayerManager player = getGSYVideoManager().getPlayer();
        if (fromUser && mShowDragProgressTextOnSeekBar && mCurrentTimeTextView != null && player != null) {
            mCurrentTimeTextView.setText(time(player.getDuration() * progress / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgress = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgress = false;
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (mIfCurrentIsFullscreen) {
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        IPlayerManager player = getGSYVideoManager().getPlayer();
        if (player != null && mHadPrepared && isCurrentMediaListener()) {
            player.seekTo(player.getDuration() * seekBar.getProgress() / 100);
        }
    }

    private void updateProgress() {
        IPlayerManager player = getGSYVideoManager().getPlayer();
        if (player == null || !isCurrentMediaListener()) {
            return;
        }
        long duration = player.getDuration();
        long position = player.getCurrentPosition();
        int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
        if (mProgressBar != null && !mTouchingProgress) {
            mProgressBar.setProgress(percent);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(percent);
        }
        if (mCurrentTimeTextView != null && !mTouchingProgress) {
            mCurrentTimeTextView.setText(time(position));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(time(duration));
        }
    }

    private static String time(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    // ---- state and widgets ----

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(progressTask);
        boolean cover = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING
                || state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR
                || (state == CURRENT_STATE_PAUSE && mShowPauseCover);
        setViewShowState(mThumbImageViewLayout, cover ? VISIBLE : INVISIBLE);
        setViewShowState(mLoadingProgressBar, state == CURRENT_STATE_PREPAREING ? VISIBLE : INVISIBLE);
        if (state == CURRENT_STATE_PLAYING) {
            post(progressTask);
            startDismissControlViewTimer();
        } else {
            setViewShowState(mTopContainer, VISIBLE);
            setViewShowState(mBottomContainer, VISIBLE);
        }
        updateStartImage();
    }

    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
        if (mStartButton != null) {
            mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
        }
    }

    protected void startDismissControlViewTimer() {
        removeCallbacks(dismissTask);
        postDelayed(dismissTask, 2500);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_AUTO_COMPLETE
                && mCurrentState != CURRENT_STATE_ERROR;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public RelativeLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        mThumbImageView = view;
    }

    public void clearThumbImageView() {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
        }
        mThumbImageView = null;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /**
     * This stub ignores the soundTouch argument. In the library it chooses whether SoundTouch
     * processes the audio so that a speed change keeps its pitch.
     */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        mSpeed = speed;
        IPlayerManager player = getGSYVideoManager().getPlayer();
        if (player != null && mHadPrepared && isCurrentMediaListener()) {
            player.setSpeed(speed);
        }
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public void setShowDragProgressTextOnSeekBar(boolean show) {
        mShowDragProgressTextOnSeekBar = show;
    }

    public boolean isThumbPlay() {
        return mThumbPlay;
    }

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public boolean isShowPauseCover() {
        return mShowPauseCover;
    }

    public void setShowPauseCover(boolean showPauseCover) {
        mShowPauseCover = showPauseCover;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setBackFromFullScreenListener(View.OnClickListener listener) {
        mBackFromFullScreenListener = listener;
    }

    // ---- fullscreen ----

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen || mFullWindowPlayer != null;
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullWindowPlayer != null ? mFullWindowPlayer : this;
    }

    public GSYBaseVideoPlayer getFullWindowPlayer() {
        return mFullWindowPlayer;
    }

    /** Shows a copy of this player over the whole window; the engine moves to the copy. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This stub ignores the actionBar argument, so the action bar stays shown. The library
        // hides it when actionBar is true.
        Activity activity = activity(context);
        if (activity == null || mFullWindowPlayer != null) {
            return mFullWindowPlayer;
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            try {
                full = getClass().getConstructor(Context.class).newInstance(activity);
            } catch (ReflectiveOperationException e2) {
                return null;
            }
        }
        full.mIfCurrentIsFullscreen = true;
        full.mSourcePlayer = this;
        full.mOriginUrl = mOriginUrl;
        full.mTitle = mTitle;
        full.mCache = mCache;
        full.mCachePath = mCachePath;
        full.mLooping = mLooping;
        full.mSpeed = mSpeed;
        full.mThumbPlay = mThumbPlay;
        full.mShowPauseCover = mShowPauseCover;
        full.mStartAfterPrepared = mStartAfterPrepared;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mPlayTag = mPlayTag;
        full.mPlayPosition = mPlayPosition;
        full.mHadPrepared = mHadPrepared;
        if (full.mTitleTextView != null) {
            full.mTitleTextView.setText(mTitle);
        }
        mFullWindowPlayer = full;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isCurrentMediaListener()) {
            getGSYVideoManager().setListener(full);
            full.addTextureView();
            full.setStateAndUi(mCurrentState);
        } else {
            full.setStateAndUi(CURRENT_STATE_NORMAL);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /** Removes the fullscreen copy; the engine comes back to this player. */
    public void onBackFullscreen() {
        GSYBaseVideoPlayer full = mFullWindowPlayer;
        if (full == null) {
            return;
        }
        mFullWindowPlayer = null;
        if (full.getParent() instanceof ViewGroup) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
        Activity activity = activity(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (getGSYVideoManager().listener() == full) {
            getGSYVideoManager().setListener(this);
            mHadPrepared = full.mHadPrepared;
            addTextureView();
            setStateAndUi(full.mCurrentState);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
