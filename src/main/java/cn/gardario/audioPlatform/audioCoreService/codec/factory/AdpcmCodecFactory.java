/*
 * Returns a new Adpcm2Codec for each request and ignores the supplied argument array entirely,
 * including its length.
 */
package cn.gardario.audioPlatform.audioCoreService.codec.factory;

import cn.gardario.audioPlatform.audioCoreService.codec.Adpcm2Codec;
import cn.gardario.audioPlatform.audioCoreService.codec.Codec;
import cn.gardario.audioPlatform.audioCoreService.codec.CodecException;

public class AdpcmCodecFactory implements CodecFactoryInterface {

	@Override
	public Codec getInstance(Object[] objects) throws CodecException {
		return new Adpcm2Codec();
	}

}
