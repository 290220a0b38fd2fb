/*
 * Holds the default settings for a speech recognition client as string constants. getDefault maps
 * settings key names to those constants and returns a blank string for any key it does not
 * recognize.
 */
package com.altemex.cloud.speech.param;

public class ASR_DEFAULT {

    public static final String appKey = "";
    public static final String secretKey = "";

    /**
     * WebSocket endpoint used as the default server address, returned for the key asr_server_key.
     */
    public static final String serverUrl = "wss://ws-osasr.hivoice.cn/v1/asr";
    public static final String domain = "general";
    public static final String language = "cn";
    public static final String format = "pcm";
    public static final String sampleRate = "16k";

    /**
     * Boolean options are stored as the strings "true" or "false". Every value here, numeric ones
     * included, is a String, so callers must parse it themselves.
     */
    public static final String variable = "true";
    public static final String punctuation = "false";
    public static final String numConvert = "true";
    public static final String near = "true";
    public static final String userId = "userid-001";
    public static final String serverVad = "true";
    /**
     * These silence thresholds are returned as raw numeric strings; for example, Integer.parseInt
     * on vadStartSilence gives 2000.
     */
    public static final String vadStartSilence = "2000";
    public static final String vadEndSilence = "500";
    public static final String audioCompress = "true";
    public static final String innerRecorder = "true";   //为true时表示使用SDK内部录音机

    /**
     * Looks up a default by exact, case-sensitive key match. A null key throws
     * NullPointerException, because a switch on a String calls hashCode.
     */
    public static String getDefault(String key) {
        String defaultStr = "";

        // Keys follow the pattern asr_ plus the setting plus _key. For example, "asr_sample_key"
        // yields "16k", while "ASR_SAMPLE_KEY" matches no case and yields the blank initial value.
        switch (key) {
            case "asr_app_key":
                defaultStr = appKey;
                break;
            case "asr_secret_key":
                defaultStr = secretKey;
                break;
            case "asr_server_key":
                defaultStr = serverUrl;
                break;
            case "asr_domain_key":
                defaultStr = domain;
                break;
            case "asr_lang_key":
                defaultStr = language;
                break;
            case "asr_format_key":
                defaultStr = format;
                break;
            case "asr_sample_key":
                defaultStr = sampleRate;
                break;
            case "asr_variable_key":
                defaultStr = variable;
                break;
            case "asr_punctuation_key":
                defaultStr = punctuation;
                break;
            case "asr_num_convert_key":
                defaultStr = numConvert;
                break;
            case "asr_near_key":
                defaultStr = near;
                break;
            case "asr_user_id_key":
                defaultStr = userId;
                break;
            case "asr_server_vad_key":
                defaultStr = serverVad;
                break;
            case "asr_vad_start_silence_key":
                defaultStr = vadStartSilence;
                break;
            case "asr_vad_end_silence_key":
                defaultStr = vadEndSilence;
                break;
            case "asr_audio_compress_key":
                defaultStr = audioCompress;
                break;
            case "asr_inner_recorder_key":
                defaultStr = innerRecorder;
                break;
        }

        return defaultStr;
    }
}
