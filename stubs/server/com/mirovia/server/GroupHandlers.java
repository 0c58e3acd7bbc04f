// Stand-in for the app's backend (test side): group (tribe/family) paths.
package com.mirovia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Groups: create (a user is in at most one group), profile, lists and search, join by application
 * and approval, members with roles (Owner, VicePatriarch, Elder, Member), mute, kick, quit,
 * dissolve, daily sign-in, editing and visit history. The chat itself runs over IM.
 */
final class GroupHandlers {

    /** A group. */
    private static final class Group {
        final String id;
        String name;
        String faceUrl;
        String intro;
        String notification = "";
        /** The vest marks: type (1 man first, 2 woman first, 3 one mark) and the texts per sex. */
        String markType = "";
        String markTextMan = "";
        String markTextWoman = "";
        final String ownerId;
        final String createdAt = Store.nowText();
        /** Members in join order with their role. */
        final Map<String, String> members = new LinkedHashMap<>();
        /** Applications: user id -> reason. */
        final Map<String, String> applies = new LinkedHashMap<>();
        /** Muted members: user id -> {until (seconds), note}. */
        final Map<String, JsonObject> forbidden = new LinkedHashMap<>();
        final Map<String, LocalDate> signs = new LinkedHashMap<>();
        final Set<String> visitors = new LinkedHashSet<>();
        /** Sign-ins, as prestige earned: {from, golds (the prestige), day}. */
        final List<JsonObject> signIns = new ArrayList<>();

        Group(String id, String ownerId) {
            this.id = id;
            this.ownerId = ownerId;
        }
    }

    /** The example icons a group may take without uploading one. */
    static final String[] DEFAULT_ICONS = {"https://img.example.com/group/icon-1.png",
            "https://img.example.com/group/icon-2.png", "https://img.example.com/group/icon-3.png"};

    private final Store store;
    private final Map<String, Group> groups = new LinkedHashMap<>();
    /** Groups each user entered, newest first. */
    private final Map<String, List<String>> footprints = new LinkedHashMap<>();
    /** When each user last entered each group: "userId|groupId" -> time. */
    private final Map<String, Long> visitedAt = new LinkedHashMap<>();
    /** The users who entered each free chat room (an IM chat room the server knows by its visitors). */
    private final Map<String, Set<String>> chatRoomVisitors = new LinkedHashMap<>();
    /** Prestige a sign-in earns in the group. */
    static final int SIGN_PRESTIGE = 10;
    /** Group ids are digits (the search boxes take digits), above the chat rooms' range 100000-101999. */
    static final long GROUP_ID_BASE = 200000;

