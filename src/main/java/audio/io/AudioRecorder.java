/*
 * Captures mono 16-bit PCM from the device's default audio source. start maps "8k" or "16k" to a
 * sample rate and sizes the buffer. It then needs a global context and the record permission, and
 * releases any earlier recorder before it opens and starts a new one. The recording flag is set
 * only when that succeeds. readAudio returns RESULT_ERROR until then. stop releases the recorder
 * and clears the flag, so start can be called again.
 */
package audio.io;

import audio.support.AudioUtils;

import android.Manifest;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.altemex.cloud.SpeechUtility;

/**
 * 录音器：封装 AudioRecord 的初始化、开始、停止和读取。
 */

public class AudioRecorder {
    /**
     * RESULT_ERROR is also readAudio's not-recording return; being negative, it cannot be mistaken
     * for a byte count.
     */
    public static final int RESULT_OK = 0;
    public static final int RESULT_ERROR = -1;
    public static final int RESULT_NO_PERMISSION = -2;
    public static final int RESULT_INIT_FAILED = -3;

    public static final int SAMPLE_RATE_16K = 16000;
    public static final int SAMPLE_RATE_8K = 8000;
    public static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    public static final int ENCODING_PCM16 = AudioFormat.ENCODING_PCM_16BIT;

    public int bufferSize = 0;
    public AudioRecord recorder = null;
    public boolean recording = false;

    /**
     * Uses 6400 bytes unless the platform minimum is larger. At 16 kHz mono 16-bit that is 3200
     * samples, or 200 ms; at 8 kHz it is 400 ms. A negative error value from getMinBufferSize
     * leaves 6400.
     */
    private void computeBufferSize(int sampleRate) {
        int unit = 6400;
        bufferSize = unit;
        int minBufSize = AudioRecord.getMinBufferSize(sampleRate, CHANNEL_CONFIG, ENCODING_PCM16);
        if (bufferSize < minBufSize) {
            bufferSize = minBufSize;
        }
    }

    /**
     * 使用指定采样率启动录音。
     * @param sampleRate 字符串："8k" 或 "16k"
     * @return RESULT_OK 或错误码
     */
    public int start(String sampleRate) {
        int sr = parseSampleRate(sampleRate);
        // bufferSize is recomputed before the context and permission checks, so it changes even
        // when start returns an error.
        computeBufferSize(sr);

        Context context = SpeechUtility.getUtility().getGlobalContext();
        if (context == null) {
            return RESULT_ERROR;
        }

        if (!AudioUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
            return RESULT_NO_PERMISSION;
        }

        // Releasing any recorder from an earlier start keeps repeated calls from holding two
        // AudioRecord instances.
        stop();
        recorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, sr, CHANNEL_CONFIG, ENCODING_PCM16, bufferSize);
        // An uninitialized recorder stays assigned here and is released by the next stop or start.
        if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
            recorder.startRecording();
            recording = true;
            return RESULT_OK;
        } else {
            recording = false;
            return RESULT_INIT_FAILED;
        }
    }

    /**
     * null or unrecognized strings fall back to 16 kHz.
     */
    private int parseSampleRate(String s) {
        if ("8k".equals(s)) {
            return SAMPLE_RATE_8K;
        } else if ("16k".equals(s)) {
            return SAMPLE_RATE_16K;
        } else {
            return SAMPLE_RATE_16K;
        }
    }

    /**
     * 停止录音并释放 AudioRecord。
     */
    public void stop() {
        if (recorder != null) {
            if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                recorder.stop();
            }
            recorder.release();
            recorder = null;
        }
        recording = false;
    }

    /**
     * 从录音设备读取数据到提供的缓冲区。
     * @param buff 数据缓冲区
     * @param len 希望读取的长度
     * @return 实际读取的字节数；未在录音时返回 RESULT_ERROR
     */
    public int readAudio(byte[] buff, int len) {
        if (!recording) {
            return RESULT_ERROR;
        }
        AudioRecord r = recorder;
        if (r != null) {
            // AudioRecord.read may return fewer bytes than len, or a negative platform error code.
            return r.read(buff, 0, len);
        }
        return 0;
    }
}
