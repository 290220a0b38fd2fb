/*
 * Registry that maps codec type and file type strings to CodecFactoryInterface builders and asks
 * the chosen builder for a Codec. The static initializer fills the shared map through init, and
 * getInstance fills it again if it is found empty. Lookup tries the composite key first, then the
 * codec type alone.
 */
package cn.gardario.audioPlatform.audioCoreService.codec.factory;

import cn.gardario.audioPlatform.audioCoreService.codec.Codec;
import cn.gardario.audioPlatform.audioCoreService.codec.CodecException;

import java.util.HashMap;
import java.util.Map;

/**
 * Codec创建工厂类
 * 
 */
public class CodecFactory {
	static public Map<String, CodecFactoryInterface> factory = 
			new HashMap<String, CodecFactoryInterface>();
	
	static {
		init();
	}
	
	/**
	 * Joins with '*', so buildKey("opus", "pcm") gives "opus*pcm"; fallback keys carry no '*'.
	 */
	static public String buildKey(String codecType, String fileType) {
		return codecType + "*" + fileType;
	}
	
	static public Codec getInstance(String codecType, String fileType, Object[] objects) 
			throws CodecException {
		if((null == factory) || (factory.size() < 1)) {
			init();
		}
		
		// Inputs are trimmed first, so ("opus-std", " pcm ") finds "opus-std*pcm" and gets
		// PcmCodecFactory, while ("opus", "audio/ogg") misses and falls back to the plain "opus"
		// entry.
		CodecFactoryInterface inCodec = factory.get(buildKey(codecType.trim(), fileType.trim()));
		if(null != inCodec) {
			return inCodec.getInstance(objects);
		} else {
			inCodec = factory.get(codecType.trim());
			if(null != inCodec) {
				return inCodec.getInstance(objects);
			}
		}
		
		// Reached when neither key matches, e.g. ("amr", "pcm"), since "amr" has no codec-only
		// entry; callers get null, not an exception.
		return null;
	}
	
	static public void init() {
		factory.put(buildKey("opus", "audio/x-wav"),
				new OpusWavCodecFactory());
		factory.put(buildKey("opus", "pcm"),
				new PcmCodecFactory());
		factory.put(buildKey("opus-std", "audio/x-wav"),
				new OpusStdWaveCodecFactory());
		factory.put(buildKey("opus-std", "pcm"),
				new PcmCodecFactory());
		factory.put(buildKey("opus-huawei", "audio/x-wav"), 
				new OpusHuaweiWavCodecFactory());
		factory.put(buildKey("raw", "audio/mpeg"), 
				new Mp3RawCodecFactory());
		factory.put(buildKey("amr", "audio/amr"), 
				new AMR2WavCodecFactory());
		factory.put(buildKey("pcm", "audio/x-wav"), 
				new PcmCodecFactory());
		factory.put(buildKey("adpcm", "audio/x-wav"), 
				new AdpcmCodecFactory());
		factory.put(buildKey("speex", "audio/x-wav"), 
				new PcmSpeexCodeFactory());

        // 仅按codec类型查找时使用的后备项
        factory.put("opus", new OpusWavCodecFactory());
        factory.put("opus-huawei", new OpusHuaweiWavCodecFactory());
        factory.put("opus-std", new OpusStdWaveCodecFactory());
        factory.put("raw", new Mp3RawCodecFactory());
        factory.put("pcm", new PcmCodecFactory());
        factory.put("adpcm", new AdpcmCodecFactory());
        factory.put("speex", new PcmSpeexCodeFactory());
	}

}
