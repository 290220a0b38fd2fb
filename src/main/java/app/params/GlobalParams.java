/*
 * A process-wide parameter map that every ParamStore uses as its fallback. A read returns the
 * stored value, or DefaultParams' value when the key is missing or empty. The typed getters parse
 * that string. Writers store everything as strings, so putInt("k", 5) followed by getString("k")
 * returns "5".
 */
package app.params;

import android.text.TextUtils;

import java.util.HashMap;

public class GlobalParams {
	public static final HashMap<String, String> params = new HashMap<>();
	
	public static String getString(String key) {
		if (TextUtils.isEmpty(key)) {
			return "";
		}
		String value = params.get(key);
		if (TextUtils.isEmpty(value)) {
			value = DefaultParams.getDefault(key);
		}
		return value;
	}
	
	public static boolean getBoolean(String key) {
		if (TextUtils.isEmpty(key)) {
			return false;
		}
		String value = params.get(key);
		// Only the exact strings "true" and "false" count. "TRUE", "yes" or a missing value falls
		// through to the default, parsed with Boolean.parseBoolean.
		if ("true".equals(value)) {
			return true;
		} else if ("false".equals(value)) {
			return false;
		} else {
			return Boolean.parseBoolean(DefaultParams.getDefault(key));
		}
	}
	
	public static int getInt(String key) {
		if (TextUtils.isEmpty(key)) {
			return -1;
		}
		String value = params.get(key);
		try {
			if (TextUtils.isEmpty(value)) {
				return Integer.parseInt(DefaultParams.getDefault(key));
			} else {
				return Integer.parseInt(value);
			}
		} catch (Exception e) {
			// A stored value that fails to parse, such as "abc", falls back to the default. If the
			// default is not a number either, this parse throws out of the method.
			return Integer.parseInt(DefaultParams.getDefault(key));
		}
	}
	
	public static long getLong(String key) {
		if (TextUtils.isEmpty(key)) {
			return -1;
		}
		String value = params.get(key);
		try {
			if (TextUtils.isEmpty(value)) {
				return Long.parseLong(DefaultParams.getDefault(key));
			} else {
				return Long.parseLong(value);
			}
		} catch (Exception e) {
			return Long.parseLong(DefaultParams.getDefault(key));
		}
	}
	
	public static void remove(String key) {
		params.remove(key);
	}
	
	public static void clear() {
		params.clear();
	}
	
	public static boolean putInt(String key, int value) {
		params.put(key, Integer.toString(value));
		return true;
	}
	
	public static boolean putBoolean(String key, boolean value) {
		params.put(key, Boolean.toString(value));
		return true;
	}
	
	public static boolean putString(String key, String value) {
		// A null or empty value is refused with false, so putString cannot blank a key; remove
		// does that.
		if (TextUtils.isEmpty(value)) {
			return false;
		}
		params.put(key, value);
		return true;
	}
	
	public static void putLong(String key, long value) {
		params.put(key, Long.toString(value));
	}
	
	public static String dump() {
		return params.toString();
	}
}
