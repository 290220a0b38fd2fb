/*
 * Converts between stored parameters, AsrConfig and the JSON the server expects, and maps numeric
 * error codes to readable messages. fromParams reads every setting through a ParamStore, so
 * missing values fall back to global and then default parameters. toJson turns that config into
 * the "data" payload of the "start" message. errorMessage gives the text for locally produced
 * failures, such as an unparsable server reply in AsrSocketClient.parseResult.
 */
package app.asr;

import app.params.ParamStore;

import org.json.JSONException;
import org.json.JSONObject;

public class AsrUtils {
    /**
     * 获取启动 ASR 的 Json
     *
     * @param asrConfig asrConfig
     * @return JSONObject
     */
    public static JSONObject toJson(final AsrConfig asrConfig) {
        // Each config field is written under the server's snake_case key. If a put throws, the
        // remaining keys are skipped and the partly filled object is returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("domain", asrConfig.getDomain());
            jsonObject.put("lang", asrConfig.getLang());
            jsonObject.put("format", asrConfig.getFormat());
            jsonObject.put("sample", asrConfig.getSample());
            jsonObject.put("variable", asrConfig.getVariable());
            jsonObject.put("punctuation", asrConfig.getPunctuation());
            jsonObject.put("num_convert", asrConfig.getNumConvert());
            jsonObject.put("post_proc", asrConfig.getPostProc());
            jsonObject.put("acoustic_setting", asrConfig.getAcousticSetting());
            jsonObject.put("user_id", asrConfig.getUserId());
            jsonObject.put("server_vad", asrConfig.getServerVad());
            // The silence limits are sent as the strings they were stored as, without conversion
            // to numbers.
            jsonObject.put("max_start_silence", asrConfig.getMaxStartSilence());
            jsonObject.put("max_end_silence", asrConfig.getMaxEndSilence());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * All getters here go through ParamStore, so an unset key yields the global or default value,
     * or "" or false when neither exists.
     */
    public static AsrConfig fromParams(final ParamStore params) {
        final String domain = params.getString("asr_domain_key");
        final String lang = params.getString("asr_lang_key");
        final String format = params.getString("asr_format_key");
        final String sample = params.getString("asr_sample_key");
        final String variable = params.getString("asr_variable_key");
        final boolean punctuation = params.getBoolean("asr_punctuation_key");
        final boolean numConvert = params.getBoolean("asr_num_convert_key");
        final boolean near = params.getBoolean("asr_near_key");
        // postProc is "near" only when asr_near_key reads true. An unset key whose default is not
        // "true" gives "far".
        final String postProc = near ? "near" : "far";
        final String userId = params.getString("asr_user_id_key");
        final boolean serverVad = params.getBoolean("asr_server_vad_key");
        final String maxStartSilence = params.getString("asr_vad_start_silence_key");
        final String maxEndSilence = params.getString("asr_vad_end_silence_key");
        return new AsrConfig(
                domain,
                lang,
                format,
                sample,
                variable,
                punctuation,
                numConvert,
                postProc,
                userId,
                serverVad,
                maxStartSilence,
                maxEndSilence);
    }

    /**
     * Codes -10102 to -10100 describe microphone failures, and 20200 to 20209 describe connection
     * and service errors, as their messages state. Any other code, such as 0 or 12345, gets the
     * generic unknown-error text.
     */
    public static String errorMessage(int code) {
        String errorMessage;
        switch (code) {
            case -10102:
                errorMessage = "麦克风权限没有授予";
                break;
            case -10101:
                errorMessage = "麦克风打开失败，不知道什么原因";
                break;
            case -10100:
                errorMessage = "麦克风打开失败，SpeechUtility未调用createUtility";
                break;
            // parseResult uses this code for a reply that is not valid JSON.
            case 20200:
                errorMessage = "连接过程中突然有异常，不知道是什么原因";
                break;
            case 20201:
                errorMessage = "参数错误，请查看检查参数是否正确";
                break;
            case 20202:
                errorMessage = "超过10s没有上传语音";
                break;
            case 20203:
                errorMessage = "服务资源不足";
                break;
            case 20204:
                errorMessage = "服务内部错误";
                break;
            case 20205:
                errorMessage = "音频长度超过1分钟";
                break;
            case 20206:
                errorMessage = "并发超过限制";
                break;
            case 20207:
                errorMessage = "套餐次数使用完";
                break;
            case 20208:
                errorMessage = "appkey不存在";
                break;
            case 20209:
                errorMessage = "客户端ip不在白名单中";
                break;
            default:
                errorMessage = "未知错误";
                break;
        }
        return errorMessage;
    }
}
