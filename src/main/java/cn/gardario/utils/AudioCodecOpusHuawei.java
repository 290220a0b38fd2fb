/*
 * Each instance owns one native handle, which init fills and fini sets back to 0. compress and
 * extract pass the handle as it stands, so they belong between init and fini.
 */
package cn.gardario.utils;

/**
 * Opus 编解码（opushuawei-lib），接口同 AudioCodecOpus：init 后 compress 压缩 PCM，extract 解压，
 * fini 释放句柄。
 */
public class AudioCodecOpusHuawei {
	public static final int SUCCESS = 0;
	public static final int ERROR_JAVA_INPUT_NULL = -9989;

	// 句柄
	public long handle = 0;

	private native int OpusInit(long[] handle, int channels, int sampleRate);

	private native byte[] OpusCompress(long handle, byte[] srcData, int[] errorCode);

	private native byte[] OpusExtract(long handle, byte[] srcData, int[] errorCode);

	private native int OpusFini(long handle);

	static {
		// Runs once, when the class is initialised; if the library can't be found, that load
		// throws UnsatisfiedLinkError.
		System.loadLibrary("opushuawei-lib");
	}

	/**
	 * @param channels 1-MONO,2-STEREO
	 * @param sampleRate 采样率
	 * @return 错误码
	 */
	public int init(int channels, int sampleRate) {
		// The native side returns the new handle through this one-element array, because the
		// return value carries the error code.
		long[] newHandle = new long[1];
		int errorCode = OpusInit(newHandle, channels, sampleRate);
		handle = newHandle[0];
		return errorCode;
	}

	public byte[] compress(byte[] source, int[] errorCode) {
		// A null source never reaches native code. It is reported through errorCode, which
		// therefore has to be non-null with at least one slot.
		if (source == null) {
			errorCode[0] = ERROR_JAVA_INPUT_NULL;
			return null;
		}
		return OpusCompress(handle, source, errorCode);
	}

	public byte[] extract(byte[] source, int[] errorCode) {
		if (source == null) {
			errorCode[0] = ERROR_JAVA_INPUT_NULL;
			return null;
		}
		return OpusExtract(handle, source, errorCode);
	}

	public int fini() {
		int ret = OpusFini(handle);
		handle = 0;
		return ret;
	}
}
