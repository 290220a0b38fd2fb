/*
 * Single-method contract for every codec builder, turning a loosely typed argument array into a
 * Codec.
 */
package cn.gardario.audioPlatform.audioCoreService.codec.factory;

import cn.gardario.audioPlatform.audioCoreService.codec.Codec;
import cn.gardario.audioPlatform.audioCoreService.codec.CodecException;

public interface CodecFactoryInterface {
	public Codec getInstance(Object[] objects) throws CodecException;
}
