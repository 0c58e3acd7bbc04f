// Stand-in for the app's backend (test side): the in-memory state shared by all handlers (users, sessions, relations).
package com.mirovia.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Users, sessions (token to user), the SMS codes "sent" per phone, follows, blacklists, visits and
 * the gold/point ledgers. All access happens under the server's lock.
 */
final class Store {

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<String, Set<String>> follows = new LinkedHashMap<>();
    final Map<String, Set<String>> blacks = new LinkedHashMap<>();
    /** Profile visits: {from, to, time, read}. */
    final List<JsonObject> visits = new ArrayList<>();
    /** Gold and point ledger entries per user, newest first. */
    final Map<String, List<JsonObject>> goldLog = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> pointLog = new LinkedHashMap<>();
    final Random random = new Random();
    private long nextId = 100001;
    private long nextSeq = 1;

    /** A fresh number for records (feeds, comments, orders, ...). */
    long seq() {
        return nextSeq++;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String nowText() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    User user(String id) {
        return id == null ? null : users.get(id);
    }

    User userByToken(String token) {
        return token == null || token.isEmpty() ? null : user(tokens.get(token));
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (!mobile.isEmpty() && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User createUser(String mobile) {
        User u = new User(String.valueOf(nextId++));
        u.mobile = mobile;
        users.put(u.id, u);
        return u;
    }

    /** Starts a session for the user and returns its token. */
    String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        u.imSign = "sig-" + u.id + "-" + Long.toHexString(random.nextLong());
        u.lastActive = now();
        return token;
    }

    /** Ends every session of the user. */
    void dropTokens(User u) {
        tokens.values().removeIf(u.id::equals);
    }

    Set<String> followsOf(String id) {
        return follows.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    List<String> fansOf(String id) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : follows.entrySet()) {
            if (e.getValue().contains(id)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    boolean follows(String from, String to) {
        return followsOf(from).contains(to);
    }

    List<String> friendsOf(String id) {
        List<String> friends = new ArrayList<>();
        for (String other : followsOf(id)) {
            if (follows(other, id)) {
                friends.add(other);
            }
        }
        return friends;
    }

    Set<String> blacksOf(String id) {
        return blacks.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    /** Adds (or takes, when negative) golds and writes a ledger entry; too few golds is an error. */
    void addGolds(User u, long delta, String title) {
        if (delta < 0 && u.golds + delta < 0) {
            throw new Req.ApiError(BackendServer.CODE_NO_GOLDS, "Not enough gold coins");
        }
        u.golds += delta;
        goldLog.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, ledger(u, delta, u.golds, title));
    }

    void addPoints(User u, long delta, String title) {
        u.points += delta;
        pointLog.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, ledger(u, delta, u.points, title));
    }

    /** A ledger line as GoldIntegralDetailsItemBean reads it (f1 title, flow amount, remain balance). */
    private JsonObject ledger(User u, long delta, long remain, String title) {
        return Json.obj("id", seq(), "user_id", u.id, "nickname", u.nickname, "f1", title, "f2", nowText(),
                "flow", (delta >= 0 ? "+" : "") + delta, "remain", String.valueOf(remain), "time", nowText(),
                "type", delta >= 0 ? 1 : 2);
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A registered user of the app. */
    static final class User {
        final String id;
        String mobile = "";
        String nationCode = "86";
        /** The MD5 the app sends; empty when no password was set. */
        String password = "";
        String nickname = "";
        String avatar = "";
        /** 1 man, 2 woman, 0 not chosen yet. */
        int sex;
        String birthday = "";
        String city = "";
        String intro = "";
        String inviteCode = "";
        long golds;
        long points;
        boolean complete;
        int realVerify;
        int realName;
        int verifyMobile;
        boolean cancelled;
        boolean minor;
        String minorPassword = "";
        String voice = "";
        int voiceTime;
        String video = "";
        String videoCover = "";
        String longitude = "";
        String latitude = "";
        int chatUp = 1;
        String imSign = "";
        final long createdAt = now();
        long lastActive;
        /** Other profile fields from /user/update-other and the edit screens (height, profession, ...). */
        final JsonObject extra = new JsonObject();
        final JsonObject privacy = Json.obj("hideOnline", false, "hideAddress", false, "hide_your_gifts", 0,
                "hide_tuhao_follows", 0, "seePeopleNearby", 1);
        final List<String> hobbies = new ArrayList<>();
        final List<String> tags = new ArrayList<>();

        User(String id) {
            this.id = id;
        }

        int age() {
            try {
                return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
            } catch (RuntimeException e) {
                return 0;
            }
        }

        boolean online() {
            return now() - lastActive < 10 * 60 * 1000L;
        }

        /** The fields of a user in lists (covering the id/name keys of the app's list beans). */
        JsonObject brief() {
            JsonObject o = Json.obj("id", id, "u_id", id, "userID", id, "userId", id, "user_id", id,
                    "toUserID", id, "toUserId", id, "displayID", id, "DisplayID", id,
                    "nickname", nickname, "nickName", nickname, "avatar", avatar, "sex", sex, "gender", sex,
                    "old", age(), "age", age(), "city", city, "intro", intro,
                    "onLine", online(), "online", online(), "real_verify_status", realVerify,
                    "is_vip", 0, "isNewUser", now() - createdAt < 24 * 3600 * 1000L);
            if (extra.has("height")) {
                o.add("height", extra.get("height"));
            }
            return o;
        }

        /** The user as UserCache reads it (/user/base-info). */
        JsonObject base(Store store) {
            JsonObject o = brief();
            Json.merge(o, Json.obj("golds", String.valueOf(golds), "points", String.valueOf(points),
                    "friends", store.friendsOf(id).size(), "fans", store.fansOf(id).size(),
                    "follows", store.followsOf(id).size(), "is_set", complete ? 1 : 0, "mobile", mobile,
                    "birthday", birthday, "isComplete", complete, "is_complete_data", complete,
                    "im_sign", imSign, "unique", id, "real_name_status", realName,
                    "longitude", longitude, "latitude", latitude, "verify_mobile_status", verifyMobile,
                    "voice", voice, "voice_time", voiceTime, "createdAt", createdAt,
                    "closureChatUp", chatUp == 1 ? 0 : 1, "chatUpConfigSwitch", chatUp,
                    "is_video", 1, "is_voice", 1, "video_price", "0", "voice_price", "0", "msg_price", "0",
                    "meili_level", 0, "tuhaov_level", 0, "meili", "0", "tuhaov", "0"));
            Json.merge(o, privacy);
            Json.merge(o, store.cardFields(this));
            if (store.groupInfo != null) {
                o.add("group_info", Json.of(store.groupInfo.apply(id)));
            }
            for (String k : CHARGE_KEYS) {
                if (extra.has(k)) {
                    o.add(k, extra.get(k));
                }
            }
            long charm = store.charmOf(id);
            o.addProperty("meili", String.valueOf(charm));
            o.addProperty("meili_remain", String.valueOf(CHARM_STEP - charm % CHARM_STEP));
            o.addProperty("meili_level", charm / CHARM_STEP);
            long wealth = store.wealthOf(id);
            o.addProperty("tuhaov", String.valueOf(wealth));
            o.addProperty("tuhaov_remain", String.valueOf(WEALTH_STEP - wealth % WEALTH_STEP));
            o.addProperty("tuhaov_level", wealth / WEALTH_STEP);
            // A real-person verified woman is a goddess (level 1 and up with her charm level): she may take video calls.
            o.addProperty("goddessLevel", sex == 2 && realVerify == 3 ? 1 + charm / CHARM_STEP : 0);
            return o;
        }

        /** A charge setting the user chose, else the default. */
        String setting(String key, int byDefault) {
            return extra.has(key) ? extra.get(key).getAsString() : String.valueOf(byDefault);
        }
    }

    // ---------------------------------------------------------------- app shell

    /** The newest app release (/package/get-version): name, code, notes, APK link, forced or not. */
    String releaseVersion = "1.0.0";
    int releaseCode = 1;
    String releaseIntro = "";
    String releaseApk = "";
    boolean releaseForced;

    /** Seconds into a man's visit to a woman's profile before her video invite comes (/spring/user/init); 0: none. */
    int profileInviteDelay;

    /** The content of the release's APK file (a stand-in: the release named in bytes). */
    byte[] releaseApkBytes() {
        return ("APK of release " + releaseVersion + " (" + releaseCode + ")").getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** What each user wears or drives now, by user id: "adornment", "medal" and "car" ids. */
    final Map<String, Map<String, String>> worn = new LinkedHashMap<>();

    Map<String, String> wornBy(User u) {
        return worn.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
    }

    /** How often each user's app came to the foreground today, as its last /spring/user/cutover said. */
    final Map<String, Integer> foregroundsToday = new LinkedHashMap<>();

    /** The files uploaded through the COS stand-in (/upload), by the path they are served at (/files/KEY). */
    final Map<String, byte[]> files = new LinkedHashMap<>();

    /** The users who have had the red packet for opening their location (once per user). */
    final Set<String> locationRedPacks = new LinkedHashSet<>();

    // ---------------------------------------------------------------- group

    /** The user's group as GroupBean reads it (null when in none); GroupHandlers sets it. */
    java.util.function.Function<String, JsonObject> groupInfo;

    /** Gifts charged in a group or room (IM group id): {groupId, from, golds, day}, oldest first. */
    final List<JsonObject> groupGifts = new ArrayList<>();

    /** Told the group or room of each gift charged there (LiveHandlers sends a voice room its new top 3). */
    java.util.function.Consumer<String> onGroupGift;

    /** Records a gift of the user charged in the group or room, when there is one. */
    void giftInGroup(String groupId, String fromId, long golds) {
        if (groupId != null && !groupId.isEmpty() && golds > 0) {
            groupGifts.add(Json.obj("groupId", groupId, "from", fromId, "golds", golds, "day", LocalDate.now().toString()));
            if (onGroupGift != null) {
                onGroupGift.accept(groupId);
            }
        }
    }

    /** The free chat rooms (IM chat-room group id, in the app's chat-room range 100000-101999, and name); the rooms live in IM. */
    static final String[][] FREE_CHAT_ROOMS = {{"100001", "Free chat: newcomers"}, {"100002", "Free chat: night owls"}};

    /** The free chat rooms as ChatRoomBean reads them (/im/config and the chat square). */
    static com.google.gson.JsonArray freeChatRooms() {
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        for (String[] room : FREE_CHAT_ROOMS) {
            a.add(Json.obj("groupID", room[0], "groupName", room[1], "faceUrl", "", "num", 0));
        }
        return a;
    }

    // ---------------------------------------------------------------- login (WeChat)

    /** Authorization codes WeChat handed out and not yet used: code to WeChat open id. */
    final Map<String, String> wechatCodes = new LinkedHashMap<>();
    /** Accounts first made by a WeChat login: WeChat open id to user id. */
    final Map<String, String> wechatUsers = new LinkedHashMap<>();

    // ---------------------------------------------------------------- home (the users the lists page through)

    /** The data file of the users the backend starts with, under stubs/server. */
    static final String HOME_USERS_FILE = "home_users.json";

    {
        loadHomeUsers();
    }

    /**
     * Registers the users of {@link #HOME_USERS_FILE} (complete profiles, online now), read from the project's
     * stubs/server folder: the working directory's, or the one beside the compiled classes' target folder.
     */
    private void loadHomeUsers() {
        java.io.File file = new java.io.File("stubs/server", HOME_USERS_FILE);
        if (!file.isFile()) {
            try {
                java.io.File classes = new java.io.File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                file = new java.io.File(classes.getParentFile().getParentFile(), "stubs/server/" + HOME_USERS_FILE);
            } catch (Exception e) {
                return;
            }
        }
        if (!file.isFile()) {
            System.err.println("BackendServer: no " + HOME_USERS_FILE + ", starting without users");
            return;
        }
        try (java.io.Reader in = new java.io.InputStreamReader(new java.io.FileInputStream(file),
                java.nio.charset.StandardCharsets.UTF_8)) {
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseReader(in).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                User u = createUser("");
                u.nickname = o.get("nickname").getAsString();
                u.sex = o.get("sex").getAsInt();
                u.birthday = o.get("birthday").getAsString();
                u.city = o.get("city").getAsString();
                u.intro = o.get("intro").getAsString();
                u.longitude = o.get("longitude").getAsString();
                u.latitude = o.get("latitude").getAsString();
                u.avatar = "https://img.example.com/avatar/" + u.id + ".png";
                u.complete = true;
                u.realVerify = 3;
                u.lastActive = now();
            }
        } catch (java.io.IOException | RuntimeException e) {
            System.err.println("BackendServer: " + HOME_USERS_FILE + " unreadable: " + e);
        }
    }

    /** The kinds of women a heart signal can look for (HeartMatchBean.type): key, title. */
    static final String[][] HEART_TYPES = {{"1", "Gentle"}, {"2", "Lively"}, {"3", "Mature"}, {"4", "Sweet"}};
    /** Heart-signal settings per user: {status (1 on, 2 off), type (chosen keys, comma separated)}. */
    final Map<String, JsonObject> heartSettings = new LinkedHashMap<>();
    /** Confirmed heart matches: the man's id to the id of the woman he chose. */
    final Map<String, String> heartMatches = new LinkedHashMap<>();

    /** The user's heart-signal switch and the kinds offered, the chosen ones marked. */
    JsonObject heartConfig(User u) {
        JsonObject set = heartSettings.getOrDefault(u.id, Json.obj("status", 2, "type", ""));
        List<String> chosen = java.util.Arrays.asList(set.get("type").getAsString().split(","));
        com.google.gson.JsonArray types = new com.google.gson.JsonArray();
        for (String[] t : HEART_TYPES) {
            types.add(Json.obj("key", t[0], "title", t[1], "select", chosen.contains(t[0]) ? 1 : 0));
        }
        return Json.obj("type", types, "heartMatchSwitch", set.get("status").getAsInt() == 1 ? 1 : 0);
    }

    /** Turns the heart signal on (1, for the kinds given) or off (2). */
    JsonObject setHeart(User u, int status, String type) {
        if (status == 1 && type.isEmpty()) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "Choose what you are looking for");
        }
        heartSettings.put(u.id, Json.obj("status", status, "type", status == 1 ? type : ""));
        List<String> kinds = java.util.Arrays.asList(type.split(","));
        for (Map.Entry<String, JsonObject> e : heartSettings.entrySet()) {
            // Signals of a man and a woman that are on and share a kind meet: the man hears of her (1460).
            User o = user(e.getKey());
            JsonObject set = e.getValue();
            if (status == 1 && o.sex + u.sex == 3 && set.get("status").getAsInt() == 1
                    && !Collections.disjoint(kinds, java.util.Arrays.asList(set.get("type").getAsString().split(",")))) {
                User woman = u.sex == 2 ? u : o;
                imSend(u.sex == 1 ? u.id : o.id, 1460, Json.arr(Json.obj("userId", woman.id, "nickname", woman.nickname,
                        "avatar", woman.avatar, "old", String.valueOf(woman.age()), "intro", woman.intro, "timeType", "1")));
            }
        }
        return Json.obj();
    }

    /** The man confirms the woman who answered his heart signal. */
    JsonObject confirmHeart(User man, User woman) {
        heartMatches.put(man.id, woman.id);
        return Json.obj();
    }

    /** The newcomer tasks (NewcomerTaskBean): key, title, what to do, golds, the action code of its "Go" (RouteUtils). */
    static final String[][] NEWCOMER_TASKS = {
            {"avatar", "Upload an avatar", "Let others see you", "20", "pageEditUserInfo"},
            {"profile", "Complete your profile", "Nickname, gender and birthday", "20", "pageEditUserInfo"},
            {"mobile", "Bind your phone", "Keep your account safe", "30", "pageMobile"},
            {"real", "Real-person verification", "Get the verified badge", "50", "pageRealverify"},
            {"follow", "Follow someone", "Find people you like", "15", "pageHome"}};

    /** Whether the user has done the newcomer task, from what the account now holds. */
    boolean newcomerTaskDone(User u, String key) {
        switch (key) {
            case "avatar":
                return !u.avatar.isEmpty();
            case "profile":
                return u.complete;
            case "mobile":
                return u.verifyMobile == 1 || !u.mobile.isEmpty();
            case "real":
                return u.realVerify == 3;
            default:
                return !followsOf(u.id).isEmpty();
        }
    }

    /** The newcomer tasks with the user's progress (status 1 done). */
    List<JsonObject> newcomerTasks(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (String[] t : NEWCOMER_TASKS) {
            list.add(Json.obj("key", t[0], "content", t[1], "desc", t[2], "earnings", "+" + t[3] + " golds",
                    "golds", Integer.parseInt(t[3]), "status", newcomerTaskDone(u, t[0]) ? 1 : 0, "jump", t[4]));
        }
        return list;
    }

    /** Tells the user's app over IM (1134) whether newcomer tasks are left (status 1) or all are done (0). */
    void newcomerNotice(User u) {
        imSend(u.id, 1134, Json.obj("status", newcomerGoldsLeft(u) > 0 ? 1 : 0));
    }

    /** The golds of the newcomer tasks the user has still to do. */
    long newcomerGoldsLeft(User u) {
        long left = 0;
        for (String[] t : NEWCOMER_TASKS) {
            if (!newcomerTaskDone(u, t[0])) {
                left += Integer.parseInt(t[3]);
            }
        }
        return left;
    }

    /** Banners published for each user, oldest first: {title, img, link} (the link is an H5 page the banner opens). */
    final Map<String, List<JsonObject>> banners = new LinkedHashMap<>();
    /** The floating mission published for each user (UserMissionHint: title, msg, btn_msg, url an action code). */
    final Map<String, JsonObject> missions = new LinkedHashMap<>();

    /** The user's banners as the home top bar reads them (IndexTopBean: one rotating banner), or none. */
    List<JsonObject> homeBanners(User u) {
        List<JsonObject> list = new ArrayList<>();
        if (banners.containsKey(u.id)) {
            list.add(Json.obj("id", "banner-" + u.id, "title", "Banners", "isRotationChart", true, "rotationSecond", 0,
                    "width", "0", "height", "0", "link", "", "chartList", banners.get(u.id)));
        }
        return list;
    }

    /** The golds given back on the first recharge of a user who came by an invite (the invite popup's offer). */
    static final int INVITE_RECHARGE_BONUS = 60;

    /**
     * The home invite popup: a user who bound an inviter's code (the inviter's id) and has not recharged yet is
     * offered golds back on a first recharge; null when there is nothing to offer.
     */
    JsonObject invitePopup(User u) {
        User inviter = user(u.inviteCode);
        if (inviter == null || inviter == u) {
            return null;
        }
        for (JsonObject line : goldLog.getOrDefault(u.id, new ArrayList<>())) {
            if ("Recharge".equals(line.get("f1").getAsString())) {
                return null;
            }
        }
        return Json.obj("packageId", "1", "rechargeObtainCoin", INVITE_RECHARGE_BONUS, "fromUserId", inviter.id,
                "fromUserAvatar", inviter.avatar, "toUserId", u.id, "toUserAvatar", u.avatar);
    }

    // ---------------------------------------------------------------- user part (wallet and settings)

    /** The call and message charge settings (/user/cost-config) the profile answers with. */
    static final String[] CHARGE_KEYS = {"video_price", "voice_price", "msg_price", "is_video", "is_voice"};

    /** Golds spent per wealth level. */
    static final long WEALTH_STEP = 1000;

    /** The user's wealth: every gold the user has spent (gifts, guards, red packets, ...). */
    long wealthOf(String id) {
        long wealth = 0;
        for (JsonObject e : goldLog.getOrDefault(id, new ArrayList<>())) {
            wealth -= Math.min(0, Long.parseLong(e.get("flow").getAsString().replace("+", "")));
        }
        return wealth;
    }

    /** Charm points per charm level. */
    static final long CHARM_STEP = 1000;

    /** The user's charm: every point the user has earned (gifts and guards received). */
    long charmOf(String id) {
        long charm = 0;
        for (JsonObject e : pointLog.getOrDefault(id, new ArrayList<>())) {
            long flow = Long.parseLong(e.get("flow").getAsString().replace("+", ""));
            if (flow > 0) {
                charm += flow;
            }
        }
        return charm;
    }

    // ---------------------------------------------------------------- chat VIP and video card purchase prompts

    /**
     * The card packages the H5 purchase pages sell: id, pay type name (the page hands it to the app's pay bridge;
     * "chatVip" chat cards, "chatCardVideo" video cards), title, cards, days, price in yuan.
     */
    static final String[][] CARD_PACKAGES = {
            {"101", "chatVip", "Chat card, 7 days", "7", "7", "18"},
            {"102", "chatVip", "Chat card, 30 days", "30", "30", "48"},
            {"201", "chatCardVideo", "Video card, 10 calls", "10", "30", "68"}};

    /** The chat cards and video cards each user holds: user id to {chat, video}. */
    final Map<String, int[]> cards = new LinkedHashMap<>();
    /** The last day of each user's chat VIP. */
    final Map<String, LocalDate> chatVipUntil = new LinkedHashMap<>();
    /** The users who have paid an order. */
    final Set<String> payers = new LinkedHashSet<>();

    static String[] cardPackage(long id) {
        for (String[] p : CARD_PACKAGES) {
            if (Long.parseLong(p[0]) == id) {
                return p;
            }
        }
        return null;
    }

    /** Credits a paid card order: its cards, and for chat cards its days of chat VIP. */
    void grantCards(User u, String[] p) {
        boolean chat = "chatVip".equals(p[1]);
        cards.computeIfAbsent(u.id, k -> new int[2])[chat ? 0 : 1] += Integer.parseInt(p[3]);
        if (chat) {
            LocalDate from = chatVipUntil.getOrDefault(u.id, LocalDate.now().minusDays(1));
            chatVipUntil.put(u.id, from.plusDays(Integer.parseInt(p[4])));
        }
    }

    /** The card and payment fields of the user's profile (UserCache). */
    JsonObject cardFields(User u) {
        int[] c = cards.getOrDefault(u.id, new int[2]);
        return Json.obj("isChatVipCard", c[0] > 0, "chatVipCardNums", c[0], "isVideoVipCard", c[1] > 0,
                "videoVipCardNums", c[1], "isPayUser", payers.contains(u.id));
    }

    /** /chat-vip/list (ChatVip): whether the user is chat VIP, until when, and the chat card packages. */
    JsonObject chatVipOffer(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (String[] p : CARD_PACKAGES) {
            if ("chatVip".equals(p[1])) {
                list.add(Json.obj("id", p[0], "title", p[2], "price", p[5], "days", Integer.parseInt(p[4]), "label", ""));
            }
        }
        LocalDate until = chatVipUntil.get(u.id);
        boolean vip = until != null && !until.isBefore(LocalDate.now());
        return Json.obj("isChatVip", vip ? 1 : 0, "expireTime", vip ? until.toString() : "", "list", list);
    }

    /** /chat-vip/banner (ChangChat): the Mine tab's chat card offer to a user holding no chat card; null hides it. */
    JsonObject chatVipBanner(User u) {
        if (cards.getOrDefault(u.id, new int[2])[0] > 0) {
            return null;
        }
        List<String> tips = new ArrayList<>();
        for (String[] p : CARD_PACKAGES) {
            tips.add(p[2] + ": " + p[5] + " yuan");
        }
        String img = "https://img.example.com/chat-vip/";
        return Json.obj("bgUrl", img + "bg.png", "title", img + "title.png", "btn", img + "btn.png", "tips", tips);
    }

    /**
     * The H5 purchase page of the path (/h5/chat-message-card or the VIP page /h5/vip, or /h5/video-card), or null for
     * other pages: a button a package, which hands it to the app's JS bridge pay(way, productId, typeCode, typeName,
     * nums); way 2 is WeChat.
     */
    static String cardPage(String path) {
        String kind = path.equals("/h5/chat-message-card") || path.equals("/h5/vip") ? "chatVip"
                : path.equals("/h5/video-card") ? "chatCardVideo" : null;
        if (kind == null) {
            return null;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>");
        for (String[] p : CARD_PACKAGES) {
            if (p[1].equals(kind)) {
                html.append("<button onclick=\"JXBJSBridge.pay('2','").append(p[0]).append("','1','").append(kind)
                        .append("','1')\">").append(p[2]).append(", ").append(p[5]).append(" yuan</button>");
            }
        }
        return html.append("</body></html>").toString();
    }

    // ---------------------------------------------------------------- free video calls from a profile

    /** "granter|grantee": the user (a woman, from her profile menu) lets the other call her by video for free. */
    final Set<String> freeVideo = new LinkedHashSet<>();

    boolean freeVideo(String granterId, String granteeId) {
        return freeVideo.contains(granterId + "|" + granteeId);
    }

    // ---------------------------------------------------------------- message part (voice match, chat red packets)

    /** Topic cards of voice-match rooms: topic id, question, answers (answer ids: topic id x 10 + position). */
    static final String[][] VOICE_TOPICS = {{"7", "Beach or mountains?", "Beach", "Mountains"}, {"8", "Tea or coffee?", "Tea", "Coffee"}};
    /**
     * Voice-match rooms by id, from the call that paired two users until a refusal or a side leaves: {roomId, accord
     * (caller), passive (invited), topic (index of its card)}, and accordIn / passiveIn once that side is in the room.
     */
    final Map<String, JsonObject> voiceRooms = new LinkedHashMap<>();
    /** The IM custom messages the backend sent each user, oldest first: {type, custom_data}. */
    final Map<String, List<JsonObject>> imSent = new LinkedHashMap<>();
    /** The chat red packets drawn, as "userId:toUserId". */
    final Set<String> chatLotteries = new LinkedHashSet<>();

    /** Where the server's IM messages go (receiver id, message JSON); the test side hands them to the IM stand-in. */
    volatile java.util.function.BiConsumer<String, String> imPush;

    /** Sends the user an IM custom message {type, custom_data} from the server's system account, and records it in imSent. */
    void imSend(String userId, int type, com.google.gson.JsonElement data) {
        JsonObject message = Json.obj("type", type, "custom_data", data.toString());
        imSent.computeIfAbsent(userId, k -> new ArrayList<>()).add(message);
        if (imPush != null) {
            imPush.accept(userId, message.toString());
        }
    }

    /** Where the server's IM messages in a user's name and into groups go, through IM's server API (set by the test side). */
    volatile BackendServer.ImServer imServer;

    /** Sends every user online the IM custom message {type, custom_data} (the world headlines). */
    void imSendOnline(int type, JsonObject data) {
        for (User u : new ArrayList<>(users.values())) {
            if (u.online()) {
                imSend(u.id, type, data);
            }
        }
    }

    /** Sends the group's members the IM custom message {type, custom_data} in the sender's name. */
    void imGroupSend(String groupId, Set<String> members, String senderId, int type, JsonObject data) {
        if (imServer != null) {
            imServer.send(senderId, null, groupId, members, Json.obj("type", type, "custom_data", data.toString()).toString(), false, true);
        }
    }

    /** Makes an IM group owned by the owner with these members, through IM's server API. */
    void imCreateGroup(String groupId, String name, String ownerId, Set<String> members) {
        if (imServer != null) {
            imServer.createGroup(groupId, name, ownerId, members);
        }
    }

    /** Sets the user's nickname and avatar in IM (IM's server API), as the app's server does when a profile changes. */
    void imProfile(User u) {
        if (imServer != null) {
            imServer.profile(u.id, u.nickname, u.avatar);
        }
    }

    /** Sends a text message over IM from one user to another, as the sender wrote it. */
    void imText(String senderId, String receiverId, String text) {
        if (imServer != null) {
            imServer.send(senderId, receiverId, null, null, text, true, true);
        }
    }

    // ---------------------------------------------------------------- real-name certification (user part)

    /**
     * Each user's latest real-name certification (/ali/real-verify) by user id: certify_id, cert_name, cert_no,
     * mobile (the Alipay account) and whether Alipay passed it.
     */
    final Map<String, JsonObject> certifications = new LinkedHashMap<>();

    // ---------------------------------------------------------------- 1v1 calls part

    /** The woman last offered to each user by the quick "find a woman" video invite. */
    final Map<String, String> offeredWoman = new LinkedHashMap<>();
}
