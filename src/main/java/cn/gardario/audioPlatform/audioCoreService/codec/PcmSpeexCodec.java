/*
 * Speex compression for PCM audio behind the Codec interface, built on AudioCodecSpeex. The
 * constructor initialises the native coder, genAudio compresses and decodeAudioData extracts, and
 * each checks the status code written into a one-slot array. flush finalises the coder.
 */
package cn.gardario.audioPlatform.audioCoreService.codec;

import cn.gardario.utils.AudioCodecSpeex;

public class PcmSpeexCodec implements Codec {
    public AudioCodecSpeex speexObj = null;
    
    public PcmSpeexCodec(int channelType, int sampleRate) throws JniException {
    	int[] error = new int[1];
    	speexObj = new AudioCodecSpeex();
    	// Channel type 0 gives one channel, anything else two; the second init argument is passed
    	// through unchanged.
    	if(0 == channelType) {
    		error[0] = speexObj.init(1, sampleRate);
    	} else {
    		error[0] = speexObj.init(2, sampleRate);
    	}
    	if(0 != error[0]) {
    		throw new JniException("jOpus init error, sample(" + sampleRate 
    				+ ") error code is " + error[0]);
    	}
    }

	@Override
	public byte[] genAudio(byte[] data) throws CodecException {
		if(null == speexObj) {
				throw new CodecException("gen audio error");
		}
		
		int[] error = new int[1];
		byte[] out = speexObj.compress(data, error);
		if(0 != error[0]) {
			throw new CodecException("gen audio error, error code is " + error[0]);
		}
		return out;
	}


	@Override
	public byte[] decodeAudioData(byte[] data) throws CodecException {
		if(null == speexObj) {
			throw new CodecException("decode audio error");
		}
		
		int[] error = new int[1];
		byte[] out = speexObj.extract(data, error);
		if(0 != error[0]) {
			throw new CodecException("decode audio error, error code is " + error[0]);
		}
		return out;
	}


	@Override
	public byte[] flush() throws CodecException {
		// Calls fini on the native coder and returns null, so flushing produces no trailing bytes.
		speexObj.fini();
		
		return null;
	}
}
