/*
 * Each request in answer() is parsed by read() into a Seen, with query, form, JSON and multipart
 * fields merged into params, and is logged under its path. A handler registered by prefix through
 * handle() then answers it if one matches. Otherwise route() runs under the object's lock and
 * tries, in order, placeholder media, agreement pages, stored files, uploads, SMS codes, task
 * paths, generate.json routes, fixed cases, token-scoped user routes and finally answers.json. One
 * nextId counter numbers user codes, tokens, tasks, orders and upload keys. A code from
 * /sms/login/ must come before /login/mobile_code. An upload needs a key from
 * /upload/get_oss_policy, and the upload must finish before /upload/oss_callback accepts that key.
 */
package cn.drarivo.qianhui.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's backend and the AI generation behind it: routes by path, keeps its state
 * in memory and answers {code, data, message} (200 success; 2 no known token; 19 not enough
 * points; 400 a missing field; 404 unknown path or id; 500 a refused action). Config answers come
 * from stubs/server/data/answers.json ({media} = this server's placeholder files, {name} = the
 * request's parameter), generate routes from data/generate.json. Sign-in sends no SMS: the code
 * is in its state and log. Billing answers unpaid: nothing marks an order paid. Media results are
 * tiny placeholder files that it serves itself; uploaded files are kept and served back.
 */
public final class Backend {
    public static final String FILES = "https://oss.service.example/";
    public static final String MEDIA = FILES + "standin";
    public static final long NEW_USER_POINTS = 100;
    public static final int PAGE = 10;
    /** Looks (task polls or history reads) until a task reports status 100. */
    public volatile int pollsToFinish = 2;

    /** One request as received: params merge the query, a form, a JSON object body and multipart text fields. */
    public static final class Seen {
        public final String method;
        public final String host;
        public final String path;
        public final Headers headers;
        public final JSONObject params = new JSONObject();
        public final Map<String, byte[]> fileParts = new LinkedHashMap<>();
        public final byte[] body;

        Seen(String method, String host, String path, Headers headers, byte[] body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) { return headers.get(name); }

        @Override public String toString() { return method + " " + host + path + " " + params; }
    }

    public static final class User {
        public final String mobile;
        public final String userCode;
        public String token;
        public long points;
        public boolean vip;
        public boolean isNew = true;
        /** "1" active, "2" log-off requested. */
        public String status = "1";
        public String logOffDate = "";
        public final List<JSONObject> pointRecords = new ArrayList<>();
        public final List<JSONObject> complaints = new ArrayList<>();

        User(String mobile, String userCode) {
            this.mobile = mobile;
            this.userCode = userCode;
        }
    }

    private static final Pattern TASK = Pattern.compile("/ai_(image|video|music)/(task/(.+)|history|delete)");
    /** An 8x8 solid blue PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mPQbNiJFTEMLQkAcMZYgZauTKgAAAAASUVORK5CYII=");

    private final JSONObject answers;
    private final JSONObject generators;
    private final Map<String, Function<RecordedRequest, MockResponse>> handlers = new ConcurrentHashMap<>();
    private final Map<String, List<Seen>> seen = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<JSONObject> tasks = new ArrayList<>();
    private final Map<String, String> uploadKeys = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final Random random = new Random();
    private long nextId = 1000;

    Backend(Path data) throws Exception {
        answers = JSON.parseObject(new String(Files.readAllBytes(data.resolve("answers.json")), StandardCharsets.UTF_8));
        generators = JSON.parseObject(new String(Files.readAllBytes(data.resolve("generate.json")), StandardCharsets.UTF_8));
    }

    void handle(String pathPrefix, Function<RecordedRequest, MockResponse> handler) {
        if (handler == null) handlers.remove(pathPrefix);
        else handlers.put(pathPrefix, handler);
    }

    // ---------------------------------------------------------------- state, for tests and the start command

    /** The requests received on a path (no query), oldest first. */
    public List<Seen> requests(String path) {
        return seen.getOrDefault(path, Collections.emptyList());
    }

    /** The last request received on a path, or null. */
    public Seen last(String path) {
        List<Seen> l = requests(path);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** The sign-in code issued for a mobile number and not used yet, or null. */
    public synchronized String issuedCode(String mobile) { return codes.get(mobile); }

    public synchronized User user(String mobile) { return users.get(mobile); }

    /** Signs a user in as /login/mobile_code would (created with the new-user points if new); returns the token. */
    public synchronized String signIn(String mobile) {
        User u = users.computeIfAbsent(mobile, this::newUser);
        u.token = "tk" + (nextId++) + Long.toHexString(random.nextLong());
        return u.token;
    }

    public synchronized void setPoints(String mobile, long points) { users.computeIfAbsent(mobile, this::newUser).points = points; }

    /** A user's tasks of every kind, newest first (copies). */
    public synchronized List<JSONObject> tasks(String mobile) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject t : tasks) if (mobile.equals(t.getString("owner"))) l.add(view(t));
        return l;
    }

    public synchronized List<JSONObject> orders() { return new ArrayList<>(orders); }

    /** Bytes stored under a served URL or key (an upload, or {@link #putFile}), or null. */
    public synchronized byte[] file(String urlOrKey) { return files.get(urlOrKey.replace(FILES, "")); }

    /** Serves bytes under key (a path without its leading slash, e.g. "files/a.jpg") and returns their URL. */
    public synchronized String putFile(String key, byte[] bytes, String contentType) {
        files.put(key, bytes);
        fileTypes.put(key, contentType);
        return FILES + key;
    }

    /** URL of a placeholder file it serves; the extension picks the kind (png, jpg, mp4, mp3, apk). */
    public static String mediaUrl(String name) { return MEDIA + "/" + name; }

    /** Forgets users, codes, tasks, uploads, orders and requests. */
    public synchronized void reset() {
        seen.clear();
        codes.clear();
        users.clear();
        tasks.clear();
        uploadKeys.clear();
        files.clear();
        fileTypes.clear();
        orders.clear();
    }

    // ---------------------------------------------------------------- routing

    MockResponse answer(RecordedRequest r) {
        Seen s = read(r);
        seen.computeIfAbsent(s.path, k -> new CopyOnWriteArrayList<>()).add(s);
        String prefix = null; // the longest registered prefix of the path
        for (String h : handlers.keySet()) {
            if (s.path.startsWith(h) && (prefix == null || h.length() > prefix.length())) prefix = h;
        }
        if (prefix != null) return handlers.get(prefix).apply(r);
        try {
            synchronized (this) {
                return route(s);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return fail(500, "服务器异常: " + e).setResponseCode(500);
        }
    }

    private MockResponse route(Seen s) {
        String p = s.path;
        if (p.startsWith("/standin/")) return media(p.substring(9));
        if (p.startsWith("/agreement/")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><h3>stand-in page</h3><p>" + s.host + p + "</p></body></html>");
        }
        if ("GET".equals(s.method) && files.containsKey(p.substring(1))) return served(p.substring(1), s.header("Range"));
        if (p.startsWith("/uploads/") || (p.equals("/") && !s.fileParts.isEmpty())) return storeUpload(s);
        if (p.startsWith("/sms/login/")) return sendCode(p.substring(11));
        Matcher m = TASK.matcher(p);
        if (m.matches()) {
            User u = user(s);
            if (u == null) return noUser();
            if (m.group(3) != null) return task(u, m.group(1), m.group(3));
            return "history".equals(m.group(2)) ? history(u, m.group(1), s) : delete(u, m.group(1), s);
        }
        JSONObject g = generators.getJSONObject(p);
        if (g != null) return g.containsKey("quote") ? ok(cost(generators.getJSONObject(g.getString("quote")), s)) : generate(s, p, g);
        switch (p) {
            case "/login/mobile_code": return signIn(s);
            case "/login/mobile_token":
            case "/login/wx": return fail(500, "该登录方式暂不可用，请使用验证码登录");
            case "/goods/list": return ok(fill(answers.getJSONObject(p).get(s.params.getBooleanValue("isVipGoods") ? "vip" : "points"), s));
            case "/ai_image/recommends_page": return ok(fill(page(answers.getJSONArray(p), s, "list", "index"), s));
            case "/chat/completions": return ChatStream.answer(s);
            case "/chat/report":
            case "/monitor_back/activate": return ok(true);
            default:
        }
        if (p.startsWith("/user/") || p.startsWith("/upload/") || p.equals("/pay/create") || p.equals("/ai_image/get_downloads")) {
            User u = user(s);
            if (u != null) {
                MockResponse a = userRoute(u, s);
                if (a != null) return a;
            } else if (!answers.containsKey(p)) {
                return noUser();
            }
        }
        if (answers.containsKey(p)) return ok(fill(answers.get(p), s));
        return fail(404, "未知接口 " + p).setResponseCode(404);
    }

    private MockResponse userRoute(User u, Seen s) {
        switch (s.path) {
            case "/user/get_info": {
                JSONObject o = new JSONObject();
                o.put("nickName", "用户" + u.mobile.substring(Math.max(0, u.mobile.length() - 4)));
                o.put("status", u.status);
                o.put("vipExpireTime", "");
                o.put("isVip", u.vip);
                o.put("vip", u.vip);
                o.put("points", u.points);
                o.put("showBuyVip", 1);
                return ok(o);
            }
            case "/user/points_record": {
                List<JSONObject> l = new ArrayList<>(u.pointRecords);
                Collections.reverse(l);
                return ok(page(l, s, "records", "lastIndex"));
            }
            case "/user/complaint": {
                if (blank(s.params.get("content"))) return fail(400, "请填写反馈内容");
                u.complaints.add(s.params);
                return ok(true);
            }
            case "/user/log_off":
                u.status = "2";
                u.logOffDate = LocalDate.now().plusDays(7).toString();
                return ok(true);
            case "/user/log_off_cancel":
                if (!"2".equals(u.status)) return fail(500, "账号未申请注销");
                u.status = "1";
                u.logOffDate = "";
                return ok(true);
            case "/user/get_log_off_status":
                return "2".equals(u.status) ? ok(u.logOffDate) : fail(500, "账号未申请注销");
            case "/upload/get_oss_policy": return ossPolicy(u, s);
            case "/upload/oss_callback": {
                String key = s.params.getString("key");
                if (key == null || !files.containsKey(key)) return fail(500, "文件未上传");
                return ok(FILES + key);
            }
            case "/pay/create": return createOrder(u, s);
            case "/ai_image/get_downloads": {
                JSONArray urls = new JSONArray();
                List<Object> ids = ids(s.params.get("taskIds"));
                for (JSONObject t : tasks) {
                    if (u.mobile.equals(t.getString("owner")) && ids.contains(t.getString("taskId")) && t.getIntValue("status") >= 100) {
                        for (Object i : t.getJSONArray("infos")) urls.add(((JSONObject) i).getString("imageUrl"));
                    }
                }
                return ok(urls);
            }
            default: return null;
        }
    }

    // ---------------------------------------------------------------- sign-in

    private MockResponse sendCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) return fail(400, "手机号格式不正确");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        System.out.println("[stand-in] sign-in code for " + mobile + ": " + code);
        return ok(true);
    }

    private MockResponse signIn(Seen s) {
        String mobile = s.params.getString("mobile");
        String code = s.params.getString("code");
        if (blank(mobile) || blank(code)) return fail(400, "请输入手机号和验证码");
        if (!code.equals(codes.get(mobile))) return fail(1001, "验证码错误");
        codes.remove(mobile);
        boolean isNew = !users.containsKey(mobile);
        signIn(mobile);
        User u = users.get(mobile);
        u.isNew = isNew;
        JSONObject o = new JSONObject();
        o.put("token", u.token);
        o.put("vip", u.vip);
        o.put("userCode", u.userCode);
        o.put("points", u.points);
        o.put("new", u.isNew);
        o.put("vipExpire", "");
        return ok(o);
    }

    private User newUser(String mobile) {
        User u = new User(mobile, "U" + (nextId++));
        u.points = NEW_USER_POINTS;
        pointRecord(u, NEW_USER_POINTS, "新用户赠送");
        return u;
    }

    private User user(Seen s) {
        String token = s.header("token");
        if (blank(token)) token = s.header("jwttoken");
        if (blank(token)) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    private void pointRecord(User u, long change, String notes) {
        JSONObject o = new JSONObject();
        o.put("id", String.valueOf(nextId++));
        o.put("changePoints", String.valueOf(Math.abs(change)));
        o.put("add", change >= 0);
        o.put("notes", notes);
        o.put("createTime", now());
        u.pointRecords.add(o);
    }

    // ---------------------------------------------------------------- generation

    private long cost(JSONObject g, Seen s) {
        long cost = g.containsKey("cost") ? g.getLongValue("cost")
                : answers.getJSONObject(g.getString("config")).getLongValue("costPoints");
        if (g.getBooleanValue("byCount")) cost *= Math.max(1, s.params.getIntValue("count"));
        return cost;
    }

    private MockResponse generate(Seen s, String path, JSONObject g) {
        User u = user(s);
        if (u == null) return noUser();
        for (Object f : g.getJSONArray("required")) {
            if (blank(s.params.get(f))) return fail(400, "缺少参数 " + f);
        }
        long cost = cost(g, s);
        if (u.points < cost) return fail(19, "积分不足，请先充值");
        u.points -= cost;
        pointRecord(u, -cost, g.getString("name"));
        String id = "T" + (nextId++);
        JSONObject t = new JSONObject();
        t.putAll(s.params);
        t.put("id", id);
        t.put("taskId", id);
        t.put("owner", u.mobile);
        t.put("kind", path.substring(4, path.indexOf('/', 1)));
        if (t.containsKey("v1Ratio")) t.put("ratio", t.get("v1Ratio")); // the ratio as sent, under the beans' names
        if ("image".equals(t.get("kind"))) t.put("imageRatio", t.get("ratio"));
        t.put("route", path);
        t.put("createTime", now());
        t.put("status", 0);
        t.put("looks", 0);
        tasks.add(0, t);
        return ok(id);
    }

    /** One look at a task: its status rises with each look and reaches 100 after pollsToFinish. */
    private JSONObject look(JSONObject t) {
        int looks = t.getIntValue("looks") + 1;
        t.put("looks", looks);
        if (t.getIntValue("status") < 100) {
            int status = Math.min(100, 100 * looks / Math.max(1, pollsToFinish));
            t.put("status", status);
            if (status == 100) finish(t);
        }
        return view(t);
    }

    private void finish(JSONObject t) {
        String id = t.getString("taskId");
        String cover = mediaUrl(id + ".png");
        t.put("cover", cover);
        t.put("showImage", cover);
        t.put("errorMessage", "");
        switch (t.getString("kind")) {
            case "image": {
                int count = Math.max(1, t.getIntValue("count"));
                JSONArray infos = new JSONArray();
                for (int i = 0; i < count; i++) {
                    JSONObject info = new JSONObject();
                    info.put("imageUrl", mediaUrl(id + "-" + i + ".png"));
                    info.put("hdUrl", mediaUrl(id + "-" + i + "-hd.png"));
                    info.put("status", 100);
                    info.put("errorMessage", "");
                    infos.add(info);
                }
                t.put("infos", infos);
                t.put("count", count);
                t.put("successCount", String.valueOf(count));
                t.put("errorCount", "0");
                t.put("outImageUrl", infos.getJSONObject(0).getString("imageUrl"));
                t.put("showImage", t.get("outImageUrl"));
                t.put("width", "512");
                t.put("height", "512");
                if (t.get("imageUrl") != null) t.put("inImageUrl", t.get("imageUrl"));
                break;
            }
            case "video":
                t.put("videoUrl", mediaUrl(id + ".mp4"));
                t.put("width", "512");
                t.put("height", "512");
                break;
            default:
                t.put("musicUrl", mediaUrl(id + ".mp3"));
                t.put("duration", 3.0);
                if (blank(t.get("title"))) t.put("title", blank(t.get("name")) ? "AI作品" + id : t.getString("name"));
        }
    }

    private static JSONObject view(JSONObject t) {
        JSONObject v = (JSONObject) t.clone();
        v.remove("owner");
        v.remove("looks");
        return v;
    }

    private MockResponse task(User u, String kind, String id) {
        for (JSONObject t : tasks) {
            if (id.equals(t.getString("taskId")) && kind.equals(t.getString("kind"))) {
                JSONObject v = look(t);
                if ("music".equals(kind)) neighbours(t, v);
                return ok(v);
            }
        }
        return fail(404, "任务不存在");
    }

    /** A song's player steps through the owner's songs: preId the newer one, nextId the older one. */
    private void neighbours(JSONObject t, JSONObject v) {
        List<JSONObject> songs = new ArrayList<>();
        for (JSONObject o : tasks) {
            if (t.getString("owner").equals(o.getString("owner")) && "music".equals(o.getString("kind"))) songs.add(o);
        }
        int i = songs.indexOf(t);
        v.put("preId", i > 0 ? songs.get(i - 1).getString("taskId") : "");
        v.put("nextId", i + 1 < songs.size() ? songs.get(i + 1).getString("taskId") : "");
        v.put("pureMusic", t.getBooleanValue("isPureMusic"));
    }

    private MockResponse history(User u, String kind, Seen s) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject t : tasks) {
            if (u.mobile.equals(t.getString("owner")) && kind.equals(t.getString("kind"))) mine.add(t);
        }
        JSONObject page = page(mine, s, "records", "lastIndex");
        JSONArray records = new JSONArray();
        for (Object t : page.getJSONArray("records")) records.add(look((JSONObject) t));
        page.put("records", records);
        return ok(page);
    }

    private MockResponse delete(User u, String kind, Seen s) {
        boolean all = s.params.getBooleanValue("deleteAll");
        List<Object> ids = ids(s.params.containsKey("ids") ? s.params.get("ids") : s.params.get("taskIds"));
        int before = tasks.size();
        tasks.removeIf(t -> u.mobile.equals(t.getString("owner")) && kind.equals(t.getString("kind"))
                && (all || ids.contains(t.getString("taskId"))));
        if (!all && tasks.size() == before) return fail(500, "删除失败，作品不存在");
        return ok(true);
    }

    /** Ids as a JSON array, or a comma-separated string. */
    private static List<Object> ids(Object v) {
        List<Object> l = new ArrayList<>();
        if (v instanceof List) for (Object o : (List<?>) v) l.add(String.valueOf(o));
        else if (v != null) for (String x : v.toString().split(",")) l.add(x.trim());
        return l;
    }

    // ---------------------------------------------------------------- uploads

    private MockResponse ossPolicy(User u, Seen s) {
        String type = s.params.getString("type");
        if (blank(type)) return fail(400, "缺少参数 type");
        String name = s.params.getString("fileName");
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.'))
                : type.contains("VIDEO") ? ".mp4" : type.contains("MUSIC") ? ".mp3" : ".png";
        String dir = "uploads/" + type.toLowerCase(Locale.ROOT) + "/";
        String key = dir + (nextId++) + ext;
        uploadKeys.put(key, u.mobile);
        JSONObject o = new JSONObject();
        o.put("host", FILES.substring(0, FILES.length() - 1));
        o.put("dir", dir);
        o.put("key", key);
        o.put("accessId", "stand-in");
        o.put("policy", Base64.getEncoder().encodeToString(("{\"key\":\"" + key + "\"}").getBytes(StandardCharsets.UTF_8)));
        o.put("signature", "stand-in");
        o.put("expire", System.currentTimeMillis() / 1000 + 3600);
        return ok(o);
    }

    /** OSS form upload (POST host, fields key and file) or PUT host/key: stores the file under its issued key. */
    private MockResponse storeUpload(Seen s) {
        if ("GET".equals(s.method)) return fail(404, "文件不存在").setResponseCode(404);
        String key = s.fileParts.isEmpty() ? s.path.substring(1) : String.valueOf(s.params.get("key")).replace("\"", "");
        if (!uploadKeys.containsKey(key)) return fail(403, "未授权的上传").setResponseCode(403);
        byte[] bytes = s.fileParts.isEmpty() ? s.body : s.fileParts.values().iterator().next();
        String type = s.header("Content-Type");
        putFile(key, bytes, s.fileParts.isEmpty() && type != null ? type : "application/octet-stream");
        return ok(FILES + key);
    }

    /** A stored file; a "bytes=a-" or "bytes=a-b" range gets 206 with that part (downloaders resume with it). */
    private MockResponse served(String key, String range) {
        byte[] b = files.get(key);
        if (b == null) return fail(404, "文件不存在").setResponseCode(404);
        MockResponse r = new MockResponse().setHeader("Content-Type", fileTypes.get(key)).setHeader("Accept-Ranges", "bytes");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        if (m == null || !m.matches()) return r.setBody(new okio.Buffer().write(b));
        int from = Integer.parseInt(m.group(1));
        int to = m.group(2).isEmpty() ? b.length - 1 : Math.min(b.length - 1, Integer.parseInt(m.group(2)));
        if (from > to) return r.setResponseCode(416).setHeader("Content-Range", "bytes */" + b.length);
        return r.setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + to + "/" + b.length)
                .setBody(new okio.Buffer().write(b, from, to - from + 1));
    }

    private static MockResponse media(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        byte[] b;
        String type;
        switch (ext) {
            case "png": case "jpg": case "jpeg": case "webp": b = PNG; type = "image/png"; break;
            case "mp4": // an ISO media file with only its file-type box
                b = new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
                type = "video/mp4";
                break;
            case "mp3": // one silent MPEG-1 layer III frame, 128 kbit/s, 44.1 kHz
                b = new byte[417];
                b[0] = (byte) 0xFF; b[1] = (byte) 0xFB; b[2] = (byte) 0x90; b[3] = 0x64;
                type = "audio/mpeg";
                break;
            case "apk": // an empty zip archive
                b = new byte[22];
                b[0] = 'P'; b[1] = 'K'; b[2] = 5; b[3] = 6;
                type = "application/vnd.android.package-archive";
                break;
            default: return fail(404, "文件不存在").setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", type).setBody(new okio.Buffer().write(b));
    }

    // ---------------------------------------------------------------- billing

    private MockResponse createOrder(User u, Seen s) {
        String goodsId = s.params.getString("goodsId");
        String payWay = s.params.getString("payWay");
        JSONObject goods = null;
        for (Object list : answers.getJSONObject("/goods/list").values()) {
            for (Object o : (JSONArray) list) if (((JSONObject) o).getString("goodsId").equals(goodsId)) goods = (JSONObject) o;
        }
        if (goods == null) return fail(500, "商品不存在");
        if (!"ALI".equals(payWay) && !"WX_APP".equals(payWay)) return fail(400, "不支持的支付方式");
        String orderId = "O" + (nextId++);
        JSONObject order = new JSONObject();
        order.put("orderId", orderId);
        order.put("goodsId", goodsId);
        order.put("payWay", payWay);
        order.put("mobile", u.mobile);
        order.put("price", goods.getString("price"));
        order.put("paid", false);
        orders.add(order);
        JSONObject o = new JSONObject();
        o.put("orderId", orderId);
        if ("ALI".equals(payWay)) {
            o.put("payStr", "app_id=stand-in&out_trade_no=" + orderId + "&total_amount=" + goods.getString("price"));
        } else {
            o.put("appId", "wx-stand-in");
            o.put("partnerId", "stand-in");
            o.put("prepayId", "prepay-" + orderId);
            o.put("packageValue", "Sign=WXPay");
            o.put("nonceStr", Long.toHexString(random.nextLong()));
            o.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            o.put("sign", "stand-in");
        }
        return ok(o);
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject page(List<?> all, Seen s, String listKey, String indexKey) {
        int from = (int) Math.min(all.size(), Math.max(0, s.params.getLongValue("lastIndex")));
        int to = Math.min(all.size(), from + PAGE);
        JSONObject o = new JSONObject();
        o.put(listKey, new JSONArray(new ArrayList<>(all.subList(from, to))));
        o.put(indexKey, to);
        o.put("next", to < all.size());
        return o;
    }

    /** Fills {media} and {param} placeholders in a data answer. */
    private static Object fill(Object data, Seen s) {
        String text = JSON.toJSONString(data).replace("{media}", MEDIA);
        for (Map.Entry<String, Object> e : s.params.entrySet()) {
            String v = JSON.toJSONString(String.valueOf(e.getValue()));
            text = text.replace("{" + e.getKey() + "}", v.substring(1, v.length() - 1));
        }
        return JSON.parse(text);
    }

    private static boolean blank(Object v) { return v == null || v.toString().trim().isEmpty(); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()); }

    static MockResponse ok(Object data) {
        JSONObject o = new JSONObject();
        o.put("code", 200);
        o.put("data", data);
        o.put("message", "success");
        return json(o);
    }

    static MockResponse fail(int code, String message) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("message", message);
        return json(o);
    }

    private static MockResponse noUser() { return fail(2, "请先登录"); }

    private static MockResponse json(JSONObject o) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(o.toJSONString());
    }

    private static Seen read(RecordedRequest r) {
        String line = r.getRequestLine();
        String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' '));
        String host = r.getHeader("Host") != null ? r.getHeader("Host") : r.getHeader(":authority");
        // a plain proxy request comes in absolute form
        HttpUrl url = target.startsWith("http") ? HttpUrl.get(target) : HttpUrl.get("https://" + (host != null ? host : "localhost") + target);
        byte[] body = r.getBody().clone().readByteArray();
        Seen s = new Seen(r.getMethod(), url.host(), url.encodedPath(), r.getHeaders(), body);
        for (String n : url.queryParameterNames()) s.params.put(n, url.queryParameter(n));
        String type = String.valueOf(r.getHeader("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("json") && text.trim().startsWith("{")) {
            s.params.putAll(JSON.parseObject(text));
        } else if (type.contains("x-www-form-urlencoded")) {
            HttpUrl form = HttpUrl.get("http://form/?" + text);
            for (String n : form.queryParameterNames()) s.params.put(n, form.queryParameter(n));
        } else if (type.contains("multipart/") && type.contains("boundary=")) {
            multipart(s, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
        return s;
    }

    /** Text parts go to params, file parts (with a filename) to fileParts. */
    private static void multipart(Seen s, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) s.fileParts.put(name.group(1), bytes);
            else s.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
