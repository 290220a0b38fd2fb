/*
 * Singleton networking helper that builds one OkHttp client and one Retrofit ApiServer, then
 * offers GET, POST, JSON, PUT, DELETE, multipart upload and file download calls on top of them.
 * Most request methods add the global entries of ComConfig.mParamMap into the caller's parameter
 * map and merge ComConfig.mHeadMap into the header map through mergeGlobalHeaders. They then run
 * the ApiServer Observable on an io thread, with errors passed through ExceptionFunc. The plain
 * request methods deliver to the subscriber on the Android main thread, while the disk-writing
 * downloads subscribe on io with no observeOn. Progress and download variants derive a one-off
 * client from the shared mOkhttp and a one-off Retrofit from mRetrofit, static fields that the
 * constructor fills when getInstance first runs.
 */
package com.lx.common.net;

import com.lx.common.ComConfig;
import com.lx.common.net.interceptor.CacheInterceptor;
import com.lx.common.net.interceptor.PublicParamsInterceptor;
import com.lx.common.net.interceptor.logging.Level;
import com.lx.common.net.interceptor.logging.LoggingInterceptor;
import com.lx.common.retrofit.ApiServer;
import com.lx.common.retrofit.converter.FastJsonConverterFactory;
import com.lx.common.retrofit.download.DownloadListener;
import com.lx.common.retrofit.func.ExceptionFunc;
import com.lx.common.retrofit.okhttp.ProgressListener;
import com.lx.common.retrofit.okhttp.ProgressRequestBody;
import com.lx.common.retrofit.okhttp.ProgressResponseBody;
import com.lx.common.utils.JsonUtil;
import com.lx.common.utils.LogUtils;
import com.lx.common.utils.PerferencesUtil;
import com.lx.common.utils.Util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Every field is static; the private constructor fills mRetrofit, apiServer and, through
 * getOkhttpClient, mOkhttp, and the instance methods below read those fields.
 */
public class RetrofitManager {
    //设置超时时间
    public static final int CONNECT_TIME_OUT = 10 * 1000;
    /**
     * Timeouts are in milliseconds, matching the TimeUnit.MILLISECONDS passed below: 10 * 1000
     * gives a 10 s connect timeout, and 20 * 1000 gives 20 s for reads and for writes.
     */
    public static final int READ_TIME_OUT = 20 * 1000;
    public static final int WRITE_TIME_OUT = 20 * 1000;
    /**
     * volatile so that the double-checked locking in getInstance never publishes a reference to a
     * partly constructed instance to another thread.
     */
    private static volatile RetrofitManager mInstance;
    /**
     * Base Retrofit with the shared client, FastJson converter and RxJava3 call adapter; progress
     * and download methods copy it with newBuilder and replace only the client.
     */
    private static Retrofit mRetrofit;
    private static ApiServer apiServer;

    /**
     * Set as a side effect of getOkhttpClient; per-call builders start from it with newBuilder, so
     * they inherit its cache, proxy choice, interceptors, timeouts, authenticator and connection
     * pool.
     */
    private static OkHttpClient mOkhttp;

    /**
     * Runs once, from getInstance. The client handed to Retrofit comes from getOkhttpClient, which
     * also stores it in mOkhttp for the per-call builders used by uploads and downloads.
     */
    private RetrofitManager() {
        //创建Retrofit对象
        mRetrofit = new Retrofit.Builder()
                .client(getOkhttpClient())
                .baseUrl("http://apitest.com")
                //json转换工厂
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        // Creates the single ApiServer proxy that getApiServer returns to every request method.
        apiServer = mRetrofit.create(ApiServer.class);
    }

