/*
 * Reads ComConfig.mParamMap on every request, so later changes to the map apply to later requests.
 * A null or empty map sends the request untouched, and a form body is rebuilt with the extra
 * fields instead of being edited in place.
 */
package com.lx.common.net.interceptor;

import com.lx.common.ComConfig;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds ComConfig's public parameters to every request that does not carry them yet: into the
 * form of a form POST/PUT, into the URL query otherwise (GET, DELETE, JSON and multipart bodies,
 * downloads).
 */
public class PublicParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> params = ComConfig.mParamMap;
        if (params == null || params.isEmpty()) {
            return chain.proceed(request);
        }
        // Built first but used only on the non-form path below.
        HttpUrl.Builder url = request.url().newBuilder();
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            FormBody.Builder newForm = new FormBody.Builder();
            for (int i = 0; i < form.size(); i++) {
                // Existing fields are copied with their already-encoded names and values, so they
                // aren't encoded a second time; the added ones go through add, which encodes them.
                newForm.addEncoded(form.encodedName(i), form.encodedValue(i));
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // hasField compares decoded names, so a field sent as a%20b counts as present for
                // the key "a b".
                if (!hasField(form, entry.getKey())) newForm.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            // The original method is kept, so a form PUT stays a PUT.
            return chain.proceed(request.newBuilder().method(request.method(), newForm.build()).build());
        }
        // Any other body, or none, leaves the body as it is; the parameters go only into the URL
        // query.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (request.url().queryParameter(entry.getKey()) == null) {
                url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }

    private static boolean hasField(FormBody form, String name) {
        for (int i = 0; i < form.size(); i++) {
            if (form.name(i).equals(name)) return true;
        }
        return false;
    }
}
