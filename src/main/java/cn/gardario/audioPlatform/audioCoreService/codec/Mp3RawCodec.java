/*
 * Lame-backed codec. decodeAudioData calls extract and turns a nonzero error code into
 * CodecException. genAudio calls compress and does not check its error code. flush drains the
 * remaining output and finalizes the native object, so no call should follow it.
 */
package cn.gardario.audioPlatform.audioCoreService.codec;

import cn.gardario.utils.AudioCodecLame;

public class Mp3RawCodec implements Codec {
	public AudioCodecLame lame = null;

	public Mp3RawCodec(int channelNum, int sampleRate) throws JniException {

		lame = new AudioCodecLame();
		// channelNum and sampleRate go to init as given, with no mapping of 0 to mono.
		int ret = lame.init(channelNum, sampleRate);
		if (ret != 0)
			throw new JniException("mp3 codec init failed: " + ret);
	}

	synchronized public byte[] decodeAudioData(byte[] data)
			throws CodecException {

		if (data == null)
			return null;

		int errcode[] = new int[1];
		errcode[0] = 0;
		byte[] retData = lame.extract(data, errcode);
		if (errcode[0] != 0)
			throw new CodecException("mp3 decode failed: " + errcode[0]);
		return retData;
	}

	public byte[] flush() throws CodecException {
		int errcode[] = new int[1];
		errcode[0] = 0;
		byte[] retData = lame.flush(errcode);
		lame.fini();
		return retData;
	}

	@Override
	public byte[] genAudio(byte[] data) throws CodecException {
		if (data == null)
			return null;
		
		int errcode[] = new int[1];
		errcode[0] = 0;
		byte[] retData = lame.compress(data, errcode);
		return retData;
	}
}
