package com.lx.common.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lx.common.ComConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Requests through RetrofitManager and BaseComObserver: common headers go out, the answer's code
 * picks success or failure, and transport and parse errors arrive as failure codes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitManagerTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> results = Collections.synchronizedList(new ArrayList<>());

    public static class Work {
        public String taskId;
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        ComConfig.setProxy(true);   // as the application sets it: the JVM's proxy settings decide
        Map<String, String> head = new HashMap<>();
        head.put("token", "tk-9");
        ComConfig.setHttpHead(head);
    }

    @After
    public void tearDown() throws Exception {
        ComConfig.clearHttpHead();
        server.shutdown();
    }

    private String post(Map<String, Object> params) throws InterruptedException {
        results.clear();
        RetrofitManager.getInstance().post(server.url("/api/task").toString(), params,
                new BaseComObserver<Work>(new CompositeDisposable()) {
                    @Override
                    public void onSuccess(Object response) {
                        results.add("ok " + ((Work) response).taskId);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        results.add("fail " + code + " " + message);
                    }
                });
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return results.isEmpty() ? null : results.get(0);
    }

    @Test
    public void postSendsParamsAndHeadersAndReadsTheAnswerCode() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"\",\"data\":{\"taskId\":\"t7\"}}"));
        Map<String, Object> params = new HashMap<>();
        params.put("prompt", "一只猫");
        assertEquals("ok t7", post(params));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("prompt=%E4%B8%80%E5%8F%AA%E7%8C%AB", request.getBody().readUtf8());
        assertEquals("tk-9", request.getHeader("token"));
        assertEquals(ComConfig.innerVersion, request.getHeader("innerVersion"));

        server.enqueue(new MockResponse().setBody("{\"code\":500,\"message\":\"积分不足\"}"));
        assertEquals("fail 500 积分不足", post(new HashMap<>()));
    }

    @Test
    public void transportAndParseErrorsBecomeFailureCodes() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(502));
        assertEquals("fail 39 网络错误(502)", post(new HashMap<>()));

        server.enqueue(new MockResponse().setBody("<html>busy</html>"));
        assertEquals("fail -100 解析异常", post(new HashMap<>()));
    }
}
