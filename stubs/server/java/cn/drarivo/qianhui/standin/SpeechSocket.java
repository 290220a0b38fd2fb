package cn.drarivo.qianhui.standin;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.HttpUrl;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

import org.json.JSONObject;

/**
 * Stand-in for the speech recognition service's websocket (the app's asr_server_key URL, path
 * /v1/asr). It recognises no speech: it checks the sign (md5 of appkey + time + secret) against
 * the key and secret it is given, expects the JSON start frame, counts the audio frames and bytes
 * that follow and answers each with a cumulative partial result that says what it received; after
 * {"type":"end"} it sends the same as the final result (end:true). A wrong key or sign, a bad start
 * frame or audio before it is answered with an error reply (code 20208 or 20201) and a close.
 */
public final class SpeechSocket {
    public static final String PATH = "/v1/asr";
    private static final List<String> FORMATS = Arrays.asList("pcm", "opus", "amr", "speex", "adpcm");
    private static final List<String> SAMPLES = Arrays.asList("8k", "16k");
    private static final List<String> LANGS = Arrays.asList("cn", "en", "cantonese", "sichuanese");

    public final String appKey;
    public final String secret;
    /** What every session received and answered, in order: "start {...}", "audio 61", "end", "error 20201 ...". */
    public final Queue<String> seen = new ConcurrentLinkedQueue<>();

    public SpeechSocket(String appKey, String secret) {
        this.appKey = appKey;
        this.secret = secret;
    }

    /** Answers a request for PATH (the websocket upgrade). */
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = HttpUrl.get("https://stand-in" + request.getPath());
        String key = url.queryParameter("appkey");
        String time = url.queryParameter("time");
        String sign = url.queryParameter("sign");
        String error = null;
        int code = 0;
        if (!appKey.equals(key)) {
            code = 20208;
            error = "unknown appkey";
        } else if (time == null || sign == null || !md5(key + time + secret).equals(sign)) {
            code = 20201;
            error = "sign does not match";
        }
        return new MockResponse().withWebSocketUpgrade(new Session(code, error));
    }

    private final class Session extends WebSocketListener {
        final int refusal;
        final String refusalText;
        boolean started;
        boolean opus;
        int bytesPerSecond = 32000;
        int frames;
        long bytes;
        int packets;

        Session(int refusal, String refusalText) {
            this.refusal = refusal;
            this.refusalText = refusalText;
        }

        @Override
        public void onOpen(WebSocket ws, okhttp3.Response response) {
            if (refusal != 0) fail(ws, refusal, refusalText);
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            JSONObject frame;
            try {
                frame = new JSONObject(text);
            } catch (Exception e) {
                fail(ws, 20201, "not JSON: " + text);
                return;
            }
            String type = frame.optString("type");
            if ("start".equals(type) && !started) {
                JSONObject data = frame.optJSONObject("data");
                if (data == null || !FORMATS.contains(data.optString("format"))
                        || !SAMPLES.contains(data.optString("sample")) || !LANGS.contains(data.optString("lang"))) {
                    fail(ws, 20201, "bad start frame: " + text);
                    return;
                }
                seen.add("start " + data);
                started = true;
                opus = "opus".equals(data.optString("acoustic_setting"));
                bytesPerSecond = "8k".equals(data.optString("sample")) ? 16000 : 32000;
            } else if ("end".equals(type) && started) {
                seen.add("end");
                ws.send(result(true));
            } else {
                fail(ws, 20201, "unexpected frame: " + text);
            }
        }

        @Override
        public void onMessage(WebSocket ws, ByteString audio) {
            if (!started) {
                fail(ws, 20201, "audio before the start frame");
                return;
            }
            frames++;
            bytes += audio.size();
            if (opus) {
                // the app's Opus framing: each packet behind its length in two big-endian bytes
                for (int i = 0; i + 1 < audio.size(); i += 2 + ((audio.getByte(i) & 0xff) << 8 | (audio.getByte(i + 1) & 0xff))) {
                    packets++;
                }
            }
            seen.add("audio " + audio.size());
            ws.send(result(false));
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
        }

        private String result(boolean end) {
            double seconds = opus ? packets * 0.02 : (double) bytes / bytesPerSecond;
            String text = String.format(Locale.ROOT, "[stand-in] %.2f s of audio in %d frames (%d bytes)",
                    seconds, frames, bytes);
            return "{\"code\":0,\"showText\":" + JSONObject.quote(text) + ",\"end\":" + end + "}";
        }

        private void fail(WebSocket ws, int code, String msg) {
            seen.add("error " + code + " " + msg);
            ws.send("{\"code\":" + code + ",\"msg\":" + JSONObject.quote(msg) + "}");
            ws.close(1000, "error");
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
