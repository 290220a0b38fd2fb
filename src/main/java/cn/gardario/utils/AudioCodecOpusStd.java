/*
 * Wraps a native Opus codec loaded from "opusstd-lib" behind an int handle lifecycle. init asks
 * native OpusInit to fill a one-element array and keeps the result in the handle field. encode and
 * decode pass that handle with the caller's bytes to StdOpusCompress and OpusExtract, and destroy
 * releases it through OpusFini and sets it back to 0. Calls therefore go in the order init, then
 * any number of encode/decode calls, then destroy. Status codes are either returned or written
 * into slot 0 of a caller's array, and getErrorMessage turns them into text.
 */
package cn.gardario.utils;

import audio.support.Logger;

import java.io.FileInputStream;

/**
 * mode_one:发送压缩opus--接收解压opus
 * mode_two:发送压缩opus--接收压缩opus
 * 
 */
public class AudioCodecOpusStd {
	public static final int MODE_ONE = 0x01;
	public static final int MODE_TWO = 0x02;
	public static final int CHANNELS_MONO = 0x01;
	public static final int CHANNELS_STEREO = 0x02;
	public static final int SUCCESS=0;
	/**
	 * Failures are negative codes from -9999 to -9987, and 0 is success; the two RESERVED codes
	 * have no case in getErrorMessage and fall to its default text.
	 */
	public static final int ERROR_INPUT_PARAMS_INVALID = -9999;
	public static final int ERROR_INTERNAL_CALL_INVALID = -9998;
	public static final int ERROR_SOURCE_DATA = -9997;
	public static final int ERROR_ENCODE = -9996;
	public static final int ERROR_DECODE = -9995;
	public static final int ERROR_JNI_INPUT_NULL = -9994;
	public static final int ERROR_JNI_HANDLE_ZERO = -9993;
	public static final int ERROR_JNI_SOURCE_LENGTH_INVALID = -9992;
	public static final int ERROR_JNI_MODE_INVALID = -9991;
	public static final int ERROR_RESERVED_9990=-9990;
	public static final int ERROR_JAVA_INPUT_NULL = -9989;
	public static final int ERROR_JAVA_INPUT_LENGTH_ZERO = -9988;
	public static final int ERROR_RESERVED_9987=-9987;
	
	public FileInputStream inputStream;
	// 句柄
	public long handle = 0;

	private native int OpusFini(long handle);

	/**
	 * <strong>Description: </strong><br/>
	 * @param handle
	 * @param srcData
	 * @param mErrorCode
	 * @return
	 */
	private native byte[] OpusExtract(long handle, byte[] srcData, int[] mErrorCode);

	/**
	 * <strong>Description: </strong><br/>
	 * @param handle
	 * @param mode
	 * @param channels;1-MONO,2-STEREO
	 * @return 错误码
	 */
	private native int OpusInit(long[] handle, int mode, int channels);

	/**
	 * <strong>Description: </strong><br/>
	 * @param handle 句柄
	 * @param srcData 原数据
	 * @param mErrorCode 错误码
	 * @return Opus数据 或 null
	 */
	private native byte[] StdOpusCompress(long handle, byte[] srcData, int[] mErrorCode);

	static {
		Logger.debug("##############jopusStd v1.0#################");
		try {
			// loadLibrary maps the name to the platform's file form, for example libopusstd-lib.so
			// on Linux, and looks for it on java.library.path.
			System.loadLibrary("opusstd-lib");
		} catch (Throwable e) {
			e.printStackTrace();
			// Throwable is caught so that UnsatisfiedLinkError is included, and when loading fails
			// the JVM exits with status 1 instead of leaving a class whose native methods cannot
			// be called.
			System.exit(1);
		}
	}

	// 初始化
	/**
	 * <strong>Description: </strong><br/>
	 * 初始化
	 * @param mode MODE_ONE 或 MODE_TWO
	 * @param channels 声道数
	 * @return 错误码
	 */
	public int init(int mode, int channels) {
		int mErrorCode;
		// Java passes a long by value, so the one-element array serves as an out-parameter for the
		// native handle.
		long[] newHandle = new long[1];
		mErrorCode = OpusInit(newHandle, mode, channels);
		// The handle is stored whatever code came back, so after a failure it holds whatever the
		// native side wrote, or 0 if nothing was written, since a new long[] starts at zero.
		handle = newHandle[0];
		return mErrorCode;
	}

