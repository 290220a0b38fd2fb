/*
 * Supplies fallback values for parameter keys by prefix. "asr_" keys go to an ASR defaults class
 * and "tts_" keys to a TTS one. Both classes are looked up by reflection under
 * AppConfig.sdkPackage, so either library may be absent. A null, empty or unprefixed key gives "",
 * and so does any reflection failure.
 */
package app.params;

import app.config.AppConfig;
import audio.support.Logger;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class DefaultParams {
	public static final String TTS_PREFIX = "tts_";
	public static final String ASR_PREFIX = "asr_";
	
	public static String getDefault(String key) {
		if (TextUtils.isEmpty(key)) {
			return "";
		}
		if (key.startsWith(ASR_PREFIX)) {
			return getAsrDefault(key);
		}
		if (key.startsWith(TTS_PREFIX)) {
			return getTtsDefault(key);
		}
		return "";
	}
	
	public static String getAsrDefault(String key) {
		try {
			Class<?> clazz = Class.forName(AppConfig.sdkPackage + ".speech.param.ASR_DEFAULT");
			Method methodGetDefault = clazz.getMethod("getDefault", new Class<?>[]{String.class});
			// getDefault is called with the class object as receiver, which works only for a
			// static method. Any failure, including a non-String result, is caught and yields "".
			return (String) methodGetDefault.invoke(clazz, new Object[]{key});
		} catch (ClassNotFoundException e) {
			Logger.error("Not Support Asr.");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	public static String getTtsDefault(String key) {
		try {
			Class<?> clazz = Class.forName(AppConfig.sdkPackage + ".tts.param.TTS_DEFAULT");
			Method methodGetDefault = clazz.getMethod("getDefault", new Class<?>[]{String.class});
			return (String) methodGetDefault.invoke(clazz, new Object[]{key});
		} catch (ClassNotFoundException e) {
			Logger.error("Not Support tts lib.");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
