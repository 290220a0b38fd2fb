/*
 * Chooses a native codec from the MIME format and codec name. "audio/x-wav" with "opus" uses the
 * Opus wrapper, and "audio/mpeg" with "raw" uses the Lame wrapper. At most one of opusObj and
 * lameObj is set. The caller's one-element errcode array gets the init result or an unsupported
 * code. Unsupported pairs do not throw; both fields stay null. decodeAudioData then passes data
 * through, and genAudio throws.
 */
package cn.gardario.audioPlatform.audioCoreService.codec;

import cn.gardario.utils.AudioCodecLame;
import cn.gardario.utils.AudioCodecOpus;

public class AudioCodec {
	public static final int JAVA_NOT_SUPPORT_FORMAT = -8000;
	public static final int JAVA_NOT_SUPPORT_CODEC = -8001;

	public AudioCodecOpus opusObj = null;
	public AudioCodecLame lameObj = null;

	public static final int ENCODE = 0;
	public static final int DECODE = 1;

	/**
	 * channelNum 0 means 1 channel and any other value means 2. Opus init gets 1 as its second
	 * argument, where the other constructor passes sampleRate. A nonzero init result throws
	 * JniException.
	 */
	public AudioCodec(String tabformat, String codec, int channelNum,
			int[] errcode) throws JniException {

		if (tabformat.equalsIgnoreCase("audio/x-wav")) {
			if (codec.equalsIgnoreCase("opus")) {
				// jopus
				opusObj = new AudioCodecOpus();
				lameObj = null;

				if (channelNum == 0) {
					errcode[0] = opusObj.init(1, 1);
				} else {
					errcode[0] = opusObj.init(2, 1);
				}

				if (errcode[0] != 0) {
					throw new JniException("jOpus init error, error code is "
							+ errcode[0]);
				}
			} else {
				errcode[0] = JAVA_NOT_SUPPORT_CODEC;
			}
		} else if (tabformat.equalsIgnoreCase("audio/mpeg")) {
			if (codec.equalsIgnoreCase("raw")) {
				lameObj = new AudioCodecLame();
				opusObj = null;

				if (channelNum == 0) {
					errcode[0] = lameObj.init(1, DECODE);
				} else {
					errcode[0] = lameObj.init(2, DECODE);
				}

				if (errcode[0] != 0) {
					throw new JniException("jLame init error, error code is "
							+ errcode[0]);
				}
			} else {
				errcode[0] = JAVA_NOT_SUPPORT_CODEC;
			}
		} else {
			errcode[0] = JAVA_NOT_SUPPORT_FORMAT;
		}
	}

	/**
	 * Same selection, but sampleRate is forwarded to Opus init. The Lame branch ignores it.
	 */
	public AudioCodec(String tabformat, String codec, int channelNum,
			int[] errcode, int sampleRate) throws JniException {

		if (tabformat.equalsIgnoreCase("audio/x-wav")) {
			if (codec.equalsIgnoreCase("opus")) {
				// jopus
				opusObj = new AudioCodecOpus();
				lameObj = null;

				if (channelNum == 0) {
					errcode[0] = opusObj.init(1, sampleRate);
				} else {
					errcode[0] = opusObj.init(2, sampleRate);
				}

				if (errcode[0] != 0) {
					throw new JniException("jOpus init error, error code is "
							+ errcode[0]);
				}
			} else {
				errcode[0] = JAVA_NOT_SUPPORT_CODEC;
			}
		} else if (tabformat.equalsIgnoreCase("audio/mpeg")) {
			if (codec.equalsIgnoreCase("raw")) {
				lameObj = new AudioCodecLame();
				opusObj = null;

				if (channelNum == 0) {
					errcode[0] = lameObj.init(1, DECODE);
				} else {
					errcode[0] = lameObj.init(2, DECODE);
				}

				if (errcode[0] != 0) {
					throw new JniException("jLame init error, error code is "
							+ errcode[0]);
				}
			} else {
				errcode[0] = JAVA_NOT_SUPPORT_CODEC;
			}
		} else {
			errcode[0] = JAVA_NOT_SUPPORT_FORMAT;
		}
	}

	public byte[] decodeAudioData(byte[] data, int[] errcode)
			throws JniException {
		// With no codec selected, the input is returned unchanged.
		byte[] retData = data;

		if (opusObj != null) {
			retData = opusObj.decode(data, errcode);
		} else if (lameObj != null) {
			retData = lameObj.extract(data, errcode);
		}

		return retData;
	}

	/**
	 * Lame flushes its remaining output and then finalizes. Opus is destroyed and yields null. The
	 * fields keep their objects.
	 */
	public byte[] flush(int[] errcode) {
		byte[] retData = null;

		if (lameObj != null) {
			retData = lameObj.flush(errcode);
			lameObj.fini();
		} else if (opusObj != null) {
			opusObj.destroy();
		}

		return retData;
	}

	public byte[] genAudio(byte[] data, int[] errcode) throws JniException {
		byte[] retData = null;

		if (opusObj != null) {
			retData = opusObj.encode(data, errcode);
		} else if (lameObj != null) {
			retData = lameObj.compress(data, errcode);
		} else {
			throw new JniException(
					"getAudio error,  AudioCodec only support opus lame");
		}

		return retData;
	}

}
