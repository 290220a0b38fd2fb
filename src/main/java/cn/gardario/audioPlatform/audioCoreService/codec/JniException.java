/*
 * Checked error from native codec setup or calls. errorCode is 0 unless a code is passed.
 */
package cn.gardario.audioPlatform.audioCoreService.codec;

public class JniException extends java.lang.Exception {
	public JniException(int code, String message) {
		super(message);
		this.errorCode = code;
	}

	public JniException(String message) {
		super(message);
		this.errorCode = 0;
	}

	public int errorCode;

	public static final long serialVersionUID = 1L;
}
