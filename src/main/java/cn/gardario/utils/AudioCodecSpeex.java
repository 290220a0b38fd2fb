/*
 * A single native handle per instance ties the calls together. init stores it, compress and
 * extract use it as it stands, and fini releases it and sets it to 0.
 */
package cn.gardario.utils;

/**
 * Speex 编解码（speex-lib）：init 后 compress 压缩 PCM，extract 解压，
 * fini 释放句柄。
 */
public class AudioCodecSpeex {
	public static final int SUCCESS = 0;
	public static final int ERROR_JAVA_INPUT_NULL = -9989;

	// 句柄
	public long handle = 0;

	private native int SpeexInit(long[] handle, int channels, int sampleRate);

	private native byte[] SpeexCompress(long handle, byte[] srcData, int[] errorCode);

	private native byte[] SpeexExtract(long handle, byte[] srcData, int[] errorCode);

	private native int SpeexFini(long handle);

	static {
		// Loaded when the class is first initialised; a missing library surfaces there as
		// UnsatisfiedLinkError.
		System.loadLibrary("speex-lib");
	}

	/**
	 * @param channels 1-MONO,2-STEREO
	 * @param sampleRate 采样率，或 PcmSpeexCodeFactory 的码：2 为 8k（窄带），1 为 16k（宽带）
	 * @return 错误码
	 */
	public int init(int channels, int sampleRate) {
		// The handle comes back in this one-slot array, leaving the int return free for the error
		// code.
		long[] newHandle = new long[1];
		int errorCode = SpeexInit(newHandle, channels, sampleRate);
		handle = newHandle[0];
		return errorCode;
	}

	public byte[] compress(byte[] source, int[] errorCode) {
		// A null source is caught in Java and reported as ERROR_JAVA_INPUT_NULL in errorCode[0],
		// so errorCode can't be null here.
		if (source == null) {
			errorCode[0] = ERROR_JAVA_INPUT_NULL;
			return null;
		}
		return SpeexCompress(handle, source, errorCode);
	}

	public byte[] extract(byte[] source, int[] errorCode) {
		if (source == null) {
			errorCode[0] = ERROR_JAVA_INPUT_NULL;
			return null;
		}
		return SpeexExtract(handle, source, errorCode);
	}

	public int fini() {
		int ret = SpeexFini(handle);
		handle = 0;
		return ret;
	}
}
