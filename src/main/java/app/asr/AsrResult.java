/*
 * Holds one parsed recognition reply: a status code, where 0 means success, the text or error
 * message, whether the utterance is final and whether server voice detection ended it.
 */
package app.asr;

/**
 * Asr返回的结果
 */
public class AsrResult {
    public int code = 0;
    public String text;
    public boolean finished;
    public boolean serverVad;

    /**
     * The code defaults to 0, the success case.
     */
    public AsrResult(String text, boolean finished, boolean serverVad) {
        this(0, text, finished, serverVad);
    }

    public AsrResult(int code, String text, boolean finished, boolean serverVad) {
        this.code = code;
        this.text = text;
        this.finished = finished;
        this.serverVad = serverVad;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isServerVad() {
        return serverVad;
    }
}
