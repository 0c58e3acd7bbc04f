// Stand-in for the app's backend (test side): user paths (profiles, home lists, follows, blacklist, album, visitors, settings).
package com.mirovia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Profiles (read and edit), the home feed of users, nearby and new users, follow/unfollow and
 * the friends/follows/fans lists, the blacklist, the photo album, profile visitors, privacy and
 * chat-up switches, hobbies and tags, accosting, and guards.
 */
final class UserHandlers {

    /** Hobby catalog per category (HobbiesBean); "custom" holds the user's own entries. */
    static final Map<String, List<String>> HOBBIES = new LinkedHashMap<>();
    /** Personality tags offered to choose from (LabelTagBean.system). */
    static final List<String> TAGS = Arrays.asList("Cheerful", "Gentle", "Humorous", "Quiet", "Romantic", "Sporty");

    static {
        HOBBIES.put("sport", Arrays.asList("Running", "Swimming", "Yoga", "Basketball"));
        HOBBIES.put("music", Arrays.asList("Pop", "Rock", "Jazz", "Classical"));
        HOBBIES.put("food", Arrays.asList("Hot pot", "Barbecue", "Desserts", "Seafood"));
        HOBBIES.put("movie", Arrays.asList("Comedy", "Science fiction", "Romance", "Thriller"));
        HOBBIES.put("bookAndAnime", Arrays.asList("Novels", "Comics", "History", "Poetry"));
        HOBBIES.put("travelCity", Arrays.asList("Beijing", "Shanghai", "Chengdu", "Hangzhou"));
    }

    private final Store store;
    /** Album photos per user. */
    private final Map<String, List<JsonObject>> albums = new LinkedHashMap<>();
    /** Chosen hobbies per user and category, and chosen system/custom tags. */
    private final Map<String, JsonObject> hobbies = new LinkedHashMap<>();
    private final Map<String, JsonObject> tags = new LinkedHashMap<>();
    /** The image of the small gift an accost sends along (the app flies it across the screen). */
    static final String ACCOST_GIFT_IMG = "https://img.example.com/gift/accost.png";
    /** Accosts sent: from user id to the set of user ids greeted. */
    private final Map<String, List<String>> accosted = new LinkedHashMap<>();
    /** Guards: guarded user id -> guardian user id. */
    final Map<String, String> guards = new LinkedHashMap<>();
    private final Map<String, List<String>> voiceLikes = new LinkedHashMap<>();
    /** When each user blocked another: "userId|blockedId" to the time. */
    private final Map<String, String> blackTimes = new LinkedHashMap<>();
    /** The feedback each user sent, oldest first: {content, image, time}. */
    final Map<String, List<JsonObject>> feedback = new LinkedHashMap<>();

