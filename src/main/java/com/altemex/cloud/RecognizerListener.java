package com.altemex.cloud;

/**
 * Describe : 识别（ASR）结果回调监听接口
 */
public interface RecognizerListener {

    /**
     * 返回识别结果
     *
     * @param resultString
     * @param isLast
     */
    void onResult(String resultString, boolean isLast);

    /**
     * 返回识别异常
     *
     * @param errorCode
     * @param errorMessage
     */
    void onError(int errorCode, String errorMessage);

    /**
     * 识别过程中的事件(non - Javadoc)
     *
     * @param event
     */
    void onEvent(int event);

    /**
     * 音频分贝值回调
     *
     * @param decibel         音量分贝
     * @param pcmByte         pcm音频源
     * @param pcmLenght       lngth
     */
    void onVolumeChanged(int decibel, byte[] pcmByte, int pcmLenght);
}
