/*
 * A per-request parameter map layered over GlobalParams. Each getter checks its own values first,
 * then the global map, and through it DefaultParams. Empty strings count as missing, so a local
 * value can shadow a global one but cannot blank it out. Typed values are stored as strings and
 * parsed again on read.
 */
package app.params;

import android.text.TextUtils;

import java.util.HashMap;

public class ParamStore {
	public final HashMap<String, String> values = new HashMap<>();
	
	public static String getGlobalString(String key) {
		return GlobalParams.getString(key);
	}

	public String getString(String key) {
		if (TextUtils.isEmpty(key)) {
			return "";
		}
		String value = values.get(key);
		if (TextUtils.isEmpty(value)) {
			value = getGlobalString(key);
		}
		return value;
	}
	
	public boolean getBoolean(String key) {
		if (TextUtils.isEmpty(key)) {
			return false;
		}
		String value = values.get(key);
		// A local value that is not exactly "true" or "false", such as "1", is ignored and the
		// global lookup decides.
		if ("true".equals(value)) {
			return true;
		} else if ("false".equals(value)) {
			return false;
		} else {
			return Boolean.parseBoolean(getGlobalString(key));
		}
	}
	
	public int getInt(String key) {
		if (TextUtils.isEmpty(key)) {
			return -1;
		}
		String value = values.get(key);
		try {
			if (TextUtils.isEmpty(value)) {
				// An empty local value defers to the global string, for example a global "16000"
				// when nothing is stored here.
				return Integer.parseInt(getGlobalString(key));
			} else {
				return Integer.parseInt(value);
			}
		} catch (Exception e) {
			// When the local value fails to parse, the global value is parsed instead. If that
			// also fails, the exception escapes the catch.
			return Integer.parseInt(getGlobalString(key));
		}
	}
	
	public long getLong(String key) {
		if (TextUtils.isEmpty(key)) {
			return -1;
		}
		String value = values.get(key);
		try {
			if (TextUtils.isEmpty(value)) {
				return Long.parseLong(getGlobalString(key));
			} else {
				return Long.parseLong(value);
			}
		} catch (Exception e) {
			// Same fallback as getInt: a local "x" defers to the global value, and a non-numeric
			// global value throws.
			return Long.parseLong(getGlobalString(key));
		}
	}
	
	public void remove(String key) {
		values.remove(key);
	}
	
	public void clear() {
		values.clear();
	}
	
	public boolean putInt(String key, int value) {
		values.put(key, Integer.toString(value));
		return true;
	}
	
	public boolean putBoolean(String key, boolean value) {
		values.put(key, Boolean.toString(value));
		return true;
	}
	
	/**
	 * A null or empty value is refused with false and leaves any existing entry unchanged.
	 */
	public boolean putString(String key, String value) {
		if (TextUtils.isEmpty(value)) {
			return false;
		}
		values.put(key, value);
		return true;
	}
	
	public void putLong(String key, long value) {
		values.put(key, Long.toString(value));
	}
	
	public String dump() {
		return values.toString();
	}
}
