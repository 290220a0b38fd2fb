/*
 * Starts, feeds and stops a streaming speech recognition session over a WebSocket. start reads the
 * server URL, app key and secret from a ParamStore and signs the request with an MD5 of key,
 * millisecond timestamp and secret. It then configures the one shared session and opens the socket
 * with OkHttp, using that session as the socket listener. feedAudio, endSession, stop and destroy
 * all forward to the same session object, so one manager drives one session at a time.
 */
package app.asr;

import audio.support.Logger;
import audio.support.Md5Util;

import android.text.TextUtils;

import com.altemex.cloud.speech.WebSocketAsrClient;

import app.params.ParamStore;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AsrManager {
    public static final String TAG = "ASR";
    public final AsrSocketClient session = new AsrSocketClient();
    
    /**
     * Writes a static field of WebSocketAsrClient, so the frame size applies to every client
     * instance, not only this manager's session.
     */
    public void setFrameBytes(int frameBytes) {
        WebSocketAsrClient.frameBytes = frameBytes;
    }

    public void destroy() {
        session.destroy();
    }

    public void endSession() {
        session.endSession();
    }

    private String getServerUrl(final ParamStore params) {
        String url = params.getString("asr_server_key");
        // 去掉尾部 "/"
        if (url.endsWith("/")) {
            // Only one trailing slash is dropped, so a URL ending in "//" keeps one.
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    public boolean start(final ParamStore params, final AsrListener listener) {
        String server = getServerUrl(params);
        Logger.debug("start," + server);
        if (TextUtils.isEmpty(server)) {
            Logger.error(TAG, "please input asr server.");
            return false;
        }
        String appKey = params.getString("asr_app_key");
        String appSecret = params.getString("asr_secret_key");
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            Logger.error(TAG, "please input appkey and secret.");
            return false;
        }

        StringBuilder stringBuilder = new StringBuilder();
        long timestamp = System.currentTimeMillis();
        // For example, key "k", time 123 and secret "s" give sign = md5("k123s"). The server gets
        // the same time value in the query.
        String sign = Md5Util.md5(appKey + timestamp + appSecret);
        // A server URL that already ends in "?" gets no second one, and the query parameters
        // follow it directly.
        if (!server.endsWith("?")) {
            stringBuilder.append("?");
        }
        stringBuilder.append("appkey=").append(appKey)
                .append("&")
                .append("time=").append(timestamp)
                .append("&")
                .append("sign=").append(sign);
        server += stringBuilder;

        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(server).build();
        // The listener and flags are set before the session starts and before the socket opens, so
        // callbacks from the new connection see them.
        session.setAsrListener(listener);
        session.setVadEnabled(params.getBoolean("asr_inner_recorder_key"));
        session.setAudioCompressed(params.getBoolean("asr_audio_compress_key"));
        // Any earlier connection on the reused session is dropped first.
        if (!session.isDisconnected()) {
            session.disconnect();
        }
        // The config is handed over before the socket exists. AsrSocketClient.onStart sends
        // nothing until isConnected() is true.
        session.start(AsrUtils.fromParams(params));
        client.newWebSocket(request, session);
        // true only means the connection was requested, not that it succeeded.
        return true;
    }

    /**
     * 取消当前语音识别
     */
    public void stop() {
        session.disconnect();
    }
    
    public void feedAudio(byte[] data, int len) {
        session.feedAudio(data, len);
    }
}
