/*
 * Builds a fresh AMR2WavCodec on every call; the argument array is never read, so null or empty
 * arguments are accepted.
 */
package cn.gardario.audioPlatform.audioCoreService.codec.factory;

import cn.gardario.audioPlatform.audioCoreService.codec.AMR2WavCodec;
import cn.gardario.audioPlatform.audioCoreService.codec.Codec;
import cn.gardario.audioPlatform.audioCoreService.codec.CodecException;

public class AMR2WavCodecFactory implements CodecFactoryInterface {

	@Override
	public Codec getInstance(Object[] objects) throws CodecException {
		return new AMR2WavCodec();
	}

}
