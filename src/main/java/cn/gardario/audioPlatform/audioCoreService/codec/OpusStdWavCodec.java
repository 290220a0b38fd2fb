/*
 * Wraps the AudioCodecOpusStd native coder behind the Codec interface. The constructor initialises
 * it once for a channel layout and sample rate. genAudio and decodeAudioData hand byte buffers
 * straight to it, and flush releases it.
 */
package cn.gardario.audioPlatform.audioCoreService.codec;

import cn.gardario.utils.AudioCodecOpusStd;

/**
 * opus std 音频编解码
 *
 */
public class OpusStdWavCodec implements Codec {
    public AudioCodecOpusStd opusObj = null;
    
    public OpusStdWavCodec(int channelType, int sampleRate) throws JniException {
    	int[] error = new int[1];
    	opusObj = new AudioCodecOpusStd();
    	// Channel type 0 selects one channel; any other value, not just 1, selects two.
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
		// Returns whatever the native encoder produces; the one-slot array is where the native
		// side writes its status code.
		return opusObj.encode(data, error);
	}


	@Override
	public byte[] decodeAudioData(byte[] data) throws CodecException {
		if(null == opusObj) {
			throw new CodecException("decode audio error");
		}
		
		int[] error = new int[1];
		return opusObj.decode(data, error);
	}


	@Override
	public byte[] flush() throws CodecException {
		// Releases the native coder and returns null, so flushing yields no trailing bytes.
		opusObj.destroy();
		
		return null;
	}

}
