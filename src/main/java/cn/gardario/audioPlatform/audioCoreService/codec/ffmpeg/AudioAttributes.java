package cn.gardario.audioPlatform.audioCoreService.codec.ffmpeg;

import java.io.Serializable;

/**
 * 音频属性描述信息。An instance in EncodingAttributes keeps the audio stream, converted to the
 * target format's default codec; none set drops it.
 */
public class AudioAttributes implements Serializable {
	public static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return AudioAttributes.class.getName() + "()";
	}
}
