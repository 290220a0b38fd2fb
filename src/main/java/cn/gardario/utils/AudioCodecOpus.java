package cn.gardario.utils;

import java.io.FileInputStream;

/**
 * mode_one:发送压缩opus--接收解压opus
 * mode_two:发送压缩opus--接收压缩opus
 * 
 */
public class AudioCodecOpus {
	/**
	 * These mode and channel values go to OpusInit without any check on the Java side.
	 */
	public static final int MODE_ONE = 0x01;
	public static final int MODE_TWO = 0x02;
	public static final int CHANNELS_MONO = 0x01;
	public static final int CHANNELS_STEREO = 0x02;
	/**
	 * The error codes run from -9999 to -9987. The reserved codes have no case in getErrorMessage,
	 * so they get the default text.
	 */
	public static final int SUCCESS=0;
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
	 * @param errorCode
	 * @return
	 */
	private native byte[] OpusExtract(long handle, byte[] srcData, int[] errorCode);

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
	 * @param errorCode 错误码
	 * @return Opus数据 或 null
	 */
	private native byte[] OpusCompress(long handle, byte[] srcData, int[] errorCode);

	static {
		System.out.println("##############jopus v1.0#################");
		// The library loads once, when the class loads. Any failure calls System.exit(1) and ends
		// the whole JVM, not just this codec.
		try {
			System.loadLibrary("opus-lib");
		} catch (Throwable e) {
			e.printStackTrace();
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
		int errorCode;
		// The one-element array is the out-parameter that OpusInit fills with the new handle.
		long[] newHandle = new long[1];
		errorCode = OpusInit(newHandle, mode, channels);
		// The handle is stored even when the returned code is not SUCCESS, so check the return
		// value. Calling init again before destroy replaces the old handle without passing it to
		// OpusFini.
		handle = newHandle[0];
		return errorCode;
	}

	/**
	 * <strong>Description: </strong><br/>
	 * 解压
	 * @param source 压缩的Opus源数据
	 * @param errorCode 错误码
	 * @return 解压后的pcm源数据 或 null
	 */
	public byte[] decode(byte[] source, int[] errorCode) {
		byte[] value = null;
		// Null or empty input is rejected here with Java-side codes. If errorCode is null, the
		// caller only sees a null return.
		if (source == null) {
			if (errorCode != null) {
				errorCode[0] = ERROR_JAVA_INPUT_NULL;
			}
			return null;
		} else if (source.length == 0) {
			if (errorCode != null) {
				errorCode[0] = ERROR_JAVA_INPUT_LENGTH_ZERO;
			}
			return null;
		}
		System.out.println("java decode handle" + handle);
		try {
			// errorCode is forwarded unchanged, so the native call receives null when the caller
			// passed null.
			value = OpusExtract(handle, source, errorCode);

		} catch (Exception e) {
			// Exceptions are printed and swallowed, and the method returns null. errorCode is
			// then set to ERROR_DECODE. Errors that are not Exceptions still propagate.
			e.printStackTrace();
			System.out.println("OpusExtract exceptions");
			if (errorCode != null) {
				errorCode[0] = ERROR_DECODE;
			}
		}
		return value;
	}
	
	/**
	 * <strong>Description: </strong><br/>
	 * 将输入的pcm数据格式化成opus数据
	 * 
	 * @param source
	 * @param errorCode (可为null)
	 * @return opus编码后的音频
	 */
	public byte[] encode(byte[] source, int[] errorCode) {
		byte[] value = null;
		// Unlike decode, encode has no empty-array check, so a zero-length array reaches
		// OpusCompress.
		if (source == null) {
			if (errorCode != null) {
				errorCode[0] = ERROR_JAVA_INPUT_NULL;
			}
			return null;
		}
		try {
			value = OpusCompress(handle, source, errorCode);
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("OpusCompress exceptions");
		}
		return value;
	}

	    /**
	     * <strong>Description: </strong><br/>
	     * 释放句柄
	     * @return 错误码
	     */
		public int destroy() {
			int residue;
			residue = OpusFini(handle);
			// Zeroing the handle keeps the freed handle from being reused. Later calls pass 0
			// until init runs again.
			handle = 0;
			return residue;
		}
		
		/**
		 * <strong>Description: </strong><br/>
		 *错误信息
		 * @param errorId
		 * @return String
		 */
		public String getErrorMessage(int errorId) {
			String errorMessage;
			switch (errorId) {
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
				errorMessage = "not error code!";
				break;
			}
			return errorMessage;
		}
}
