/*
 * Pass-through codec for raw PCM: both directions return the input array itself and flush yields
 * nothing, so it holds no state.
 */
package cn.gardario.audioPlatform.audioCoreService.codec;

/**
 * pcm 音频编解码
 *
 */
public class PcmCodec implements Codec {

	public PcmCodec() {
		
	}

	@Override
	public byte[] genAudio(byte[] data) throws CodecException {
		return data;
	}


	@Override
	public byte[] decodeAudioData(byte[] data) throws CodecException {
		return data;
	}


	@Override
	public byte[] flush() throws CodecException {
		return null;
	}

}
