package cn.drarivo.qianhui.utils.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.drarivo.qianhui.utils.video.manager.CustomManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A list row's preview player: plays on its own engine, picked by its playTag and playPosition,
 * so the rows' previews play side by side.
 */
public class MultiSampleVideo extends StandardGSYVideoPlayer {

    public MultiSampleVideo(Context context) {
        super(context);
    }

    public MultiSampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MultiSampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GSYVideoManager getGSYVideoManager() {
        return CustomManager.getCustomManager(getPlayTag() + getPlayPosition());
    }
}
