package audio.support;

import cn.gardario.audioPlatform.audioCoreService.codec.Codec;
import cn.gardario.audioPlatform.audioCoreService.codec.factory.CodecFactory;

/**
 * Opus 解码器：将压缩的 Opus 数据解码为 PCM。
 * 与 OpusEncoder 对应。
 *
 */
public class OpusDecoder {
    public static final String MIME_WAV = "audio/x-wav";
    public static final String CODEC_NAME = "opus-std";
    public Codec codec = null;

    /**
     * 构造解码器。
     * @param sampleRate 目标采样率，"8k" 或 "16k"；其他值按 "16k" 处理。
     *
     * <p>示例：
     * <pre>{@code
     * OpusDecoder decoder = new OpusDecoder("16k");
     * byte[] pcm = decoder.decode(opusData);
     * }</pre>
     */
    public OpusDecoder(String sampleRate) {
        try {
            // null also fails this check and falls back to "16k".
            if (!("8k".equals(sampleRate) || "16k".equals(sampleRate))) {
                Logger.error("Invalid SampleRate,now set 16k.");
                sampleRate = "16k";
            }
            // The same arguments as OpusEncoder's: 0 is one channel, as the encoder writes.
            codec = CodecFactory.getInstance(CODEC_NAME, MIME_WAV, new Object[]{0, sampleRate});
        } catch (Exception e) {
            // On failure codec stays null. decode() then catches the resulting
            // NullPointerException and returns an empty array.
            e.printStackTrace();
        }
    }

    /**
     * 释放解码器资源。
     */
    public void release() {
        if (codec != null) {
            try {
                // codec is cleared even when flush() throws, so a second release() does nothing.
                codec.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
            codec = null;
        }
    }

    /**
     * 解码一段压缩的 Opus 数据。
     * @param data 压缩后的数据。
     * @return 解码得到的 PCM 数据；失败时返回空字节数组。
     */
    public byte[] decode(byte[] data) {
        try {
            return codec.decodeAudioData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }
}
