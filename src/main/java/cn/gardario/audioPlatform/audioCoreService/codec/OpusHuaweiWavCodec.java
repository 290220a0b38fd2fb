/*
 * Wraps the Opus native object. The constructor maps channelNum 0 to 1 channel and any other value
 * to 2, and throws when init returns nonzero. decodeAudioData and genAudio pass data to extract
 * and compress and ignore the error code that is filled in. flush finalizes the native object and
 * yields null, so it must come last.
 */
package cn.gardario.audioPlatform.audioCoreService.codec;

import cn.gardario.utils.AudioCodecOpusHuawei;

public class OpusHuaweiWavCodec implements Codec {
	public AudioCodecOpusHuawei opusObj = null;

	public OpusHuaweiWavCodec(int channelNum, int sampleRate)
			throws JniException {
		int errcode[] = new int[1];

		opusObj = new AudioCodecOpusHuawei();
		if (channelNum == 0) {
			errcode[0] = opusObj.init(1, sampleRate);
		} else {
			errcode[0] = opusObj.init(2, sampleRate);
		}

		if (errcode[0] != 0) {
			throw new JniException("jOpus init error, sample(" + sampleRate
					+ ") error code is " + errcode[0]);
		}
	}

	@Override
	public byte[] decodeAudioData(byte[] data) throws CodecException {
		// opusObj is public, so this guards against it having been cleared from outside.
		if (opusObj == null) {
			throw new CodecException("decode audio error");
		}
		int errcode[] = new int[1];
		byte [] retData = opusObj.extract(data, errcode);
		return retData;
	}

	@Override
	public byte[] flush() throws CodecException {
		opusObj.fini();
		return null;
	}

	@Override
	public byte[] genAudio(byte[] data) throws CodecException {
		if (opusObj == null) {
			throw new CodecException("gen audio error");
		}

		int errcode[] = new int[1];

		byte[] retData = opusObj.compress(data, errcode);
		return retData;
	}

}
