package com.altemex.cloud;

/**
 * Describe: // 识别事件
 * <ul>
 */
public class RecognizerEvent {

    /**
     * 开始识别
     */
    public static final int ASR_EVENT_SPEECH_START = 1101;
    /**
     * 结束识别
     */
    public static final int ASR_EVENT_SPEECH_END = 1102;

}
