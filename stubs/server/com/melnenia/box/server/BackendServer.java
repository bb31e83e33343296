// Stand-in for the app's backend (the base URL in net/RetrofitClient), which can't be had: an okhttp3
// MockWebServer on 127.0.0.1 answering every ApiService endpoint, and the one-tap login backend's
// paths, from state kept in memory and seeded from seed.json beside this file.
package com.melnenia.box.server;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melnenia.box.config.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The backend stand-in. {@code String url = new BackendServer().start();} starts it, points
 * AppConfig.baseUrl at it and returns that URL; {@link #shutdown()} stops it. Answers carry
 * {@code code} (1 success, 0 refused, 1001 login needed or expired), {@code msg} and {@code data}.
 * JSON bodies must carry the app's sign over its headers and body.
 */
public class BackendServer {

    /** The seeded user. */
    public static final int USER_ID = 10001;
    public static final String USER_NAME = "tester";
    public static final String PASSWORD = "123456";
    public static final String PHONE = "13800138000";

    /** The headers RetrofitClient adds and signs. */
    static final String[] SIGNED_HEADERS = {"app-version", "channel-id", "device-id", "model", "network",
            "app-type", "client-id", "Authorization", "timestamp"};

    private static final Gson GSON = new Gson();
    /**
     * System property holding the port of the last server started in this JVM; start reads it to
     * take the same port again.
     */
    private static final String PORT_KEY = "box.backend.port";

    /** A user; the fields not marked transient are answered as the app's UserInfo. */
    public static class User {
        public int user_id;
        public String user_name;
        public String user_nickname;
        public String user_face;
        public String user_phone;
        public int user_coin;
        public int user_point;
        public int user_gift;
        public boolean phone_verify;
        public boolean real_certify;
        public String real_name;
        public String real_idcard;
        public int vip_level;
        public boolean is_anonymity;
        /**
         * Gson skips transient fields, so these never appear in account/user answers and are not
         * read from the seed; loadSeed therefore reads password by hand.
         */
        public transient String password;
        transient String login_key;
        transient String sign_day;
        /**
         * Game ids, most recently played first and without repeats; game/play keeps it.
         */
        transient final List<Integer> history = new ArrayList<>();
        /**
         * Vouchers spent by a paid order; voucherList no longer offers them and applyVoucher no
         * longer applies them.
         */
        transient final Set<Integer> used_vouchers = new HashSet<>();
        /**
         * Newest first; each entry is built by record, with the amount under the unit's own key.
         */
        transient final List<JsonObject> point_records = new ArrayList<>();
        transient final List<JsonObject> coin_records = new ArrayList<>();
    }

    /** An order: a game purchase ("game"), a coin recharge ("coin"). */
    public static class Order {
        public String order_no;
        public String kind;
        public int user_id;
        public double amount;
        public int voucher_id;
        /**
         * Money taken off by the applied voucher, never more than amount; what is due is amount
         * minus coupon.
         */
        public double coupon;
        /**
         * For coin orders only: the coins credited on payment, fixed when the order is made.
         */
        public int coins;
        public boolean paid;
        public String pay_method;
        /**
         * The param string of game/unifiedorder, kept as sent.
         */
        public String param;
    }

    private static class Sms {
        String phone, code, hashcode;
        /**
         * Set once a consuming check passes; a used code never passes again.
         */
        boolean used;
    }

    /**
     * Replaced by a fresh instance in start when the wanted port is busy.
     */
    private MockWebServer server = new MockWebServer();
    private boolean running;
    private final Random random = new Random();
    private String base;
    /**
     * The parsed seed.json. Games, gifts, news, vouchers and goods are read from it on each
     * request, and the test API and shop/pay_good change it in place.
     */
    private JsonObject seed;

    private final Map<Integer, User> users = new LinkedHashMap<>();
    /**
     * Session token to user id. A user may hold several tokens at once; expireTokens and
     * login/login_out remove them.
     */
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /**
     * Open codes by their hashcode; an entry stays after use, marked used.
     */
    private final Map<String, Sms> smsByHash = new HashMap<>();
    /**
     * The latest code per phone, overwritten by each send; the one-tap verify compares against it.
     */
    private final Map<String, String> lastSms = new HashMap<>();
    /**
     * Unclaimed codes of each gift, handed out from the front of the list.
     */
    private final Map<Integer, List<String>> freeCodes = new HashMap<>();
    /**
     * Gift id to (user id to claimed code). Insertion order of gifts is what myGifts reverses to
     * list the newest first.
     */
    private final Map<Integer, Map<Integer, String>> claims = new LinkedHashMap<>();
    /**
     * One-tap cids waiting for their code, mapped to their phone; verify moves a cid to
     * verifiedCids.
     */
    private final Map<String, String> oneTapCids = new HashMap<>();
    /**
     * Verified cids waiting to be spent by login/esay_yunpian, which removes them.
     */
    private final Map<String, String> verifiedCids = new HashMap<>();
    /**
     * Uploaded avatars by file name, served under files/.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> roleReports = new ArrayList<>();
    private final List<JsonObject> exchanges = new ArrayList<>();
    private final Map<String, RecordedRequest> lastRequests = new HashMap<>();
    /**
     * Concurrent maps, because delay and refuse are not synchronized and the dispatcher reads
     * delays outside handle's lock.
     */
    private final Map<String, Long> delays = new ConcurrentHashMap<>();
    private final Map<String, Integer> refusals = new ConcurrentHashMap<>();
    /**
     * Ids for users created at run time; loadSeed resets it to 20001.
     */
    private int nextUserId;
    /**
     * Counter that makes order numbers unique within one second.
     */
    private int orderCount;

    // ---------------------------------------------------------------- lifecycle and test API

    /**
     * Loads the seed, starts on 127.0.0.1 (on the port an earlier server of this JVM had, when
     * free, so a client built earlier keeps working), sets AppConfig.baseUrl (and the one-tap
     * backend's QPOneLogin.baseUrl), drops the app's
     * cached Retrofit client so the next call builds one for this URL, and returns the URL.
     */
    public String start() throws IOException {
        // The delay is looked up by the raw path minus its first character, so it matches only the
        // exact string given to delay.
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request).setHeadersDelay(delays.getOrDefault(request.getPath().substring(1), 0L), TimeUnit.MILLISECONDS);
            }
        };
        server.setDispatcher(dispatcher);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        try {
            // With no earlier server the property is missing and port 0 lets the system pick a
            // free port.
            server.start(loopback, Integer.getInteger(PORT_KEY, 0));
        } catch (IOException busy) {
            // The earlier port is taken, so a fresh instance gets the same dispatcher and is
            // started on any free port.
            server = new MockWebServer();
            server.setDispatcher(dispatcher);
            server.start(loopback, 0);
        }
        running = true;
        // Remembered for the next server started in this JVM.
        System.setProperty(PORT_KEY, String.valueOf(server.getPort()));
        base = "http://127.0.0.1:" + server.getPort() + "/";
        // Runs after base is set, because loadSeed builds the avatar URLs from it.
        loadSeed();
        AppConfig.baseUrl = base;
        com.welronia.yp.onelogin.QPOneLogin.baseUrl = base;
        try {
            // Clears RetrofitClient's static apiService by reflection, so the next request builds
            // a client for this base URL. A missing class or field stops start with
            // IllegalStateException.
            Field field = Class.forName("com.melnenia.box.net.RetrofitClient").getDeclaredField("apiService");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return base;
    }

    /** Stops the server (again: nothing). */
    public void shutdown() throws IOException {
        // running makes a second call, or a call before start, do nothing.
        if (running) {
            running = false;
            server.shutdown();
        }
    }

    public String url() {
        return base;
    }

    /** The last SMS code sent to this phone (by any endpoint), or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** Marks an order paid as WeChat or Alipay would report it; a coin recharge credits its coins. */
    public synchronized void markPaid(String orderNo) {
        // An unknown order number gives null, which pay ignores.
        pay(orders.get(orderNo), "external");
    }

    public synchronized Order order(String orderNo) {
        return orders.get(orderNo);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    public synchronized User user(int userId) {
        return users.get(userId);
    }

    public synchronized User userByName(String nameOrPhone) {
        return findUser(nameOrPhone);
    }

    /** A session for the user, as a login gives one (store it under "0x18" to be logged in). */
    public synchronized String issueToken(int userId) {
        return newToken(users.get(userId));
    }

    /** Every session the server gave ends: the next call with one of them gets 1001. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    /** The gift code this user claimed, or null. */
    public synchronized String claimedCode(int giftId, int userId) {
        Map<Integer, String> byUser = claims.get(giftId);
        return byUser == null ? null : byUser.get(userId);
    }

    /** Publishes n more gifts of game 1 ("礼包1", "礼包2", ..., codes "LB-1", ...) that the user has claimed, as earlier claims would. */
    public synchronized void addClaimedGifts(int userId, int n) {
        // Each new gift copies the first seed gift's fields. Its id is 1000 plus the current list
        // size, so with 3 seed gifts the first one added is 1003 and the next is 1004.
        JsonArray gifts = seed.getAsJsonArray("gifts");
        for (int i = 1; i <= n; i++) {
            JsonObject o = gifts.get(0).getAsJsonObject().deepCopy();
            int id = 1000 + gifts.size();
            o.addProperty("gift_id", id);
            o.addProperty("gift_name", "礼包" + i);
            JsonArray codes = new JsonArray();
            codes.add("LB-" + i);
            o.add("codes", codes);
            gifts.add(o);
            // With no free codes and a claim by the user, giftBean reports total 1, uses 1 and
            // percent 0, and the user as holder of "LB-i".
            freeCodes.put(id, new ArrayList<String>());
            Map<Integer, String> byUser = new LinkedHashMap<>();
            byUser.put(userId, "LB-" + i);
            claims.put(id, byUser);
        }
    }

    /** The user claims the gift, as gift/gift_pull does: a gift whose last code is taken is sold out. */
    public synchronized void pull(int giftId, int userId) {
        pullGift(users.get(userId), giftId);
    }

    public synchronized List<String> roleReports() {
        return new ArrayList<>(roleReports);
    }

    /** Adds n records of "coin" or "point" to the user's detail list (newest first), as earlier activity would. */
    public synchronized void addRecords(int userId, String unit, int n) {
        User u = users.get(userId);
        // Record i has amount i and goes to the front, so after n = 3 the list starts 记录3, 记录2,
        // 记录1 ahead of older entries.
        for (int i = 1; i <= n; i++) {
            ("coin".equals(unit) ? u.coin_records : u.point_records).add(0, record(unit, i, true, "记录" + i));
        }
    }

    /** Publishes n more news items ("资讯1", "资讯2", ...), each newer than the ones before. */
    public synchronized void addNews(int n) {
        JsonArray news = seed.getAsJsonArray("news");
        for (int i = 1; i <= n; i++) {
            // Copies the last item, so the new one keeps that item's game and class. Its id is
            // size plus 1 (5 items give 6), and newsList, which reverses the seed order, lists it
            // first.
            JsonObject o = news.get(news.size() - 1).getAsJsonObject().deepCopy();
            o.addProperty("news_id", news.size() + 1);
            o.addProperty("title", "资讯" + i);
            news.add(o);
        }
    }

    /** The goods exchanges recorded by shop/pay_good. */
    public synchronized List<JsonObject> exchanges() {
        return new ArrayList<>(exchanges);
    }

    /** Answers to this path (e.g. "home/index") come this many milliseconds late (0: at once). */
    public void delay(String path, long millis) {
        // The key is the path without its leading slash; 0 sends answers at once again.
        delays.put(path, millis);
    }

    /** Requests to this path are refused: with this HTTP status, or with code 0 when it is 200 (0: answered again). */
    public void refuse(String path, int status) {
        // 0 removes the refusal; any other status is kept until then.
        if (status == 0) {
            refusals.remove(path);
        } else {
            refusals.put(path, status);
        }
    }

    /** The last request to this path (e.g. "about/poster"); its body is left unread. */
    public synchronized RecordedRequest lastRequest(String path) {
        // handle stores the request before checking refusals, so refused requests are recorded
        // too.
        return lastRequests.get(path);
    }

    public synchronized void setPosterShown(boolean show) {
        // Changes the seed itself, so the next about/poster answer carries the new flag.
        seed.getAsJsonObject("poster").addProperty("show", show);
    }

    public synchronized void setLatestVersion(String versionCode, String content, boolean forced) {
        // Changes the seed itself, so the next about/update answer carries these values.
        JsonObject update = seed.getAsJsonObject("update");
        update.addProperty("versionCode", versionCode);
        update.addProperty("updateContent", content);
        update.addProperty("forcedUpdate", forced);
    }

    // ---------------------------------------------------------------- seed

    private void loadSeed() throws IOException {
        String text = new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8);
        seed = GSON.fromJson(text, JsonObject.class);
        // users is rebuilt from the seed, while freeCodes entries are put per gift id, replacing
        // any earlier list for that id.
        users.clear();
        nextUserId = 20001;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = GSON.fromJson(e, User.class);
            // Read by hand because Gson skips the transient password.
            u.password = e.getAsJsonObject().get("password").getAsString();
            // A seeded user counts as phone-verified exactly when the seed gives a phone.
            u.phone_verify = u.user_phone != null;
            u.user_face = base + "img/face_" + u.user_id + ".png";
            users.put(u.user_id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            List<String> codes = new ArrayList<>();
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("codes")) {
                codes.add(c.getAsString());
            }
            freeCodes.put(e.getAsJsonObject().get("gift_id").getAsInt(), codes);
        }
    }

    private static File seedFile() {
        String rel = "stubs/server/com/melnenia/box/server/seed.json";
        // Walks up from the working directory to each parent, so the file is found from any folder
        // below the one that holds stubs/.
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, rel);
            if (f.isFile()) {
                return f;
            }
        }
        throw new IllegalStateException("seed.json not found from " + System.getProperty("user.dir"));
    }

    // ---------------------------------------------------------------- dispatch

    private synchronized MockResponse handle(RecordedRequest r) {
        String path = r.getPath();
        int q = path.indexOf('?');
        // The query is dropped and leading slashes are stripped: "/home/index?x=1" becomes
        // "home/index", the key for every map and switch below.
        path = (q < 0 ? path : path.substring(0, q)).replaceFirst("^/+", "");
        lastRequests.put(path, r);
        Integer refused = refusals.get(path);
        if (refused != null) {
            // A refused status of 200 gives a normal answer with code 0 and a busy message; any
            // other status is sent bare, with no body.
            return refused == 200 ? fail("服务器繁忙") : new MockResponse().setResponseCode(refused);
        }
        try {
            // Every GET is treated as a file request; the API is POST only.
            if ("GET".equals(r.getMethod())) {
                return serveFile(path);
            }
            String contentType = r.getHeader("Content-Type");
            boolean multipart = contentType != null && contentType.startsWith("multipart/");
            // Multipart bodies are neither parsed as JSON nor signed. The body buffer is cloned so
            // that editFace can still read it.
            String body = multipart ? "" : r.getBody().clone().readUtf8();
            // An empty body counts as no parameters. A body that is not a JSON object makes
            // fastjson throw, which ends as the 500 answer below.
            com.alibaba.fastjson.JSONObject p = body.trim().isEmpty() ? new com.alibaba.fastjson.JSONObject() : JSON.parseObject(body);
            if (path.startsWith("api/")) {
                // One-tap paths are answered before the sign check, so they need no sign.
                return oneTap(path, p);
            }
            if (!multipart && !signOk(r, body)) {
                return fail("签名错误");
            }
            return api(path, p, r);
        } catch (RuntimeException e) {
            // Any runtime error is printed and answered as HTTP 500 with the exception text.
            e.printStackTrace();
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    /** The sign RetrofitClient sends: md5(sign(app headers) + sign(body)), each sign over sorted pairs. */
    private static boolean signOk(RecordedRequest r, String body) {
        TreeMap<String, String> headers = new TreeMap<>();
        for (String name : SIGNED_HEADERS) {
            // Headers that are absent are left out of the sign.
            String value = r.getHeader(name);
            if (value != null) {
                headers.put(name, value);
            }
        }
        // Parsed into a TreeMap so that the body's keys sort; nested values are signed by their
        // string form.
        Map<?, ?> params = body.trim().isEmpty() ? new TreeMap<>() : JSON.parseObject(body, TreeMap.class);
        // Both halves are hashed separately and then hashed together; the result must equal the
        // request's sign header exactly.
        return md5(sign(headers) + sign(params)).equals(r.getHeader("sign"));
    }

    static String sign(Map<?, ?> params) {
        StringBuilder b = new StringBuilder();
        // Keys in natural order, each written as key=value&, then key= and AppConfig.signKey. For
        // example, {b:2, a:1} hashes "a=1&b=2&key=" followed by the sign key.
        for (Map.Entry<?, ?> e : new TreeMap<>(params).entrySet()) {
            b.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return md5(b.append("key=").append(AppConfig.signKey).toString());
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // Lowercase hex with two digits per byte, 32 characters in all.
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private MockResponse api(String path, com.alibaba.fastjson.JSONObject p, RecordedRequest r) {
        // Looked up before the first switch, so open endpoints can still fit the caller's claims
        // or play history into their answers.
        User me = currentUser(r);
        switch (path) {
            // ---- login
            case "login/login": return login(p);
            case "login/login_sendsms": return sendSms(p.getString("phone"));
            case "login/login_sms": return loginSms(p);
            case "login/login_qq": return loginQq(p.getString("accesstoken"));
            case "login/login_weixin": return loginByKey("wx:" + p.getString("code"), p.getString("code"), "微信用户");
            case "login/easy_register": return easyRegister();
            case "login/esay_yunpian": return loginYunpian(p.getString("cid"));
            case "login/forget": return forget(p);
            // Ends only the token that was sent, and answers success even when it named no
            // session.
            case "login/login_out": tokens.remove(token(r)); return ok("已退出登录", null);
            // ---- open to all
            case "home/index": return ok(homeIndex());
            case "game/info": return gameInfo(p.getIntValue("game_id"), me);
            case "game/play": return play(p.getIntValue("game_id"), me);
            case "gift/index": return ok(giftIndex(me));
            case "gift/gift_list": return gameGifts(p.getIntValue("game_id"), me);
            case "gift/gift_info": return giftInfo(p.getIntValue("gift_id"), me);
            case "search/keyword": return ok(hotGames());
            case "search/game": return ok(searchGames(p.getString("keyword")));
            case "search/gift": return ok(searchGifts(p.getString("keyword"), me));
            case "search/news": return ok(searchNews(p.getString("keyword")));
            case "news/news_list": return ok(paged(newsList(0), p));
            case "about/poster": return ok(poster());
            case "about/update": return ok(update());
            case "about/about": return ok(about());
            case "about/customer_service": return ok(customerService());
            case "shop/goods_list": return ok(goodsList(p));
            case "shop/gift_list": return ok(vrGiftList(p, me));
            default:
                break;
        }
        // Unknown paths get 404 before the login check, so a mistyped path never looks like an
        // expired login.
        if (!knownPath(path)) {
            return new MockResponse().setResponseCode(404).setBody("no such endpoint: " + path);
        }
        if (me == null) {
            // Every endpoint left needs a session: a missing or unknown token gives code 1001.
            return json(1001, "登录已失效，请重新登录", null);
        }
        switch (path) {
            case "account/user": return ok(userInfo(me));
            case "account/user_signin": return signIn(me);
            case "account/edit_nickname": return editNickname(me, p.getString("nickname"));
            case "account/edit_face": return editFace(me, r);
            case "account/edit_passwd": return editPassword(me, p);
            case "account/user_idcard": return certify(me, p.getString("id_name"), p.getString("id_num"));
            case "account/phone_sendsms": return phoneSms(me, p.getString("phone"));
            case "account/bind_phone": return bindPhone(me, p);
            case "account/phone_validate": return validatePhone(me, p);
            case "account/phone_replace": return replacePhone(me, p);
            case "account/user_points": return ok(paged(me.point_records, p));
            case "account/user_coin": return ok(paged(me.coin_records, p));
            case "account/user_gift": return ok(paged(myGifts(me), p));
            case "home/history": return ok(history(me));
            case "gift/gift_pull": return pullGift(me, p.getIntValue("gift_id"));
            case "game/report_role": roleReports.add(p.getString("param")); return ok(null);
            case "game/unifiedorder": return gameOrder(me, p.getString("param"));
            case "game/check_order": return checkOrder(me, p);
            case "game/voucher_list": return voucherList(me, p);
            case "coin/coin_sale": return coinSale(p.getString("amount"));
            case "coin/unifiedorder": return coinOrder(me, p);
            case "pay/wechat_app": return payRequest(me, p, "wechat");
            case "pay/alipay_app": return payRequest(me, p, "alipay");
            case "pay/coinpay": return payWithCoin(me, p);
            case "shop/pay_good": return payGood(me, p);
            default:
                return new MockResponse().setResponseCode(404).setBody("no such endpoint: " + path);
        }
    }

    private static boolean knownPath(String path) {
        // Prefixes of the endpoints that need login, matching the second switch; a path with one
        // of these prefixes but no case there still gets that switch's 404.
        return path.startsWith("account/") || path.startsWith("game/") || path.startsWith("coin/")
                || path.startsWith("pay/") || path.startsWith("shop/") || path.equals("home/history")
                || path.equals("gift/gift_pull");
    }

    // ---------------------------------------------------------------- login

    private MockResponse login(com.alibaba.fastjson.JSONObject p) {
        // Accepts a user name or a phone, through findUser.
        User u = findUser(p.getString("username"));
        if (u == null || !u.password.equals(p.getString("password"))) {
            // An unknown account and a wrong password get the same message.
            return fail("账号或密码错误");
        }
        return loggedIn(u, false);
    }

    private MockResponse loginSms(com.alibaba.fastjson.JSONObject p) {
        String phone = p.getString("phone");
        // Consumes the code, so one code logs in once.
        if (!checkSms(phone, p.getString("hashcode"), p.getString("code"), true)) {
            return fail("验证码错误");
        }
        User u = findUser(phone);
        boolean created = u == null;
        if (created) {
            // An unknown phone signs up. The phone also becomes the user name, and the nickname is
            // 用户 plus its last four digits (a phone ending 1234 gives 用户1234); the answer has
            // is_register true.
            u = newUser(phone, "用户" + phone.substring(phone.length() - 4));
            u.user_phone = phone;
            u.phone_verify = true;
        }
        return loggedIn(u, created);
    }

    private MockResponse loginQq(String accessToken) {
        if (accessToken == null || accessToken.isEmpty()) {
            return fail("QQ授权失败");
        }
        String key = accessToken;
        try {
            String openId = JSON.parseObject(accessToken).getString("openid");
            // The token may be JSON carrying an openid, which then keys the account; otherwise the
            // whole token does.
            key = openId == null ? key : openId;
        } catch (RuntimeException notJson) {
            // the token itself names the account
        }
        // The prefix keeps QQ keys apart from WeChat codes that happen to be the same text.
        return loginByKey("qq:" + key, key, "QQ用户");
    }

    private MockResponse loginByKey(String key, String given, String nickname) {
        if (given == null || given.isEmpty()) {
            return fail("授权失败");
        }
        // The first user holding this key is logged in. Otherwise a new user named box plus its id
        // is made, keeping the key for the next login.
        for (User u : users.values()) {
            if (key.equals(u.login_key)) {
                return loggedIn(u, false);
            }
        }
        User u = newUser(null, nickname);
        u.login_key = key;
        return loggedIn(u, true);
    }

    private MockResponse easyRegister() {
        User u = newUser(null, "游客");
        // A guest account: no phone, a random password, and is_anonymity true in its user info.
        u.is_anonymity = true;
        JsonObject data = loginData(u, true);
        return ok("注册成功", data);
    }

    private MockResponse loginYunpian(String cid) {
        // remove makes a verified cid good for one login only; a null cid is looked up as the
        // empty string.
        String phone = verifiedCids.remove(cid == null ? "" : cid);
        if (phone == null) {
            return fail("一键登录校验失败");
        }
        User u = findUser(phone);
        boolean created = u == null;
        if (created) {
            u = newUser(phone, "用户" + phone.substring(phone.length() - 4));
            u.user_phone = phone;
            u.phone_verify = true;
        }
        return loggedIn(u, created);
    }

    /**
     * Order of checks: an unknown phone fails before the code is touched, and the code is consumed
     * before the password length is checked, so a password under 6 characters also uses up the
     * code.
     */
    private MockResponse forget(com.alibaba.fastjson.JSONObject p) {
        String phone = p.getString("phone");
        User u = findUser(phone);
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!checkSms(phone, p.getString("hashcode"), p.getString("code"), true)) {
            return fail("验证码错误");
        }
        String password = p.getString("new_password");
        if (password == null || password.length() < 6) {
            return fail("密码至少6位");
        }
        u.password = password;
        return ok("密码已重置", null);
    }

    private MockResponse loggedIn(User u, boolean registered) {
        return ok("登录成功", loginData(u, registered));
    }

    private JsonObject loginData(User u, boolean registered) {
        JsonObject data = new JsonObject();
        data.addProperty("access_token", newToken(u));
        data.addProperty("user_id", u.user_id);
        data.addProperty("is_register", registered);
        return data;
    }

    private String newToken(User u) {
        // Mixes the user id, the clock and a random long, so each login gives a new token and
        // older tokens stay valid.
        String token = md5(u.user_id + ":" + System.nanoTime() + ":" + random.nextLong());
        tokens.put(token, u.user_id);
        return token;
    }

    private static String token(RecordedRequest r) {
        String auth = r.getHeader("Authorization");
        // Accepts the token with or without a leading Bearer in any case. A missing header gives
        // the empty string, which matches no stored token.
        return auth == null ? "" : auth.replaceFirst("(?i)^bearer", "").trim();
    }

    private User currentUser(RecordedRequest r) {
        Integer id = tokens.get(token(r));
        return id == null ? null : users.get(id);
    }

    private User findUser(String nameOrPhone) {
        if (nameOrPhone == null || nameOrPhone.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            // The first match in insertion order, so seeded users come before users made at run
            // time.
            if (nameOrPhone.equals(u.user_name) || nameOrPhone.equals(u.user_phone)) {
                return u;
            }
        }
        return null;
    }

    private User newUser(String name, String nickname) {
        User u = new User();
        u.user_id = nextUserId++;
        // With no name given, the name is box plus the id, e.g. box20001.
        u.user_name = name != null ? name : "box" + u.user_id;
        u.user_nickname = nickname;
        // A random 8-character hex password, so such a user can sign in by password only after
        // forget or account/edit_passwd.
        u.password = name != null ? md5(name + random.nextLong()).substring(0, 8) : md5("" + random.nextLong()).substring(0, 8);
        u.user_face = base + "img/face_" + u.user_id + ".png";
        users.put(u.user_id, u);
        return u;
    }

    // ---------------------------------------------------------------- SMS

    private static boolean validPhone(String phone) {
        // A 1 followed by exactly 10 more digits.
        return phone != null && phone.matches("1\\d{10}");
    }

    private MockResponse sendSms(String phone) {
        if (!validPhone(phone)) {
            return fail("手机号格式不正确");
        }
        JsonObject data = new JsonObject();
        data.addProperty("hashcode", issueSms(phone));
        return ok("验证码已发送", data);
    }

    private String issueSms(String phone) {
        Sms s = new Sms();
        s.phone = phone;
        // Six digits with leading zeros: 42 becomes 000042.
        s.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        // A random hashcode, so one phone may hold several open codes, each valid until it is
        // used.
        s.hashcode = md5(phone + s.code + random.nextLong());
        smsByHash.put(s.hashcode, s);
        lastSms.put(phone, s.code);
        // Printed so that a test run can read the code from the console.
        System.out.println("[backend] SMS to " + phone + ": code " + s.code);
        return s.hashcode;
    }

    private boolean checkSms(String phone, String hashcode, String code, boolean consume) {
        Sms s = hashcode == null ? null : smsByHash.get(hashcode);
        // Fails for an unknown hashcode, a used code, a wrong code, or another phone's code. A
        // null phone skips the phone match.
        if (s == null || s.used || !s.code.equals(code) || (phone != null && !phone.equals(s.phone))) {
            return false;
        }
        // With consume false the code stays usable, as account/phone_validate needs before
        // phone_replace checks the same code again.
        s.used = consume;
        return true;
    }

    // ---------------------------------------------------------------- account

    private JsonObject userInfo(User u) {
        int gifts = 0;
        for (Map<Integer, String> byUser : claims.values()) {
            gifts += byUser.containsKey(u.user_id) ? 1 : 0;
        }
        // user_gift is recounted from claims on each call, so it always matches the gifts claimed.
        u.user_gift = gifts;
        return GSON.toJsonTree(u).getAsJsonObject();
    }

    private MockResponse signIn(User u) {
        // The day string uses the server's local date; a second sign-in on the same date fails.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        if (today.equals(u.sign_day)) {
            return fail("今日已签到");
        }
        u.sign_day = today;
        // Adds 10 points and a matching record at the front of the list.
        u.user_point += 10;
        u.point_records.add(0, record("point", 10, true, "每日签到"));
        return ok("签到成功，积分+10", null);
    }

    private MockResponse editNickname(User u, String nickname) {
        if (nickname == null || nickname.trim().isEmpty()) {
            return fail("昵称不能为空");
        }
        u.user_nickname = nickname;
        return ok("修改成功", null);
    }

    private MockResponse editFace(User u, RecordedRequest r) {
        // Reads the part named face; a missing or empty part is refused.
        byte[] image = multipartPart(r, "face");
        if (image == null || image.length == 0) {
            return fail("请选择头像");
        }
        // The time in the name gives each upload its own file and URL.
        String name = "face_" + u.user_id + "_" + System.currentTimeMillis() + ".jpg";
        files.put(name, image);
        u.user_face = base + "files/" + name;
        return ok("头像已更新", null);
    }

    private MockResponse editPassword(User u, com.alibaba.fastjson.JSONObject p) {
        // The old password is checked before the new one's length.
        if (!u.password.equals(p.getString("old_password"))) {
            return fail("原密码错误");
        }
        String password = p.getString("new_password");
        if (password == null || password.length() < 6) {
            return fail("密码至少6位");
        }
        u.password = password;
        return ok("密码已修改", null);
    }

    private MockResponse certify(User u, String name, String number) {
        if (name == null || name.trim().isEmpty()) {
            return fail("请输入真实姓名");
        }
        // 18 characters: 17 digits, then a digit or X in either case.
        if (number == null || !number.matches("\\d{17}[\\dXx]")) {
            return fail("身份证号码格式不正确");
        }
        u.real_name = name;
        u.real_idcard = number;
        u.real_certify = true;
        return ok("认证成功", null);
    }

    private MockResponse phoneSms(User u, String phone) {
        if (phone == null || phone.isEmpty()) {
            // An empty phone means a code for the bound phone, used to validate it; with no bound
            // phone this fails.
            if (u.user_phone == null) {
                return fail("尚未绑定手机号");
            }
            return sendSms(u.user_phone);
        }
        User owner = findUser(phone);
        // A phone bound by another user is refused; the user's own phone may get a code.
        if (owner != null && owner != u) {
            return fail("该手机号已被绑定");
        }
        return sendSms(phone);
    }

    private MockResponse bindPhone(User u, com.alibaba.fastjson.JSONObject p) {
        String phone = p.getString("phone");
        User owner = findUser(phone);
        // Ownership is checked before the code, so a refused phone leaves the code unused.
        if (owner != null && owner != u) {
            return fail("该手机号已被绑定");
        }
        if (!checkSms(phone, p.getString("hashcode"), p.getString("code"), true)) {
            return fail("验证码错误");
        }
        u.user_phone = phone;
        u.phone_verify = true;
        return ok("绑定成功", null);
    }

    private MockResponse validatePhone(User u, com.alibaba.fastjson.JSONObject p) {
        // Checks the code without consuming it, so phone_replace can check it again.
        if (u.user_phone == null || !checkSms(u.user_phone, p.getString("hashcode"), p.getString("code"), false)) {
            return fail("验证码错误");
        }
        return ok("验证成功", null);
    }

    private MockResponse replacePhone(User u, com.alibaba.fastjson.JSONObject p) {
        String phone = p.getString("replace_phone");
        // The old phone's code is checked but not consumed yet, so a failure on the new phone
        // leaves it usable for another try.
        if (u.user_phone == null || !checkSms(u.user_phone, p.getString("validate_hashcode"), p.getString("validate_code"), false)) {
            return fail("原手机验证码错误");
        }
        User owner = findUser(phone);
        if (owner != null && owner != u) {
            return fail("该手机号已被绑定");
        }
        if (!checkSms(phone, p.getString("replace_hashcode"), p.getString("replace_code"), true)) {
            return fail("新手机验证码错误");
        }
        // Only after the new phone's code has passed is the old code consumed.
        checkSms(u.user_phone, p.getString("validate_hashcode"), p.getString("validate_code"), true);
        u.user_phone = phone;
        u.phone_verify = true;
        return ok("更换成功", null);
    }

    private JsonObject record(String unit, int amount, boolean add, String desc) {
        JsonObject o = new JsonObject();
        // The unit names the key that holds the amount, "coin" or "point"; is_add is 1 for a
        // credit and 0 for a spend.
        o.addProperty(unit, amount);
        o.addProperty("is_add", add ? 1 : 0);
        o.addProperty("desc", desc);
        o.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        return o;
    }

    // ---------------------------------------------------------------- games

    /** The seed entry of this list whose key has this value, or null. */
    private JsonObject entry(String list, String key, double value) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            // Compares as doubles, so int ids and decimal amounts share one lookup: price(30.0)
            // finds an entry whose amount is 30.
            if (e.getAsJsonObject().get(key).getAsDouble() == value) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject game(int id) {
        return entry("games", "game_id", id);
    }

    private JsonObject category(int id) {
        JsonObject category = entry("categories", "category_id", id);
        // An unknown category gives an empty object rather than null.
        return category == null ? new JsonObject() : category;
    }

    private JsonObject gameResources(JsonObject g) {
        int id = g.get("game_id").getAsInt();
        JsonObject res = new JsonObject();
        res.addProperty("game_icon", base + "img/game_" + id + "_icon.png");
        res.addProperty("app_banner", base + "img/game_" + id + "_banner.png");
        JsonArray shots = new JsonArray();
        // The seed's screenshots count sets how many screenshot URLs are made, numbered from 1.
        for (int i = 1; i <= g.get("screenshots").getAsInt(); i++) {
            shots.add(base + "img/game_" + id + "_shot_" + i + ".png");
        }
        res.add("game_imgs", shots);
        res.addProperty("game_wdurl", base + "play/" + id + ".html");
        return res;
    }

    private JsonObject gameList(JsonObject g) {
        JsonObject o = new JsonObject();
        o.add("game_id", g.get("game_id"));
        o.add("game_name", g.get("game_name"));
        o.add("game_summary", g.get("game_summary"));
        // The list form carries click as a string; gameInfoOf replaces it with a number.
        o.addProperty("click", g.get("click").getAsString());
        o.add("category", category(g.get("category_id").getAsInt()));
        o.add("resources", gameResources(g));
        return o;
    }

    private JsonObject gameIcon(JsonObject g) {
        JsonObject o = new JsonObject();
        o.add("game_id", g.get("game_id"));
        o.add("game_name", g.get("game_name"));
        o.addProperty("game_icon", base + "img/game_" + g.get("game_id").getAsInt() + "_icon.png");
        return o;
    }

    private JsonObject gameInfoOf(JsonObject g) {
        JsonObject o = gameList(g);
        o.addProperty("click", g.get("click").getAsInt());
        o.add("game_content", g.get("game_content"));
        o.add("game_type", g.get("game_type"));
        o.add("game_status", g.get("game_status"));
        o.add("on_time", g.get("on_time"));
        o.addProperty("appid", "game" + g.get("game_id").getAsInt());
        return o;
    }

    private JsonObject share(int gameId) {
        JsonObject s = seed.getAsJsonObject("share").deepCopy();
        s.addProperty("link", base + "share/" + gameId + ".html");
        s.addProperty("imgurl", base + "img/game_" + gameId + "_icon.png");
        return s;
    }

    private JsonArray slides() {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : seed.getAsJsonArray("slides")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            // Slide images are numbered by position, starting at 1.
            o.addProperty("image", base + "img/slide_" + (++i) + ".png");
            out.add(o);
        }
        return out;
    }

    private JsonObject homeIndex() {
        JsonObject data = new JsonObject();
        data.add("slide", slides());
        data.add("slide2", new JsonArray());
        JsonArray boxes = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("boxes")) {
            JsonObject box = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement id : box.getAsJsonArray("games")) {
                list.add(gameList(game(id.getAsInt())));
            }
            JsonArray ads = new JsonArray();
            for (JsonElement id : box.getAsJsonArray("ad")) {
                JsonObject g = game(id.getAsInt());
                JsonObject ad = new JsonObject();
                ad.add("title", g.get("game_name"));
                ad.addProperty("image", base + "img/game_" + id.getAsInt() + "_banner.png");
                ad.add("game_id", g.get("game_id"));
                ads.add(ad);
            }
            JsonObject ad = new JsonObject();
            // show is true only when the box lists at least one ad game.
            ad.addProperty("show", ads.size() > 0);
            ad.add("content", ads);
            JsonObject o = new JsonObject();
            o.add("title", box.get("title"));
            o.add("ad", ad);
            o.add("list", list);
            boxes.add(o);
        }
        data.add("box_list", boxes);
        return data;
    }

    private JsonObject history(User u) {
        JsonArray list = new JsonArray();
        for (int id : u.history) {
            list.add(gameIcon(game(id)));
        }
        JsonObject data = new JsonObject();
        data.add("history_list", list);
        return data;
    }

    private MockResponse gameInfo(int id, User me) {
        JsonObject g = game(id);
        if (g == null) {
            return fail("游戏不存在");
        }
        JsonObject data = new JsonObject();
        data.add("game_info", gameInfoOf(g));
        data.add("news_list", newsList(id));
        data.add("began_servers_list", servers(g.getAsJsonArray("began_servers"), "已开服"));
        data.add("ready_servers_list", servers(g.getAsJsonArray("ready_servers"), "即将开服"));
        JsonArray relation = new JsonArray();
        for (JsonElement r : g.getAsJsonArray("relation")) {
            relation.add(gameIcon(game(r.getAsInt())));
        }
        data.add("relation_list", relation);
        data.add("gift_list", gifts(id, me));
        data.add("share", share(id));
        return ok(data);
    }

    private static JsonArray servers(JsonArray names, String time) {
        JsonArray out = new JsonArray();
        for (JsonElement n : names) {
            JsonObject o = new JsonObject();
            o.add("server_name", n);
            o.addProperty("server_time", time);
            out.add(o);
        }
        return out;
    }

    private MockResponse play(int id, User me) {
        JsonObject g = game(id);
        if (g == null) {
            return fail("游戏不存在");
        }
        if (me != null) {
            // Removing by value before adding at the front moves a replayed game to the top
            // without duplicates.
            me.history.remove(Integer.valueOf(id));
            me.history.add(0, id);
        }
        JsonObject activity = new JsonObject();
        // The activity block is filled only when the seed game has one; otherwise it is just show
        // false.
        activity.addProperty("show", g.has("activity"));
        if (g.has("activity")) {
            activity.add("title", g.getAsJsonObject("activity").get("title"));
            activity.add("content", g.getAsJsonObject("activity").get("content"));
            activity.addProperty("url", base + "page/activity_" + id + ".html");
        }
        JsonObject notice = g.has("notice") ? g.getAsJsonObject("notice") : new JsonObject();
        JsonObject data = new JsonObject();
        data.add("activity", activity);
        data.add("notice", notice);
        data.addProperty("playurl_android", base + "play/" + id + ".html");
        data.add("share", share(id));
        return ok(data);
    }

    private JsonArray hotGames() {
        JsonArray out = new JsonArray();
        for (JsonElement id : seed.getAsJsonArray("hot")) {
            out.add(gameIcon(game(id.getAsInt())));
        }
        return out;
    }

    private static boolean matches(String keyword, String... texts) {
        // A blank keyword matches nothing. Otherwise the trimmed keyword must occur in one of the
        // texts, case-sensitive.
        if (keyword == null || keyword.trim().isEmpty()) {
            return false;
        }
        for (String t : texts) {
            if (t != null && t.contains(keyword.trim())) {
                return true;
            }
        }
        return false;
    }

    private JsonArray searchGames(String keyword) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            String category = category(g.get("category_id").getAsInt()).get("category_name").getAsString();
            if (matches(keyword, g.get("game_name").getAsString(), g.get("game_summary").getAsString(), category)) {
                out.add(gameList(g));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- news

    private JsonObject news(JsonObject n) {
        int id = n.get("news_id").getAsInt();
        int gameId = n.get("game_id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("news_id", id);
        o.add("class_id", n.get("class_id"));
        o.add("title", n.get("title"));
        o.add("description", n.get("description"));
        o.addProperty("image", base + "img/news_" + id + ".png");
        o.addProperty("url", base + "page/news_" + id + ".html");
        // The click count is derived from the id: news 3 shows 103.
        o.addProperty("click", 100 + id);
        o.add("create_time", n.get("create_time"));
        // update_time is always the same as create_time.
        o.add("update_time", n.get("create_time"));
        o.addProperty("game_id", gameId);
        JsonObject common = new JsonObject();
        common.add("game_name", game(gameId).get("game_name"));
        o.add("gamecommon", common);
        JsonObject classInfo = new JsonObject();
        classInfo.add("calss_id", n.get("class_id"));
        classInfo.add("class_name", n.get("class_name"));
        o.add("classinfo", classInfo);
        JsonObject res = new JsonObject();
        res.addProperty("game_icon", base + "img/game_" + gameId + "_icon.png");
        o.add("resources", res);
        return o;
    }

    /** News newest first; gameId 0 for all games. */
    private JsonArray newsList(int gameId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            // gameId 0 takes every item.
            if (gameId == 0 || n.get("game_id").getAsInt() == gameId) {
                out.add(news(n));
            }
        }
        JsonArray reversed = new JsonArray();
        // Reverses the seed order, so items later in the seed, such as those addNews appends, come
        // first.
        for (int i = out.size() - 1; i >= 0; i--) {
            reversed.add(out.get(i));
        }
        return reversed;
    }

    private JsonArray searchNews(String keyword) {
        JsonArray out = new JsonArray();
        for (JsonElement e : newsList(0)) {
            JsonObject n = e.getAsJsonObject();
            if (matches(keyword, n.get("title").getAsString(), n.get("description").getAsString())) {
                JsonObject o = new JsonObject();
                o.add("img", n.get("image"));
                o.add("title", n.get("title"));
                o.add("time", n.get("create_time"));
                o.add("description", n.get("description"));
                o.add("url", n.get("url"));
                out.add(o);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- gifts

    private JsonObject giftBean(JsonObject gift, User me) {
        int id = gift.get("gift_id").getAsInt();
        int gameId = gift.get("game_id").getAsInt();
        int total = gift.getAsJsonArray("codes").size();
        int left = freeCodes.get(id).size();
        // With no caller, no gift shows as pulled.
        String code = me == null ? null : claimedCode(id, me.user_id);
        JsonObject o = new JsonObject();
        for (String key : new String[]{"gift_id", "game_id", "gift_name", "gift_content", "gift_note", "gift_scope", "gift_date",
                "gift_price", "gift_type", "create_time", "update_time"}) {
            o.add(key, gift.get(key));
        }
        o.addProperty("total", total);
        o.addProperty("uses", total - left);
        // The share of codes still free, in integer percent: 3 of 10 left gives 30, and a gift
        // with no codes gives 0.
        o.addProperty("percent", total == 0 ? 0 : left * 100 / total);
        o.addProperty("is_pull", code != null);
        if (code != null) {
            o.addProperty("card_no", code);
        }
        JsonObject common = new JsonObject();
        common.add("game_name", game(gameId).get("game_name"));
        o.add("gamecommon", common);
        JsonObject res = new JsonObject();
        res.addProperty("game_icon", base + "img/game_" + gameId + "_icon.png");
        o.add("resources", res);
        return o;
    }

    private JsonObject gift(int id) {
        return entry("gifts", "gift_id", id);
    }

    /** The gifts of a game (0: all). */
    private JsonArray gifts(int gameId, User me) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            if (gameId == 0 || e.getAsJsonObject().get("game_id").getAsInt() == gameId) {
                out.add(giftBean(e.getAsJsonObject(), me));
            }
        }
        return out;
    }

    private JsonObject giftIndex(User me) {
        JsonArray hot = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject o = gameIcon(g);
            // Counts every gift of the game; gift_total_today is the same number.
            int count = gifts(g.get("game_id").getAsInt(), null).size();
            o.addProperty("gift_total", count);
            o.addProperty("gift_total_today", count);
            hot.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("gift_list", gifts(0, me));
        data.add("hot_game_list", hot);
        data.add("slide", slides());
        return data;
    }

    private MockResponse gameGifts(int gameId, User me) {
        JsonObject g = game(gameId);
        if (g == null) {
            return fail("游戏不存在");
        }
        JsonObject data = new JsonObject();
        data.add("game_info", gameInfoOf(g));
        data.add("gift_list", gifts(gameId, me));
        return ok(data);
    }

    private MockResponse giftInfo(int giftId, User me) {
        JsonObject gift = gift(giftId);
        return gift == null ? fail("礼包不存在") : ok(giftBean(gift, me));
    }

    private MockResponse pullGift(User me, int giftId) {
        JsonObject gift = gift(giftId);
        if (gift == null) {
            return fail("礼包不存在");
        }
        // One code per user per gift.
        if (claimedCode(giftId, me.user_id) != null) {
            return fail("您已领取过该礼包");
        }
        List<String> free = freeCodes.get(giftId);
        if (free.isEmpty()) {
            return fail("礼包已领完");
        }
        Map<Integer, String> byUser = claims.get(giftId);
        if (byUser == null) {
            byUser = new LinkedHashMap<>();
            claims.put(giftId, byUser);
        }
        // Hands out the first free code and records it against the user; the claims map for the
        // gift is made on first claim.
        byUser.put(me.user_id, free.remove(0));
        return ok("领取成功", giftBean(gift, me));
    }

    private List<JsonObject> myGifts(User me) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, Map<Integer, String>> e : claims.entrySet()) {
            if (e.getValue().containsKey(me.user_id)) {
                // Adding at the front reverses the claims order, so gifts that entered claims last
                // come first.
                out.add(0, giftBean(gift(e.getKey()), me));
            }
        }
        return out;
    }

    private JsonArray searchGifts(String keyword, User me) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            String gameName = game(gift.get("game_id").getAsInt()).get("game_name").getAsString();
            if (matches(keyword, gift.get("gift_name").getAsString(), gameName)) {
                out.add(giftBean(gift, me));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- orders and payment

    private static String money(double amount) {
        // Two decimals with a dot: 6 becomes "6.00".
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private String newOrderNo() {
        // Seconds-precision time plus a four-digit counter, e.g. counter 7 ends the number with
        // 0007.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + String.format(Locale.ROOT, "%04d", ++orderCount);
    }

    private static double parseAmount(Object value) {
        try {
            // null or text that is not a number gives 0, which callers refuse as an amount.
            return value == null ? 0 : Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private MockResponse gameOrder(User me, String param) {
        double amount = 0;
        try {
            com.alibaba.fastjson.JSONObject o = JSON.parseObject(param);
            // The amount is taken from "amount", else from "money"; a param that is not JSON
            // leaves it 0, and the order is refused.
            amount = parseAmount(o.containsKey("amount") ? o.get("amount") : o.get("money"));
        } catch (RuntimeException badParam) {
            // no amount
        }
        if (amount <= 0) {
            return fail("订单参数错误");
        }
        Order order = new Order();
        order.order_no = newOrderNo();
        order.kind = "game";
        order.user_id = me.user_id;
        order.amount = amount;
        order.param = param;
        orders.put(order.order_no, order);
        JsonObject methods = new JsonObject();
        // The payment list is always the same three methods.
        methods.addProperty("wechat", 1);
        methods.addProperty("alipay", 2);
        methods.addProperty("coin", 3);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", String.valueOf(me.user_id));
        data.addProperty("order_no", order.order_no);
        data.add("payment_list", methods);
        data.addProperty("amount", money(amount));
        data.addProperty("pay_state", false);
        data.addProperty("service_state", true);
        return ok(data);
    }

    private JsonObject voucher(int id) {
        return entry("vouchers", "voucher_id", id);
    }

    /** Puts a voucher on an unpaid order when the user has it unused and the amount meets it. */
    private void applyVoucher(User me, Order order, int voucherId) {
        // A paid order keeps the voucher it was paid with.
        if (order.paid) {
            return;
        }
        JsonObject v = voucher(voucherId);
        if (v != null && !me.used_vouchers.contains(voucherId) && order.amount >= v.get("condition").getAsDouble()) {
            order.voucher_id = voucherId;
            // The discount is capped at the amount: a 10 voucher on a 5 order gives coupon 5 and
            // 0.00 due. Any other id, including 0, clears the voucher, so each call replaces the
            // previous choice.
            order.coupon = Math.min(order.amount, v.get("price").getAsDouble());
        } else {
            order.voucher_id = 0;
            order.coupon = 0;
        }
    }

    private Order ownOrder(User me, String orderNo) {
        Order order = orderNo == null ? null : orders.get(orderNo);
        // Another user's order is treated as absent.
        return order != null && order.user_id == me.user_id ? order : null;
    }

    private JsonObject orderData(User me, Order order) {
        JsonObject data = new JsonObject();
        data.addProperty("user_id", me.user_id);
        data.addProperty("user_name", me.user_name);
        data.addProperty("order_no", order.order_no);
        data.addProperty("amount", money(order.amount));
        data.addProperty("coupon_amount", money(order.coupon));
        data.addProperty("recharge_amount", money(order.amount - order.coupon));
        data.addProperty("pay_state", order.paid);
        data.addProperty("service_state", true);
        return data;
    }

    private MockResponse checkOrder(User me, com.alibaba.fastjson.JSONObject p) {
        Order order = ownOrder(me, p.getString("order_no"));
        if (order == null) {
            return fail("订单不存在");
        }
        applyVoucher(me, order, p.getIntValue("voucher_id"));
        return ok(orderData(me, order));
    }

    private MockResponse voucherList(User me, com.alibaba.fastjson.JSONObject p) {
        String ref = p.getString("order_no");
        Order order = ownOrder(me, ref);
        // When order_no names none of the caller's orders, it is read as an amount, so a recharge
        // can list vouchers before its order exists: "30" gives 30.0, and text that is not a
        // number gives 0.
        double amount = order != null ? order.amount : parseAmount(ref);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (me.used_vouchers.contains(v.get("voucher_id").getAsInt())) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("voucher_id", v.get("voucher_id"));
            o.add("title", v.get("title"));
            o.addProperty("price", v.get("price").getAsString());
            o.addProperty("condition", v.get("condition").getAsString());
            o.add("time", v.get("time"));
            o.add("msg", v.get("msg"));
            o.addProperty("use", amount >= v.get("condition").getAsDouble());
            list.add(o);
        }
        com.alibaba.fastjson.JSONObject pageParams = new com.alibaba.fastjson.JSONObject();
        // Only the page is passed on, so any limit is ignored and pages hold 10 vouchers.
        pageParams.put("page", p.containsKey("page") ? p.get("page") : 1);
        JsonObject data = paged(list, pageParams);
        // The voucher list also repeats current_page under page.
        data.add("page", data.get("current_page"));
        return ok(data);
    }

    private JsonObject price(double amount) {
        return entry("coin_prices", "amount", amount);
    }

    private MockResponse coinSale(String amountText) {
        double amount = parseAmount(amountText);
        if (amount <= 0) {
            return fail("充值金额错误");
        }
        JsonObject price = price(amount);
        // One coin per whole unit of money, plus the bonus of a price entry with exactly this
        // amount: 30.5 with no entry gives 30 coins and 0 bonus.
        int coin = (int) Math.floor(amount);
        int bonus = price == null ? 0 : price.get("coin_zs").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("activity_id", price == null ? 0 : price.get("activity_id").getAsInt());
        data.addProperty("coin", coin);
        data.addProperty("amount", amount);
        data.addProperty("coin_zs", bonus);
        data.addProperty("coin_dz", coin + bonus);
        data.addProperty("amount_yf", amount);
        data.addProperty("amount_coupon", 0);
        return ok(data);
    }

    private MockResponse coinOrder(User me, com.alibaba.fastjson.JSONObject p) {
        double amount = parseAmount(p.get("amount"));
        if (amount <= 0) {
            return fail("充值金额错误");
        }
        JsonObject price = price(amount);
        Order order = new Order();
        order.order_no = newOrderNo();
        order.kind = "coin";
        order.user_id = me.user_id;
        order.amount = amount;
        // The coin count is fixed when the order is made, and pay credits it.
        order.coins = (int) Math.floor(amount) + (price == null ? 0 : price.get("coin_zs").getAsInt());
        orders.put(order.order_no, order);
        applyVoucher(me, order, p.getIntValue("voucher_id"));
        return ok(orderData(me, order));
    }

    /** WeChat or Alipay: hands out what the SDK needs; the order stays unpaid until markPaid. */
    private MockResponse payRequest(User me, com.alibaba.fastjson.JSONObject p, String method) {
        Order order = ownOrder(me, p.getString("order_no"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (order.paid) {
            return fail("订单已支付");
        }
        // The voucher is reapplied from this request, so the one sent here is the one that counts.
        applyVoucher(me, order, p.getIntValue("voucher_id"));
        order.pay_method = method;
        String due = money(order.amount - order.coupon);
        if ("alipay".equals(method)) {
            return ok(new com.google.gson.JsonPrimitive("app_id=standin&method=alipay.trade.app.pay&out_trade_no="
                    + order.order_no + "&total_amount=" + due + "&sign=" + md5(order.order_no + due)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("appid", "wx_standin_app");
        data.addProperty("partnerid", "1900000109");
        data.addProperty("prepayid", "wx" + order.order_no);
        data.addProperty("noncestr", md5(order.order_no).substring(0, 16));
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("package", "Sign=WXPay");
        // The WeChat sign is the same hash as for Alipay, in upper case.
        data.addProperty("sign", md5(order.order_no + due).toUpperCase(Locale.ROOT));
        return ok(data);
    }

    private MockResponse payWithCoin(User me, com.alibaba.fastjson.JSONObject p) {
        Order order = ownOrder(me, p.getString("order_no"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (order.paid) {
            return fail("订单已支付");
        }
        applyVoucher(me, order, p.getIntValue("voucher_id"));
        // Coins due are rounded up: 6.5 minus a 2 coupon is 4.5, which costs 5 coins.
        int cost = (int) Math.ceil(order.amount - order.coupon);
        if (me.user_coin < cost) {
            return fail("平台币余额不足");
        }
        // Coins are taken and recorded before pay runs; paying a coin order this way also credits
        // its coins.
        me.user_coin -= cost;
        me.coin_records.add(0, record("coin", cost, false, "游戏消费"));
        pay(order, "coin");
        return ok("支付成功", null);
    }

    private void pay(Order order, String method) {
        // Paying twice, or an unknown order, does nothing.
        if (order == null || order.paid) {
            return;
        }
        User u = users.get(order.user_id);
        order.paid = true;
        // A coin payment always sets the method; an external payment keeps the method chosen by
        // pay/wechat_app or pay/alipay_app, and only an order with none becomes "external".
        order.pay_method = order.pay_method == null || "coin".equals(method) ? method : order.pay_method;
        // A voucher counts as spent only when its order is paid.
        if (order.voucher_id != 0) {
            u.used_vouchers.add(order.voucher_id);
        }
        if ("coin".equals(order.kind)) {
            u.user_coin += order.coins;
            u.coin_records.add(0, record("coin", order.coins, true, "平台币充值"));
        }
    }

    // ---------------------------------------------------------------- points mall

    private JsonObject goods(JsonObject g) {
        int id = g.get("goods_id").getAsInt();
        // A copy, so the extra fields never reach the seed.
        JsonObject o = g.deepCopy();
        String image = base + "img/goods_" + id + ".png";
        JsonArray images = new JsonArray();
        images.add(image);
        o.add("goods_image", images);
        o.addProperty("goods_image_main", image);
        o.add("mobile_body", g.get("goods_body"));
        o.addProperty("goods_state", 1);
        o.addProperty("goods_sort", id);
        o.addProperty("goods_addtime", "2024-06-01 10:00:00");
        o.addProperty("goods_edittime", "2024-06-01 10:00:00");
        return o;
    }

    private JsonObject goodsList(com.alibaba.fastjson.JSONObject p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            list.add(goods(e.getAsJsonObject()));
        }
        return listPage(list, p);
    }

    /** Virtual goods: percent is the share of codes no player has claimed; state and card_no tell the user's own claim. */
    private JsonObject vrGiftList(com.alibaba.fastjson.JSONObject p, User me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("vr_gifts")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            int gameId = o.get("game_id").getAsInt();
            // codes and claims are removed from the copy, so they are never sent; claims is keyed
            // by user id as text.
            int total = o.remove("codes").getAsJsonArray().size();
            JsonObject claimed = o.remove("claims").getAsJsonObject();
            JsonElement mine = me == null ? null : claimed.get(String.valueOf(me.user_id));
            o.add("game_name", game(gameId).get("game_name"));
            o.addProperty("icon", base + "img/game_" + gameId + "_icon.png");
            o.addProperty("card_no", mine == null ? "" : mine.getAsString());
            // The share of codes nobody has claimed: 4 codes with 1 claim give 75.
            o.addProperty("percent", total == 0 ? 0 : (total - claimed.size()) * 100 / total);
            o.addProperty("state", mine != null);
            list.add(o);
        }
        return listPage(list, p);
    }

    /** The points mall's page shape: {page, list}. */
    private JsonObject listPage(List<JsonObject> all, com.alibaba.fastjson.JSONObject p) {
        JsonObject paged = paged(all, p);
        JsonObject data = new JsonObject();
        // Only current_page and the items are kept; last_page and total are dropped.
        data.add("page", paged.get("current_page"));
        data.add("list", paged.get("data"));
        return data;
    }

    private MockResponse payGood(User me, com.alibaba.fastjson.JSONObject p) {
        JsonObject goods = entry("goods", "goods_id", p.getIntValue("goods_id"));
        if (goods == null) {
            return fail("商品不存在");
        }
        // All four delivery fields must be present and not blank.
        for (String key : new String[]{"name", "phone", "address", "area"}) {
            String value = p.getString(key);
            if (value == null || value.trim().isEmpty()) {
                return fail("请填写完整的收货信息");
            }
        }
        // Checks run in order: goods, delivery fields, stock, then points; nothing changes until
        // all have passed.
        if (goods.get("goods_storage").getAsInt() <= 0) {
            return fail("商品已兑完");
        }
        int points = goods.get("goods_price").getAsInt();
        if (me.user_point < points) {
            return fail("积分不足");
        }
        me.user_point -= points;
        // The stock is lowered in the seed itself, so later goods lists show it.
        goods.addProperty("goods_storage", goods.get("goods_storage").getAsInt() - 1);
        me.point_records.add(0, record("point", points, false, "兑换" + goods.get("goods_name").getAsString()));
        // The exchange keeps every parameter sent plus the user id.
        JsonObject exchange = GSON.toJsonTree(p).getAsJsonObject();
        exchange.addProperty("user_id", me.user_id);
        exchanges.add(exchange);
        return ok("兑换成功", null);
    }

    // ---------------------------------------------------------------- about

    private JsonObject poster() {
        JsonObject o = seed.getAsJsonObject("poster").deepCopy();
        o.addProperty("url", base + "img/poster.png");
        return o;
    }

    private JsonObject update() {
        JsonObject o = seed.getAsJsonObject("update").deepCopy();
        o.addProperty("updateUrl", base + "download/box.apk");
        return o;
    }

    private JsonObject about() {
        JsonObject o = new JsonObject();
        o.addProperty("agreement", base + "page/agreement.html");
        o.addProperty("privacy_policy", base + "page/privacy.html");
        o.addProperty("user_agreement", base + "page/user_agreement.html");
        return o;
    }

    private JsonObject customerService() {
        JsonObject o = new JsonObject();
        o.add("service_list", seed.getAsJsonArray("customer_service"));
        return o;
    }

    // ---------------------------------------------------------------- one-tap login backend

    private MockResponse oneTap(String path, com.alibaba.fastjson.JSONObject p) {
        JsonObject body = new JsonObject();
        switch (path) {
            // Answers without the code and msg envelope, as this backend does; the provider list
            // always holds one entry.
            case "api/oneget/start":
                JsonObject provider = new JsonObject();
                provider.addProperty("name", "geetest");
                provider.addProperty("appId", "standin");
                JsonArray providers = new JsonArray();
                providers.add(provider);
                body.add("providers", providers);
                return new MockResponse().setBody(body.toString());
            case "api/smsverify/start": {
                String phone = p.getString("phone");
                if (!validPhone(phone)) {
                    body.addProperty("code", 40001);
                    body.addProperty("msg", "手机号格式不正确");
                    // A bad phone gives HTTP 400 with code 40001 in the body.
                    return new MockResponse().setResponseCode(400).setBody(body.toString());
                }
                // Sends a real code through issueSms; the cid is the hash of its hashcode and maps
                // to the phone.
                String cid = md5(issueSms(phone));
                oneTapCids.put(cid, phone);
                body.addProperty("cid", cid);
                return new MockResponse().setBody(body.toString());
            }
            case "api/smsverify/verify": {
                String cid = p.getString("cid");
                String phone = oneTapCids.get(cid);
                // Compared with the latest code for that phone, so a code sent later by any
                // endpoint replaces it.
                if (phone == null || !p.getString("verificationCode").equals(lastSms.get(phone))) {
                    body.addProperty("code", 40003);
                    body.addProperty("msg", "验证码错误");
                    return new MockResponse().setResponseCode(400).setBody(body.toString());
                }
                oneTapCids.remove(cid);
                // The cid is moved to the verified map, where login/esay_yunpian spends it once.
                verifiedCids.put(cid, phone);
                body.addProperty("cid", cid);
                body.addProperty("token", md5(cid + phone));
                return new MockResponse().setBody(body.toString());
            }
            default:
                // Any other api path gets HTTP 200 with status 500 in the body.
                body.addProperty("status", 500);
                body.addProperty("msg", "运营商网络不可用");
                return new MockResponse().setBody(body.toString());
        }
    }

    // ---------------------------------------------------------------- files

    private MockResponse serveFile(String path) {
        // An uploaded avatar is served as stored; a files/ name not held falls through to 404.
        if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
            return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(files.get(path.substring(6))));
        }
        if (path.startsWith("img/")) {
            // Any img/ path gets a generated picture, so every image URL the server hands out
            // loads.
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png(path)));
        }
        if (path.startsWith("page/") || path.startsWith("play/") || path.startsWith("share/")) {
            // A minimal page that only shows its own path, used for play, share and page links.
            String html = "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h1>"
                    + path + "</h1></body></html>";
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
        }
        if (path.startsWith("download/")) {
            // The download body is the three bytes "apk", not a real package.
            return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody("apk");
        }
        return new MockResponse().setResponseCode(404);
    }

    /** A small PNG of one colour taken from the path, so different images look different. */
    private static byte[] png(String path) {
        try {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
            // The masks keep each of red, green and blue between 64 and 127, so colours are
            // mid-dark and vary with the path's hash.
            int rgb = (path.hashCode() & 0x7f7f7f) | 0x404040;
            for (int x = 0; x < 48; x++) {
                for (int y = 0; y < 48; y++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bytes of the named part of a multipart body. */
    private static byte[] multipartPart(RecordedRequest r, String name) {
        String type = r.getHeader("Content-Type");
        // Without a boundary in the content type, no part can be found and the answer is null.
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        // boundary= is 9 characters long; quotes around the value are dropped, and parts in the
        // body start with two dashes before it.
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one character and back, so binary image data survives the
        // string splitting.
        String body = r.getBody().clone().readString(StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            // Part headers end at the first blank line, and the content follows it.
            int split = part.indexOf("\r\n\r\n");
            if (split > 0 && part.substring(0, split).contains("name=\"" + name + "\"")) {
                String content = part.substring(split + 4);
                // The line break before the next boundary belongs to the delimiter, so it is
                // trimmed.
                content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- answers

    /** One page of a list, as {current_page, last_page, per_page, total, data}; "page" and "limit" as sent. */
    private static JsonObject paged(Iterable<? extends JsonElement> all, com.alibaba.fastjson.JSONObject p) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : all) {
            items.add(e);
        }
        // limit defaults to 10 and page to 1, and each is at least 1, so limit 0 gives one item
        // per page.
        int per = p.containsKey("limit") ? Math.max(1, p.getIntValue("limit")) : 10;
        int page = Math.max(1, p.containsKey("page") ? p.getIntValue("page") : 1);
        // Rounds up and is never below 1: 23 items at 10 per page give last_page 3, and an empty
        // list gives 1.
        int last = Math.max(1, (items.size() + per - 1) / per);
        JsonArray data = new JsonArray();
        // Page 3 of 23 items holds indexes 20 to 22; a page past the end gives empty data.
        for (int i = (page - 1) * per; i < Math.min(items.size(), page * per); i++) {
            data.add(items.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.addProperty("last_page", last);
        o.addProperty("per_page", per);
        o.addProperty("total", items.size());
        o.add("data", data);
        return o;
    }

    private static MockResponse json(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        // data is left out of the answer when null.
        if (data != null) {
            o.add("data", data);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(o.toString());
    }

    private static MockResponse ok(JsonElement data) {
        return json(1, "success", data);
    }

    private static MockResponse ok(String msg, JsonElement data) {
        return json(1, msg, data);
    }

    private static MockResponse fail(String msg) {
        return json(0, msg, null);
    }
}
