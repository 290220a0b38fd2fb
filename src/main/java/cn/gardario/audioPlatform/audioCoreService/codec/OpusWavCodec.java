/*
 * Adapts the AudioCodecOpus native coder to the Codec interface. The constructor initialises it
 * for a channel layout and sample rate and throws JniException on a non-zero code. Encode and
 * decode report native status through a one-slot array, which is turned into CodecException, and
 * flush releases the native coder.
 */
package cn.gardario.audioPlatform.audioCoreService.codec;

import cn.gardario.utils.AudioCodecOpus;

/**
 * opus 音频编解码
 *
 */
public class OpusWavCodec implements Codec {
    public AudioCodecOpus opusObj = null;
    
    public OpusWavCodec(int channelType, int sampleRate) throws JniException {
    	int[] error = new int[1];
    	opusObj = new AudioCodecOpus();
    	// 0 means mono; every other channel type value gives stereo.
    	if(0 == channelType) {
    		error[0] = opusObj.init(1, sampleRate);
    	} else {
    		error[0] = opusObj.init(2, sampleRate);
    	}
    	if(0 != error[0]) {
    		throw new JniException("jOpus init error, sample(" + sampleRate 
    				+ ") error code is " + error[0]);
    	}
    }

	@Override
	public byte[] genAudio(byte[] data) throws CodecException {
		if(null == opusObj) {
			throw new CodecException("gen audio error");
		}
		
		int[] error = new int[1];
		byte[] out = opusObj.encode(data, error);
		// Any non-zero status discards the output and raises CodecException carrying the code.
		if(0 != error[0]) {
			throw new CodecException("gen audio error, error code is " + error[0]);
		}
		return out;
	}

	@Override
	public byte[] decodeAudioData(byte[] data) throws CodecException {
		if(null == opusObj) {
			throw new CodecException("decode audio error");
		}
		
		int[] error = new int[1];
		byte[] out = opusObj.decode(data, error);
		if(0 != error[0]) {
			throw new CodecException("decode audio error, error code is " + error[0]);
		}
		return out;
	}

	@Override
	public byte[] flush() throws CodecException {
		opusObj.destroy();
		
		return null;
	}

}