	/**
	 * <strong>Description: </strong><br/>
	 * 解压
	 * @param srcData 压缩的Opus源数据
	 * @param mErrorCode 错误码
	 * @return 解压后的pcm源数据 或 null
	 */
	public byte[] decode(byte[] srcData, int[] mErrorCode) {
		byte[] result = null;
		// Null and empty input are rejected before the native call. When mErrorCode is null the
		// caller gets only the null return and no code.
		if (srcData == null) {
			if (mErrorCode != null) {
				mErrorCode[0] = ERROR_JAVA_INPUT_NULL;
			}
			return null;
		} else if (srcData.length == 0) {
			if (mErrorCode != null) {
				mErrorCode[0] = ERROR_JAVA_INPUT_LENGTH_ZERO;
			}
			return null;
		}
		try {
			result = OpusExtract(handle, srcData, mErrorCode);

		} catch (Exception e) {
			// The exception is printed and swallowed and null is returned, but mErrorCode is not
			// updated here; Errors that are not Exceptions still propagate.
			e.printStackTrace();
		}
		return result;
	}

		/**
		 * <strong>Description: </strong><br/>
		 * 将输入的pcm数据格式化成opus数据
		 * 
		 * @param srcData
		 * @param mErrorCode (可为null)
		 * @return opus编码后的音频
		 */
		public byte[] encode(byte[] srcData, int[] mErrorCode) {
			byte[] bytes = null;
			// Only null is checked here, so an empty array is still passed to the native
			// compressor.
			if (srcData == null) {
				if (mErrorCode != null) {
					mErrorCode[0] = ERROR_JAVA_INPUT_NULL;
				}
				return null;
			}
			try {
				bytes = StdOpusCompress(handle, srcData, mErrorCode);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return bytes;
		}

	    /**
	     * <strong>Description: </strong><br/>
	     * 释放句柄
	     * @return 错误码
	     */
		public int destroy() {
			int destroy;
			destroy = OpusFini(handle);
			// Resetting to 0 means a later encode or decode hands the native side a zero handle.
			handle = 0;
			return destroy;
		}
		
		/**
		 * <strong>Description: </strong><br/>
		 *错误信息
		 * @param mErrorCode
		 * @return String
		 */
		public String getErrorMessage(int mErrorCode) {
			String errorMessage;
			switch (mErrorCode) {
			case SUCCESS:
				errorMessage = "success now !go on!";
				break;
			case ERROR_INPUT_PARAMS_INVALID:
				errorMessage = "input params invalid!";
				break;
			case ERROR_INTERNAL_CALL_INVALID:
				errorMessage = "internal call invalid!";
				break;
			case ERROR_SOURCE_DATA:
				errorMessage = "source data error!";
				break;
			case ERROR_DECODE:
				errorMessage = "decode error!";
				break;
			case ERROR_ENCODE:
				errorMessage = "encode error!";
				break;
			case ERROR_JNI_INPUT_NULL:
				errorMessage = "jni input null invalid!";
				break;
			case ERROR_JNI_HANDLE_ZERO:
				errorMessage = "jni input handle 0!";
				break;
			case ERROR_JNI_SOURCE_LENGTH_INVALID:
				errorMessage = "jni input source length invalid!";
				break;
			case ERROR_JNI_MODE_INVALID:
				errorMessage = "jni input mode invalid!";
				break;
			case ERROR_JAVA_INPUT_NULL:
				errorMessage = "java input null invalid!";
				break;
			case ERROR_JAVA_INPUT_LENGTH_ZERO:
				errorMessage = "java input byte length is zero!";
				break;

			default:
				// Reserved codes and any unknown value both end here; for example, -9990 yields
				// "not error code!".
				errorMessage = "not error code!";
				break;
			}
		return errorMessage;
	}
}
