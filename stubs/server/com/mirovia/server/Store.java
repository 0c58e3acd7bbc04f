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
            for (String k : CHARGE_KEYS) {
                if (extra.has(k)) {
                    o.add(k, extra.get(k));
                }
            }
            long charm = store.charmOf(id);
            o.addProperty("meili", String.valueOf(charm));
            o.addProperty("meili_remain", String.valueOf(CHARM_STEP - charm % CHARM_STEP));
            o.addProperty("meili_level", charm / CHARM_STEP);
            return o;
        }

        /** A charge setting the user chose, else the default. */
        String setting(String key, int byDefault) {
            return extra.has(key) ? extra.get(key).getAsString() : String.valueOf(byDefault);
        }
    }

    // ---------------------------------------------------------------- user part (wallet and settings)

    /** The call and message charge settings (/user/cost-config) the profile answers with. */
    static final String[] CHARGE_KEYS = {"video_price", "voice_price", "msg_price", "is_video", "is_voice"};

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

    /** The object keys uploaded through the COS stand-in (/upload). */
    final List<String> uploads = new ArrayList<>();
}
