/*
 * Wraps an AsrManager engine together with a per-recognizer ParamStore of session settings.
 * startListening creates a CustomerAsrListener that reposts every engine callback onto
 * HandlerThreadPool.cleanupHandler before it reaches the caller's RecognizerListener. The volatile
 * recognizing flag refuses a second start while a session runs. It is cleared by stopListening, by
 * a final result, by a close or by a failure. Only the listener held in activeListener may clear
 * it, so late callbacks from an earlier session cannot end a newer one.
 */
package com.altemex.cloud;

import app.asr.AsrListener;
import app.asr.AsrManager;
import app.params.ParamStore;
import audio.support.HandlerThreadPool;
import audio.support.Logger;

import java.lang.ref.WeakReference;

/**
 * 语音识别
 *
 */
public class SpeechRecognizer {
    /**
     * Adapts engine callbacks to RecognizerListener; it holds the recognizer weakly, so a pending
     * listener does not keep the recognizer reachable.
     */
    public static class CustomerAsrListener implements AsrListener {
        public final WeakReference<SpeechRecognizer> recognizerRef;
        public final RecognizerListener listener;

        public CustomerAsrListener(SpeechRecognizer recognizer, RecognizerListener listener) {
            this.recognizerRef = new WeakReference<>(recognizer);
            this.listener = listener;
        }

        /**
         * Changes the flag only while this adapter is still the active one. A stale adapter, such
         * as one getting onClosed after a new startListening, is ignored. If the recognizer has
         * been collected the call does nothing.
         */
        private void setRecognizing(final boolean recognizing) {
            SpeechRecognizer speechRecognizer = this.recognizerRef.get();
            if (speechRecognizer != null && speechRecognizer.activeListener == this) {
                speechRecognizer.recognizing = recognizing;
            }
        }

        @Override
        public void onAsrResult(final String resultString, final boolean isLast) {
            // Each callback is posted rather than run directly, so RecognizerListener sees
            // results, volume and events on the cleanupHandler thread in posting order.
            HandlerThreadPool.cleanupHandler.post(() -> {
                // Only the final result ends the session; partial results leave recognizing true.
                if (isLast) {
                    setRecognizing(false);
                }
                if (listener != null) {
                    listener.onResult(resultString, isLast);
                }
            });
        }

        @Override
        public void onAudioVolume(final int vol, final byte[] pcm, final int len) {
            HandlerThreadPool.cleanupHandler.post(() -> {
                if (listener != null) {
                    listener.onVolumeChanged(vol, pcm, len);
                }
            });
        }

        @Override
        public void onClosed() {
            // A close only clears the flag; no RecognizerListener method is called for it.
            HandlerThreadPool.cleanupHandler.post(() -> setRecognizing(false));
        }

        @Override
        public void onFailure(final int errorCode, final String errorMessage) {
            // The flag is cleared before onError runs, so the listener can call startListening
            // again from inside onError and it will not be refused.
            HandlerThreadPool.cleanupHandler.post(() -> {
                setRecognizing(false);
                if (listener != null) {
                    listener.onError(errorCode, errorMessage);
                }
            });
        }

        @Override
        public void onSpeechEnd() {
            HandlerThreadPool.cleanupHandler.post(() -> {
                if (listener != null) {
                    listener.onEvent(RecognizerEvent.ASR_EVENT_SPEECH_END);
                }
            });
        }

        @Override
        public void onSpeechStart() {
            HandlerThreadPool.cleanupHandler.post(() -> {
                if (listener != null) {
                    listener.onEvent(RecognizerEvent.ASR_EVENT_SPEECH_START);
                }
            });
        }
    }

    public final AsrManager engine = new AsrManager();
    public volatile boolean recognizing = false;
    /**
     * Compared by identity in setRecognizing to tell the current session's adapter from older
     * ones.
     */
    private volatile CustomerAsrListener activeListener;
    public final ParamStore sessionParam = new ParamStore();

    public SpeechRecognizer() {
    }

    /**
     * Stops the engine without touching recognizing; the flag falls only when a close, failure or
     * final result callback arrives.
     */
    public void cancel() {
        engine.stop();
    }

    public String getParameter(String key) {
        return this.sessionParam.getString(key);
    }

    public void release() {
        engine.destroy();
    }

    public boolean setParameter(String key, String value) {
        return sessionParam.putString(key, value);
    }

    /**
     * Returns false with no side effects while a session runs. activeListener is set before
     * engine.start so callbacks fired during start already match it.
     */
    public boolean startListening(final RecognizerListener listener) {
        if (recognizing) {
            return false;
        }
        Logger.debug("start engine listener..");
        CustomerAsrListener asrListener = new CustomerAsrListener(this, listener);
        activeListener = asrListener;
        // The flag takes the engine's own start result, so a refused start leaves recognizing
        // false and the method returns false.
        recognizing = engine.start(this.sessionParam, asrListener);
        return recognizing;
    }

    public void stopListening() {
        if (recognizing) {
            engine.endSession();
            // Cleared right after asking the engine to end, so a new start is allowed at once even
            // though a final result for this session may still be delivered.
            recognizing = false;
        }
    }

    /**
     * Audio goes straight to the engine whether or not a session is running.
     */
    public void writeAudio(final byte[] audio, final int len) {
        engine.feedAudio(audio, len);
    }
}