    /**
     * Builds the shared client and stores it in mOkhttp before returning it, so the returned
     * object and the static field are the same client. Application interceptors run in the order
     * added: PublicParamsInterceptor, then CacheInterceptor, then the logger, so the logger sees
     * the request after any changes the first two make.
     */
    private OkHttpClient getOkhttpClient() {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // The disk cache is only added when Util.isNull() is false, the same condition under which
        // the code reads Util.getContext(); otherwise the client has no HTTP cache.
        if (!Util.isNull()) {
            File httpCacheDirectory = new File(Util.getContext().getExternalCacheDir(), "responses");
            // 50 * 1024 * 1024 = 52,428,800 bytes, the maximum size OkHttp's Cache keeps on disk
            // before evicting entries.
            int cacheSize = 50 * 1024 * 1024; // 50 MiB
            Cache cache = new Cache(httpCacheDirectory, cacheSize);
            // The cache lives in a "responses" folder inside the app's external cache directory.
            okHttpClient.cache(cache);
        }

        // When no proxy is configured, Proxy.NO_PROXY makes OkHttp connect directly and ignore any
        // system-wide proxy setting.
        if (!ComConfig.isHaveProxy) {
            okHttpClient.proxy(Proxy.NO_PROXY);
        }

        // 使用系统默认的证书与主机名校验
        mOkhttp = okHttpClient
                .addInterceptor(new PublicParamsInterceptor())
                .addInterceptor(new CacheInterceptor(Util.getContext()))
                .addInterceptor(new LoggingInterceptor.Builder().loggable(LogUtils.isDeBug()).setLevel(Level.BASIC).tag("com.example.app").build())
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .authenticator((route, response) -> {
                    // Returning null from an OkHttp authenticator means no retry with credentials,
                    // so a 401 response is passed on to the caller as received.
                    response.code();
                    // 不进行认证,不用处理
                    return null;
                })
                .connectionPool(
                        new ConnectionPool()
                )
                .build();
        return mOkhttp;

    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls free of locking, and the
     * second check inside the lock stops two threads that both saw null from building two clients.
     */
    public static RetrofitManager getInstance() {


        if (mInstance == null) {
            synchronized (RetrofitManager.class) {
                if (mInstance == null) {
                    // Construction inside the lock also builds mRetrofit, apiServer and mOkhttp,
                    // so they are set before any instance method can run.
                    mInstance = new RetrofitManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns the proxy created in the constructor, non-null once getInstance has returned.
     */
    public ApiServer getApiServer() {

        return apiServer;
    }

    /**
     * ----------------------------------------------get请求------------------------------------------------
     */
    public void get(String url, Map<String, Object> params, Observer subscriber) {
        // Makes sure the global header map exists before delegating; the delegate receives a fresh
        // empty map as the caller's headers, so only the global headers are sent.
        if (ComConfig.mHeadMap == null) {
            ComConfig.mHeadMap = new HashMap<>();
        }
        get(url, params, new HashMap<>(), subscriber);
    }

    /**
     * Global parameters are written into the caller's params map itself, so params must be
     * non-null and mutable, and a global key overwrites a caller value with the same key. For
     * example, params {page=1, token=a} with global {token=b} sends page=1 and token=b, and the
     * caller's map stays changed afterwards.
     */
    public void get(String url, Map<String, Object> params, Map<String, String> mHeadMap, Observer subscriber) {


        if (ComConfig.mParamMap != null)
            for (Map.Entry<String, String> entry : ComConfig.mParamMap.entrySet()) {
                String k = entry.getKey();
                Object v = entry.getValue();
                params.put(k, v);
            }

        // ExceptionFunc takes over any error from the call before the scheduler switches; the
        // request runs on an io thread and the subscriber is called on the Android main thread.
        getApiServer().get(url, params, mergeGlobalHeaders(mHeadMap))
                .onErrorResumeNext(new ExceptionFunc<>())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(subscriber);
    }

    /**
     * ----------------------------------------------post请求------------------------------------------------
     */
    public void post(String url, Map<String, Object> params, Observer subscriber) {
        if (ComConfig.mHeadMap == null) {
            ComConfig.mHeadMap = new HashMap<>();
        }
        post(url, params, new HashMap<>(), subscriber);
    }

    /**
     * Same merging as get: common parameters go into params, and headers go through mergeGlobalHeaders.
     */
    public void post(String url, Map<String, Object> params, Map<String, String> mHeadMap, Observer subscriber) {
        if (ComConfig.mParamMap != null)
            for (Map.Entry<String, String> entry : ComConfig.mParamMap.entrySet()) {
                String k = entry.getKey();
                Object v = entry.getValue();
                params.put(k, v);
            }
        // Identical pipeline to get; only the ApiServer method that builds the request differs.
        getApiServer().post(url, params, mergeGlobalHeaders(mHeadMap))
                .onErrorResumeNext(new ExceptionFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Unlike post, the global parameters go into querys, not params; querys must be non-null and
     * mutable and is changed in place, while params reaches ApiServer.postQuery untouched.
     */
    public void postQuery(String url, Map<String, Object> params, Map<String, Object> querys, Map<String, String> mHeadMap, Observer subscriber) {
        if (ComConfig.mParamMap != null)
            for (Map.Entry<String, String> entry : ComConfig.mParamMap.entrySet()) {
                String k = entry.getKey();
                Object v = entry.getValue();
                querys.put(k, v);
            }
        getApiServer().postQuery(url, params, querys, mergeGlobalHeaders(mHeadMap))
                .onErrorResumeNext(new ExceptionFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Returns the caller's own map, filled in, or a new map when null is passed. Global headers
     * are put after the caller's, so a shared name takes the global value: caller {Accept=a} with
     * global {Accept=b, X=1} yields {Accept=b, X=1}. With ComConfig.mHeadMap null the result is
     * just the caller's headers.
     */
    private Map<String, String> mergeGlobalHeaders(Map<String, String> mHeadMap) {
        if (null == mHeadMap) {
            mHeadMap = new HashMap<>();
        }

        if (ComConfig.mHeadMap != null)
            for (Map.Entry<String, String> entry : ComConfig.mHeadMap.entrySet()) {
                String k = entry.getKey();
                String v = entry.getValue();
                mHeadMap.put(k, v);
            }


        // The returned map is the one passed in whenever it was non-null, so callers that reuse a
        // header map will see the global entries in it afterwards.
        return mHeadMap;
    }


    /**
     * ---------------------------------------json提交方式-----------------------------------------------
     */
    public void json(String url, String paramsJson, Observer subscriber) {
        if (ComConfig.mHeadMap == null) {
            ComConfig.mHeadMap = new HashMap<>();
        }
        json(url, paramsJson, new HashMap<>(), subscriber);
    }

    /**
     * The JSON text is parsed into a map, global parameters are added, and the map is serialized
     * again. The body sent is therefore the re-encoded map rather than paramsJson as given:
     * {"a":"1"} with global {v=2} goes out as an object holding both a and v. When global
     * parameters exist, paramsJson must parse into a non-null map, since the loop calls put on it.
     */
    public void json(String url, String paramsJson, Map<String, String> mHeadMap, Observer subscriber) {
        Map<String, String> params = JsonUtil.toBean(paramsJson, Map.class);
        if (ComConfig.mParamMap != null) {
            for (Map.Entry<String, String> entry : ComConfig.mParamMap.entrySet()) {
                String k = entry.getKey();
                String v = entry.getValue();
                params.put(k, v);
            }
        }
        // Re-serializing after the merge is what puts the global parameters into the JSON body;
        // the original string is overwritten.
        paramsJson = JsonUtil.toJson(params);


        // The body carries the merged JSON with the application/json;charset=utf-8 media type and
        // is sent through the RequestBody overload of ApiServer.post.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), paramsJson);
        getApiServer().post(url, body, mergeGlobalHeaders(mHeadMap))
                .onErrorResumeNext(new ExceptionFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * ----------------------------------------------PUT------------------------------------------------
     */
    public void put(String url, Map<String, Object> params, Observer subscriber) {
        // As in get, the global header map is created if absent, and the delegate gets an empty
        // map for the caller's headers.
        if (ComConfig.mHeadMap == null) {
            ComConfig.mHeadMap = new HashMap<>();
        }
        put(url, params, new HashMap<>(), subscriber);
    }

    /**
     * Form PUT, merged the same way as post; unsubscribeOn(io) additionally moves disposal, and
     * with it cancellation of the underlying call, onto an io thread instead of whichever thread
     * disposes.
     */
    public void put(String url, Map<String, Object> params, Map<String, String> mHeadMap, Observer subscriber) {
        if (ComConfig.mParamMap != null)
            for (Map.Entry<String, String> entry : ComConfig.mParamMap.entrySet()) {
                String k = entry.getKey();
                Object v = entry.getValue();
                params.put(k, v);
            }
        getApiServer().put(url, params, mergeGlobalHeaders(mHeadMap))
                .onErrorResumeNext(new ExceptionFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * JSON variant of put: the same parse, merge and re-serialize steps as json, then
     * ApiServer.put with the resulting body.
     */
    public void put(String url, String paramsJson, Map<String, String> mHeadMap, Observer subscriber) {
        //json格式
        Map<String, String> params = JsonUtil.toBean(paramsJson, Map.class);
        if (ComConfig.mParamMap != null) {
            for (Map.Entry<String, String> entry : ComConfig.mParamMap.entrySet()) {
                String k = entry.getKey();
                String v = entry.getValue();
                params.put(k, v);
            }
        }
        paramsJson = JsonUtil.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), paramsJson);
        getApiServer().put(url, body, mergeGlobalHeaders(mHeadMap))
                .onErrorResumeNext(new ExceptionFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Entry point for a JSON PUT without caller headers; only global headers are merged in by the
     * delegate.
     */
    public void put(String url, String paramsJson, Observer subscriber) {
        if (ComConfig.mHeadMap == null) {
            ComConfig.mHeadMap = new HashMap<>();
        }
        put(url, paramsJson, new HashMap<>(), subscriber);
    }

    /**
     * -----------------------------------Delete--------------------------------------------------------
     **/
    public void del(String paramUrl, Observer subscriber) {
        // Sends no parameters or headers of its own; neither ComConfig.mParamMap nor
        // mergeGlobalHeaders is applied, so only what the client's interceptors add goes with the
        // request.
        getApiServer().del(paramUrl)
                .onErrorResumeNext(new ExceptionFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * -----------------------------------文件上传---------------------------------------------------------
     */

    public void uploadFile(String url, Map<String, Object> params, File file, String fileType, BaseObserver subscriber) {
        if (ComConfig.mHeadMap == null) {
            ComConfig.mHeadMap = new HashMap<>();
        }
        // Delegates with an empty caller header map, so the upload carries only global headers.
        uploadFile(url, params, new HashMap<>(), file, fileType, subscriber);
    }

    /**
     * The file goes up as one multipart part whose form field name is fileType and whose filename
     * is file.getName(): fileType "avatar" with /x/a.png gives name="avatar"; filename="a.png".
     * Global parameters are first merged into params in place, as in post.
     */
    public void uploadFile(String url, Map<String, Object> params, Map<String, String> mHeadMap, File file, String fileType, BaseObserver subscriber) {
        if (ComConfig.mParamMap != null)
            for (Map.Entry<String, String> entry : ComConfig.mParamMap.entrySet()) {
                String k = entry.getKey();
                Object v = entry.getValue();
                params.put(k, v);
            }

        // The whole file becomes the part body, typed multipart/form-data; OkHttp reads the file
        // when it writes the request, not at this line.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(fileType, file.getName(), body);

        // Goes through the shared ApiServer, so no progress is reported for this upload.
        getApiServer().uploadFile(url, params, mergeGlobalHeaders(mHeadMap), part)
                .onErrorResumeNext(new ExceptionFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void uploadFile(String url,
                           Map<String, Object> params,
                           File file,
                           String fileType,
                           ProgressListener progressListener,
                           BaseObserver subscriber) {

        if (ComConfig.mHeadMap == null) {
            ComConfig.mHeadMap = new HashMap<>();
        }
        uploadFile(url, params, new HashMap<>(), file, fileType, progressListener, subscriber);

    }


    /**
     * Progress upload: the request goes through a one-off client copied from mOkhttp, so the
     * listener is tied to this call alone and other requests on the shared client report nothing.
     */
    public void uploadFile(String url,
                           Map<String, Object> params,
                           Map<String, String> mHeadMap,
                           File file,
                           String fileType,
                           ProgressListener progressListener,
                           BaseObserver subscriber) {
        if (ComConfig.mParamMap != null)
            for (Map.Entry<String, String> entry : ComConfig.mParamMap.entrySet()) {
                String k = entry.getKey();
                Object v = entry.getValue();
                params.put(k, v);
            }

        //创建新的OKHttpClient
        OkHttpClient.Builder newBuilder = mOkhttp.newBuilder();
        //添加拦截器监听上传进度
        newBuilder.networkInterceptors().add(chain -> {
            //request为原请求
            Request request = chain.request();

            // As a network interceptor this runs after the application interceptors, so
            // ProgressRequestBody wraps the body as finally sent; the HTTP method is kept and only
            // the body is replaced.
            return chain.proceed(request.newBuilder()
                    .method(request.method(), new ProgressRequestBody(request.body(), progressListener))
                    .build());
        });
        //创建retorfit
        Retrofit retrofit = mRetrofit.newBuilder()
                .client(newBuilder.build())
                .build();
        // mRetrofit.newBuilder keeps the base URL, converter and call adapter and only swaps in
        // the progress client; a new ApiServer proxy is created on each call.
        ApiServer downloadService = retrofit.create(ApiServer.class);


        // The part is built exactly as in the non-progress upload, with fileType as the field name
        // and the file's own name as filename.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(fileType, file.getName(), body);

        downloadService.uploadFile(url, params, mergeGlobalHeaders(mHeadMap), part)
                .onErrorResumeNext(new ExceptionFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }


    /**
     * 为多个文件创建请求体,不发送请求
     *
     * @param url      请求路径
     * @param imagePaths 文件列表
     */
    public void uploadFile(String url, List<File> imagePaths, BaseObserver baseObserver) {
        Map<String, RequestBody> params = new HashMap<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            File file = imagePaths.get(i);
            RequestBody lRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            params.put(file.getName(), lRequestBody);
        }
    }

    /**
     * Uploads one file under the field name "image" together with a second text body holding the
     * literal "des", on a progress-reporting client; no global parameters or headers are merged.
     */
    public void uploadFile(String url,
                           File file,
                           ProgressListener progressListener,
                           Observer subscriber) {

        //创建新的OKHttpClient
        OkHttpClient.Builder newBuilder = mOkhttp.newBuilder();
        //添加拦截器监听上传进度
        newBuilder.networkInterceptors().add(chain -> {
            //request为原请求
            Request request = chain.request();

            return chain.proceed(request.newBuilder()
                    .method(request.method(), new ProgressRequestBody(request.body(), progressListener))
                    .build());
        });
        //创建retorfit
        Retrofit retrofit = mRetrofit.newBuilder()
                .client(newBuilder.build())
                .build();
        // Built per call, as in the other progress upload, so the listener sees only this request.
        ApiServer downloadService = retrofit.create(ApiServer.class);


        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), body);

        // Uses the two-body ApiServer.uploadFile overload; the progress wrapper is applied to the
        // whole multipart body, the text part included.
        downloadService.uploadFile(url, RequestBody.create(MediaType.parse("multipart/form-data"), "des"),part)
                .onErrorResumeNext(new ExceptionFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }


    /**
     * ---------------------------------------文件下载-----------------------------------------------------
     */


    /**
     * 下载文件
     *
     * @param url
     * @param progressListener
     * @param callback
     */
    public void downLoadFile(String url, ProgressListener progressListener, Callback<ResponseBody> callback) {

        //创建新的OKHttpClient
        OkHttpClient.Builder newBuilder = mOkhttp.newBuilder();
        //添加拦截器监听下载进度
        newBuilder.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Each network response of this client has its body replaced by a
                // ProgressResponseBody built around the original body and the listener; status and
                // headers are kept.
                Response response = chain.proceed(chain.request());
                ProgressResponseBody body = new ProgressResponseBody(response.body(), progressListener);
                return response.newBuilder().body(
                        body
                ).build();
            }
        });
        //创建retorfit
        Retrofit retrofit = mRetrofit.newBuilder()
                .client(newBuilder.build())
                .build();
        ApiServer downloadService = retrofit.create(ApiServer.class);
        // Uses a Retrofit Call instead of an Observable: enqueue runs it asynchronously and hands
        // the response or failure to callback, and nothing is written to disk here.
        downloadService.downloadFile(url).enqueue(callback);


    }


    /**
     * Saves into the external cache directory under the part of the URL after the last "/":
     * ".../pkg/app.apk" gives "app.apk", and without any "/" the whole URL is used. If Util has
     * no context, the listener gets an error and nothing is requested.
     */
    public void downLoadFile(String url, DownloadListener downloadListener) {

        if (Util.isNull()) {
            if (downloadListener != null) {
                downloadListener.onError("请初始化Util");
            }
            return;
        }
        // The directory comes from Util's context; the delegate creates it if missing before
        // writing.
        String filePath = Util.getContext().getExternalCacheDir().toString();
        // A URL ending in "/" yields an empty name here, since nothing follows the last slash.
        String fileName = url.substring(url.lastIndexOf("/") + 1);

        downLoadFile(url, filePath, fileName, downloadListener);

    }

    /**
     * Plain download: the body is streamed into filePath/fileName, and the listener gets onStart,
     * then percentage onProgress calls, then onFinish or onError. mergeGlobalHeaders is not used,
     * and with no observeOn every listener call happens on an io thread.
     */
    public void downLoadFile(String url, String filePath, String fileName, DownloadListener downloadListener) {
        //创建新的OKHttpClient
        OkHttpClient.Builder newBuilder = mOkhttp.newBuilder();
        // This network interceptor passes each response through, rebuilt without changes.
        newBuilder.networkInterceptors().add(chain -> {
            Response response = chain.proceed(chain.request());
            return response.newBuilder()
                    .build();
        });

        //创建retorfit
        Retrofit retrofit = mRetrofit.newBuilder()
                .client(newBuilder.build())
                .build();
        ApiServer apiServer = retrofit.create(ApiServer.class);

        // executeDownload(url) takes only the URL; errors go through ExceptionFunc and end in
        // onError below.
        Observable<ResponseBody> responseBodyObservable = apiServer.executeDownload(url)
                .onErrorResumeNext(new ExceptionFunc<ResponseBody>());

        // subscribeOn(io) with no observeOn: onNext writes the file on the io thread, so listener
        // code that touches the UI has to switch threads itself.
        responseBodyObservable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        if (downloadListener != null) {
                            downloadListener.onStart();
                        }
                        OutputStream os = null;
                        InputStream is = null;
                        try {
                            // contentLength() is -1 when the server gives no length; that value
                            // picks the branch taken at the end of the stream.
                            long contentLength = body.contentLength();
                            File dir = new File(filePath);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            File file = new File(filePath, fileName);
                            LogUtils.d("writeResponseBodyToDisk() file=" + file.getPath());
                            // Any existing file at the path is removed before writing starts.
                            if (file.exists()) {
                                file.delete();
                            }
                            try {

                                byte[] fileReader = new byte[4096];

                                long fileSize = body.contentLength();
                                long fileSizeDownloaded = 0;

                                is = body.byteStream();
                                os = new FileOutputStream(file);

                                while (true) {
                                    // Reads up to 4096 bytes per pass; -1 marks the end of the
                                    // stream.
                                    int read = is.read(fileReader);

                                    if (read == -1) {
                                        if (downloadListener != null) {
                                            // With a known length, success requires the file size
                                            // to match it: 8192 expected and 8192 written calls
                                            // onFinish, while 8000 written deletes the file and
                                            // calls onError. With an unknown length of -1,
                                            // whatever arrived counts as finished.
                                            if (contentLength != -1) {
                                                if (contentLength == file.length()) {
                                                    downloadListener.onFinish(file.getPath());
                                                } else {
                                                    file.delete();
                                                    downloadListener.onError("下载出错");
                                                }
                                            } else {
                                                downloadListener.onFinish(file.getPath());
                                            }
                                        }
                                        break;
                                    }

                                    os.write(fileReader, 0, read);

                                    fileSizeDownloaded += read;
                                    // The percentage is computed in long before the int cast, so
                                    // large sizes do not overflow: 2048 of 8192 bytes gives 2048 *
                                    // 100 / 8192 = 25. Nothing is reported when the size is
                                    // unknown or zero, which also avoids a division by zero.
                                    if (downloadListener != null && fileSize > 0)
                                        downloadListener.onProgress((int) (fileSizeDownloaded * 100 / fileSize));
                                    LogUtils.d("file download: " + fileSizeDownloaded + " of " + fileSize);
                                }

                                // The flush comes after the end-of-stream callbacks, right before
                                // the streams are closed in finally.
                                os.flush();
                            } catch (IOException e) {
                                // Read and write failures end here with onError; the finally block
                                // still closes both streams.
                                if (downloadListener != null) {
                                    downloadListener.onError(e.getMessage());
                                }
                            } finally {
                                if (is != null) {
                                    is.close();
                                }

                                if (os != null) {
                                    os.close();
                                }
                            }
                        } catch (IOException e) {
                            // Catches an IOException thrown while closing the streams and reports
                            // it through onError as well.
                            if (downloadListener != null) {
                                downloadListener.onError(e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and HTTP errors passed on by ExceptionFunc arrive here; onStart
                        // has not been called in this case.
                        if (downloadListener != null) {
                            downloadListener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Resumable download into savePath/fileName, starting at byte offset range. The Range header
     * is "bytes=" + range + "-", asking for everything from that offset: range 0 gives "bytes=0-"
     * and range 1000 gives "bytes=1000-".
     */
    public void downloadFile(final long range, String fileUrl, final String savePath,
                             final String fileName, final DownloadListener downloadCallback) {

        final File saveFile = new File(savePath, fileName);
        String RANGE = "-";
        OkHttpClient.Builder newBuilder = mOkhttp.newBuilder();
        // Passes each response through unchanged; this download reports progress only through the
        // listener calls in onNext.
        newBuilder.networkInterceptors().add(chain -> {
            Response response = chain.proceed(chain.request());
            return response.newBuilder()
                    .build();
        });

        //创建retorfit
        Retrofit retrofit = mRetrofit.newBuilder().client(newBuilder.build()).build();
        ApiServer apiServer = retrofit.create(ApiServer.class);

        // subscribeOn(io) runs the request, the file writes and every callback on an io thread;
        // there is no observeOn.
        apiServer.executeDownload("bytes=" + Long.toString(range) + RANGE, fileUrl).onErrorResumeNext(new ExceptionFunc<ResponseBody>()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                if (downloadCallback != null) {

                    downloadCallback.onStart();
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                RandomAccessFile savedFile = null;
                // total starts at range, so it counts bytes in the whole file, not just in this
                // response: resuming at 1000 and reading 500 more leaves total at 1500.
                long total = range;
                long responseLength = 0;
                int currentProgress = 0;
                try {
                    // When the server honours the Range header, this is the length of the
                    // remaining part, not of the whole file.
                    responseLength = body.contentLength();

                    is = body.byteStream();
                    File file = new File(savePath, fileName);
                    File dir = new File(savePath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // "rwd" mode writes every change to file content synchronously to the storage
                    // device.
                    savedFile = new RandomAccessFile(file, "rwd");

                    // Only a fresh download (range 0) presizes the file to the response length,
                    // when that length is known. A resumed one keeps its current length and seeks
                    // to range, so new bytes land after the ones already saved.
                    if (range == 0 && responseLength >= 0) {
                        savedFile.setLength(responseLength);
                    }

                    savedFile.seek(range);

                    long progressTotal = 0;


                    int lastProgress = 0;
                    // Each chunk is written at the file pointer, which moves forward after every
                    // write.
                    while ((len = is.read(buf)) != -1) {
                        savedFile.write(buf, 0, len);
                        total += len;

                        progressTotal = total;

                        // Progress is the offset reached over the current file length: a fresh
                        // 1000-byte download, presized to 1000, gives 25 after 250 bytes. A file
                        // that was never presized grows with each write, so the value is 100 on
                        // each pass for a file written from the start.
                        currentProgress = (int) (progressTotal * 100 / savedFile.length());
                        // Fires only when the percentage is above 0 and differs from the last one,
                        // so several reads within the same percent produce a single callback.
                        if (currentProgress > 0 && lastProgress != currentProgress && downloadCallback != null) {
                            downloadCallback.onProgress(currentProgress);
                        }
                        lastProgress = currentProgress;

                    }
                    //回调下载文件地址
                    if (downloadCallback != null) {
                        // Reached only after the stream ends with no exception; the path reported
                        // is savePath/fileName.
                        downloadCallback.onFinish(file.getPath());
                    }

                } catch (Exception e) {
                    if (downloadCallback != null) {
                        downloadCallback.onError(e.getMessage());
                    }
                    e.printStackTrace();
                } finally {

                    try {
                        // 记录已下载的长度
                        if (!Util.isNull()) {

                            // total is saved under the URL key whether the download finished or
                            // failed, so the stored value is the byte offset reached, in the same
                            // form range expects. Nothing is saved when Util.isNull() is true.
                            PerferencesUtil.getinstance(Util.getContext()).saveLong(fileUrl, total);
                        }

                        // Closed in finally so the file handle is released after a failure too; a
                        // close failure is only printed.
                        if (savedFile != null)
                            savedFile.close();

                        if (is != null)
                            is.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                // This path passes e.toString(), which includes the exception class name, whereas
                // the failures in onNext pass getMessage().
                if (downloadCallback != null) {
                    downloadCallback.onError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Same as the single-URL download but also sends global headers, because the new empty map
     * is filled from ComConfig.mHeadMap by mergeGlobalHeaders.
     */
    public void downFile(String url, DownloadListener downloadListener) {
        if (Util.isNull()) {
            if (downloadListener != null) {
                downloadListener.onError("请初始化Util");
            }
            return;
        }
        if (ComConfig.mHeadMap == null) {
            ComConfig.mHeadMap = new HashMap<>();
        }
        String filePath = Util.getContext().getExternalCacheDir().toString();
        String fileName = url.substring(url.lastIndexOf("/") + 1);

        downLoadFile(url, new HashMap<>(), filePath, fileName, downloadListener);
    }


    /**
     * Writes, checks and reports exactly like downLoadFile(url, filePath, fileName, listener), but
     * sends headMap merged with the global headers; headMap is changed in place unless it is null.
     */
    public void downLoadFile(String url, Map<String, String> headMap, String filePath, String fileName, DownloadListener downloadListener) {
        //创建新的OKHttpClient
        OkHttpClient.Builder newBuilder = mOkhttp.newBuilder();
        newBuilder.networkInterceptors().add(chain -> {
            Response response = chain.proceed(chain.request());
            return response.newBuilder()
                    .build();
        });

        //创建retorfit
        Retrofit retrofit = mRetrofit.newBuilder()
                .client(newBuilder.build())
                .build();


        ApiServer apiServer = retrofit.create(ApiServer.class);

        // Headers merged through mergeGlobalHeaders go out with this download, unlike downLoadFile(url,
        // filePath, fileName, listener), which sends none.
        Observable<ResponseBody> responseBodyObservable = apiServer.executeDownload(mergeGlobalHeaders(headMap), url)
                .onErrorResumeNext(new ExceptionFunc<>());

        // No observeOn here either, so onStart, onProgress, onFinish and onError all run on an io
        // thread.
        responseBodyObservable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        if (downloadListener != null) {
                            downloadListener.onStart();
                        }
                        OutputStream os = null;
                        InputStream is = null;
                        try {
                            long contentLength = body.contentLength();
                            File dir = new File(filePath);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            File file = new File(filePath, fileName);
                            LogUtils.d("writeResponseBodyToDisk() file=" + file.getPath());
                            if (file.exists()) { //如果文件存在
                                file.delete();
                            }
                            try {

                                byte[] fileReader = new byte[4096];

                                long fileSize = body.contentLength();
                                long fileSizeDownloaded = 0;

                                is = body.byteStream();
                                os = new FileOutputStream(file);

                                while (true) {
                                    int read = is.read(fileReader);

                                    if (read == -1) {
                                        if (downloadListener != null) {
                                            // The same end check as the other writer: a known
                                            // length that differs from the file size deletes the
                                            // file and reports an error.
                                            if (contentLength != -1) {
                                                if (contentLength == file.length()) {
                                                    downloadListener.onFinish(file.getPath());
                                                } else {
                                                    file.delete();
                                                    downloadListener.onError("下载出错");
                                                }
                                            } else {
                                                downloadListener.onFinish(file.getPath());
                                            }
                                        }
                                        break;
                                    }

                                    os.write(fileReader, 0, read);

                                    fileSizeDownloaded += read;
                                    // Percent arithmetic matches the other writer: 4096 of 16384
                                    // bytes gives 4096 * 100 / 16384 = 25.
                                    if (downloadListener != null && fileSize > 0)
                                        downloadListener.onProgress((int) (fileSizeDownloaded * 100 / fileSize));
                                    LogUtils.d("file download: " + fileSizeDownloaded + " of " + fileSize);
                                }

                                os.flush();
                            } catch (IOException e) {
                                if (downloadListener != null) {
                                    downloadListener.onError(e.getMessage());
                                }
                            } finally {
                                if (is != null) {
                                    is.close();
                                }

                                if (os != null) {
                                    os.close();
                                }
                            }
                        } catch (IOException e) {
                            if (downloadListener != null) {
                                downloadListener.onError(e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (downloadListener != null) {
                            downloadListener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
