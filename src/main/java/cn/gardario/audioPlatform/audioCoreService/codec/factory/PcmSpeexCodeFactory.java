/*
 * Builds a PcmSpeexCodec from a channel type and a sample rate argument, converting cast, parse
 * and native init failures into CodecException.
 */
package cn.gardario.audioPlatform.audioCoreService.codec.factory;

import cn.gardario.audioPlatform.audioCoreService.codec.Codec;
import cn.gardario.audioPlatform.audioCoreService.codec.CodecException;
import cn.gardario.audioPlatform.audioCoreService.codec.JniException;
import cn.gardario.audioPlatform.audioCoreService.codec.PcmSpeexCodec;

/**
 * speex 编解码工厂类
 * 
 */
public class PcmSpeexCodeFactory implements CodecFactoryInterface {

	@Override
	public Codec getInstance(Object[] objects) throws CodecException {
		try {
			if(objects.length < 2) {
				throw new CodecException("get PcmSpeexCodec failed, args length is " + objects.length);
			}
			
			int channel = (Integer) objects[0];
						
			if(objects[1] instanceof String) {
				String sampleStr = ((String) objects[1]).trim();

				// For a "k" string the codec gets a rate code, not the rate itself: "8k" gives 2
				// and any other value, e.g. "16k", gives 1.
				if(sampleStr.endsWith("k")) {
					int sample = Integer.parseInt(sampleStr.replaceAll("k", "")) * 1000;
					
					int rate = 0;
					if(sample != 8000) {
						rate = 1;
					} else {
						rate = 2;
					}
					
					return new PcmSpeexCodec(channel, rate);
				} else {
					throw new CodecException("get codec args error");
				}
			} else {
				// An Integer second argument goes to the codec as is, without the rate-code
				// mapping applied to strings.
				int sample = (Integer) objects[1];
				return new PcmSpeexCodec(channel, sample);
			}
		} catch (JniException e) {
			throw new CodecException(e.getMessage());
		} catch (Exception e) {
			throw new CodecException("get codec args error");
		}
	}

}
