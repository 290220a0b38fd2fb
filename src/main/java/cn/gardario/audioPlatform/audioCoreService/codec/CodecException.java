/*
 * Checked codec error with a numeric errorCode. The code is 0 when only a message is given;
 * otherwise it starts the message as "errorCode:N".
 */
package cn.gardario.audioPlatform.audioCoreService.codec;

public class CodecException extends java.lang.Exception {
	public CodecException(String message) {
		super(message);
		this.errorCode = 0;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public CodecException(int code) {
		super("errorCode:" + code);
		this.errorCode = code;
	}

	public CodecException(int code, String message) {
		super("errorCode:" + code + ";" + message);
		this.errorCode = code;
	}

	public int errorCode;

	public static final long serialVersionUID = 1L;
}
