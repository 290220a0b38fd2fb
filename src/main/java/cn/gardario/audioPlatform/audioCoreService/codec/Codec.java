/*
 * Common contract for the stream codecs: genAudio encodes, decodeAudioData decodes, and flush ends
 * the stream.
 */
package cn.gardario.audioPlatform.audioCoreService.codec;

public interface Codec {
	public static final int JAVA_NOT_SUPPORT_FORMAT = -8000;
	public static final int JAVA_NOT_SUPPORT_CODEC = -8001;

	public static final int ENCODE = 0;
	public static final int DECODE = 1;

	public byte[] genAudio(byte[] data) throws CodecException;

	public byte[] decodeAudioData(byte[] data) throws CodecException;

	public byte[] flush() throws CodecException;
}
