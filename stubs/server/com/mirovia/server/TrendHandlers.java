// Stand-in for the app's backend (test side): trend (moments) and phonograph (voice post) paths.
package com.mirovia.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Trends: publish, the recommend/follow/nearby/user feeds, detail, like, comments and their
 * likes, delete, the like log, gifts to a trend and the notices of likes and comments. Phonographs:
 * publish, list, like, detail, replies and delete.
 */
final class TrendHandlers {

    /** A published trend. */
    private static final class Feed {
        final long id;
        final String userId;
        final JsonObject body;
        final long time = Store.now();
        final String createdAt = Store.nowText();
        final Set<String> likes = new LinkedHashSet<>();
        final List<JsonObject> comments = new ArrayList<>();
        /** Who sent gifts to the trend, in order. */
        final List<String> giftFrom = new ArrayList<>();
        int reads;
        int gifts;

        Feed(long id, String userId, JsonObject body) {
            this.id = id;
            this.userId = userId;
            this.body = body;
        }
    }

    /** A phonograph voice post. */
    private static final class Phono {
        final long id;
        final String userId;
        final String voiceUrl;
        final int voiceTime;
        final String title;
        final long time = Store.now();
        final Set<String> likes = new LinkedHashSet<>();
        final List<JsonObject> replies = new ArrayList<>();

        Phono(long id, String userId, String voiceUrl, int voiceTime, String title) {
            this.id = id;
            this.userId = userId;
            this.voiceUrl = voiceUrl;
            this.voiceTime = voiceTime;
            this.title = title;
        }
    }

    private final Store store;
    private final Map<Long, Feed> feeds = new LinkedHashMap<>();
    private final Map<Long, Phono> phonos = new LinkedHashMap<>();
    /** Notices per user (likes and comments on their trends), newest first. */
    private final Map<String, List<JsonObject>> notices = new LinkedHashMap<>();
    private final Map<String, Set<String>> commentLikes = new LinkedHashMap<>();
    /** When each user last loaded the follow feed (trends of followed users after it are new). */
    private final Map<String, Long> followFeedSeen = new LinkedHashMap<>();

