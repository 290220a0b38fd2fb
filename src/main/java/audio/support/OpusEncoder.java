package audio.support;

import cn.gardario.audioPlatform.audioCoreService.codec.Codec;
import cn.gardario.audioPlatform.audioCoreService.codec.factory.CodecFactory;

/**
 * Opus 编码器：将 PCM 数据压缩为 Opus 格式。
 * 适用于 8k 或 16k 采样率。
 *
 */
public class OpusEncoder {
    public static final String MIME_WAV = "audio/x-wav";
    public static final String CODEC_NAME = "opus-std";
    public Codec codec = null;

    /**
     * 构造编码器。
     * @param sampleRate 采样率字符串，"8k" 或 "16k"；其他值按 "16k" 处理。
     *
     * <p>示例：
     * <pre>{@code
     * OpusEncoder encoder = new OpusEncoder("16k");
     * byte[] pcm = ...;
     * byte[] compressed = encoder.encode(pcm);
     * }</pre>
     */
    public OpusEncoder(String sampleRate) {
        try {
            // null also fails this check and falls back to "16k".
            if (!("8k".equals(sampleRate) || "16k".equals(sampleRate))) {
                Logger.error("Invalid SampleRate,now set 16k.");
                sampleRate = "16k";
            }
            // The argument array matches OpusDecoder's: 0 is one channel.
            codec = CodecFactory.getInstance(CODEC_NAME, MIME_WAV, new Object[]{0, sampleRate});
        } catch (Exception e) {
            // On failure codec stays null. encode() then catches the resulting
            // NullPointerException and returns an empty array.
            e.printStackTrace();
        }
    }

    /**
     * 释放编码器资源。
     */
    public void release() {
        if (codec != null) {
            try {
                // codec is cleared even when flush() throws. A second release() then does nothing,
                // and later encode() calls return empty arrays.
                codec.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
            codec = null;
        }
    }

    /**
     * 编码原始 PCM 数据为 Opus 格式。
     *
     * @param data 原始 PCM 数据。
     * @return 压缩后的数据；失败时返回空字节数组。
     */
    public byte[] encode(byte[] data) {
        try {
            return codec.genAudio(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }
}
