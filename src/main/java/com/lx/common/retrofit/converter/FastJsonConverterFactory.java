package com.lx.common.retrofit.converter;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Bodies to and from text with fastjson: a String answer is the body text as sent, any other type
 * is parsed from JSON. Plain values (strings, numbers, booleans) go out as text, anything else as
 * JSON.
 */
public class FastJsonConverterFactory extends Converter.Factory {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final MediaType TEXT_TYPE = MediaType.parse("text/plain; charset=UTF-8");

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            try {
                String text = body.string();
                return type == String.class ? text : JSON.parseObject(text, type);
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return value -> value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                ? RequestBody.create(TEXT_TYPE, String.valueOf(value))
                : RequestBody.create(JSON_TYPE, JSON.toJSONString(value));
    }
}
