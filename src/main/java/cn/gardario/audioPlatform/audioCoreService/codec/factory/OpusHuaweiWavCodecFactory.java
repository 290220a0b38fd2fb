/*
 * Reads the channel type from the first argument and the sample rate from the second, taken either
 * as an Integer or as a "k"-suffixed string, then builds the codec. A native init failure keeps
 * its message; a bad cast, a null or an unparsable number becomes "get codec args error".
 */
package cn.gardario.audioPlatform.audioCoreService.codec.factory;

import cn.gardario.audioPlatform.audioCoreService.codec.Codec;
import cn.gardario.audioPlatform.audioCoreService.codec.CodecException;
import cn.gardario.audioPlatform.audioCoreService.codec.JniException;
import cn.gardario.audioPlatform.audioCoreService.codec.OpusHuaweiWavCodec;

/**
 * Opus' x-wav 编解码工厂类
 * 
 */
public class OpusHuaweiWavCodecFactory implements CodecFactoryInterface {

	@Override
	public Codec getInstance(Object[] objects) throws CodecException {
		try {
			if(objects.length < 2) {
				throw new CodecException("get OpusHuaweiWavCodec failed, args length is " + objects.length);
			}

			int channel = (Integer) objects[0];
			
			if(objects[1] instanceof String) {
				String sampleStr = ((String) objects[1]).trim();
				// Strings are accepted only in the "k" form: "48k" becomes 48000, while "48000" is
				// rejected.
				if(sampleStr.endsWith("k")) {
					int sample = Integer.parseInt(sampleStr.replaceAll("k", "")) * 1000;
					return new OpusHuaweiWavCodec(channel, sample);
				} else {
					throw new CodecException("get codec args error");
				}
			} else {
				return new OpusHuaweiWavCodec(channel, (Integer) objects[1]);
			}
		} catch (JniException e) {
			throw new CodecException(e.getMessage());
		} catch (Exception e) {
			throw new CodecException("get codec args error");
		}
	}

}
