/*
 * Turns a channel type and a sample rate, given as an Integer or as a string such as "16k", into
 * the channel count and rate code that Mp3RawCodec expects. Failures come back as CodecException.
 */
package cn.gardario.audioPlatform.audioCoreService.codec.factory;

import cn.gardario.audioPlatform.audioCoreService.codec.Codec;
import cn.gardario.audioPlatform.audioCoreService.codec.CodecException;
import cn.gardario.audioPlatform.audioCoreService.codec.JniException;
import cn.gardario.audioPlatform.audioCoreService.codec.Mp3RawCodec;

/**
 * mp3 编解码工厂类
 * 
 */
public class Mp3RawCodecFactory implements CodecFactoryInterface {

	@Override
	public Codec getInstance(Object[] objects) throws CodecException {
		try {
			if(objects.length < 2) {
				throw new CodecException("get Mp3RawCodecFacotry failed, args length is " + objects.length);
			}
			
			int channel = 0;
			// 0 means one channel; any other value means two.
			if(0 == (Integer) objects[0]) {
				channel = 1;
			} else {
				channel = 2;
			}
			
			int sample = 0;
			if(objects[1] instanceof String) {
				String sampleStr = ((String) objects[1]).trim();
				if(sampleStr.endsWith("k")) {
					sample = Integer.parseInt(sampleStr.replaceAll("k", "")) * 1000;
				} else {
					sample = Integer.parseInt(sampleStr);
				}
			} else {
				sample = (Integer) objects[1];
			}
			
			// Rate code: above 16000 stays 0, 8001 to 16000 gives 1, and 8000 or below gives 2.
			// For example, "22k" becomes 22000 and then 0, and 16000 gives 1.
			int rate = 0;
			if(sample > 8000) {
				if(sample <= 16000) {
					rate = 1;
				}
			} else {
				rate = 2;
			}
			
			return new Mp3RawCodec(channel, rate);
		} catch (JniException e) {
			throw new CodecException(e.getMessage());
		} catch (Exception e) {
			throw new CodecException("get codec args error");
		}
	}

}
