/*
 * Handles the WebSocket side of a recognition session on top of WebSocketAsrClient. onStart sends
 * a JSON "start" message carrying the config, and onSessionEnd sends an "end" message.
 * onTextMessage parses each reply through parseResult and forwards text or errors to the listener.
 * It closes the socket on a final result or an error. The volatile started flag is true from the
 * start message until a final result, an error or session end, and it gates whether "end" is sent.
 */
package app.asr;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.altemex.cloud.speech.WebSocketAsrClient;

import audio.support.Logger;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

public class AsrSocketClient extends WebSocketAsrClient implements Handler.Callback {
	public volatile boolean started = false;
	
	@Override
	public void onTextMessage(WebSocket webSocket, String text) {
		if (Logger.level <= Log.DEBUG) {
			log("onMessage: " + text);
		}
		// 根据 code 来处理错误
		AsrResult result = parseResult(text);
		if (result.getCode() == 0) {
			// The session stops before the listener hears the result, on a final result or a
			// server-VAD reply.
			if (result.isFinished() || result.isServerVad()) {
				stopSession();
			}
			if (asrListener != null) {
				asrListener.onAsrResult(result.getText(), result.isFinished());
			}
			// Only a final result closes the socket. A server-VAD reply that is not final stops
			// the session but leaves the socket open.
			if (result.isFinished()) {
				started = false;
				closeTimeMillis = SystemClock.elapsedRealtime();
				webSocket.close(1000, "autoClose");
			}
		} else {
			// Error path: started is cleared and the close time is recorded before the listener is
			// told, then the session stops and the socket closes.
			started = false;
			closeTimeMillis = SystemClock.elapsedRealtime();
			if (asrListener != null) {
				asrListener.onFailure(result.getCode(), result.getText());
			}
			stopSession();
			webSocket.close(1000, "error stop");
		}
	}
	
	@Override
	public AsrResult parseResult(String text) {
		String msg;
		boolean isFinished;
		boolean isServerVad;
		int code;
		try {
			JSONObject jsonObject = new JSONObject(text);
			code = jsonObject.optInt("code");
			if (code == 0) {
				msg = jsonObject.optString("showText");
				isFinished = jsonObject.optBoolean("end");
				isServerVad = jsonObject.optBoolean("server_vad");
			} else {
				// For an error code, the text shown to the listener is the server's "msg", and the
				// result is forced final.
				msg = jsonObject.optString("msg");
				isFinished = true;
				isServerVad = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A reply that is not valid JSON becomes code 20200, with its message from
			// AsrUtils.errorMessage. onTextMessage then handles it as an error.
			code = 20200;
			msg = AsrUtils.errorMessage(code);
			isFinished = true;
			isServerVad = true;
		}
		return new AsrResult(code, msg, isFinished, isServerVad);
	}
	
	@Override
	public void onStart(AsrConfig asrConfig) {
		if (asrConfig == null || !isConnected()) {
			return;
		}
		if (shouldCompress()) {
			// Compression overrides whatever acoustic setting the config carried before it is
			// serialised.
			asrConfig.setAcousticSetting("opus");
		}
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("type", "start");
			jsonObject.put("data", AsrUtils.toJson(asrConfig));
		} catch (Exception e) {
			e.printStackTrace();
		}
        String msg = jsonObject.toString();
		if (Logger.level <= Log.DEBUG)
            //打印asr的param
			Logger.debug("AsrParam: " + msg);
        // started is set before sending, so a later onSessionEnd will send the matching "end"
        // message.
        started = true;
        webSocket.send(msg);
	}
	
	@Override
	public void start(AsrConfig asrConfig) {
		// Volume reporting is enabled only when the format is exactly "pcm". It is set before
		// super.start runs.
		volumeEnabled = "pcm".equals(asrConfig.getFormat());
		super.start(asrConfig);
	}
	
	@Override
	public void onSessionEnd() {
		// "end" is sent only if a start was sent on a live socket. The base stopSession and the
		// flag reset run in every case.
		if (webSocket != null && started) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("type", "end");
				webSocket.send(jsonObject.toString());
				Logger.debug("send:" + jsonObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.stopSession();
		started = false;
	}
}