    GroupHandlers(BackendServer server) {
        this.store = server.store;
        store.groupInfo = id -> groupOf(id) == null ? null : bean(groupOf(id));
        server.route("/user-group/create", this::create);
        server.route("/user-group/get-info", r -> info(group(r), r.me()));
        server.route("/user-group/self-group-info", r -> {
            Group g = groupOf(r.me().id);
            return g == null ? null : bean(g);
        });
        server.route("/user-group/list", this::list);
        server.route("/spring/group/user-group/hot-groups", r -> {
            r.me();
            JsonArray a = new JsonArray();
            for (Group g : byMembers()) {
                a.add(Json.obj("groupId", g.id, "faceUrl", g.faceUrl, "name", g.name, "introduction", g.intro,
                        "displayId", g.id, "hotValue", g.members.size(), "enableVisitor", "1", "pig", false,
                        "isFirst", false, "isOpenVoiceRoom", false, "provinceMaxStr", "", "genderMaxStr", ""));
            }
            return a;
        });
        server.route("/spring/group/user-group/group_footprint", r -> {
            JsonArray a = new JsonArray();
            for (String id : footprints.getOrDefault(r.me().id, new ArrayList<>())) {
                Group g = groups.get(id);
                if (g != null) {
                    a.add(Json.obj("groupId", g.id, "faceUrl", g.faceUrl, "name", g.name, "introduction", g.intro,
                            "displayId", g.id, "hotValue", String.valueOf(g.members.size()), "totalCnt",
                            String.valueOf(g.members.size()), "enableVisitor", "1", "timeDesc", since(visitedAt.get(r.me().id + "|" + id)),
                            "isFirst", false, "isOpenVoiceRoom", false, "dailyContribution", String.valueOf(prestige(g, null, 1))));
                }
            }
            return a;
        });
        server.route("/spring/group/user-group/enter-group", this::enter);
        // the chat square: the free chat rooms (IM chat-room groups)
        server.route("/user-group/get-chatroom-info", r -> {
            JsonArray rooms = Store.freeChatRooms();
            for (com.google.gson.JsonElement room : rooms) {
                JsonObject o = room.getAsJsonObject();
                // the users in the room: those who entered it and are online
                Set<String> in = chatRoomVisitors.getOrDefault(o.get("groupID").getAsString(), new LinkedHashSet<>());
                o.addProperty("num", in.stream().filter(id -> store.user(id).online()).count());
            }
            return rooms;
        });
        server.route("/user-group/get-group-icon", r -> Json.obj("pass", Json.arr(), "nopass", Json.arr(),
                "default", Json.list(java.util.Arrays.asList(DEFAULT_ICONS))));
        server.route("/user-group/apply-into", this::apply);
        server.route("/user-group/get-into-limit", r -> {
            Group g = group(r);
            Store.User owner = store.user(g.ownerId);
            return Json.obj("Owner_Account", g.ownerId, "name", g.name, "question", "", "owner_avatar", owner.avatar,
                    "tuhaov", 0, "tuhaov_limit", 0, "must_answer", 0, "real_verify", 0, "need_real_verify", 0,
                    "meili_level", 0, "meili_limit", 0, "red_envelopes", 0);
        });
        server.route("/user-group/apply-list", r -> {
            Group g = group(r);
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, String> e : g.applies.entrySet()) {
                JsonObject o = store.user(e.getKey()).brief();
                o.addProperty("reason", e.getValue());
                o.addProperty("status", "0");
                o.addProperty("cityName", store.user(e.getKey()).city);
                list.add(o);
            }
            return list;
        });
        server.route("/user-group/many-pass", this::review);
        server.route("/user-group/members-list", this::members);
        server.route("/user-group/members-weiwang-list", this::weiwangMembers);
        server.route("/user-group/visitor-list", r -> {
            Group g = group(r);
            List<JsonObject> list = new ArrayList<>();
            for (String id : g.visitors) {
                if (!g.members.containsKey(id)) {
                    list.add(member(g, id, "Visitor"));
                }
            }
            return Store.page(list, r.page(), r.size());
        });
        server.route("/user-group/set-identity", r -> {
            Group g = group(r);
            requireRole(g, r.me(), "Owner");
            String uid = r.str("user_id");
            if (!g.members.containsKey(uid) || uid.equals(g.ownerId)) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "Not a member of the group");
            }
            g.members.put(uid, r.str("type").isEmpty() ? "Member" : r.str("type"));
            return Json.obj();
        });
        server.route("/user-group/forbid-send", this::forbid);
        server.route("/user-group/forbid-send-list", r -> {
            Group g = group(r);
            List<JsonObject> list = new ArrayList<>();
            long now = Store.now() / 1000;
            // shut_time_type "permanent" lists the lasting mutes, anything else the timed ones
            boolean permanent = "permanent".equals(r.str("shut_time_type"));
            for (Map.Entry<String, JsonObject> e : g.forbidden.entrySet()) {
                long until = e.getValue().get("until").getAsLong();
                if (until > now && permanent == (until == Long.MAX_VALUE)) {
                    JsonObject o = store.user(e.getKey()).brief();
                    o.addProperty("forbid_send_expire_timestamp", permanent ? -1 : (int) until);
                    o.addProperty("forbid_send_expire_text", permanent ? "forever" : ((until - now) / 60 + 1) + " min");
                    o.addProperty("note", e.getValue().get("note").getAsString());
                    list.add(o);
                }
            }
            return Store.page(list, r.page(), r.size());
        });
        server.route("/user-group/del-member", r -> {
            Group g = group(r);
            Store.User me = r.me();
            requireRole(g, me, "Owner", "VicePatriarch");
            // several members come comma-separated
            for (String id : r.str("to_user_id").split(",")) {
                String uid = id.trim();
                if (uid.equals(g.ownerId)) {
                    throw new Req.ApiError(BackendServer.CODE_FAIL, "The owner cannot be removed");
                }
                g.members.remove(uid);
                // visitors are sent away the same way
                g.visitors.remove(uid);
            }
            return Json.obj();
        });
        server.route("/user-group/withdraw", r -> {
            Store.User me = r.me();
            Group g = groupOf(me.id);
            if (g == null) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "You are not in a group");
            }
            if (g.ownerId.equals(me.id)) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "The owner cannot quit; dissolve the group instead");
            }
            g.members.remove(me.id);
            return Json.obj();
        });
        server.route("/user-group/destroy", r -> {
            Group g = group(r);
            requireRole(g, r.me(), "Owner");
            groups.remove(g.id);
            return Json.obj();
        });
        server.route("/user-group/sign", r -> {
            Group g = group(r);
            Store.User me = r.me();
            if (!g.members.containsKey(me.id)) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "Join the group first");
            }
            if (LocalDate.now().equals(g.signs.get(me.id))) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "Already signed in today");
            }
            g.signs.put(me.id, LocalDate.now());
            g.signIns.add(Json.obj("from", me.id, "golds", SIGN_PRESTIGE, "day", LocalDate.now().toString()));
            return Json.obj();
        });
        server.route("/spring/group/user-group/edit-group-info", r -> {
            Group g = group(r);
            requireRole(g, r.me(), "Owner", "VicePatriarch");
            String name = r.str("name", "Name", "groupName");
            String face = r.str("faceUrl", "FaceUrl", "avatar");
            String intro = r.str("introduction", "Introduction", "intro");
            String notice = r.str("notification", "Notification", "notice");
            g.name = name.isEmpty() ? g.name : name;
            g.faceUrl = face.isEmpty() ? g.faceUrl : face;
            g.intro = intro.isEmpty() ? g.intro : intro;
            g.notification = notice.isEmpty() ? g.notification : notice;
            g.markType = r.str("markType").isEmpty() ? g.markType : r.str("markType");
            g.markTextMan = r.str("markTextMan");
            g.markTextWoman = r.str("markTextWoman");
            return Json.obj();
        });
        server.route("/spring/group/user-group/group-setting", r -> Json.obj());
        server.route("/spring/user/group_disturb_set", r -> Json.obj());
        server.route("/spring/user/enterGroup", r -> {
            Group g = group(r);
            visit(g, r.me());
            return Json.obj("count", g.members.size(), "vpRoomId", "", "firstCharge", false);
        });
        server.route("/spring/group/user-group/enter/every_time", r -> {
            Group g = groups.get(r.str("groupId", "GroupId"));
            if (g != null) {
                announceEntry(g.id, g.members.keySet(), r.me(), g.members.getOrDefault(r.me().id, "Visitor"));
            }
            return chatRoom(r.str("groupId", "GroupId")) ? enterChatRoom(r) : Json.obj("isApplyJoinGroup",
                    g != null && g.applies.containsKey(r.me().id), "isForbiddenJoin", false, "airdrops", Json.arr());
        });
        server.route("/spring/group/user-group/groupType", r -> Json.obj("type", 1));
        server.route("/spring/group/user-group/exit-group", r -> Json.obj());
        server.route("/spring/group/user-group/red-airdrop-treasury", r -> new ArrayList<>());
        server.route("/spring/group/user-group/treasury/list", r -> new ArrayList<>());
        server.route("/spring/group/user-group/recent-visit-groups", this::recentGroups);
        server.route("/im/group-top-new", r -> null);
        server.route("/im/get-special-message", r -> new ArrayList<>());
        server.route("/im/special-un-read-message", r -> Json.obj("count", 0));
        server.route("/user-group/check-task", r -> Json.obj());
        server.route("user-group/get-group-managers", r -> {
            Group g = group(r);
            Store.User me = r.me();
            List<String> vice = new ArrayList<>();
            List<String> elder = new ArrayList<>();
            for (Map.Entry<String, String> e : g.members.entrySet()) {
                if ("VicePatriarch".equals(e.getValue())) {
                    vice.add(e.getKey());
                } else if ("Elder".equals(e.getValue())) {
                    elder.add(e.getKey());
                }
            }
            return Json.obj("selfRole", g.members.getOrDefault(me.id, "Visitor"), "Owner", Json.arr(g.ownerId),
                    "VicePatriarch", Json.list(vice), "Elder", Json.list(elder), "groupStar", "");
        });
        server.route("user-group/invite-join", r -> {
            Group g = group(r);
            Store.User me = r.me();
            if (groupOf(me.id) != null) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "You are already in a group");
            }
            g.members.put(me.id, "Member");
            return Json.obj();
        });
        server.route("/user-group/get-manage-by-free-group", r -> Json.obj("roomRichFirst", Json.arr(),
                "roomRichSecond", Json.arr(), "roomBeautifulFirst", Json.arr(), "roomBeautifulSecond", Json.arr()));
        server.route("/spring/chat-room/vp/group_member_rooms", r -> new ArrayList<>());
        server.route("/spring/chat-room/vp/group_rooms", r -> new ArrayList<>());
        server.route("/spring/chat-room/vp/create_group_room", r -> Json.obj());
        server.route("/spring/chat-room/voice_room/invite_up", r -> true);
        // gold-pig red packets: filled by gifts sent in the group (MessageHandlers), grabbed through /welfare/rob
        server.route("/spring/group/group_gold_pig/red_bag_info", r -> Json.obj("isGet", false, "isBagGet", false,
                "type", 0, "typeName", "", "completeId", "", "time", 0));
        server.route("/spring/group/group_gold_pig/get_red_bag", r -> {
            throw new Req.ApiError(1702, "All shares are taken");
        });
        server.route("/spring/group/group_gold_pig/get_red_bag_info", r -> {
            Group g = group(r);
            return server.messages.goldPigDetail(g.name, g.faceUrl, r.str("completeId"));
        });
    }

    private Group group(Req r) {
        Group g = groups.get(r.str("GroupId", "groupId", "groupID", "group_id"));
        if (g == null) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "The group does not exist");
        }
        return g;
    }

    /** The id of the user's group and the user's role in it (Owner, VicePatriarch, Elder, Member); null when in none. */
    String[] membership(String userId) {
        Group g = groupOf(userId);
        return g == null ? null : new String[]{g.id, g.members.get(userId)};
    }

    /** The invitation to the inviter's group (GroupInviteJoinDta, IM 1407), or null when the inviter is in none. */
    JsonObject inviteCard(Store.User inviter) {
        Group g = groupOf(inviter.id);
        return g == null ? null : Json.obj("groupId", g.id, "groupName", g.name, "groupAvatar", g.faceUrl, "title", "Join " + g.name,
                "desc", g.intro, "avatar", inviter.avatar, "nickName", inviter.nickname, "enableVisitor", 1);
    }

    /** The ids of the group's members; none for a group this server does not keep. */
    Set<String> memberIds(String groupId) {
        Group g = groups.get(groupId);
        return g == null ? new LinkedHashSet<>() : new LinkedHashSet<>(g.members.keySet());
    }

    private Group groupOf(String userId) {
        for (Group g : groups.values()) {
            if (g.members.containsKey(userId)) {
                return g;
            }
        }
        return null;
    }

    private void requireRole(Group g, Store.User u, String... roles) {
        String role = g.members.get(u.id);
        for (String allowed : roles) {
            if (allowed.equals(role)) {
                return;
            }
        }
        throw new Req.ApiError(BackendServer.CODE_FAIL, "You have no permission to do this");
    }

    private List<Group> byMembers() {
        List<Group> list = new ArrayList<>(groups.values());
        list.sort((a, b) -> b.members.size() - a.members.size());
        return list;
    }

    private void visit(Group g, Store.User u) {
        g.visitors.add(u.id);
        visitedAt.put(u.id + "|" + g.id, Store.now());
        List<String> list = footprints.computeIfAbsent(u.id, k -> new ArrayList<>());
        list.remove(g.id);
        list.add(0, g.id);
    }

    /** A group as GroupBean / ChatGroupBean read it. */
    private JsonObject bean(Group g) {
        Store.User owner = store.user(g.ownerId);
        return Json.obj("GroupId", g.id, "Name", g.name, "FaceUrl", g.faceUrl, "Introduction", g.intro,
                "Owner_Account", g.ownerId, "Owner_nickname", owner.nickname, "nums", String.valueOf(g.members.size()),
                "weiwang", String.valueOf(prestige(g, null, 0)), "DisplayID", g.id, "Type", "Public", "isFirst", false, "enableVisitor", "1",
                "isOpenVoiceRoom", false, "type", "1", "pig", false);
    }

    private Object create(Req r) {
        Store.User me = r.me();
        if (groupOf(me.id) != null) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "You are already in a group");
        }
        String name = r.str("Name");
        if (name.isEmpty()) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "Please enter the group name");
        }
        Group g = new Group(String.valueOf(GROUP_ID_BASE + store.seq()), me.id);
        g.name = name;
        g.faceUrl = r.str("FaceUrl");
        g.intro = r.str("Introduction");
        g.members.put(me.id, "Owner");
        groups.put(g.id, g);
        return bean(g);
    }

    private Object info(Group g, Store.User me) {
        Store.User owner = store.user(g.ownerId);
        JsonArray memberList = new JsonArray();
        int men = 0;
        int women = 0;
        for (Map.Entry<String, String> e : g.members.entrySet()) {
            Store.User u = store.user(e.getKey());
            men += u.sex == 1 ? 1 : 0;
            women += u.sex == 2 ? 1 : 0;
            memberList.add(Json.obj("id", u.id, "avatar", u.avatar, "nickname", u.nickname, "role", e.getValue(), "isGroupStar", 0));
        }
        boolean in = g.members.containsKey(me.id);
        return Json.obj("GroupId", g.id, "DisplayId", g.id, "Name", g.name, "FaceUrl", g.faceUrl, "Introduction", g.intro,
                "Owner_Account", g.ownerId, "Type", "Public", "Notification", g.notification, "ApplyJoinOption", "NeedPermission",
                "MaxMemberCount", "500", "enableGroupForbid", "1", "enableVoice", "1", "enableVisitor", "1",
                "totalGroupMember", String.valueOf(g.members.size()), "totalContribution", String.valueOf(prestige(g, null, 0)),
                "dailyContribution", String.valueOf(prestige(g, null, 1)),
                "dailyActive", "0", "groupRole", in ? g.members.get(me.id) : "Visitor", "markType", g.markType, "isFirst", false,
                "markTextMan", g.markTextMan, "markTextWoman", g.markTextWoman, "groupDisturbSet", "0",
                "is_sign", LocalDate.now().equals(g.signs.get(me.id)) ? "1" : "0", "created_at", g.createdAt,
                "updated_at", g.createdAt, "owner", Json.obj("nickname", owner.nickname, "sex", String.valueOf(owner.sex),
                        "birthday", owner.birthday, "avatar", owner.avatar, "old", owner.age(), "is_vip", 0),
                "is_in", in ? 1 : 0, "week_rank", 0, "all_rank", 0, "man_num", men, "woman_num", women,
                "max_num_province", "", "member_list", memberList);
    }

    /**
     * Groups matching the key (id or name); the ranking types list by the prestige earned today ("day") or in the
     * last 7 days ("week"), or the newest first ("new"), with that prestige as weiwang.
     */
    private Object list(Req r) {
        r.me();
        String key = r.str("GroupId");
        String type = r.str("type");
        int days = "day".equals(type) ? 1 : "week".equals(type) ? 7 : 0;
        List<Group> ranked = byMembers();
        if ("new".equals(type)) {
            ranked = new ArrayList<>(groups.values());
            java.util.Collections.reverse(ranked);
        } else if (days > 0) {
            ranked.sort((a, b) -> Long.compare(prestige(b, null, days), prestige(a, null, days)));
        }
        List<JsonObject> list = new ArrayList<>();
        for (Group g : ranked) {
            if (key.isEmpty() || g.id.contains(key) || g.name.contains(key)) {
                JsonObject o = bean(g);
                o.addProperty("weiwang", String.valueOf(prestige(g, null, days)));
                list.add(o);
            }
        }
        return Store.page(list, r.page(), r.size());
    }

    /**
     * The prestige earned in the group by the user (null: by everyone) over the last days (1 today, 7 the week,
     * 0 all along): its sign-ins and the golds of its gifts charged in the group.
     */
    private long prestige(Group g, String userId, int days) {
        LocalDate from = days <= 0 ? LocalDate.MIN : LocalDate.now().minusDays(days - 1);
        List<JsonObject> earned = new ArrayList<>(g.signIns);
        for (JsonObject gift : store.groupGifts) {
            if (gift.get("groupId").getAsString().equals(g.id)) {
                earned.add(gift);
            }
        }
        long sum = 0;
        for (JsonObject e : earned) {
            if ((userId == null || userId.equals(e.get("from").getAsString())) && !LocalDate.parse(e.get("day").getAsString()).isBefore(from)) {
                sum += e.get("golds").getAsLong();
            }
        }
        return sum;
    }

    /** How long ago the time was, as the footprint list shows it. */
    private static String since(Long time) {
        long minutes = time == null ? 0 : (Store.now() - time) / 60000;
        return minutes < 1 ? "Just now" : minutes < 60 ? minutes + " min ago" : minutes < 1440 ? minutes / 60 + " h ago"
                : minutes / 1440 + " days ago";
    }

    private static boolean chatRoom(String id) {
        for (String[] room : Store.FREE_CHAT_ROOMS) {
            if (room[0].equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Entering a free chat room: the user counts among its visitors. */
    private Object enterChatRoom(Req r) {
        Set<String> visitors = chatRoomVisitors.computeIfAbsent(r.str("groupId", "GroupId"), k -> new LinkedHashSet<>());
        visitors.add(r.me().id);
        announceEntry(r.str("groupId", "GroupId"), visitors, r.me(), "Member");
        return Json.obj("isApplyJoinGroup", false, "isForbiddenJoin", false, "airdrops", Json.arr());
    }

    /**
     * Tells the others in the group or chat room, over IM's server API, that the user entered (1107, read as
     * CustomMsgGroupJoinData): their chats show the entry banner. The user's own app is not told.
     */
    private void announceEntry(String groupId, Set<String> members, Store.User u, String role) {
        if (store.imServer != null) {
            JsonObject entry = Json.obj("userId", u.id, "nickname", u.nickname, "GroupId", groupId, "role", role,
                    "user_tuhao_levels", store.wealthOf(u.id) / Store.WEALTH_STEP);
            store.imServer.send(u.id, null, groupId, members, Json.obj("type", 1107, "custom_data", entry.toString()).toString(), false, false);
        }
    }

    /** The user's own group (type member) and the groups visited since, newest first (RecentVisitorGroupBean). */
    private Object recentGroups(Req r) {
        Store.User me = r.me();
        List<JsonObject> list = new ArrayList<>();
        List<Group> ranking = new ArrayList<>(groups.values());
        ranking.sort((a, b) -> Long.compare(prestige(b, null, 0), prestige(a, null, 0)));
        Group own = groupOf(me.id);
        List<String> ids = new ArrayList<>(footprints.getOrDefault(me.id, new ArrayList<>()));
        if (own != null) {
            ids.remove(own.id);
            ids.add(0, own.id);
        }
        for (String id : ids) {
            Group g = groups.get(id);
            if (g != null) {
                int online = 0;
                for (String uid : g.members.keySet()) {
                    online += store.user(uid).online() ? 1 : 0;
                }
                list.add(Json.obj("groupId", g.id, "type", g == own ? "member" : "visitor", "name", g.name, "faceUrl", g.faceUrl,
                        "onlineNums", online, "rank", ranking.indexOf(g) + 1, "atMsgNums", 0));
            }
        }
        return list;
    }

    /**
     * Members by the prestige they earned ("day": today, otherwise all along), highest first, of one sex when asked
     * (1 men, 2 women); a free chat room lists the users who entered it.
     */
    private Object weiwangMembers(Req r) {
        r.me();
        String id = r.str("GroupId", "groupId");
        int sex = r.integer(0, "sex");
        List<JsonObject> list = new ArrayList<>();
        if (chatRoom(id)) {
            for (String uid : chatRoomVisitors.getOrDefault(id, new LinkedHashSet<>())) {
                if (sex == 0 || store.user(uid).sex == sex) {
                    JsonObject o = store.user(uid).brief();
                    o.addProperty("type", "Member");
                    o.addProperty("weiwang", "0");
                    list.add(o);
                }
            }
            return Store.page(list, r.page(), r.size());
        }
        Group g = group(r);
        int days = "day".equals(r.str("weiwang")) ? 1 : 0;
        List<String> ids = new ArrayList<>(g.members.keySet());
        ids.sort((a, b) -> Long.compare(prestige(g, b, days), prestige(g, a, days)));
        for (String uid : ids) {
            if (sex == 0 || store.user(uid).sex == sex) {
                JsonObject o = member(g, uid, g.members.get(uid));
                o.addProperty("weiwang", String.valueOf(prestige(g, uid, days)));
                o.addProperty("rank", list.size() + 1);
                list.add(o);
            }
        }
        return Store.page(list, r.page(), r.size());
    }

    private Object enter(Req r) {
        Group g = group(r);
        Store.User me = r.me();
        visit(g, me);
        int online = 0;
        for (String id : g.members.keySet()) {
            online += store.user(id).online() ? 1 : 0;
        }
        return Json.obj("type", g.members.containsKey(me.id) ? "member" : "visitor", "onlineNums", online, "rank", 0,
                "privateMsgNums", 0, "atMsgNums", 0);
    }

    private Object apply(Req r) {
        Group g = group(r);
        Store.User me = r.me();
        if (g.members.containsKey(me.id)) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "You are already in this group");
        }
        if (groupOf(me.id) != null) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "You are already in a group");
        }
        g.applies.put(me.id, r.str("reason"));
        return Json.obj();
    }

    /** status 1 approves, anything else refuses, for the comma-separated user ids. */
    private Object review(Req r) {
        Group g = group(r);
        requireRole(g, r.me(), "Owner", "VicePatriarch", "Elder");
        boolean pass = r.integer(0, "status") == 1;
        for (String id : r.str("userIDStr").split(",")) {
            String uid = id.trim();
            if (g.applies.remove(uid) != null && pass && groupOf(uid) == null) {
                g.members.put(uid, "Member");
            }
        }
        return Json.obj();
    }

    private JsonObject member(Group g, String id, String role) {
        Store.User u = store.user(id);
        JsonObject o = u.brief();
        o.addProperty("type", role);
        o.addProperty("weiwang", "0");
        o.addProperty("isGroupStar", 0);
        o.addProperty("isSigned", LocalDate.now().equals(g.signs.get(id)) ? 1 : 0);
        o.addProperty("onlineTimestampFormat", u.online() ? "online" : "");
        return o;
    }

    private Object members(Req r) {
        Group g = group(r);
        r.me();
        String only = r.str("userID");
        // the chat-room lists ask for one sex (1 men, 2 women); 0 or none lists everyone
        int sex = r.integer(0, "sex");
        List<JsonObject> list = new ArrayList<>();
        for (String role : new String[]{"Owner", "VicePatriarch", "Elder", "Member"}) {
            for (Map.Entry<String, String> e : g.members.entrySet()) {
                if (e.getValue().equals(role) && (only.isEmpty() || only.equals(e.getKey()))
                        && (sex == 0 || store.user(e.getKey()).sex == sex)) {
                    list.add(member(g, e.getKey(), role));
                }
            }
        }
        return Store.page(list, r.page(), r.size());
    }

    /** Mutes the comma-separated users for shut_time seconds (-1 for good, 0 lifts the mute). */
    private Object forbid(Req r) {
        Group g = group(r);
        requireRole(g, r.me(), "Owner", "VicePatriarch", "Elder");
        long seconds = r.lng(0, "shut_time");
        for (String id : r.str("user_id_str").split(",")) {
            String uid = id.trim();
            if (uid.isEmpty()) {
                continue;
            }
            if (seconds == -1) {
                g.forbidden.put(uid, Json.obj("until", Long.MAX_VALUE, "note", r.str("note")));
            } else if (seconds <= 0) {
                g.forbidden.remove(uid);
            } else {
                g.forbidden.put(uid, Json.obj("until", Store.now() / 1000 + seconds, "note", r.str("note")));
            }
        }
        return Json.obj();
    }
}
