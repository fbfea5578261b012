// Stand-in for the app's backend, which can't be had here: one small working server (JDK HttpServer, in-memory state) for every endpoint the app calls.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's backend on 127.0.0.1. Routes by path: POST /index.php/&lt;group&gt;/&lt;name&gt; for every
 * app.net.api.ApiService endpoint and the clock-sync posts of jalretra.job (clock/commit_double_clock,
 * clock/commit_double_clock_104), /index.php/oss/get_sts_token for the storage token, PUT for storage
 * uploads and GET /&lt;key&gt; (e.g. /dbclock/upload/&lt;name&gt;) for the image host.
 * Replies: {res, msg, data}; 200 = success, -1 = missing, unknown or stale SESSIONID, other codes =
 * business error (400 bad input, 403 not allowed, 404 not found, 409 conflict, 410 expired).
 * SMS delivery, WeChat sign-in and WeChat Pay are stand-ins: a test reads codes with {@link #smsCode},
 * makes WeChat sign-in codes with {@link #wxCode}, and only {@link #payOrder} marks an order paid.
 */
public final class BackendServer {
    /** The salt as the client's SubmitClickListener writes it. */
    public static final String SIGN_SALT = "YOUR_SIGN_SALT";
    static final int OK = 200, EXPIRED = -1, BAD = 400, DENIED = 403, MISSING = 404, CONFLICT = 409, GONE = 410;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new Gson();
    private static final long SMS_LIFETIME_MS = 10 * 60 * 1000, WX_CODE_LIFETIME_MS = 5 * 60 * 1000;

    public static final class User {
        public String id, area, mobile, nickname, headimgurl = "", wxOpenid, shareToken, defaultClock, guideInfo, createTime;
        public LocalDate vipEnd;
        public boolean permanentVip;
        /** Sent in user info: the current campaign (H5ActivityModel fields; null: none) and the enterprise-WeChat prompt's wxwork / wxwork_re. */
        public volatile JsonObject campaign;
        public volatile int wxwork, wxworkRe;
        String passwordHash, session;
    }

    public static final class Order {
        public String prepayId, userId, type, money, createTime;
        public boolean paid;
    }

    public static final class CdKey {
        public String id, code, typeName, ownerId, redeemerId, endDate, createTime, updateTime;
        public int type;
        public boolean used;
    }

    static final class Price {
        String id, type, money, old_money, fee, product = "dbclock", remark, content_header, content_footer = "",
                gift_title = "", gift_content = "", right_upper_corner_header = "", del = "0", sys = "android";
        int is_permanent;
        transient int days;
    }

    static final class Clock {
        final String uuid, ownerId, createTime;
        String updateTime, inviteToken;
        JsonObject row = new JsonObject();
        Map<String, JsonObject> weekdays = new LinkedHashMap<>(), events = new LinkedHashMap<>();
        /** member user id -> stamp of joining. */
        final Map<String, Long> members = new LinkedHashMap<>();
        long stamp;

        Clock(String uuid, String ownerId, String now) {
            this.uuid = uuid;
            this.ownerId = ownerId;
            this.createTime = now;
        }

        List<String> viewers() {
            List<String> all = new ArrayList<>(members.keySet());
            all.add(0, ownerId);
            return all;
        }
    }

    private record Deletion(String userId, String kind, String uuid, long stamp) {
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One API request: its body, headers and (for signed-in endpoints) its user. */
    private static final class Call {
        JsonObject body;
        String session, appVersion;
        User user;
    }

    private interface Handler {
        Object run(Call c);
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final ObjectStorage storage = new ObjectStorage();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> open = new HashMap<>(), signedIn = new HashMap<>();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    /** "area|mobile|type" -> {code, issued millis}. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    /** openid -> {nickname, headimgurl}; one-time sign-in code -> {openid, issued millis}. */
    private final Map<String, String[]> wxIdentities = new HashMap<>(), wxCodes = new HashMap<>();
    private final Map<String, Clock> clocks = new LinkedHashMap<>();
    private final List<Deletion> deletions = new ArrayList<>();
    private final Map<String, CdKey> cdKeys = new LinkedHashMap<>();
    private final List<Price> prices = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<JsonObject> otherApps = new ArrayList<>();
    private final Map<String, Map<String, String>> lastHeaders = new HashMap<>();
    private final String merchantKey = hex(16);
    private String latestVersion = "1.1.9", downloadUrl = "";
    private boolean forceUpdate;
    private long lastStamp = System.currentTimeMillis();
    private int nextUserId = 10000, nextKeyId;
    /** Digits in an SMS code. */
    public volatile int smsCodeLength = 4;
    /** Sent as pm_status in user info (the app shows its other-apps entry when true). */
    public volatile boolean showOtherApps = true;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        addPrice("1", "1 month VIP", "12", "18", 31, false);
        addPrice("2", "12 months VIP", "68", "216", 365, false);
        addPrice("3", "Lifetime VIP", "128", "298", 0, true);

        open.put("user/send_code", this::sendCode);
        open.put("user/login_by_code_new", this::loginByCode);
        open.put("user/login_new", this::loginByPassword);
        open.put("user/auth_new", this::wxAuth);
        open.put("user/wx_register", this::wxRegister);
        open.put("user/login_by_code_and_wx", this::loginByCodeAndWx);
        open.put("user/login_by_password_and_wx", this::loginByPasswordAndWx);
        open.put("user/change_password", this::changePassword);
        open.put("tools/get_version", this::version);
        open.put("common/get_app_version_urls", c -> GSON.toJsonTree(otherApps));
        open.put("share/get_order_settings_common", c -> GSON.toJsonTree(prices));

        signedIn.put("user/userinfo", c -> loginModel(c.user));
        signedIn.put("user/change_mobile", this::changeMobile);
        signedIn.put("user/change_cover", this::changeCover);
        signedIn.put("user/change_nickname", this::changeNickname);
        signedIn.put("user/bind_wx", this::bindWx);
        signedIn.put("user/logout", this::logout);
        signedIn.put("user/destory_user", this::destroyUser);
        signedIn.put("clock/pull_list", this::pullList);
        signedIn.put("clock/set_default_clock", this::setDefaultClock);
        signedIn.put("clock/set_guide_info", this::setGuideInfo);
        signedIn.put("clock/commit_double_clock", this::commitClock);
        signedIn.put("clock/commit_double_clock_104", this::commitClock);
        signedIn.put("invite/get_invite_data", this::inviteData);
        signedIn.put("invite/get_user_list", this::shareUsers);
        signedIn.put("invite/del_dbclock_pri", this::removeMember);
        signedIn.put("invite/cancel_dbclock", this::cancelShare);
        signedIn.put("share/get_code_count_by_product_and_group", this::cdKeyCounts);
        signedIn.put("share/get_code_list_by_product_and_group", this::cdKeyList);
        signedIn.put("share/do_exchange", this::exchangeCdKey);
        signedIn.put("order/create_order_wx", this::createOrder);
    }

    // ---------------------------------------------------------------- lifecycle and test hooks

    /** Starts on a free port of 127.0.0.1. */
    public static BackendServer start() {
        return start(0);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued to this mobile for this type ("5" login, "3" password, "1" WeChat register, "2" change phone), or null. */
    public synchronized String smsCode(String mobile, String type) {
        String[] found = null;
        for (Map.Entry<String, String[]> e : smsCodes.entrySet()) {
            String[] k = e.getKey().split("\\|");
            if (k[1].equals(mobile) && k[2].equals(type) && (found == null || Long.parseLong(e.getValue()[1]) >= Long.parseLong(found[1]))) {
                found = e.getValue();
            }
        }
        return found == null ? null : found[0];
    }

    /** WeChat sign-in stand-in: a one-time code (as SendAuth.Resp.code) for this WeChat identity. */
    public synchronized String wxCode(String openid, String nickname) {
        wxIdentities.put(openid, new String[]{nickname, ""});
        String code = "wx" + hex(8);
        wxCodes.put(code, new String[]{openid, String.valueOf(System.currentTimeMillis())});
        return code;
    }

    /** Creates an account directly (as if registered earlier); password may be null. */
    public synchronized User addUser(String area, String mobile, String password) {
        if (findUser(area, mobile) != null) throw new IllegalArgumentException("user exists: " + area + " " + mobile);
        User u = newUser(area, mobile, "user" + mobile.substring(Math.max(0, mobile.length() - 4)));
        u.passwordHash = password == null ? null : sha256(password);
        return u;
    }

    /** Signs the user in (as a login would) and returns the new session id, for the SESSIONID header. */
    public synchronized String sessionFor(String mobile) {
        if (user(mobile) == null) throw new IllegalArgumentException("no user with mobile " + mobile);
        return newSession(user(mobile));
    }

    /** The user with this mobile (any area code), or null. */
    public synchronized User user(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    /** Clocks the user sees (own and shared), each as its row plus "is_creator", "weekdays" and "events" arrays. */
    public synchronized List<JsonObject> clocks(String mobile) {
        User u = user(mobile);
        List<JsonObject> out = new ArrayList<>();
        for (Clock k : clocks.values()) {
            if (u != null && k.viewers().contains(u.id)) {
                JsonObject o = clockRow(k, u);
                o.add("weekdays", GSON.toJsonTree(k.weekdays.values()));
                o.add("events", GSON.toJsonTree(k.events.values()));
                out.add(o);
            }
        }
        return out;
    }

    /** Joins the shared clock with this invite token (the share page's work); false if the token or user is unknown or the user already sees the clock. */
    public synchronized boolean joinShare(String token, String mobile) {
        User u = user(mobile);
        for (Clock k : clocks.values()) {
            if (token != null && token.equals(k.inviteToken) && u != null && !k.viewers().contains(u.id)) {
                k.members.put(u.id, stamp());
                return true;
            }
        }
        return false;
    }

    /** Adds an unused CD-key held by ownerMobile (null: held by nobody, only redeemable); returns the code. */
    public synchronized String addCdKey(String ownerMobile, int type, String typeName) {
        User owner = ownerMobile == null ? null : user(ownerMobile);
        CdKey k = new CdKey();
        k.id = String.valueOf(++nextKeyId);
        k.code = hex(6);
        k.type = type;
        k.typeName = typeName;
        k.ownerId = owner == null ? null : owner.id;
        k.createTime = k.updateTime = now();
        k.endDate = LocalDate.now().plusYears(1).toString();
        cdKeys.put(k.code, k);
        return k.code;
    }

    public synchronized List<CdKey> cdKeys() {
        return new ArrayList<>(cdKeys.values());
    }

    /** The user's WeChat orders, oldest first. */
    public synchronized List<Order> orders(String mobile) {
        User u = user(mobile);
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) {
            if (u != null && o.userId.equals(u.id)) {
                out.add(o);
            }
        }
        return out;
    }

    /** WeChat Pay stand-in: the only way an order becomes paid. Paying grants the VIP term of its price. */
    public synchronized boolean payOrder(String prepayId) {
        Order o = orders.get(prepayId);
        User u = o == null ? null : users.get(o.userId);
        if (o == null || o.paid || u == null) return false;
        o.paid = true;
        Price p = price(o.type);
        if (p.is_permanent == 1) {
            u.permanentVip = true;
        } else {
            LocalDate from = u.vipEnd != null && !u.vipEnd.isBefore(LocalDate.now()) ? u.vipEnd : LocalDate.now();
            u.vipEnd = from.plusDays(p.days);
        }
        return true;
    }

    /** The version tools/get_version offers; a client older than it is told to update (forced if force). */
    public synchronized void setVersion(String version, boolean force, String downloadUrl) {
        this.latestVersion = version;
        this.forceUpdate = force;
        this.downloadUrl = downloadUrl;
    }

    public synchronized void addOtherApp(String productName, String content, String img, String downloadUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("img", img);
        o.addProperty("product_name", productName);
        o.addProperty("content", content);
        o.addProperty("download_url", downloadUrl);
        otherApps.add(o);
    }

    /** Headers of the last request to this endpoint (e.g. "user/userinfo"), or null. */
    public synchronized Map<String, String> lastHeaders(String endpoint) {
        return lastHeaders.get(endpoint);
    }

    /** Bytes stored by an upload under this object key (e.g. "dbclock/upload/a.png"), or null. */
    public byte[] object(String key) {
        return storage.object(key);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.equals("/index.php/oss/get_sts_token")) {
                send(ex, 200, "application/json", storage.stsToken().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/index.php/")) {
                String name = path.substring("/index.php/".length());
                boolean known = open.containsKey(name) || signedIn.containsKey(name);
                JsonObject reply = known ? api(name, ex, new String(body, StandardCharsets.UTF_8))
                        : envelope(MISSING, "no such endpoint: " + name, null);
                send(ex, known ? 200 : 404, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("PUT")) {
                storage.put(ex, path, body);
            } else if (method.equals("GET") || method.equals("HEAD")) {
                storage.get(ex, path);
            } else {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject api(String name, HttpExchange ex, String text) {
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k, v.get(0)));
        lastHeaders.put(name, headers);
        Call c = new Call();
        c.session = headers.get("SESSIONID");
        c.appVersion = headers.get("APPVERSION");
        try {
            JsonElement parsed = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            if (!parsed.isJsonObject()) throw new Fail(BAD, "request body must be a JSON object");
            c.body = parsed.getAsJsonObject();
            Handler h = open.get(name);
            if (h == null) {
                c.user = signedInUser(c.session);
                h = signedIn.get(name);
            }
            return envelope(OK, "success", toJson(h.run(c)));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        } catch (com.google.gson.JsonParseException e) {
            return envelope(BAD, "request body is not valid JSON", null);
        }
    }

    private static JsonObject envelope(int res, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("res", res);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static JsonElement toJson(Object data) {
        return data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        ex.getResponseBody().write(data);
    }

    // ---------------------------------------------------------------- accounts

    private User signedInUser(String session) {
        String id = session == null ? null : sessions.get(session);
        User u = id == null ? null : users.get(id);
        if (u == null) throw new Fail(EXPIRED, "login expired, please sign in again");
        return u;
    }

    private Object sendCode(Call c) {
        String area = area(c.body), mobile = mobile(c.body), type = need(c.body, "type");
        if (!Arrays.asList("1", "2", "3", "5").contains(type)) throw new Fail(BAD, "unknown code type: " + type);
        User holder = findUser(area, mobile);
        if (type.equals("3") && holder == null) throw new Fail(MISSING, "this phone number is not registered");
        if (type.equals("2")) {
            User me = signedInUser(c.session);
            if (holder != null && holder != me) throw new Fail(CONFLICT, "this phone number is used by another account");
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < smsCodeLength; i++) {
            code.append(random.nextInt(10));
        }
        smsCodes.put(area + "|" + mobile + "|" + type, new String[]{code.toString(), String.valueOf(System.currentTimeMillis())});
        return new JsonArray();
    }

    /** Checks a code: it stays valid until it expires or a newer one of the same type is sent. */
    private void checkSms(String area, String mobile, String type, String code) {
        String[] issued = smsCodes.get(area + "|" + mobile + "|" + type);
        if (issued == null || !issued[0].equals(code)) throw new Fail(BAD, "wrong verification code");
        if (System.currentTimeMillis() - Long.parseLong(issued[1]) > SMS_LIFETIME_MS) {
            throw new Fail(GONE, "verification code expired, please request a new one");
        }
    }

    private Object loginByCode(Call c) {
        String area = area(c.body), mobile = mobile(c.body);
        checkSms(area, mobile, "5", need(c.body, "code"));
        User u = findUser(area, mobile);
        if (u == null) {
            u = newUser(area, mobile, "user" + mobile.substring(mobile.length() - 4));
        }
        return login(u);
    }

    private Object loginByPassword(Call c) {
        return login(passwordUser(c.body));
    }

    private User passwordUser(JsonObject b) {
        User u = findUser(area(b), mobile(b));
        String password = need(b, "password");
        if (u == null) throw new Fail(MISSING, "this phone number is not registered");
        if (u.passwordHash == null) throw new Fail(DENIED, "no password set for this account, sign in with a code");
        if (!u.passwordHash.equals(sha256(password))) throw new Fail(DENIED, "wrong phone number or password");
        return u;
    }

    private Object wxAuth(Call c) {
        String openid = takeWxCode(need(c.body, "code"));
        for (User u : users.values()) {
            if (openid.equals(u.wxOpenid)) return login(u);
        }
        JsonObject info = new JsonObject();
        info.addProperty("openid", openid);
        info.addProperty("nickname", wxIdentities.get(openid)[0]);
        info.addProperty("headimgurl", wxIdentities.get(openid)[1]);
        JsonObject model = new JsonObject();
        model.addProperty("wxinfo", info.toString());
        model.addProperty("has_mobile", 0);
        model.addProperty("has_wx", 1);
        return model;
    }

    private Object wxRegister(Call c) {
        String area = area(c.body), mobile = mobile(c.body);
        checkSms(area, mobile, "1", need(c.body, "code"));
        String openid;
        try {
            openid = JsonParser.parseString(need(c.body, "wxinfo")).getAsJsonObject().get("openid").getAsString();
        } catch (RuntimeException e) {
            throw new Fail(BAD, "invalid WeChat info");
        }
        if (!wxIdentities.containsKey(openid)) throw new Fail(BAD, "invalid WeChat info");
        User u = findUser(area, mobile);
        if (u == null) {
            u = newUser(area, mobile, wxIdentities.get(openid)[0]);
        }
        bindWx(u, openid);
        return login(u);
    }

    private Object loginByCodeAndWx(Call c) {
        String area = area(c.body), mobile = mobile(c.body);
        checkSms(area, mobile, "5", need(c.body, "code"));
        User u = findUser(area, mobile);
        if (u == null) throw new Fail(MISSING, "this phone number is not registered");
        bindWx(u, takeWxCode(need(c.body, "wx_code")));
        return login(u);
    }

    private Object loginByPasswordAndWx(Call c) {
        User u = passwordUser(c.body);
        bindWx(u, takeWxCode(need(c.body, "wx_code")));
        return login(u);
    }

    private Object changePassword(Call c) {
        String area = area(c.body), mobile = mobile(c.body);
        String password = str(c.body, "password") != null ? str(c.body, "password") : need(c.body, "new_password");
        checkSms(area, mobile, "3", need(c.body, "code"));
        User u = findUser(area, mobile);
        if (u == null) throw new Fail(MISSING, "this phone number is not registered");
        if (password.length() < 6) throw new Fail(BAD, "the password must have at least 6 characters");
        u.passwordHash = sha256(password);
        return new JsonArray();
    }

    private Object changeMobile(Call c) {
        String area = area(c.body), mobile = mobile(c.body);
        checkSms(area, mobile, "2", need(c.body, "code"));
        User holder = findUser(area, mobile);
        if (holder != null && holder != c.user) throw new Fail(CONFLICT, "this phone number is used by another account");
        c.user.area = area;
        c.user.mobile = mobile;
        return new JsonArray();
    }

    private Object changeCover(Call c) {
        c.user.headimgurl = need(c.body, "cover");
        return new JsonArray();
    }

    private Object changeNickname(Call c) {
        String nickname = need(c.body, "nickname").trim();
        if (nickname.isEmpty() || nickname.length() > 20) throw new Fail(BAD, "the nickname must have 1 to 20 characters");
        c.user.nickname = nickname;
        return new JsonArray();
    }

    private Object bindWx(Call c) {
        String code = str(c.body, "wx_code") != null ? str(c.body, "wx_code") : need(c.body, "code");
        bindWx(c.user, takeWxCode(code));
        return new JsonArray();
    }

    private void bindWx(User u, String openid) {
        for (User other : users.values()) {
            if (other != u && openid.equals(other.wxOpenid)) {
                throw new Fail(CONFLICT, "this WeChat account is bound to another account");
            }
        }
        if (u.wxOpenid != null && !u.wxOpenid.equals(openid)) {
            throw new Fail(CONFLICT, "this account is bound to another WeChat account");
        }
        u.wxOpenid = openid;
        if (u.headimgurl.isEmpty()) {
            u.headimgurl = wxIdentities.get(openid)[1];
        }
    }

    private String takeWxCode(String code) {
        String[] issued = wxCodes.remove(code);
        if (issued == null || System.currentTimeMillis() - Long.parseLong(issued[1]) > WX_CODE_LIFETIME_MS) {
            throw new Fail(BAD, "WeChat authorisation failed, please try again");
        }
        return issued[0];
    }

    private Object logout(Call c) {
        sessions.remove(c.session);
        c.user.session = null;
        return new JsonArray();
    }

    /** Checks the signature as the client makes it: MD5 hex of user id + session id + salt + timestamp. */
    private Object destroyUser(Call c) {
        String timestamp = need(c.body, "timestamp"), check = need(c.body, "check");
        String expected = String.format("%032x", new BigInteger(1, digest("MD5",
                (c.user.id + c.session + SIGN_SALT + timestamp).getBytes(StandardCharsets.UTF_8))));
        if (!expected.equals(check)) throw new Fail(DENIED, "signature check failed");
        for (Clock k : new ArrayList<>(clocks.values())) {
            if (k.ownerId.equals(c.user.id)) {
                deleteClock(k);
            } else {
                k.members.remove(c.user.id);
            }
        }
        sessions.remove(c.session);
        users.remove(c.user.id);
        return new JsonObject();
    }

    private Object version(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("version", latestVersion);
        o.addProperty("is_force", forceUpdate && compareVersions(latestVersion, c.appVersion) > 0 ? "1" : "0");
        o.addProperty("download_url", downloadUrl);
        return o;
    }

    private User newUser(String area, String mobile, String nickname) {
        User u = new User();
        u.id = String.valueOf(++nextUserId);
        u.area = area;
        u.mobile = mobile;
        u.nickname = nickname;
        u.shareToken = hex(8);
        u.createTime = now();
        users.put(u.id, u);
        return u;
    }

    private User findUser(String area, String mobile) {
        for (User u : users.values()) {
            if (u.area.equals(area) && u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    private String newSession(User u) {
        if (u.session != null) {
            sessions.remove(u.session);
        }
        u.session = hex(16);
        sessions.put(u.session, u.id);
        return u.session;
    }

    private JsonObject login(User u) {
        newSession(u);
        return loginModel(u);
    }

    private JsonObject loginModel(User u) {
        JsonObject info = new JsonObject();
        boolean timedVip = u.vipEnd != null && !u.vipEnd.isBefore(LocalDate.now());
        info.addProperty("id", u.id);
        info.addProperty("mobile", u.mobile);
        info.addProperty("mobile_area", u.area);
        info.addProperty("nickname", u.nickname);
        info.addProperty("headimgurl", u.headimgurl);
        info.addProperty("session_id", u.session);
        info.addProperty("user_type", u.permanentVip ? 4 : timedVip ? 1 : 0);
        info.addProperty("is_vip", u.permanentVip || timedVip ? 1 : 0);
        info.addProperty("permanent_vip", u.permanentVip ? 1 : 0);
        info.addProperty("vip_end_date", u.vipEnd == null ? "" : u.vipEnd.toString());
        info.addProperty("has_expired", u.vipEnd != null && !timedVip && !u.permanentVip ? 1 : 0);
        info.addProperty("has_mobile", 1);
        info.addProperty("has_wx", u.wxOpenid == null ? 0 : 1);
        info.addProperty("share_token", u.shareToken);
        info.addProperty("default_clock", u.defaultClock == null ? "" : u.defaultClock);
        info.addProperty("status", "1");
        info.addProperty("pm_status", showOtherApps);
        info.addProperty("cac_status", u.campaign != null);
        info.add("cac_data", u.campaign);
        info.addProperty("wxwork", u.wxwork);
        info.addProperty("wxwork_re", u.wxworkRe);
        JsonObject model = new JsonObject();
        model.add("userinfo", info);
        model.addProperty("has_mobile", 1);
        model.addProperty("has_wx", u.wxOpenid == null ? 0 : 1);
        return model;
    }

    // ---------------------------------------------------------------- clocks

    private Object setDefaultClock(Call c) {
        c.user.defaultClock = need(c.body, "clock_uuid");
        return new JsonArray();
    }

    private Object setGuideInfo(Call c) {
        c.user.guideInfo = need(c.body, "content");
        return new JsonArray();
    }

    /** Whole clocks changed (or newly shared with the user) after last_time, and what the user lost since. */
    private Object pullList(Call c) {
        long since;
        try {
            since = str(c.body, "last_time") == null ? 0 : Long.parseLong(str(c.body, "last_time"));
        } catch (NumberFormatException e) {
            since = 0;
        }
        JsonArray clockRows = new JsonArray(), weekdayRows = new JsonArray(), eventRows = new JsonArray();
        for (Clock k : clocks.values()) {
            Long joined = k.ownerId.equals(c.user.id) ? Long.valueOf(0) : k.members.get(c.user.id);
            if (joined != null && (k.stamp > since || joined > since)) {
                clockRows.add(clockRow(k, c.user));
                k.weekdays.values().forEach(weekdayRows::add);
                k.events.values().forEach(eventRows::add);
            }
        }
        Map<String, JsonArray> deleted = new HashMap<>();
        for (String kind : new String[]{"clock", "weekday", "event"}) {
            deleted.put(kind, new JsonArray());
        }
        for (Deletion d : deletions) {
            if (d.userId().equals(c.user.id) && d.stamp() > since) {
                deleted.get(d.kind()).add(d.uuid());
            }
        }
        JsonObject o = new JsonObject();
        o.add("double_clocks", clockRows);
        o.add("weekday_clocks", weekdayRows);
        o.add("events", eventRows);
        o.add("del_double_clocks", deleted.get("clock"));
        o.add("del_weekday_clocks", deleted.get("weekday"));
        o.add("del_events", deleted.get("event"));
        o.addProperty("default_clock", c.user.defaultClock == null ? "" : c.user.defaultClock);
        o.addProperty("last_time", String.valueOf(lastStamp));
        return o;
    }

    /** The clock-sync posts: ClockParams with op_type add, update or del; weekdays and events are JSON strings. */
    private Object commitClock(Call c) {
        String op = need(c.body, "op_type"), uuid = need(c.body, "clock_uuid");
        Clock k = clocks.get(uuid);
        switch (op) {
            case "add":
                if (k != null && !k.ownerId.equals(c.user.id)) throw new Fail(CONFLICT, "a clock with this id already exists");
                if (k == null) {
                    k = new Clock(uuid, c.user.id, now());
                    clocks.put(uuid, k);
                }
                if (c.user.defaultClock == null || c.user.defaultClock.isEmpty()) c.user.defaultClock = uuid; // a user's first clock is their default
                saveContent(k, c.body);
                break;
            case "update":
                if (k == null) throw new Fail(MISSING, "clock not found");
                if (!k.viewers().contains(c.user.id)) throw new Fail(DENIED, "no permission to edit this clock");
                saveContent(k, c.body);
                break;
            case "del":
                if (k == null) break;
                if (k.ownerId.equals(c.user.id)) {
                    deleteClock(k);
                } else if (k.members.remove(c.user.id) != null) {
                    logDeletion(List.of(c.user.id), "clock", uuid);
                } else {
                    throw new Fail(DENIED, "no permission to delete this clock");
                }
                break;
            default:
                throw new Fail(BAD, "unknown op_type: " + op);
        }
        return new JsonArray();
    }

    private void saveContent(Clock k, JsonObject b) {
        Map<String, JsonObject> weekdays = rows(str(b, "weekdays"), "weekday_clock_uuid", k.uuid);
        Map<String, JsonObject> events = rows(str(b, "events"), "event_uuid", k.uuid);
        if (str(b, "clock_type") != null) {
            try {
                k.row.addProperty("clock_type", Integer.parseInt(str(b, "clock_type")));
            } catch (NumberFormatException e) {
                throw new Fail(BAD, "clock_type must be a number");
            }
        }
        for (String field : new String[]{"name", "clock_image"}) {
            if (str(b, field) != null) {
                k.row.addProperty(field, str(b, field));
            }
        }
        for (String gone : k.weekdays.keySet()) {
            if (!weekdays.containsKey(gone)) {
                logDeletion(k.viewers(), "weekday", gone);
            }
        }
        for (String gone : k.events.keySet()) {
            if (!events.containsKey(gone)) {
                logDeletion(k.viewers(), "event", gone);
            }
        }
        k.weekdays = weekdays;
        k.events = events;
        k.updateTime = now();
        k.stamp = stamp();
    }

    /** Parses a JSON list of weekday or event rows, keeping the stored columns only. */
    private static Map<String, JsonObject> rows(String json, String idField, String clockUuid) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        JsonElement list;
        try {
            list = json == null ? JsonParser.parseString("[]") : JsonParser.parseString(json);
        } catch (RuntimeException e) {
            throw new Fail(BAD, "weekdays and events must be JSON lists");
        }
        if (list.isJsonNull()) return out;
        if (!list.isJsonArray()) throw new Fail(BAD, "weekdays and events must be JSON lists");
        for (JsonElement e : list.getAsJsonArray()) {
            if (!e.isJsonObject()) throw new Fail(BAD, "weekdays and events must be lists of objects");
            JsonObject row = e.getAsJsonObject().deepCopy();
            for (String unstored : new String[]{"isSelect", "eventList", "editTime"}) {
                row.remove(unstored);
            }
            String id = str(row, idField), owner = str(row, "clock_uuid");
            if (id == null) throw new Fail(BAD, idField + " is required");
            if (owner != null && !owner.equals(clockUuid)) throw new Fail(BAD, "row " + id + " belongs to another clock");
            row.addProperty("clock_uuid", clockUuid);
            out.put(id, row);
        }
        return out;
    }

    private JsonObject clockRow(Clock k, User viewer) {
        JsonObject o = k.row.deepCopy();
        o.addProperty("clock_uuid", k.uuid);
        o.addProperty("create_time", k.createTime);
        o.addProperty("update_time", k.updateTime);
        o.addProperty("is_creator", k.ownerId.equals(viewer.id) ? 1 : 0);
        return o;
    }

    private void deleteClock(Clock k) {
        logDeletion(k.viewers(), "clock", k.uuid);
        clocks.remove(k.uuid);
        for (User u : users.values()) {
            if (k.uuid.equals(u.defaultClock)) {
                u.defaultClock = null;
            }
        }
    }

    private void logDeletion(List<String> userIds, String kind, String uuid) {
        long s = stamp();
        for (String id : userIds) {
            deletions.add(new Deletion(id, kind, uuid, s));
        }
    }

    /** A strictly increasing change stamp (milliseconds); pull_list's last_time is the latest one. */
    private long stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }

    // ---------------------------------------------------------------- shares

    private Clock visibleClock(Call c) {
        Clock k = clocks.get(need(c.body, "uuid"));
        if (k == null) throw new Fail(MISSING, "clock not found");
        if (!k.viewers().contains(c.user.id)) throw new Fail(DENIED, "this clock is not shared with you");
        return k;
    }

    private Object inviteData(Call c) {
        Clock k = visibleClock(c);
        if (k.inviteToken == null) {
            k.inviteToken = hex(12);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", k.uuid);
        o.addProperty("title", str(k.row, "name"));
        o.addProperty("token", k.inviteToken);
        o.addProperty("share_token", c.user.shareToken);
        o.addProperty("nickname", c.user.nickname);
        o.addProperty("headimgurl", c.user.headimgurl);
        o.addProperty("mobile", c.user.mobile);
        return o;
    }

    private Object shareUsers(Call c) {
        JsonArray list = new JsonArray();
        for (String id : visibleClock(c).viewers()) {
            User u = users.get(id);
            JsonObject o = new JsonObject();
            o.addProperty("u_id", id);
            o.addProperty("nickname", u == null ? "" : u.nickname);
            o.addProperty("headimgurl", u == null ? "" : u.headimgurl);
            o.addProperty("user_type", list.size() == 0 ? "1" : "0");
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private Object removeMember(Call c) {
        Clock k = visibleClock(c);
        String member = need(c.body, "u_id");
        if (!k.ownerId.equals(c.user.id)) throw new Fail(DENIED, "only the creator can remove members");
        if (k.members.remove(member) == null) throw new Fail(MISSING, "this user is not a member of the clock");
        logDeletion(List.of(member), "clock", k.uuid);
        return new JsonArray();
    }

    /** The creator cancels the share (all members leave, the invite token ends); a member leaves. */
    private Object cancelShare(Call c) {
        Clock k = visibleClock(c);
        if (k.ownerId.equals(c.user.id)) {
            logDeletion(new ArrayList<>(k.members.keySet()), "clock", k.uuid);
            k.members.clear();
            k.inviteToken = null;
        } else {
            k.members.remove(c.user.id);
            logDeletion(List.of(c.user.id), "clock", k.uuid);
        }
        return new JsonArray();
    }

    // ---------------------------------------------------------------- CD-keys, prices, orders

    private JsonObject cdKeyJson(CdKey k) {
        JsonObject o = new JsonObject();
        o.addProperty("id", k.id);
        o.addProperty("code", k.code);
        o.addProperty("type", k.type);
        o.addProperty("type_name", k.typeName);
        o.addProperty("code_type", k.type);
        o.addProperty("is_used", k.used ? 1 : 0);
        o.addProperty("is_expire", LocalDate.parse(k.endDate).isBefore(LocalDate.now()) ? 1 : 0);
        o.addProperty("u_id", k.ownerId);
        o.addProperty("invite_u_id", k.redeemerId);
        o.addProperty("end_date", k.endDate);
        o.addProperty("create_time", k.createTime);
        o.addProperty("update_time", k.updateTime);
        return o;
    }

    /** Per type of the keys the user holds: "total" = how many are unused and unexpired. */
    private Object cdKeyCounts(Call c) {
        Map<Integer, JsonObject> byType = new TreeMap<>();
        for (CdKey k : cdKeys.values()) {
            if (!c.user.id.equals(k.ownerId)) continue;
            JsonObject o = byType.computeIfAbsent(k.type, t -> new JsonObject());
            int unused = o.has("total") ? o.get("total").getAsInt() : 0;
            boolean counts = !k.used && !LocalDate.parse(k.endDate).isBefore(LocalDate.now());
            o.addProperty("type", k.type);
            o.addProperty("type_name", k.typeName);
            o.addProperty("total", String.valueOf(unused + (counts ? 1 : 0)));
        }
        return GSON.toJsonTree(byType.values());
    }

    /** Keys the user holds or has redeemed, filtered by type and is_used when given. */
    private Object cdKeyList(Call c) {
        String type = str(c.body, "type"), used = str(c.body, "is_used");
        JsonArray out = new JsonArray();
        for (CdKey k : cdKeys.values()) {
            boolean mine = c.user.id.equals(k.ownerId) || c.user.id.equals(k.redeemerId);
            if (mine && (type == null || type.isEmpty() || type.equals(String.valueOf(k.type)))
                    && (used == null || used.isEmpty() || used.equals(k.used ? "1" : "0"))) {
                out.add(cdKeyJson(k));
            }
        }
        return out;
    }

    private Object exchangeCdKey(Call c) {
        CdKey k = cdKeys.get(need(c.body, "code").trim());
        if (k == null) throw new Fail(MISSING, "invalid exchange code");
        if (k.used) throw new Fail(CONFLICT, "this code has already been used");
        if (LocalDate.parse(k.endDate).isBefore(LocalDate.now())) throw new Fail(GONE, "this code has expired");
        k.used = true;
        k.redeemerId = c.user.id;
        k.updateTime = now();
        JsonArray out = new JsonArray();
        out.add(cdKeyJson(k));
        return out;
    }

    private void addPrice(String type, String remark, String money, String oldMoney, int days, boolean permanent) {
        Price p = new Price();
        p.id = type;
        p.type = type;
        p.remark = remark;
        p.content_header = remark;
        p.money = money;
        p.fee = String.valueOf(Integer.parseInt(money) * 100); // in cents, as the app reads it
        p.old_money = oldMoney;
        p.days = days;
        p.is_permanent = permanent ? 1 : 0;
        prices.add(p);
    }

    private Price price(String type) {
        for (Price p : prices) {
            if (p.type.equals(type)) return p;
        }
        return null;
    }

    /** A WeChat Pay order, left unpaid: the app gets what PayReq needs, signed as WeChat Pay signs it. */
    private Object createOrder(Call c) {
        Price p = price(need(c.body, "type"));
        if (p == null) throw new Fail(MISSING, "no such price");
        if (c.user.permanentVip) throw new Fail(CONFLICT, "you are already a lifetime member");
        Order order = new Order();
        // WeChat Pay issues prepay ids from its own order API. Here the id is "wx" plus 28 random
        // hex digits made locally, and no payment notice ever follows from WeChat.
        order.prepayId = "wx" + hex(14);
        order.userId = c.user.id;
        order.type = p.type;
        order.money = p.money;
        order.createTime = now();
        orders.put(order.prepayId, order);
        // Signed the way WeChat Pay signs APP payment requests: keys in sorted order as
        // key=value&, then key=<merchant key>, then upper-case MD5 hex. Unlike WeChat Pay, where
        // the merchant's fixed API key signs, merchantKey here is new random hex for each server
        // instance, so a sign made before a restart matches no key afterwards. The appid and
        // partnerid are also fixed strings, not ones issued by WeChat.
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", "WECHAT_APP_ID_PLACEHOLDER");
        fields.put("partnerid", "stand-in-merchant");
        fields.put("prepayid", order.prepayId);
        fields.put("package", "Sign=WXPay");
        fields.put("noncestr", hex(8));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        fields.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
        signed.append("key=").append(merchantKey);
        JsonObject o = new JsonObject();
        o.addProperty("appid", fields.get("appid"));
        o.addProperty("mch_id", fields.get("partnerid"));
        o.addProperty("prepay_id", order.prepayId);
        o.addProperty("nonce_str", fields.get("noncestr"));
        o.addProperty("timestamp", fields.get("timestamp"));
        o.addProperty("sign", String.format("%032X", new BigInteger(1, digest("MD5", signed.toString().getBytes(StandardCharsets.UTF_8)))));
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String need(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isEmpty()) throw new Fail(BAD, key + " is required");
        return v;
    }

    private static String mobile(JsonObject b) {
        String mobile = need(b, "mobile").trim();
        if (!mobile.matches("\\d{5,15}")) throw new Fail(BAD, "invalid phone number");
        return mobile;
    }

    private static String area(JsonObject b) {
        String area = need(b, "mobile_area").trim().replace("+", "");
        if (!area.matches("\\d{1,4}")) throw new Fail(BAD, "invalid area code");
        return area;
    }

    /** Compares dotted version numbers; a missing or unreadable version counts as oldest. */
    static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d{1,9}") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d{1,9}") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256(String s) {
        return String.format("%064x", new BigInteger(1, digest("SHA-256", s.getBytes(StandardCharsets.UTF_8))));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, b));
    }
}
