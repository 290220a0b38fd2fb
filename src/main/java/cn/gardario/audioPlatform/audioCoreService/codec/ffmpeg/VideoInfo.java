/*
 * Holds what is known about one video stream: its decoder name, frame size, bit rate and frame
 * rate. The fields are public and also have getters and setters.
 */
package cn.gardario.audioPlatform.audioCoreService.codec.ffmpeg;

public class VideoInfo {
	public String decoder;

	public VideoSize size = null;

	/**
	 * The value is -1 until setBitRate is called, and frameRate likewise stays -1.0 until set; no
	 * setter checks its argument.
	 */
	public int bitRate = -1;

	public float frameRate = -1.0f;

	public int getBitRate() {
		return bitRate;
	}

	public String getDecoder() {
		return decoder;
	}

	public float getFrameRate() {
		return frameRate;
	}

	public VideoSize getSize() {
		return size;
	}

	public void setBitRate(int bitRate) {
		this.bitRate = bitRate;
	}

	public void setDecoder(String decoder) {
		this.decoder = decoder;
	}

	public void setFrameRate(float frameRate) {
		this.frameRate = frameRate;
	}

	public void setSize(VideoSize size) {
		this.size = size;
	}

	@Override
	public String toString() {
		return VideoInfo.class.getName() + " (decoder=" + decoder + ", size="
				+ size + ", bitRate=" + bitRate + ", frameRate=" + frameRate
				+ ")";
	}
}
