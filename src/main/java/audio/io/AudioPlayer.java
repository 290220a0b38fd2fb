package audio.io;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * 简化的音频播放器，用于实时流式音频播放。
 *
 * <p>API：
 * <ul>
 *   <li>write(byte[] data, int count)：写入本段 PCM 数据到播放器。</li>
 *   <li>stop()：停止播放（保留实例可供下次继续播放）。</li>
 *   <li>release()：释放播放器资源。</li>
 * </ul>
 *
 */

public class AudioPlayer {
    public static final int MIN_BUFFER_SIZE = 8192;
    public AudioTrack track = null;
    public int streamType = AudioManager.STREAM_MUSIC;
    public int sampleRate = 16000;
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public int channelCount = 1;

    /**
     * Create and initialize the underlying AudioTrack immediately.
     */
    public AudioPlayer() {
        // create track (may be null if creation failed)
        track = createTrack();
    }

    /**
     * Write PCM data to AudioTrack, starting playback if it is not playing.
     *
     * @param data   byte array containing PCM data
     * @param length number of bytes to write
     * @return number of bytes written, or -1 if there is no track
     */
    public int write(byte[] data, int length) {
        // The field is read once, so the null check and the write act on the same instance.
        AudioTrack t = track;
        if (t == null) {
            return -1;
        }
        return writeToTrack(t, data, length);
    }

    /**
     * Release the AudioTrack resources.
     */
    public void release() {
        AudioTrack t = track;
        if (t != null) {
            t.release();
            track = null;
        }
    }

    /**
     * Stop the AudioTrack playback. Does not release the track.
     */
    public void stop() {
        AudioTrack t = track;
        if (t != null) {
            t.stop();
        }
    }

    private AudioTrack createTrack() {
        int channelConfig = channelMaskFor(channelCount);
        int minBuf = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // The buffer is never below 8192 bytes. A smaller platform minimum, or a negative error
        // code from getMinBufferSize, still yields 8192.
        int bufferSize = Math.max(MIN_BUFFER_SIZE, minBuf);
        AudioTrack t = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat, bufferSize, AudioTrack.MODE_STREAM);
        // A track that failed to initialize is released and null is kept. write() then returns -1,
        // and stop() and release() do nothing.
        if (t.getState() != AudioTrack.STATE_INITIALIZED) {
            t.release();
            return null;
        }
        return t;
    }

    public static int channelMaskFor(int count) {
        if (count == 1) return AudioFormat.CHANNEL_OUT_MONO;
        if (count == 2) return AudioFormat.CHANNEL_OUT_STEREO;
        // Counts other than 1 and 2 give mask 0.
        return 0;
    }

    public static int writeToTrack(AudioTrack t, byte[] data, int length) {
        // Playback starts on the first write, and again on the first write after stop().
        if (t.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            t.play();
        }

        int offset = 0;
        while (offset < length) {
            int wrote = t.write(data, offset, length - offset);
            // Stops on 0 or a negative error code, so the result can be below length but is never
            // negative.
            if (wrote <= 0) break;
            offset += wrote;
        }
        return offset;
    }
}