    UserHandlers(BackendServer server) {
        this.store = server.store;
        server.route("/user/info", this::detail);
        server.route("/user/get-info-by-im", this::card);
        server.route("/spring/user/info", this::sample);
        server.route("/user/update-other", this::updateOther);
        server.route("/user/follows", r -> {
            Store.User me = r.me();
            Store.User to = r.other("to_user_id", "toUserID", "toUserId");
            if (to == me) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "You cannot follow yourself");
            }
            boolean first = store.followsOf(me.id).isEmpty();
            store.followsOf(me.id).add(to.id);
            if (first) {
                // Following someone is a newcomer task.
                store.newcomerNotice(me);
            }
            return Json.obj();
        });
        server.route("/user/unfollows", r -> {
            store.followsOf(r.me().id).remove(r.str("to_user_id", "toUserID", "toUserId"));
            return Json.obj();
        });
        server.route("/user/members", this::members);
        server.route("/black/add", r -> {
            Store.User me = r.me();
            Store.User to = r.other("to_user_id", "toUserID", "toUserId");
            store.blacksOf(me.id).add(to.id);
            blackTimes.put(me.id + "|" + to.id, Store.nowText());
            store.followsOf(me.id).remove(to.id);
            return Json.obj();
        });
        server.route("/black/cancel", r -> {
            store.blacksOf(r.me().id).remove(r.str("to_user_id", "toUserID", "toUserId"));
            return Json.obj();
        });
        server.route("/black/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : store.blacksOf(r.me().id)) {
                JsonObject o = store.user(id).brief();
                o.addProperty("time", blackTimes.getOrDefault(r.me().id + "|" + id, ""));
                list.add(o);
            }
            return Store.page(list, r.page(), r.size());
        });
        server.route("/user/list-v2", r -> Json.obj("lists", Json.list(homeList(r)), "vpRoomRecommend", Json.arr(),
                "vpRoomRecommend_postion", Json.arr(), "userlist_banner_postion", Json.arr(), "banner_list", Json.arr()));
        server.route("/user/list", r -> homeList(r));
        server.route("/spring/recommond/near-people", r -> new BackendServer.Paged(Json.list(nearList(r, false)), r.page()));
        server.route("/spring/recommond/new_users", r -> new BackendServer.Paged(Json.list(nearList(r, true)), r.page()));
        server.route("/spring/user/online", r -> {
            JsonArray a = new JsonArray();
            for (Store.User u : usersOf(r.str("userIds"))) {
                a.add(Json.obj("userId", u.id, "onLine", u.online()));
            }
            return a;
        });
        server.route("/spring/user/city", r -> {
            Store.User me = r.me();
            JsonArray a = new JsonArray();
            for (Store.User u : usersOf(r.str("userIds"))) {
                a.add(Json.obj("userId", u.id, "city", u.city, "ageCity", u.age() + " | " + u.city, "onLine", u.online(),
                        "intimacy", false, "intimacyRelation", false, "isNewUser", u.brief().get("isNewUser"),
                        "delete", false, "foldType", waitsForReply(me, u) ? 1 : waitsForReply(u, me) ? 2 : 0, "goldStar", 0, "intimacyNumber", 0));
            }
            me.lastActive = Store.now();
            return a;
        });
        server.route("/user-album/list", this::album);
        server.route("/user-album/add", r -> {
            Store.User me = r.me();
            List<JsonObject> list = albums.computeIfAbsent(me.id, k -> new ArrayList<>());
            JsonObject photo = Json.obj("id", String.valueOf(store.seq()), "url", r.str("url"), "sort", list.size(),
                    "likes", 0, "is_likes", 0, "type", 0, "isReality", 0, "authState", me.realVerify);
            list.add(photo);
            return Json.obj("id", photo.get("id"), "url", r.str("url"));
        });
        server.route("/user-album/del", r -> {
            String ids = r.str("img_id", "id");
            albums.computeIfAbsent(r.me().id, k -> new ArrayList<>())
                    .removeIf(p -> Arrays.asList(ids.split(",")).contains(p.get("id").getAsString()));
            return Json.obj();
        });
        server.route("/user-album/change-sort", this::albumSort);
        server.route("/user-album/likes", r -> {
            Store.User me = r.me();
            for (List<JsonObject> list : albums.values()) {
                for (JsonObject p : list) {
                    if (p.get("id").getAsString().equals(r.str("img_id", "id"))) {
                        p.addProperty("likes", p.get("likes").getAsInt() + 1);
                    }
                }
            }
            me.lastActive = Store.now();
            return Json.obj();
        });
        server.route("/user/add-read-log", r -> {
            Store.User me = r.me();
            Store.User to = r.other("to_user_id", "toUserID");
            if (to != me) {
                store.visits.add(0, Json.obj("from", me.id, "to", to.id, "time", Store.now(), "read", false,
                        "type", r.integer(1, "type")));
            }
            return Json.obj();
        });
        server.route("/user/read-log", this::visitors);
        server.route("/user/self-read-log", this::myVisits);
        server.route("/user/unread-asklog", r -> {
            int unread = unreadVisits(r.me());
            return Json.obj("unreadAskHome", unread, "unreadAskFeed", 0, "unread_ask_home", unread, "unread_ask_feed", 0);
        });
        server.route("/user/set-video", r -> {
            Store.User me = r.me();
            if (r.integer(1, "type") == 2) {
                me.video = r.str("url");
            } else {
                me.voice = r.str("url");
                me.voiceTime = r.integer(0, "time");
            }
            return Json.obj("url", r.str("url"), "time", r.integer(0, "time"));
        });
        server.route("/user/likes-video", r -> {
            List<String> likers = voiceLikes.computeIfAbsent(r.other("to_user_id").id, k -> new ArrayList<>());
            String me = r.me().id;
            if (!likers.remove(me)) {
                likers.add(me);
            }
            return Json.obj("is_like", likers.contains(me) ? 1 : 0, "likes", likers.size());
        });
        server.route("/user/yinsi-config", r -> {
            Store.User me = r.me();
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (me.privacy.has(e.getKey()) && me.privacy.get(e.getKey()).getAsJsonPrimitive().isBoolean()) {
                    me.privacy.addProperty(e.getKey(), "1".equals(e.getValue()) || "true".equals(e.getValue()));
                } else {
                    me.privacy.addProperty(e.getKey(), r.integer(0, e.getKey()));
                }
            }
            return me.privacy;
        });
        server.route("/user/set-chat-up", r -> {
            r.me().chatUp = r.integer(1, "status");
            return Json.obj();
        });
        server.route("/user/closure-chat-up", r -> {
            // MessageSettingActivity sends 1 to open the fate match, 2 to close it.
            r.me().chatUp = r.integer(1, "status") == 2 ? 0 : 1;
            return Json.obj();
        });
        server.route("/spring/user/hobbies/pre_edit", r -> hobbiesOf(r.me()));
        server.route("/spring/user/hobbies/edit", r -> {
            hobbies.put(r.me().id, r.json);
            return Json.obj();
        });
        server.route("/spring/user/tags/pre_edit", r -> tagsOf(r.me()));
        server.route("/spring/user/tags/edit", r -> {
            tags.put(r.me().id, r.json);
            return Json.obj();
        });
        server.route("/labels/list", r -> {
            JsonArray a = new JsonArray();
            for (String t : TAGS) {
                a.add(Json.obj("id", TAGS.indexOf(t) + 1, "title", t, "name", t));
            }
            return a;
        });
        server.route("/labels/add", r -> Json.obj());
        server.route("/user/accord-chat-up", this::accost);
        server.route("/im/dashan-list", r -> {
            Store.User me = r.me();
            List<JsonObject> list = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                if (u != me && u.complete && u.sex != me.sex && list.size() < 9) {
                    list.add(u.brief());
                }
            }
            return list;
        });
        server.route("/user/invite-operation", r -> {
            // Sent to the invitee: to the inviter's group as its invitation card (1407), else as a word from the inviter.
            Store.User me = r.me();
            Store.User to = r.other("active_user_id");
            String type = r.str("type");
            JsonObject card = "family".equals(type) ? server.groups.inviteCard(me) : null;
            if ("family".equals(type) && card == null) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "You have no group to invite to");
            }
            if (card != null) {
                store.imSend(to.id, 1407, card);
            } else {
                store.imText(me.id, to.id, "voice".equals(type) ? "Would you record a voice introduction?" : "Would you post a moment?");
            }
            return Json.obj();
        });
        server.route("/guardian/guard", r -> {
            Store.User me = r.me();
            Store.User to = r.other("toUserID", "toUserId");
            store.addGolds(me, -GUARD_PRICE, "Guard " + to.nickname);
            store.addPoints(to, GUARD_PRICE, "Guarded by " + me.nickname);
            guards.put(to.id, me.id);
            return Json.obj();
        });
        server.route("/guardian/others-guardian", this::guardOf);
        server.route("/guardian/remove-guard", r -> removeGuard(r));
        server.route("/guardian/remove-guard-v4", r -> removeGuard(r));
        server.route("guardian/list", r -> {
            Store.User me = r.me();
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, String> e : guards.entrySet()) {
                if (e.getValue().equals(me.id) || e.getKey().equals(me.id)) {
                    list.add(guardBean(e.getKey()));
                }
            }
            return Store.page(list, r.page(), r.size());
        });
        server.route("/wechat-info/look", r -> Json.obj("title", "WeChat", "desc", "", "type", 0, "info_url", "", "code_url", ""));
        server.route("/spring/friend/user_seal", r -> null);
        server.route("/spring/temporary/setting", r -> {
            r.me().extra.addProperty("temporaryStatus", r.integer(0, "status"));
            return Json.obj();
        });
        // Feedback is kept for the staff to read: its text and the addresses of its uploaded images.
        server.route("/feedback/add", r -> {
            feedback.computeIfAbsent(r.me().id, k -> new ArrayList<>()).add(Json.obj("content", r.str("content"),
                    "image", r.str("image"), "time", Store.nowText()));
            return Json.obj();
        });
    }

    static final long GUARD_PRICE = 520;

    private List<Store.User> usersOf(String ids) {
        List<Store.User> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            Store.User u = store.user(id.trim());
            if (u != null) {
                list.add(u);
            }
        }
        return list;
    }

    /** Users a viewer can see in lists: complete profiles, not the viewer, not blacklisted either way. */
    private List<Store.User> visible(Store.User me, int sex) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (u == me || !u.complete || u.cancelled || store.blacksOf(me.id).contains(u.id)
                    || store.blacksOf(u.id).contains(me.id)) {
                continue;
            }
            if ((sex == 1 || sex == 2) && u.sex != sex) {
                continue;
            }
            list.add(0, u);
        }
        return list;
    }

    private List<JsonObject> homeList(Req r) {
        Store.User me = r.me();
        List<JsonObject> list = new ArrayList<>();
        for (Store.User u : Store.page(visible(me, r.integer(0, "sex")), r.page(), r.size())) {
            JsonObject o = u.brief();
            o.addProperty("is_follows", store.follows(me.id, u.id) ? 1 : 0);
            o.addProperty("is_accost", accosted.getOrDefault(me.id, new ArrayList<>()).contains(u.id) ? 1 : 0);
            o.addProperty("data_type", 0);
            o.addProperty("voice", u.voice);
            o.addProperty("voice_time", u.voiceTime);
            list.add(o);
        }
        return list;
    }

    private List<JsonObject> nearList(Req r, boolean onlyNew) {
        Store.User me = r.me();
        List<JsonObject> list = new ArrayList<>();
        List<Store.User> all = visible(me, r.integer(0, "sex", "gender"));
        if (onlyNew) {
            all.removeIf(u -> Store.now() - u.createdAt > 7 * 24 * 3600 * 1000L);
        }
        for (Store.User u : Store.page(all, r.page(), r.size())) {
            JsonObject o = u.brief();
            o.addProperty("timeFlag", (int) (u.createdAt / 1000));
            o.addProperty("distance", "");
            o.addProperty("isAccost", accosted.getOrDefault(me.id, new ArrayList<>()).contains(u.id));
            list.add(o);
        }
        return list;
    }

    /** The profile page of a user (UserDetailsInfoBean). */
    private Object detail(Req r) {
        Store.User me = r.me();
        Store.User u = r.has("user_id") || r.has("to_user_id") ? r.other("user_id", "to_user_id") : me;
        JsonObject o = u.base(store);
        if (u != me) {
            // Viewing another user's profile is what lists the viewer among that user's visitors.
            store.visits.add(0, Json.obj("from", me.id, "to", u.id, "time", Store.now(), "read", false, "type", 1));
        }
        List<JsonObject> photos = albums.getOrDefault(u.id, new ArrayList<>());
        JsonArray baseInfo = new JsonArray();
        if (u.age() > 0) {
            baseInfo.add(u.age() + "");
        }
        if (!u.city.isEmpty()) {
            baseInfo.add(u.city);
        }
        Json.merge(o, Json.obj("is_follows", store.follows(me.id, u.id) ? 1 : 0, "golds", u == me ? u.golds : 0,
                "isBlack", store.blacksOf(me.id).contains(u.id) ? 1 : 0, "base_info", baseInfo,
                "friendRelation", store.follows(me.id, u.id) && store.follows(u.id, me.id) ? "1" : "0",
                "feeds", Json.obj("nums", 0, "list", Json.arr()), "album", "" + photos.size(),
                "flag", Json.obj("url", "", "list", Json.arr()), "medals", Json.arr(), "other_labels", labels(hobbies.get(u.id)),
                "self_labels_i", labels(tags.get(u.id)), "yinyue_i", Json.arr(), "yundong_i", Json.arr(), "yinshi_i", Json.arr(),
                "movie_i", Json.arr(), "book_i", Json.arr(), "lvyou_i", Json.arr(), "videoUrl", u.video,
                "videoCover", u.videoCover, "is_like_voice", voiceLikes.getOrDefault(u.id, new ArrayList<>()).contains(me.id) ? 1 : 0,
                "canBanned", false, "wechat_status", 0, "hideOnlineStatus", 0, "show_distance", 0, "distance", "",
                "lastActiveAt", Store.nowText(), "isCompleteAlbum", photos.isEmpty() ? 0 : 1,
                "photoAlbumTask", photos.isEmpty() ? 0 : 1, "informationTask", u.complete ? 1 : 0,
                "informationMoreTask", u.extra.size() > 0 ? 1 : 0, "completeTagsAndHobbiesTask", hobbies.containsKey(u.id) ? 1 : 0,
                "complete_progress", u.complete ? 60 + Math.min(40, u.extra.size() * 5) : 20,
                "nobleParams", Json.obj("nobleId", 0, "nameColor", "", "avatarFrameUrl", "", "infoPanelUrl", "")));
        for (Map.Entry<String, JsonElement> e : u.extra.entrySet()) {
            if (!o.has(e.getKey()) || e.getKey().equals("height")) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    /** The hobbies or tags the user saved (the edit screens' JSON of title arrays), as LabelBean titles. */
    private static JsonArray labels(JsonObject chosen) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonElement> e : (chosen == null ? new JsonObject() : chosen).entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement title : e.getValue().getAsJsonArray()) {
                    a.add(Json.obj("id", a.size() + 1, "title", title.getAsString()));
                }
            }
        }
        return a;
    }

    /** The user card shown in chats (UserDetailCardData). */
    private Object card(Req r) {
        r.me();
        Store.User u = r.other("toUserID", "toUserId", "user_id");
        JsonObject o = u.brief();
        Json.merge(o, Json.obj("realVerifyStatus", String.valueOf(u.realVerify), "cityName", u.city, "distance", 0,
                "topic", Json.arr(), "album", Json.list(albums.getOrDefault(u.id, new ArrayList<>())), "hometown", "",
                "infoVersion", "1", "compatibility", "", "goldStar", 0));
        return o;
    }

    /** The small user info of rooms and groups (SampleUserInfoBean). */
    private Object sample(Req r) {
        r.me();
        Store.User u = r.other("userId", "user_id", "toUserId");
        JsonObject o = u.brief();
        Json.merge(o, Json.obj("nick", u.nickname, "isAnchor", false, "meiliImg", "", "richImg", "", "dayMeiliRanking", 0,
                "dayRichRanking", 0, "auctionCnt", 0, "isVip", false, "nobleImg", "", "medalIcon", "",
                "backgroundUrl", "", "verifyStatus", u.realVerify, "goldStar", 0));
        return o;
    }

    private Object updateOther(Req r) {
        Store.User u = r.me();
        for (Map.Entry<String, JsonElement> e : (r.json.size() > 0 ? r.json : Json.of(r.params).getAsJsonObject()).entrySet()) {
            String k = e.getKey();
            String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
            switch (k) {
                case "type":
                    break;
                case "nickname":
                    u.nickname = v;
                    store.imProfile(u);
                    break;
                case "birthday":
                    u.birthday = v;
                    break;
                case "city":
                    u.city = v;
                    break;
                case "intro":
                    u.intro = v;
                    break;
                case "emotion":
                    // The basic-info screen saves the signature under emotion; the profile reads it as intro and
                    // emotion as the number of an emotional state.
                    if (v.matches("\\d+")) {
                        u.extra.addProperty(k, Integer.parseInt(v));
                    } else {
                        u.intro = v;
                    }
                    break;
                case "professionV2":
                    // Sent as "type-job" ids; the profile reads them as an object (UserDetailsInfoBean.ProfessionBean).
                    String[] ids = v.split("-", 2);
                    u.extra.add(k, Json.obj("pID", ids[0], "id", ids.length > 1 ? ids[1] : ""));
                    break;
                default:
                    u.extra.add(k, e.getValue());
            }
        }
        return Json.obj();
    }

    private Object members(Req r) {
        Store.User me = r.me();
        int type = r.integer(3, "type");
        List<String> ids = type == 1 ? store.fansOf(me.id)
                : type == 2 ? new ArrayList<>(store.followsOf(me.id)) : store.friendsOf(me.id);
        List<JsonObject> list = new ArrayList<>();
        for (String id : Store.page(ids, r.page(), r.size())) {
            JsonObject o = store.user(id).brief();
            // FriendsBean.type: "1" when the two follow each other, "0" otherwise.
            boolean mutual = store.followsOf(me.id).contains(id) && store.followsOf(id).contains(me.id);
            o.addProperty("type", mutual ? "1" : "0");
            o.addProperty("time", Store.nowText());
            o.addProperty("intimacy", "0");
            list.add(o);
        }
        return list;
    }

    private Object album(Req r) {
        Store.User me = r.me();
        String id = r.str("user_id");
        List<JsonObject> list = albums.getOrDefault(id.isEmpty() ? me.id : id, new ArrayList<>());
        return Store.page(list, r.page(), r.size());
    }

    /** "sorts" lists the photo ids in the new order (comma separated or a JSON array). */
    private Object albumSort(Req r) {
        List<JsonObject> list = albums.computeIfAbsent(r.me().id, k -> new ArrayList<>());
        String sorts = r.str("sorts").replaceAll("[\\[\\]\"{}]", "");
        List<String> order = new ArrayList<>();
        for (String s : sorts.split(",")) {
            String id = s.contains(":") ? s.substring(s.lastIndexOf(':') + 1).trim() : s.trim();
            order.add(id);
        }
        list.sort((a, b) -> Integer.compare(indexOf(order, a), indexOf(order, b)));
        for (int i = 0; i < list.size(); i++) {
            list.get(i).addProperty("sort", i);
        }
        return Json.obj();
    }

    private static int indexOf(List<String> order, JsonObject photo) {
        int i = order.indexOf(photo.get("id").getAsString());
        return i < 0 ? Integer.MAX_VALUE : i;
    }

    private int unreadVisits(Store.User me) {
        int n = 0;
        for (JsonObject v : store.visits) {
            if (v.get("to").getAsString().equals(me.id) && !v.get("read").getAsBoolean()) {
                n++;
            }
        }
        return n;
    }

    /** Who visited me (VisitorData): type 1 my profile, 2 my trends; reading the list marks them read. */
    private Object visitors(Req r) {
        Store.User me = r.me();
        // Only a VIP (chat VIP here) sees the visitors plainly; others see them masked.
        boolean vip = store.chatVipOffer(me).get("isChatVip").getAsInt() == 1;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : store.visits) {
            if (v.get("to").getAsString().equals(me.id) && v.get("type").getAsInt() == r.integer(1, "type")) {
                list.add(visitorBean(store.user(v.get("from").getAsString()), v, vip));
                v.addProperty("read", true);
            }
        }
        return Json.obj("list", Json.list(Store.page(list, r.page(), r.size())), "isVip", vip ? 1 : 0, "unread_ask_home", 0,
                "unread_ask_feed", 0, "isCompleteData", me.complete ? 1 : 0);
    }

    /** Whom I visited. */
    private Object myVisits(Req r) {
        Store.User me = r.me();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : store.visits) {
            if (v.get("from").getAsString().equals(me.id)) {
                list.add(visitorBean(store.user(v.get("to").getAsString()), v, true));
            }
        }
        return Store.page(list, r.page(), r.size());
    }

    private static JsonObject visitorBean(Store.User u, JsonObject visit, boolean plain) {
        JsonObject o = u.brief();
        o.addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(visit.get("time").getAsLong())));
        o.addProperty("need_vague", plain ? 0 : 1);
        if (!plain) {
            // Masked for who is not a VIP: the first letter of the name (under each of its keys), no picture, no intro.
            o.addProperty("nickname", u.nickname.isEmpty() ? "***" : u.nickname.charAt(0) + "***");
            o.add("nickName", o.get("nickname"));
            o.addProperty("avatar", "");
            o.addProperty("intro", "");
        }
        o.addProperty("distance", 0);
        // VisitorBean.type 2 marks the app's own tips row, so the kind of visit goes elsewhere.
        o.addProperty("visit_type", visit.get("type").getAsInt());
        o.addProperty("tuhaov", 0);
        return o;
    }

    private JsonObject hobbiesOf(Store.User u) {
        JsonObject chosen = hobbies.getOrDefault(u.id, new JsonObject());
        JsonObject o = new JsonObject();
        for (Map.Entry<String, List<String>> e : HOBBIES.entrySet()) {
            o.add(e.getKey(), choices(e.getValue(), chosen.getAsJsonArray(e.getKey())));
        }
        o.add("custom", choices(new ArrayList<>(), chosen.getAsJsonArray("custom")));
        return o;
    }

    private JsonObject tagsOf(Store.User u) {
        JsonObject chosen = tags.getOrDefault(u.id, new JsonObject());
        return Json.obj("system", choices(TAGS, chosen.getAsJsonArray("sysTags")),
                "custom", choices(new ArrayList<>(), chosen.getAsJsonArray("customTags")));
    }

    /** Catalog entries with selected = 1 for the chosen ones; chosen entries outside the catalog are added. */
    private static JsonArray choices(List<String> catalog, JsonArray chosen) {
        List<String> picked = new ArrayList<>();
        if (chosen != null) {
            for (JsonElement e : chosen) {
                picked.add(e.getAsString());
            }
        }
        JsonArray a = new JsonArray();
        for (String title : catalog) {
            a.add(Json.obj("title", title, "selected", picked.contains(title) ? 1 : 0));
        }
        for (String title : picked) {
            if (!catalog.contains(title)) {
                a.add(Json.obj("title", title, "selected", 1));
            }
        }
        return a;
    }

    /**
     * The chat with u waits for my reply (fold type 1): u greeted me and I have not greeted u. The other way round
     * (I greeted u, no greeting back yet) the chat is still matching (fold type 2).
     */
    private boolean waitsForReply(Store.User me, Store.User u) {
        return accosted.getOrDefault(u.id, new ArrayList<>()).contains(me.id)
                && !accosted.getOrDefault(me.id, new ArrayList<>()).contains(u.id);
    }

    /** The greeting a one-tap accost sends the user, by the user's sex. */
    static String greeting(Store.User to) {
        return to.sex == 2 ? "Hi, nice to meet you" : "Hello, how is your day?";
    }

    /** One-tap greeting: remembered so lists show it as accosted; the greeting reaches the user over IM in the sender's name. */
    private Object accost(Req r) {
        Store.User me = r.me();
        Store.User to = r.other("toUserID", "toUserId", "to_user_id");
        if (store.blacksOf(to.id).contains(me.id)) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "You cannot greet this user");
        }
        List<String> list = accosted.computeIfAbsent(me.id, k -> new ArrayList<>());
        if (!list.contains(to.id)) {
            list.add(to.id);
        }
        String text = greeting(to);
        store.imText(me.id, to.id, text);
        return Json.obj("toUserID", to.id, "content", text, "msg", text, "is_accost", 1, "golds", me.golds,
                "giftImg", ACCOST_GIFT_IMG);
    }

    private JsonObject guardBean(String guardedId) {
        Store.User to = store.user(guardedId);
        String guardian = guards.get(guardedId);
        Store.User g = guardian == null ? null : store.user(guardian);
        return Json.obj("userID", g == null ? "" : g.id, "avatar", g == null ? "" : g.avatar, "toUserID", to.id,
                "toUserName", to.nickname, "toAvatar", g == null ? "" : to.avatar, "content", g == null ? "No guardian yet" : g.nickname + " guards " + to.nickname,
                "colorContent", "", "btnContent", "Guard (" + GUARD_PRICE + " golds)", "closeContent", "",
                "type", g == null ? 0 : 1, "closeType", 0, "cancelGuardianContent", "");
    }

    private Object guardOf(Req r) {
        r.me();
        return guardBean(r.other("toUserID", "toUserId").id);
    }

    private Object removeGuard(Req r) {
        Store.User me = r.me();
        String to = r.str("toUserID", "toUserId");
        if (me.id.equals(guards.get(to)) || me.id.equals(to)) {
            guards.remove(to);
        }
        return Json.obj();
    }
}
