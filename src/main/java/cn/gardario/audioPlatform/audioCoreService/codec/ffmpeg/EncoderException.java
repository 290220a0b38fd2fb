/*
 * Checked exception that Encoder.encode throws when ffmpeg is missing, fails to launch or exits
 * nonzero.
 */
package cn.gardario.audioPlatform.audioCoreService.codec.ffmpeg;

/**
 * 转码失败。
 */
public class EncoderException extends Exception {
	public static final long serialVersionUID = 1L;

	public EncoderException() {
		super();
	}

	public EncoderException(String message) {
		super(message);
	}
}
