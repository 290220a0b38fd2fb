/*
 * Carries the settings for one encoding job: an output format string, a start offset and a
 * duration as boxed Floats, and separate audio and video attribute objects. Every field is public,
 * starts as null and is read and written through plain getters and setters, so a null field shows
 * the value was never set. The class is Serializable so a whole job description can be stored or
 * sent, and toString prints all five fields in a single line.
 */
package cn.gardario.audioPlatform.audioCoreService.codec.ffmpeg;

import java.io.Serializable;

public class EncodingAttributes implements Serializable {
	
	/**
	 * Fixed version id, so serialized instances stay readable as long as the field layout is kept
	 * compatible.
	 */
	public static final long serialVersionUID = 1L;

	public String format = null;
	/*
	 * 开始
	 */
	public Float offset = null;

	/**
	 * The Float wrapper lets null stand apart from 0.0, which a primitive float could not hold.
	 */
	public Float duration = null;
	/*
	 * 音频属性描述信息类
	 */
	public AudioAttributes audioAttributes = null;
	/*
	 * 视频属性描述信息类
	 */
	public VideoAttributes videoAttributes = null;
	
	/**
	 * <strong>Description: </strong><br/>
	 * 获取音频属性描述信息
	 * @return AudioAttributes
	 */
	public AudioAttributes getAudioAttributes() {
		return audioAttributes;
	}
	
	public Float getDuration() {
		return duration;
	}
	
	public String getFormat() {
		return format;
	}
	
	public Float getOffset() {
		return offset;
	}
	
	/**
	 * <strong>Description: </strong><br/>
	 * 设置音频属性描述类
	 * @param audioAttributes
	 */
	public void setAudioAttributes(AudioAttributes audioAttributes) {
		this.audioAttributes = audioAttributes;
	}
	
	public void setDuration(Float duration) {
		this.duration = duration;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setOffset(Float offset) {
		this.offset = offset;
	}

	/**
	 * <strong>Description: </strong><br/>
	 * 设置视频属性类
	 * @param videoAttributes
	 */
	public void setVideoAttributes(VideoAttributes videoAttributes) {
		this.videoAttributes = videoAttributes;
	}
	
	/**
	 * <strong>Description: </strong><br/>
	 * 获取视频属性类
	 * @return VideoAttributes
	 */
	public VideoAttributes getVideoAttributes() {
		return videoAttributes;
	}

	@Override
	public String toString() {
		// Nested attributes are printed through their own toString, and unset fields print as
		// "null".
		return EncodingAttributes.class.getName() + "(format=" + format
				+ ", offset=" + offset + ", duration=" + duration
				+ ", audioAttributes=" + audioAttributes
				+ ", videoAttributes=" + videoAttributes + ")";
	}

}
