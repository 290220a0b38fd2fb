/*
 * Every method takes a @Url, which replaces Retrofit's base URL with the full address given. The
 * String answers rely on the converter returning the body text, and @Streaming keeps download
 * bodies unread until the caller consumes them instead of loading them into memory first.
 */
package com.lx.common.retrofit;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The one Retrofit interface behind RetrofitManager: every call takes its full URL, and answers
 * come back as the body text (or the raw body for downloads).
 */
public interface ApiServer {

    @GET
    Observable<String> get(@Url String url, @QueryMap Map<String, Object> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String url, @FieldMap Map<String, Object> params, @HeaderMap Map<String, String> headers);

    @POST
    Observable<String> post(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    /**
     * Puts params in the form body and querys in the URL in the same request.
     */
    @FormUrlEncoded
    @POST
    Observable<String> postQuery(@Url String url, @FieldMap Map<String, Object> params, @QueryMap Map<String, Object> querys,
                                 @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @PUT
    Observable<String> put(@Url String url, @FieldMap Map<String, Object> params, @HeaderMap Map<String, String> headers);

    @PUT
    Observable<String> put(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    /**
     * The only call with neither params nor headers, so everything it needs has to be in the URL.
     */
    @DELETE
    Observable<String> del(@Url String url);

    /**
     * Each params entry becomes its own part, converted by the request body converter; with
     * FastJsonConverterFactory, strings and numbers go as text/plain. The file is one more part.
     */
    @Multipart
    @POST
    Observable<String> uploadFile(@Url String url, @PartMap Map<String, Object> params, @HeaderMap Map<String, String> headers,
                                  @Part MultipartBody.Part file);

    /**
     * The description travels as a part named des.
     */
    @Multipart
    @POST
    Observable<String> uploadFile(@Url String url, @Part("des") RequestBody des, @Part MultipartBody.Part file);

    /**
     * Returns a Call for direct execute or enqueue, unlike the Observable variants.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    @Streaming
    @GET
    Observable<ResponseBody> executeDownload(@Url String url);

    /**
     * RANGE asks for part of the file, so bytes=1024- resumes after the first 1024 bytes.
     */
    @Streaming
    @GET
    Observable<ResponseBody> executeDownload(@Header("RANGE") String range, @Url String url);

    @Streaming
    @GET
    Observable<ResponseBody> executeDownload(@HeaderMap Map<String, String> headers, @Url String url);
}
