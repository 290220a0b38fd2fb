/*
 * Holds string constants for recognition settings: key names ending in _KEY, followed by groups of
 * allowed values for domain, audio format, language, sample rate and on/off flags. Every value is
 * a plain String, so even numeric and boolean settings are written and compared as text.
 */
package com.altemex.cloud;

public class RecognizerConstant {
    /**
     * Key names. Their values are lowercase strings that mostly repeat the constant name, and each
     * is distinct from the others.
     */
    public static final String ASR_APP_KEY = "asr_app_key";
    public static final String ASR_APP_SECRET = "asr_secret_key";
    public static final String ASR_DOMAIN_KEY = "asr_domain_key";
    public static final String ASR_SERVER_KEY = "asr_server_key";
    public static final String ASR_FORMAT_KEY = "asr_format_key";
    public static final String ASR_SAMPLE_KEY = "asr_sample_key";
    public static final String ASR_LANG_KEY = "asr_lang_key";
    public static final String ASR_VARIABLE_KEY = "asr_variable_key";
    public static final String ASR_SERVER_VAD_KEY = "asr_server_vad_key";
    public static final String ASR_VAD_START_SILENCE_KEY = "asr_vad_start_silence_key";
    public static final String ASR_VAD_END_SILENCE_KEY = "asr_vad_end_silence_key";
    public static final String ASR_NUM_CONVERT_KEY = "asr_num_convert_key";
    public static final String ASR_PUNCTUATION_KEY = "asr_punctuation_key";
    public static final String ASR_INNER_RECORDER_KEY = "asr_inner_recorder_key";
    public static final String ASR_AUDIO_COMPRESS_KEY = "asr_audio_compress_key";
    public static final String ASR_NEAR_KEY = "asr_near_key";
    public static final String ASR_USER_ID_KEY = "asr_user_id_key";

    /**
     * Domain values. Most are lowercase words; childEdu is mixed case, so any exact string match
     * must keep that case.
     */
    public static final String ASR_DOMAIN_GENERAL = "general";
    public static final String ASR_DOMAIN_FINANCE = "finance";
    public static final String ASR_DOMAIN_MOVIETY = "movietv";
    public static final String ASR_DOMAIN_HOME = "home";
    public static final String ASR_DOMAIN_SONG = "song";
    public static final String ASR_DOMAIN_ESHOPPING = "eshopping";
    public static final String ASR_DOMAIN_MEDICAL = "medical";
    public static final String ASR_DOMAIN_POI = "poi";
    public static final String ASR_DOMAIN_CHILDEDU = "childEdu";
    public static final String ASR_DOMAIN_LAW = "law";

    /**
     * Audio format names, given as lowercase codec names.
     */
    public static final String ASR_FORMAT_AMR = "amr";
    public static final String ASR_FORMAT_PCM = "pcm";
    public static final String ASR_FORMAT_OPUS = "opus";
    public static final String ASR_FORMAT_SPEEX = "speex";
    public static final String ASR_FORMAT_ADPCM = "adpcm";

    /**
     * Language and dialect values.
     */
    public static final String ASR_LANG_CN = "cn";
    public static final String ASR_LANG_EN = "en";
    public static final String ASR_LANG_CANTONESE = "cantonese";
    public static final String ASR_LANG_SICHUANESE = "sichuanese";

    /**
     * Sample rates are given as text with a k suffix, "8k" or "16k", not as integer hertz.
     */
    public static final String ASR_SAMPLE_8K = "8k";
    public static final String ASR_SAMPLE_16K = "16k";

    /**
     * Boolean settings are stored as the text "true" or "false", which fits a store that only
     * holds strings.
     */
    public static final String ASR_VALUE_TRUE = "true";
    public static final String ASR_VALUE_FALSE = "false";
}
