/*
 * Carries the settings of one recognition session: every field except acousticSetting is final and
 * set once by the constructor, while acousticSetting starts null and changes only through its
 * setter. The fields are public, so code can read them directly or through the getters, which
 * return them unchanged apart from getSampleRate.
 */
package app.asr;

/**
 * 识别会话参数：由 AsrUtils.fromParams 从参数链构建，AsrUtils.toJson 转成开始帧的 data。
 */
public class AsrConfig {
    public final String domain;
    public final String lang;
    public final String format;
    public final String sample;
    public final String variable;
    public final boolean punctuation;
    public final boolean numConvert;
    public final String postProc;
    public final String userId;
    public final boolean serverVad;
    public final String maxStartSilence;
    public final String maxEndSilence;
    /**
     * The one mutable setting; getAcousticSetting returns null until setAcousticSetting is called.
     */
    public String acousticSetting = null;

    /**
     * Stores each argument as given, with no checks, so null strings stay null.
     */
    public AsrConfig(String domain, String lang, String format, String sample, String variable,
                     boolean punctuation, boolean numConvert, String postProc, String userId,
                     boolean serverVad, String maxStartSilence, String maxEndSilence) {
        this.domain = domain;
        this.lang = lang;
        this.format = format;
        this.sample = sample;
        this.variable = variable;
        this.punctuation = punctuation;
        this.numConvert = numConvert;
        this.postProc = postProc;
        this.userId = userId;
        this.serverVad = serverVad;
        this.maxStartSilence = maxStartSilence;
        this.maxEndSilence = maxEndSilence;
    }

    public String getDomain() {
        return domain;
    }

    public String getLang() {
        return lang;
    }

    public String getFormat() {
        return format;
    }

    public String getSample() {
        return sample;
    }

    /**
     * The recorder and the Opus encoder take only "8k" or "16k"; anything else records at 16k.
     */
    public String getSampleRate() {
        // The literal is the receiver, so a null sample does not throw: "8k" gives "8k", while
        // "16k", "8K" or null all give "16k" because the match is exact and case-sensitive.
        return "8k".equals(sample) ? "8k" : "16k";
    }

    public String getVariable() {
        return variable;
    }

    public boolean getPunctuation() {
        return punctuation;
    }

    public boolean getNumConvert() {
        return numConvert;
    }

    public String getPostProc() {
        return postProc;
    }

    public String getAcousticSetting() {
        return acousticSetting;
    }

    public void setAcousticSetting(String acousticSetting) {
        this.acousticSetting = acousticSetting;
    }

    public String getUserId() {
        return userId;
    }

    public boolean getServerVad() {
        return serverVad;
    }

    public String getMaxStartSilence() {
        return maxStartSilence;
    }

    public String getMaxEndSilence() {
        return maxEndSilence;
    }
}
