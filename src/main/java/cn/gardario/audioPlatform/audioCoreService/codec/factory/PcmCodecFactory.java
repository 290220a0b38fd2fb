/*
 * Hands out one shared PcmCodec for every request and ignores the arguments; sharing works because
 * that codec keeps no state.
 */
package cn.gardario.audioPlatform.audioCoreService.codec.factory;

import cn.gardario.audioPlatform.audioCoreService.codec.Codec;
import cn.gardario.audioPlatform.audioCoreService.codec.CodecException;
import cn.gardario.audioPlatform.audioCoreService.codec.PcmCodec;

public class PcmCodecFactory implements CodecFactoryInterface {
	
	static public PcmCodec codec = new PcmCodec();

	@Override
	public Codec getInstance(Object[] objects) throws CodecException {
		return codec;
	}

}
