/*
 * Thin static wrappers around fastjson for serializing beans and for parsing objects, lists and
 * single fields from JSON text.
 */
package com.lx.common.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class JsonUtil {

    public static <T> String toJson(T bean) {
        return JSON.toJSONString(bean);
    }

    public static <T> T toBean(String json, Class<T> classOfT) {
        return JSON.parseObject(json, classOfT);
    }

    public static <T> List<T> fromJson(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static String getString(String json, String key) {
        // The whole text is parsed on each call. null is returned when the key is absent or its
        // value is null or empty.
        JSONObject parse = JSONObject.parseObject(json);
        if (parse.containsKey(key) && !TextUtils.isEmpty(parse.getString(key))) {
            return parse.getString(key);
        }
        return null;
    }

    public static int getInt(String json, String key) {
        // -1 is returned only when the key is absent. A present value is converted by getInteger,
        // so "5" becomes 5.
        JSONObject parse = JSONObject.parseObject(json);
        if (parse.containsKey(key)) {
            return parse.getInteger(key);
        }
        return -1;
    }

}
