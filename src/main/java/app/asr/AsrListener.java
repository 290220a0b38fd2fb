/*
 * Callbacks a recognition session uses to report speech boundaries, text results, failures,
 * closing and volume.
 */
package app.asr;

public interface AsrListener {

	void onSpeechStart();

    void onSpeechEnd();

    void onAsrResult(String content, boolean last);

    void onFailure(int errCode, String errMessage);

    void onClosed();

    void onAudioVolume(int volume, byte[] data, int len);
}
