/*
 * Serializable type with no state beyond its fixed serialVersionUID.
 */
package cn.gardario.audioPlatform.audioCoreService.codec.ffmpeg;

import java.io.Serializable;

/**
 * 视频尺寸（VideoInfo.size）。
 */
public class VideoSize implements Serializable {
	public static final long serialVersionUID = 1L;
}
