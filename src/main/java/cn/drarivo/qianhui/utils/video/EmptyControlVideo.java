package cn.drarivo.qianhui.utils.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.drarivo.qianhui.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The creation screens' player: only the picture and its cover, no bars or buttons; the screen
 * drives it with its own controls.
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }
}
