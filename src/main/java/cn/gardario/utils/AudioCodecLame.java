package cn.gardario.utils;

/**
 * MP3 编解码（lame-lib），接口同 AudioCodecOpus：init 后 compress 把 PCM 编成 MP3，flush 取出
 * 编码器余下的帧，extract 解码 MP3，fini 释放句柄。
 */
public class AudioCodecLame {
	public static final int SUCCESS = 0;
	public static final int ERROR_JAVA_INPUT_NULL = -9989;

	// 句柄
	public long handle = 0;

	private native int LameInit(long[] handle, int channels, int sampleRate);

	private native byte[] LameCompress(long handle, byte[] srcData, int[] errorCode);

	private native byte[] LameExtract(long handle, byte[] srcData, int[] errorCode);

	private native byte[] LameFlush(long handle, int[] errorCode);

	private native int LameFini(long handle);

	static {
		System.loadLibrary("lame-lib");
	}

	/**
	 * @param channels 1-MONO,2-STEREO
	 * @param sampleRate 采样率码：2 为 8k，1 为 16k，0 为 44.1k
	 * @return 错误码
	 */
	public int init(int channels, int sampleRate) {
		long[] newHandle = new long[1];
		int errorCode = LameInit(newHandle, channels, sampleRate);
		handle = newHandle[0];
		return errorCode;
	}

	public byte[] compress(byte[] source, int[] errorCode) {
		if (source == null) {
			errorCode[0] = ERROR_JAVA_INPUT_NULL;
			return null;
		}
		return LameCompress(handle, source, errorCode);
	}

	public byte[] extract(byte[] source, int[] errorCode) {
		if (source == null) {
			errorCode[0] = ERROR_JAVA_INPUT_NULL;
			return null;
		}
		return LameExtract(handle, source, errorCode);
	}

	public byte[] flush(int[] errorCode) {
		return LameFlush(handle, errorCode);
	}

	public int fini() {
		int ret = LameFini(handle);
		handle = 0;
		return ret;
	}
}
