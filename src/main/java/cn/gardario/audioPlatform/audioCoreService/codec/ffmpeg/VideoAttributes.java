package cn.gardario.audioPlatform.audioCoreService.codec.ffmpeg;

import java.io.Serializable;

/**
 * 视频属性描述信息。An instance in EncodingAttributes keeps the video stream, converted to the
 * target format's default codec; none set drops it.
 */
public class VideoAttributes implements Serializable {
	public static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return VideoAttributes.class.getName() + "()";
	}
}