    TrendHandlers(BackendServer server) {
        this.store = server.store;
        // Where the COS upload stand-in sends files (photos, videos, voices): the answer names the stored object.
        server.route("/upload", r -> {
            String key = r.str("key");
            byte[] file = r.file("file");
            if (key.isEmpty() || file == null) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "No file");
            }
            // The stored object is served back at its address (BackendServer, /files/...).
            String path = "/files/" + key.replaceFirst("^/+", "");
            store.files.put(path, file);
            return Json.obj("url", server.baseUrl() + path);
        });
        server.route("/feed/add", this::add);
        server.route("/feed/list", this::list);
        server.route("/spring/recommond/near_dynamic", r -> {
            Store.User me = r.me();
            List<JsonObject> out = new ArrayList<>();
            for (Feed f : Store.page(newestFirst(null), r.page(), r.size())) {
                out.add(bean(f, me));
            }
            return out;
        });
        server.route("/feed/info", r -> bean(feed(r), r.me()));
        server.route("/feed/looks", r -> {
            Feed f = feed(r);
            f.reads++;
            Store.User me = r.user();
            if (me != null && !me.id.equals(f.userId)) {
                // A look at a trend lists the viewer among its author's trend visitors (type 2).
                store.visits.add(0, Json.obj("from", me.id, "to", f.userId, "time", Store.now(), "read", false, "type", 2));
            }
            return Json.obj();
        });
        server.route("/feed/del", r -> {
            Feed f = feed(r);
            if (!f.userId.equals(r.me().id)) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "You can only delete your own trends");
            }
            feeds.remove(f.id);
            return Json.obj();
        });
        server.route("/feed/likes", this::like);
        server.route("/feed/comments", this::comment);
        server.route("/feed/comments-list", r -> {
            Store.User me = r.me();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Store.page(feed(r).comments, r.page(), r.size())) {
                out.add(commentBean(c, me));
            }
            return out;
        });
        server.route("/feed/delete-comment", r -> {
            Store.User me = r.me();
            String id = r.str("commentID", "comments_id", "id");
            for (Feed f : feeds.values()) {
                f.comments.removeIf(c -> c.get("comments_id").getAsString().equals(id)
                        && (c.get("user_id").getAsString().equals(me.id) || f.userId.equals(me.id)));
            }
            return Json.obj();
        });
        server.route("/feed/reply-likes", r -> {
            String me = r.me().id;
            if (r.has("r_id")) {
                Set<String> set = commentLikes.computeIfAbsent(r.str("r_id"), k -> new LinkedHashSet<>());
                if (!set.remove(me)) {
                    set.add(me);
                }
            }
            return Json.obj();
        });
        server.route("/feed/like-log", this::likeLog);
        server.route("/feed/feed-likes-list", r -> {
            Feed f = feed(r);
            return f.likes.isEmpty() ? null : store.user(f.likes.iterator().next()).brief();
        });
        server.route("/feed/likes-log", r -> Store.page(notices.getOrDefault(r.me().id, new ArrayList<>()), r.page(), r.size()));
        server.route("/feed/self-feed-data", r -> Json.obj());
        server.route("/spring/friend/notice", r -> {
            List<JsonObject> list = notices.getOrDefault(r.me().id, new ArrayList<>());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : Store.page(list, r.page(), r.size())) {
                out.add(n.deepCopy());
                n.addProperty("isRead", true);
                n.addProperty("read", true);
            }
            return out;
        });
        server.route("spring/recommond/click_event", r -> Json.obj());
        // The love subjects (topics) a trend can be posted under, as LoveSubjectBean reads them.
        server.route("/advert/love-subject", r -> Json.arr(
                Json.obj("id", 1, "title", "First date", "imgUrl", server.baseUrl() + "/files/subject/1.png"),
                Json.obj("id", 2, "title", "Weekend plans", "imgUrl", server.baseUrl() + "/files/subject/2.png")));
        server.route("/spring/phonograph/send", this::phonoSend);
        server.route("/spring/phonograph/list", r -> {
            Store.User me = r.me();
            String uid = r.str("toUserId");
            List<Phono> all = new ArrayList<>();
            for (Phono p : phonos.values()) {
                if (uid.isEmpty() || p.userId.equals(uid)) {
                    all.add(0, p);
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (Phono p : Store.page(all, r.page(), r.size())) {
                out.add(phonoBean(p, me));
            }
            return out;
        });
        server.route("/spring/phonograph/details", r -> phonoBean(phono(r), r.me()));
        server.route("/spring/phonograph/like", r -> {
            Phono p = phono(r);
            String me = r.me().id;
            if (!p.likes.remove(me)) {
                p.likes.add(me);
            }
            return p.likes.contains(me);
        });
        server.route("/spring/phonograph/reply", this::phonoReply);
        server.route("/spring/phonograph/comments", r -> {
            r.me();
            return Json.obj("comment", Json.list(Store.page(phono(r).replies, r.page(), r.size())));
        });
        server.route("/spring/phonograph/delete", r -> {
            Store.User me = r.me();
            String id = r.str("id");
            if (r.integer(1, "type") == 0) { // MainContract: 0 = a comment, 1 = the phonograph
                for (Phono p : phonos.values()) {
                    p.replies.removeIf(c -> c.get("id").getAsString().equals(id) && c.get("userId").getAsString().equals(me.id));
                }
                return true;
            }
            Phono p = phonos.get(Long.parseLong(id));
            if (p == null || !p.userId.equals(me.id)) {
                return false;
            }
            phonos.remove(p.id);
            return true;
        });
        server.route("/spring/phonograph/topic", r -> Json.obj("content", "Say something with your voice",
                "desc", "Record up to 60 seconds", "list", Json.arr(
                        Json.obj("id", 1, "title", "Sing a song", "content", Json.arr(
                                Json.obj("text", "Sing a song you love", "color", "#4A3F8C"),
                                Json.obj("text", "Hum the song you heard today", "color", "#3F6B8C"))),
                        Json.obj("id", 2, "title", "Good night", "content", Json.arr(
                                Json.obj("text", "Say good night to someone", "color", "#8C3F6B"))))));
        server.route("/spring/phonograph/music", r -> new ArrayList<>());
    }

    private Feed feed(Req r) {
        Feed f = feeds.get(r.lng(-1, "feed_id", "feedId", "id"));
        if (f == null) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "The trend does not exist or was deleted");
        }
        return f;
    }

    private Phono phono(Req r) {
        Phono p = phonos.get(r.lng(-1, "phonographId", "id"));
        if (p == null) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "The voice post does not exist or was deleted");
        }
        return p;
    }

    private Object add(Req r) {
        Store.User me = r.me();
        if (r.str("content").isEmpty() && !r.has("imgs") && !r.has("video") && !r.has("voice")) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "Please write something");
        }
        Feed f = new Feed(store.seq(), me.id, r.json.size() > 0 ? r.json.deepCopy() : Json.of(r.params).getAsJsonObject());
        feeds.put(f.id, f);
        return Json.obj("feed_id", String.valueOf(f.id), "feedId", String.valueOf(f.id), "id", String.valueOf(f.id));
    }

    private List<Feed> newestFirst(java.util.function.Predicate<Feed> filter) {
        List<Feed> list = new ArrayList<>();
        for (Feed f : feeds.values()) {
            if (filter == null || filter.test(f)) {
                list.add(0, f);
            }
        }
        return list;
    }

    /** type 1 = trends of users I follow; user_id = that user's trends; otherwise all (recommend). */
    private Object list(Req r) {
        Store.User me = r.me();
        String uid = r.str("user_id");
        int type = r.integer(2, "type");
        int subject = r.integer(0, "subject");
        List<Feed> all;
        if (subject > 0) {
            all = newestFirst(f -> f.body.has("subject") && f.body.get("subject").getAsInt() == subject);
        } else if (!uid.isEmpty()) {
            all = newestFirst(f -> f.userId.equals(uid));
        } else if (type == 1) {
            all = newestFirst(f -> store.follows(me.id, f.userId));
            followFeedSeen.put(me.id, Store.now());
        } else {
            all = newestFirst(f -> !store.blacksOf(me.id).contains(f.userId));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Feed f : Store.page(all, r.page(), r.size())) {
            out.add(bean(f, me));
        }
        return out;
    }

    /** A trend as TrendsBean reads it. */
    private JsonObject bean(Feed f, Store.User me) {
        Store.User u = store.user(f.userId);
        JsonObject o = Json.obj("id", String.valueOf(f.id), "u_id", u.id, "avatar", u.avatar, "nickname", u.nickname,
                "sex", String.valueOf(u.sex), "old", u.age(), "real_verify_status", u.realVerify, "is_vip", 0,
                "content", f.body.has("content") ? f.body.get("content").getAsString() : "",
                "c_type", f.body.has("c_type") ? f.body.get("c_type").getAsInt() : 1,
                "position", str(f.body, "position"), "voice", str(f.body, "voice"), "voice_time", str(f.body, "voice_time"),
                "reads", f.reads, "likes", f.likes.size(), "is_like", f.likes.contains(me.id) ? 2 : 1,
                "comments", f.comments.size(), "replyCount", f.comments.size(), "created_at", f.createdAt,
                "time", f.time / 1000, "is_follows", store.follows(me.id, u.id) ? 1 : 0, "isSelf", u == me,
                "onLine", u.online(), "sendGiftTotal", f.gifts, "subject", f.body.has("subject") ? f.body.get("subject").getAsInt() : 0, "userLat", str(f.body, "lat"),
                "userLng", str(f.body, "lng"), "userPosition", str(f.body, "position"), "distance", "");
        o.add("imgs", jsonValue(f.body.get("imgs")));
        JsonElement video = jsonValue(f.body.get("video"));
        if (video.isJsonObject()) {
            o.add("video", video);
        }
        return o;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }

    /** The app sends image and video lists as JSON text inside the body: turn them back into JSON. */
    private static JsonElement jsonValue(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return Json.arr();
        }
        if (e.isJsonPrimitive()) {
            JsonElement parsed = Json.parse(e.getAsString());
            return parsed == null ? Json.arr() : parsed;
        }
        return e;
    }

    private void notice(Feed f, Store.User from, int type, String content) {
        if (f.userId.equals(from.id)) {
            return;
        }
        JsonElement imgs = jsonValue(f.body.get("imgs"));
        String img = imgs.isJsonArray() && imgs.getAsJsonArray().size() > 0 && imgs.getAsJsonArray().get(0).isJsonObject()
                && imgs.getAsJsonArray().get(0).getAsJsonObject().has("url")
                ? imgs.getAsJsonArray().get(0).getAsJsonObject().get("url").getAsString() : "";
        // type 1: a notice about a trend (TrendNoticeBean: 2 is a phonograph); timestamp in ms
        notices.computeIfAbsent(f.userId, k -> new ArrayList<>()).add(0, Json.obj("type", 1,
                "feedId", String.valueOf(f.id), "feedImg", img, "feedType", f.body.has("c_type") ? f.body.get("c_type").getAsInt() : 1,
                "feedContent", str(f.body, "content"), "fromUserId", from.id, "fromUsername", from.nickname,
                "fromUserAvatar", from.avatar, "content", content, "timestamp", Store.now(), "isRead", false,
                "read", false));
    }

    private Object like(Req r) {
        Store.User me = r.me();
        Feed f = feed(r);
        if (f.likes.remove(me.id)) {
            return Json.obj("is_like", 1, "likes", f.likes.size());
        }
        f.likes.add(me.id);
        notice(f, me, 1, "liked your trend");
        return Json.obj("is_like", 2, "likes", f.likes.size());
    }

    private Object comment(Req r) {
        Store.User me = r.me();
        Feed f = feed(r);
        String content = r.str("content");
        if (content.isEmpty()) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "Please write a comment");
        }
        // p_id names the author of the comment replied to; without it r_user_id is only the trend's owner.
        Store.User replyTo = r.has("p_id") ? store.user(r.str("r_user_id")) : null;
        JsonObject c = Json.obj("comments_id", String.valueOf(store.seq()), "feed_id", String.valueOf(f.id),
                "user_id", me.id, "content", content, "p_id", r.str("p_id"), "r_id", replyTo == null ? "" : replyTo.id,
                "r_nickname", replyTo == null ? "" : replyTo.nickname, "created_at", Store.nowText());
        f.comments.add(0, c);
        notice(f, me, 2, content);
        return commentBean(c, me);
    }

    private JsonObject commentBean(JsonObject c, Store.User me) {
        Store.User u = store.user(c.get("user_id").getAsString());
        JsonObject o = c.deepCopy();
        Set<String> likes = commentLikes.getOrDefault(c.get("comments_id").getAsString(), new LinkedHashSet<>());
        Json.merge(o, Json.obj("avatar", u.avatar, "nickname", u.nickname, "sex", String.valueOf(u.sex),
                "old", u.age(), "real_verify_status", String.valueOf(u.realVerify), "likes", likes.size(),
                "is_like", likes.contains(me.id) ? 2 : 1, "sendGiftTotal", 0));
        return o;
    }

    /** type 1: who liked the trend; type 2: who sent it gifts, with the gift the page offers. */
    private Object likeLog(Req r) {
        r.me();
        Feed f = feed(r);
        int type = r.integer(1, "type");
        List<JsonObject> logs = new ArrayList<>();
        for (String id : type == 2 ? f.giftFrom : f.likes) {
            Store.User u = store.user(id);
            logs.add(0, Json.obj("id", logs.size() + 1, "feed_id", f.id, "type", type, "user_id", Long.parseLong(u.id),
                    "num", 1, "nickname", u.nickname, "avatar", u.avatar, "sex", u.sex, "old", u.age(),
                    "isRealVerify", u.realVerify == 3 ? 1 : 0, "created_at", f.createdAt, "updated_at", f.createdAt));
        }
        // The first like heads the list on its own; the logs hold the others.
        JsonObject first = type == 2 || logs.isEmpty() ? null : logs.remove(logs.size() - 1);
        JsonObject gift = MessageHandlers.GIFTS.get(0);
        return Json.obj("logs", Json.list(Store.page(logs, r.page(), r.size())), "firstLike", first,
                "gift", Json.obj("id", gift.get("id").getAsString(), "price", gift.get("price").getAsString(),
                        "img", gift.get("img").getAsString(), "svgaUrl", gift.get("svga_url").getAsString()));
    }

    /** Records a gift sent to a trend (the gift itself is paid in MessageHandlers). */
    void giftToFeed(String feedId, Store.User from) {
        try {
            Feed f = feeds.get(Long.parseLong(feedId));
            if (f != null) {
                f.gifts++;
                f.giftFrom.add(from.id);
                notice(f, from, 3, "sent a gift to your trend");
            }
        } catch (NumberFormatException ignored) {
            // not a trend gift
        }
    }

    int phonographsSince(Store.User me, long since) {
        int n = 0;
        for (Phono p : phonos.values()) {
            if (!p.userId.equals(me.id) && p.time > since) {
                n++;
            }
        }
        return n;
    }

    /** Unread notices (likes, comments, gifts) on the user's trends. */
    int unreadNotices(Store.User me) {
        int n = 0;
        for (JsonObject notice : notices.getOrDefault(me.id, new ArrayList<>())) {
            if (!notice.get("read").getAsBoolean()) {
                n++;
            }
        }
        return n;
    }

    /** Trends of followed users posted since the user last loaded the follow feed. */
    int newFollowedFeeds(Store.User me) {
        return feedsOfFollowedSince(me, followFeedSeen.getOrDefault(me.id, 0L));
    }

    int feedsOfFollowedSince(Store.User me, long since) {
        int n = 0;
        for (Feed f : feeds.values()) {
            if (store.follows(me.id, f.userId) && f.time > since) {
                n++;
            }
        }
        return n;
    }

    private Object phonoSend(Req r) {
        Store.User me = r.me();
        if (r.str("voiceUrl").isEmpty()) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "Please record your voice first");
        }
        Phono p = new Phono(store.seq(), me.id, r.str("voiceUrl"), r.integer(0, "voiceTime"), r.str("title"));
        phonos.put(p.id, p);
        return true;
    }

    private JsonObject phonoBean(Phono p, Store.User me) {
        Store.User u = store.user(p.userId);
        return Json.obj("id", String.valueOf(p.id), "userId", u.id, "avatar", u.avatar, "avarar", u.avatar,
                "name", u.nickname, "gender", u.sex, "age", u.age(), "city", u.city, "vip", false,
                "verify", u.realVerify, "voiceUrl", p.voiceUrl, "voiceTime", p.voiceTime, "title", p.title,
                "content", p.title, "likes", p.likes.size(), "isLike", p.likes.contains(me.id) ? 2 : 1,
                "comments", p.replies.size(), "createTime", p.time, "createAt", p.time);
    }

    private Object phonoReply(Req r) {
        Store.User me = r.me();
        Phono p = phono(r);
        // replyId names the reply answered; without it replyUserId is only the post's owner.
        Store.User to = r.has("replyId") ? store.user(r.str("replyUserId")) : null;
        JsonObject c = Json.obj("id", String.valueOf(store.seq()), "userId", me.id, "avatar", me.avatar,
                "name", me.nickname, "gender", me.sex, "age", me.age(), "content", r.str("comment"),
                "replyId", r.str("replyId"), "replyNickname", to == null ? "" : to.nickname, "createAt", Store.now());
        p.replies.add(0, c);
        return c;
    }
}
