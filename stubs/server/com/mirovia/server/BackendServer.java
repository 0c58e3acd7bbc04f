// Stand-in for the app's backend (test side): the HTTP server the app's Retrofit and OkHttpUtils calls reach.
package com.mirovia.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on 127.0.0.1 that answers the paths the app calls, from state it keeps in
 * memory, wrapped as the app's {@code ResponseWrapBean} reads it ({@code code}, {@code message},
 * {@code data}; code 0 is success). The session token comes in the {@code access-token} header;
 * an unknown token answers {@link #CODE_TOKEN_EXPIRED}. Paths it does not know answer success
 * with {@code "data": null} and are logged to stderr. Paths under {@code /h5}
 * answer a plain HTML page (the app's web pages); {@code /download/...} the APK of the published release;
 * {@code /files/...} the files uploaded through the COS stand-in;
 * {@code /app/zego/...} the CDN's copy of the live engine's library (a few bytes: the Zego stand-in loads nothing).
 * <p>
 * Start it with {@link #start(int)} (0 picks a free port) and point {@code ConfigConstants.BASE_URL}
 * at {@link #baseUrl()}. The public helpers let a test read SMS codes, set balances and look users up.
 */
public final class BackendServer {

    /** The code the app treats as success. */
    static final int CODE_OK = 0;
    /** The code for which ResponseHelper shows the "logged out" dialog. */
    static final int CODE_TOKEN_EXPIRED = 2002;
    /** A plain failure: the app shows the message. */
    static final int CODE_FAIL = 1;
    /** Not enough gold coins: the app opens the quick-pay dialog. */
    static final int CODE_NO_GOLDS = 99999;
    /** Login of an account in cancellation (ResponseHelper lets it through, the app offers to undo it). */
    static final int CODE_CANCELLED = 10009;

    /** Answers one path. */
    interface Handler {
        Object handle(Req req);
    }

    /** A list answer that also carries the page number at the top level (ResponseArrayWrapBean). */
    static final class Paged {
        final Object list;
        final int page;

        Paged(Object list, int page) {
            this.list = list;
            this.page = page;
        }
    }

    /** An answer with a non-zero code that still carries data (e.g. the 10009 login). */
    static final class Coded {
        final int code;
        final String message;
        final Object data;
        /** The child code some codes carry (ResponseWrapBean.childCode); 0 sends none. */
        int childCode;

        Coded(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> unknown = new LinkedHashSet<>();
    private final List<String> calls = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;
    final AccountHandlers account;
    final UserHandlers users;
    final TrendHandlers trends;
    final GroupHandlers groups;
    final MessageHandlers messages;
    final LiveHandlers live;
    final ConfigHandlers config;
    final H5Pages pages;

    private BackendServer() {
        account = new AccountHandlers(this);
        users = new UserHandlers(this);
        trends = new TrendHandlers(this);
        groups = new GroupHandlers(this);
        messages = new MessageHandlers(this);
        live = new LiveHandlers(this);
        config = new ConfigHandlers(this);
        pages = new H5Pages(this);
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    /** The base URL of the server, without a trailing slash, e.g. {@code http://127.0.0.1:8080}. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    void route(String path, Handler handler) {
        if (routes.put(normalize(path), handler) != null) {
            throw new IllegalStateException("Two handlers for " + path);
        }
    }

    static String normalize(String path) {
        String p = path.trim().replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = normalize(ex.getRequestURI().getPath());
        byte[] body = readAll(ex.getRequestBody());
        if (path.equals("/h5") || path.startsWith("/h5/")) {
            String page = Store.cardPage(path);
            if (page == null) {
                synchronized (this) {
                    page = pages.page(path, ex.getRequestURI().getRawQuery());
                }
            }
            send(ex, "text/html; charset=utf-8", (page != null ? page : h5Page(path)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("/app/zego/")) {
            synchronized (this) {
                calls.add(path);
            }
            send(ex, "application/octet-stream", ("Zego engine library stand-in " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("/files/")) {
            byte[] file;
            synchronized (this) {
                calls.add(path);
                file = store.files.get(path);
            }
            String type = java.net.URLConnection.guessContentTypeFromName(path);
            send(ex, type != null ? type : "application/octet-stream", file);
            return;
        }
        if (path.startsWith("/download/")) {
            byte[] apk;
            synchronized (this) {
                calls.add(path);
                apk = store.releaseApk.endsWith(path) ? store.releaseApkBytes() : null;
            }
            send(ex, "application/vnd.android.package-archive", apk);
            return;
        }
        JsonObject answer;
        synchronized (this) {
            calls.add(path);
            Req req = new Req(store, path, ex.getRequestHeaders().getFirst("access-token"),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
            for (String h : new String[]{"yq-longitude", "yq-latitude"}) {
                String v = ex.getRequestHeaders().getFirst(h);
                if (v != null && !v.isEmpty()) {
                    req.params.putIfAbsent(h, v);
                }
            }
            Store.User user = req.user();
            if (user != null) {
                user.lastActive = Store.now();
            }
            answer = answer(req);
        }
        send(ex, "application/json; charset=utf-8", Json.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** Answers the bytes, or 404 when there are none. */
    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The H5 pages the web views open (agreements, help, ...): a plain page titled after the path. */
    private static String h5Page(String path) {
        String name = path.length() > 4 ? path.substring(4).replace('-', ' ').replace('/', ' ').trim() : "home";
        String title = name.isEmpty() ? "Home" : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>This page is served by the local backend stand-in.</p></body></html>";
    }

    private JsonObject answer(Req req) {
        Handler handler = routes.get(req.path);
        if (handler == null) {
            if (unknown.add(req.path)) {
                System.err.println("BackendServer: no handler for " + req.path + " " + req.params);
            }
            return wrap(CODE_OK, "success", null);
        }
        try {
            Object data = handler.handle(req);
            if (data instanceof Coded) {
                Coded c = (Coded) data;
                JsonObject w = wrap(c.code, c.message, c.data);
                if (c.childCode != 0) {
                    w.addProperty("childCode", c.childCode);
                }
                return w;
            }
            if (data instanceof Paged) {
                JsonObject w = wrap(CODE_OK, "success", ((Paged) data).list);
                w.addProperty("page", ((Paged) data).page);
                return w;
            }
            return wrap(CODE_OK, "success", data);
        } catch (Req.ApiError e) {
            return wrap(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return wrap(CODE_FAIL, "Server error: " + e, null);
        }
    }

    private static JsonObject wrap(int code, String message, Object data) {
        JsonObject w = new JsonObject();
        w.addProperty("code", code);
        w.addProperty("message", message);
        JsonElement d = Json.of(data);
        w.add("data", d);
        return w;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- test helpers

    /** The last SMS code "sent" to the phone number, or null. */
    public synchronized String lastSmsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    /** The id of the group's newest gold-pig red packet (the one its IM message names), or null. */
    public synchronized String lastGoldPigPacket(String groupId) {
        return messages.lastGoldPigPacket(groupId);
    }

    /**
     * The newest IM custom message of the type the backend sent the user, as the user's app receives it
     * ({@code {"type": ..., "custom_data": ...}}, a JSON text), or null.
     */
    public synchronized String imSent(String userId, int type) {
        String last = null;
        for (JsonObject m : store.imSent.getOrDefault(userId, new ArrayList<>())) {
            last = m.get("type").getAsInt() == type ? m.toString() : last;
        }
        return last;
    }

    /** The id of the user registered with the phone number, or null. */
    public synchronized String userIdByPhone(String phone) {
        Store.User u = store.userByMobile(phone);
        return u == null ? null : u.id;
    }

    /** The user's profile as /user/base-info answers it (a JSON text), or null. */
    public synchronized String userInfo(String userId) {
        Store.User u = store.user(userId);
        return u == null ? null : u.base(store).toString();
    }

    /** Creates a user with a complete profile (a ready account for tests) and returns its id. */
    public synchronized String createUser(String phone, String nickname, int sex) {
        Store.User u = store.createUser(phone);
        u.nickname = nickname;
        u.sex = sex;
        u.birthday = "2000-01-01";
        u.avatar = "https://img.example.com/avatar/" + u.id + ".png";
        u.complete = true;
        u.realVerify = 3;
        u.lastActive = Store.now();
        store.imProfile(u);
        return u.id;
    }

    /** Sets the real-person verification state (0 none, 1 in review, 2 rejected, 3 verified). */
    public synchronized void setRealVerify(String userId, int status) {
        store.user(userId).realVerify = status;
    }

    /** Starts a session for the user and returns its token (what /user/login answers). */
    public synchronized String loginToken(String userId) {
        return store.newToken(store.user(userId));
    }

    /** Ends every session of the user: later calls with its tokens answer "token expired". */
    public synchronized void expireSessions(String userId) {
        store.dropTokens(store.user(userId));
    }

    public synchronized void setBalance(String userId, long golds) {
        store.user(userId).golds = golds;
    }

    public synchronized long balance(String userId) {
        return store.user(userId).golds;
    }

    public synchronized long points(String userId) {
        return store.user(userId).points;
    }

    /** Marks a recharge order paid: credits its golds (the payment stand-ins never pay by themselves). */
    public synchronized boolean payOrder(String orderId) {
        return messages.payOrder(orderId);
    }

    /** Gives the user a cash coupon of lessMoney yuan off a recharge, as an activity of the operator would; returns its id. */
    public synchronized String giveCoupon(String userId, long lessMoney) {
        return messages.giveCoupon(userId, lessMoney);
    }

    /** Plays Alipay's part of a real-name certification: the user passes it (nothing passes one by itself). */
    public synchronized boolean passCertification(String certifyId) {
        for (JsonObject c : store.certifications.values()) {
            if (c.get("certify_id").getAsString().equals(certifyId)) {
                c.addProperty("passed", true);
                return true;
            }
        }
        return false;
    }

    /** Publishes a new app release: /package/get-version offers it, /download/app-VERSION.apk serves it. */
    public synchronized void publishRelease(String version, int versionCode, String intro, boolean forced) {
        store.releaseVersion = version;
        store.releaseCode = versionCode;
        store.releaseIntro = intro;
        store.releaseApk = baseUrl() + "/download/app-" + version + ".apk";
        store.releaseForced = forced;
    }

    /** The staff sets the app's config: the seconds into a profile visit before her video invite comes. */
    public synchronized void setProfileInviteDelay(int seconds) {
        store.profileInviteDelay = seconds;
    }

    /** The invite code the user's account is bound to ("" when none). */
    public synchronized String inviteCodeOf(String userId) {
        return store.user(userId).inviteCode;
    }

    /** The id of the "adornment", "medal" or "car" the user wears or drives now, or null. */
    public synchronized String worn(String userId, String kind) {
        return store.wornBy(store.user(userId)).get(kind);
    }

    /** How often the user's app came to the foreground today, as the app last reported it (0 if never). */
    public synchronized int foregroundsToday(String userId) {
        return store.foregroundsToday.getOrDefault(userId, 0);
    }

    /** The id of the user's latest recharge order (the one a payment would be for), or null. */
    public synchronized String lastOrderId(String userId) {
        return messages.lastOrderId(userId);
    }

    /** The paths called so far, in order. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** The paths called that have no handler. */
    public synchronized List<String> unknownPaths() {
        return new ArrayList<>(unknown);
    }

    /** Registers the phone number as a fresh account, as a first SMS login does (profile not filled yet). */
    public synchronized String newAccount(String phone) {
        Store.User u = store.createUser(phone);
        u.verifyMobile = 1;
        return u.id;
    }

    /** The woman the man confirmed as his heart-signal match, or null. */
    public synchronized String heartMatch(String userId) {
        return store.heartMatches.get(userId);
    }

    /** Whether the user's password is the one whose MD5 is given (the app sends passwords as their MD5). */
    public synchronized boolean passwordIs(String userId, String md5) {
        return store.user(userId).password.equalsIgnoreCase(md5);
    }

    /**
     * Plays WeChat's part of a WeChat login: the account with this open id grants the app access, and
     * the one-time code WeChat hands the app for it is returned (the login exchanges it for the account).
     */
    public synchronized String wechatGrant(String openId) {
        String code = "wx-" + Long.toHexString(store.random.nextLong());
        store.wechatCodes.put(code, openId);
        return code;
    }

    /** Puts count of the catalog gift into the user's backpack (a reward that reached it outside the app); returns its backpack id. */
    public synchronized String giveBackpack(String userId, String giftId, int count) {
        return messages.addToBackpack(store.user(userId), giftId, count);
    }

    /** How many of the catalog gift the user's backpack holds. */
    public synchronized int backpackCount(String userId, String giftId) {
        return messages.backpackCount(userId, giftId);
    }

    /** The feedback the user sent, as JSON text ({content, image, time} each), oldest first. */
    public synchronized String feedbackOf(String userId) {
        return Json.list(users.feedback.getOrDefault(userId, new ArrayList<>())).toString();
    }

    /** Publishes a banner for the user (the operators' campaign): the home list and top bars show it, a tap opens the web page link. */
    public synchronized void publishBanner(String userId, String title, String img, String link) {
        store.banners.computeIfAbsent(userId, k -> new ArrayList<>()).add(Json.obj("id", String.valueOf(store.seq()),
                "title", title, "img", img, "url", link, "link", link, "linkParamJson", "", "type", "1"));
    }

    /** Publishes the user's floating mission: its popup says msg, and its button (button) opens the action code. */
    public synchronized void publishMission(String userId, String title, String msg, String button, String actionCode) {
        store.missions.put(userId, Json.obj("title", title, "msg", msg, "btn_msg", button, "url", actionCode));
    }

    /** Sets where the server's IM messages go (receiver id, message JSON): the test side delivers them through the IM stand-in. */
    public void onImPush(java.util.function.BiConsumer<String, String> push) {
        store.imPush = push;
    }

    /** IM's server API as the app's server calls it: messages sent in a user's name or into a group, and groups made. */
    public interface ImServer {
        /**
         * Sends the body (custom data JSON, or text) from sender to receiver, or into the group with these members;
         * with syncSender (IM's SyncOtherMachine) the sender's own devices get it too.
         */
        void send(String sender, String receiver, String groupId, java.util.Collection<String> members, String body,
                  boolean text, boolean syncSender);

        /** Makes the group, owned by owner, with these members (their apps hear that they joined). */
        void createGroup(String groupId, String name, String owner, java.util.Collection<String> members);

        /** Sets the user's nickname and avatar, which IM shows on the user's messages and conversations. */
        void profile(String userId, String nickname, String avatar);
    }

    /**
     * Sets where the server's IM messages in a user's name and into groups go: the test side hands them to the IM
     * stand-in. The server imports its users' nicknames and avatars there, as the app's server imports its accounts.
     */
    public synchronized void onImServer(ImServer im) {
        store.imServer = im;
        for (Store.User u : store.users.values()) {
            store.imProfile(u);
        }
    }

    /**
     * Sets where Zego's kick-outs of voice-party rooms go (room id, user id; null when the room closed): the test side
     * hands them to the Zego stand-in.
     */
    public void onRoomKick(java.util.function.BiConsumer<String, String> kick) {
        live.roomKick = kick;
    }

    /**
     * Sets where the streams the server asks Zego's server to close go (room id, stream id): the test side hands them
     * to the Zego stand-in.
     */
    public void onStreamClose(java.util.function.BiConsumer<String, String> close) {
        live.streamClose = close;
    }

    /** Starts the server on the port given as the first argument (default 0) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = start(port);
        System.out.println(server.baseUrl());
    }
}
