/*
 * Runs RetrofitManager's get, post, json, upload and download against the StandIn backend, reached
 * through the JVM proxy that InitializationConfig enables. Outcome plays a view model's
 * BaseComObserver and records code, data and message, with 200 set on success. await polls while
 * idling the main looper so that callbacks posted there run. configure adds handlers for edge
 * responses and resets the headers and sticky events that ComConfig and EventBus keep statically;
 * clearParams drops the common params afterwards. Tests check the shape of delivered data, which
 * business codes go to onFail and to sticky events, how transport and parse errors are reported,
 * and progress reporting.
 */
package com.lx.common.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.drarivo.qianhui.standin.Backend;
import cn.drarivo.qianhui.standin.StandIn;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lx.common.ComConfig;
import com.lx.common.InitializationConfig;
import com.lx.common.module.EventCommon;
import com.lx.common.module.Result;
import com.lx.common.retrofit.download.DownloadListener;
import com.lx.common.retrofit.exception.CodeException;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The network layer's jobs as the view models use them, against the stand-in backend (stubs/server). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitManagerTest {
    /**
     * Requests to this host reach the backend through the proxy set up in configure.
     */
    private static final String API = "https://api.service.example";
    /**
     * Static, but reassigned before each test.
     */
    private static Backend backend;

    /** A view model's observer: records what reaches its callbacks. */
    static final class Outcome extends BaseComObserver<String> {
        /**
         * Stays null until onSuccess or onFail runs; await uses that as its done signal.
         */
        Integer code;
        Object data;
        String message;
        boolean finished;

        Outcome() { super(new CompositeDisposable()); }

        /**
         * onSuccess receives no code, so 200 marks success.
         */
        @Override public void onSuccess(Object response) { code = 200; data = response; }

        @Override public void onFail(int code, String message) { this.code = code; this.message = message; }

        @Override public void onFinally() { finished = true; }
    }

    @Before
    public void configure() {
        // in the test, not @BeforeClass: TLS must be set up after Robolectric installs its providers
        backend = StandIn.get().backend;
        // Three extra routes: business code 18, a connection dropped after the request, and a
        // non-JSON body.
        StandIn.get().handle("/test/code18", r -> new MockResponse().setBody("{\"code\":18,\"message\":\"会员已过期\"}"))
                .handle("/test/drop", r -> new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST))
                .handle("/test/text", r -> new MockResponse().setBody("<html>busy</html>"));
        Application app = RuntimeEnvironment.getApplication();
        // as MainApplication does: the JVM's proxy settings route the requests to the stand-in
        ComConfig.setInitializationConfig(InitializationConfig.builder(app).setHaveProxy(true).setAppName("lx").build());
        // A mutable map, because signIn puts the token into it.
        ComConfig.setHttpHead(new HashMap<>(Collections.singletonMap("token", "")));
        // Sticky events left by earlier tests would otherwise satisfy getStickyEvent.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void clearParams() {
        // Keeps the "channel" common param of one test from leaking into others.
        ComConfig.clearHttpParam();
    }

    private static String signIn(String mobile) {
        String token = backend.signIn(mobile);
        // Later requests carry this token in their header.
        ComConfig.mHeadMap.put("token", token);
        return token;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(5);
            // Idling after the sleep runs callbacks that were delivered to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Outcome get(String url, Map<String, Object> params) throws InterruptedException {
        Outcome o = new Outcome();
        RetrofitManager.getInstance().get(url, params, o);
        // Both callbacks set code, so this wait ends on success or failure.
        await(() -> o.code != null);
        return o;
    }

    @Test
    public void getSendsQueryCommonParamsAndHeaders_objectDataArrivesAsJsonText() throws Exception {
        String token = signIn("13900000001");
        // The common param is added to each request and checked at the backend below.
        ComConfig.setHttpParam(Collections.singletonMap("channel", "test"));
        Map<String, Object> params = new HashMap<>();
        params.put("lastIndex", 0);

        Outcome o = get(API + "/user/points_record", params);

        assertEquals(Integer.valueOf(200), o.code);
        assertTrue(o.finished);
        // Object data arrives as JSON text, not as a parsed object.
        JSONObject page = JSON.parseObject((String) o.data);
        assertEquals("新用户赠送", page.getJSONArray("records").getJSONObject(0).getString("notes"));
        Backend.Seen seen = backend.last("/user/points_record");
        assertEquals("0", seen.params.getString("lastIndex"));
        assertEquals("test", seen.params.getString("channel"));
        assertEquals(token, seen.header("token"));
        // innerVersion comes from the network layer, not from this test.
        assertEquals("1", seen.header("innerVersion"));
    }

    @Test
    public void arrayDataArrivesAsList() throws Exception {
        Outcome o = get(API + "/ai_image/random_prompt", new HashMap<>());

        // Array data arrives as a List.
        assertTrue(o.data instanceof List);
        assertTrue(((List<?>) o.data).contains("雪山下的星空"));
    }

    @Test
    public void formPostSendsFields_rawDataArrivesAsText() throws Exception {
        signIn("13900000002");
        Map<String, Object> params = new HashMap<>();
        params.put("content", "画面太暗");
        params.put("concat", "qq 10001");
        Outcome o = new Outcome();

        RetrofitManager.getInstance().post(API + "/user/complaint", params, o);
        await(() -> o.code != null);

        // Raw data arrives as its text, here "true".
        assertEquals("true", o.data);
        Backend.Seen seen = backend.last("/user/complaint");
        assertTrue(seen.header("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("画面太暗", backend.user("13900000002").complaints.get(0).getString("content"));
    }

    @Test
    public void jsonPostSendsBody() throws Exception {
        Outcome sent = new Outcome();
        // Asks the backend to issue an SMS code, which is then read back for the login.
        RetrofitManager.getInstance().post("https://api.app-service.example/sms/login/13900000003", new HashMap<>(), sent);
        await(() -> sent.code != null);
        String code = backend.issuedCode("13900000003");
        Outcome o = new Outcome();

        RetrofitManager.getInstance().json("https://api.app-service.example/login/mobile_code",
                "{\"mobile\":\"13900000003\",\"code\":\"" + code + "\"}", o);
        await(() -> o.code != null);

        assertEquals(Integer.valueOf(200), o.code);
        // The token in the response must match the one the backend holds for this user.
        assertEquals(backend.user("13900000003").token, JSON.parseObject((String) o.data).getString("token"));
        assertTrue(backend.last("/login/mobile_code").header("Content-Type").startsWith("application/json"));
    }

    @Test
    public void codes2_18_19ReachOnFailAndPostStickyEvents() throws Exception {
        // With no token the backend answers code 2, and the layer posts a sticky event with flag
        // 401.
        Outcome noUser = get(API + "/user/get_info", new HashMap<>());
        assertEquals(Integer.valueOf(2), noUser.code);
        assertEquals("请先登录", noUser.message);
        assertEquals(401, EventBus.getDefault().getStickyEvent(EventCommon.class).flag);

        Outcome expired = get(API + "/test/code18", new HashMap<>());
        assertEquals(Integer.valueOf(18), expired.code);
        EventCommon event = EventBus.getDefault().getStickyEvent(EventCommon.class);
        assertEquals(18, event.flag);
        assertEquals("会员已过期", event.str);

        signIn("13900000004");
        // Zero points make the generate call fail with code 19.
        backend.setPoints("13900000004", 0);
        Outcome poor = new Outcome();
        RetrofitManager.getInstance().json(API + "/ai_image/generate_hair_image", "{\"imageUrl\":\"https://oss.service.example/a.png\",\"color\":\"#8B4513\"}", poor);
        await(() -> poor.code != null);
        assertEquals(Integer.valueOf(19), poor.code);
        event = EventBus.getDefault().getStickyEvent(EventCommon.class);
        assertEquals(19, event.flag);
        // The sticky event carries the same message that onFail got.
        assertEquals(poor.message, event.str);
    }

    @Test
    public void httpErrorDroppedConnectionAndUnreadableBodyReachOnFail() throws Exception {
        Outcome notFound = get(API + "/no/such/path", new HashMap<>());
        // An HTTP 404 maps to HTTP_ERROR, with the status in the message.
        assertEquals(Integer.valueOf(CodeException.HTTP_ERROR), notFound.code);
        assertEquals("网络错误(404)", notFound.message);
        assertTrue("onFinally runs after a failed request too", notFound.finished);

        Outcome dropped = get(API + "/test/drop", new HashMap<>());
        // A dropped connection maps to UNKNOWN_ERROR.
        assertEquals(Integer.valueOf(CodeException.UNKNOWN_ERROR), dropped.code);

        Outcome text = get(API + "/test/text", new HashMap<>());
        // A body that is not JSON gives code -100.
        assertEquals(Integer.valueOf(-100), text.code);
        assertEquals("解析异常", text.message);
        assertTrue(text.finished);
    }

    @Test
    public void uploadFileWithProgress() throws Exception {
        signIn("13900000005");
        Map<String, Object> query = new HashMap<>();
        query.put("type", "LX_ASSET_IMAGE");
        // The policy supplies the upload host and the object key.
        JSONObject policy = JSON.parseObject((String) get(API + "/upload/get_oss_policy", query).data);
        byte[] bytes = new byte[30_000];
        // A seeded Random keeps the file content the same on every run.
        new Random(1).nextBytes(bytes);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(file.toPath(), bytes);
        List<long[]> progress = new ArrayList<>();
        List<Result<JSONObject>> results = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("key", policy.getString("key"));

        // Progress gets (current, total, done), recorded as three longs with done as 1 or 0.
        RetrofitManager.getInstance().uploadFile(policy.getString("host"), params, file, "file",
                (current, total, done) -> progress.add(new long[] {current, total, done ? 1 : 0}),
                new BaseObserver<JSONObject>(new CompositeDisposable()) {
                    @Override public void onSuccess(Result<JSONObject> response) { results.add(response); }
                });
        await(() -> !results.isEmpty());

        assertEquals(1, results.get(0).status);
        String url = results.get(0).data.getString("data");
        // The backend must hold exactly the uploaded bytes.
        assertArrayEquals(bytes, backend.file(url));
        long[] last = progress.get(progress.size() - 1);
        assertTrue(progress.size() > 1);
        // The last report must show current equal to total, with done set.
        assertEquals(last[1], last[0]);
        assertEquals(1, last[2]);
    }

    @Test
    public void downloadToFolderWithProgress_missingFileReachesOnError() throws Exception {
        byte[] bytes = new byte[50_000];
        new Random(2).nextBytes(bytes);
        String url = backend.putFile("files/clip.bin", bytes, "application/octet-stream");
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads");
        List<Integer> progress = Collections.synchronizedList(new ArrayList<>());
        // Slot 0 holds the finished path and slot 1 the error; String.valueOf keeps slot 1
        // non-null even for a null message.
        String[] finished = new String[2];
        DownloadListener listener = new DownloadListener() {
            @Override public void onStart() { progress.add(0); }
            @Override public void onProgress(int p) { progress.add(p); }
            @Override public void onFinish(String path) { finished[0] = path; }
            @Override public void onError(String msg) { finished[1] = String.valueOf(msg); }
        };

        RetrofitManager.getInstance().downLoadFile(url, dir.getPath(), "clip.bin", listener);
        await(() -> finished[0] != null || finished[1] != null);

        assertEquals(new File(dir, "clip.bin").getPath(), finished[0]);
        assertArrayEquals(bytes, Files.readAllBytes(new File(dir, "clip.bin").toPath()));
        // onStart records 0 before any progress.
        assertEquals(Integer.valueOf(0), progress.get(0));
        assertTrue(progress.size() > 2);
        // Progress ends at 100.
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));

        // Clears only the path; slot 1 is still null after the first download, so the next wait
        // begins clean.
        finished[0] = null;
        RetrofitManager.getInstance().downLoadFile(Backend.FILES + "files/missing.bin", dir.getPath(), "missing.bin", listener);
        await(() -> finished[0] != null || finished[1] != null);
        assertNotNull(finished[1]);
        // A failed download leaves no file behind.
        assertTrue(!new File(dir, "missing.bin").exists());
    }
}
