// Stand-in for the app's backend (test side): voice-party room and 1v1 call paths.
package com.mirovia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Voice-party rooms (create, list by theme, join, leave, online users, mic seats with
 * applications, admin actions, close with its summary) and 1v1 calls (prices, call, records,
 * goddess list, charged by the minute). Audio and video run through the Zego stand-in; the server keeps the room
 * state.
 */
final class LiveHandlers {

    /** Room themes: code, name. */
    static final String[][] THEMES = {{"chat", "Chat"}, {"sing", "Sing"}, {"game", "Games"}, {"love", "Dating"}};
    static final int SEATS = 9;
    /** The free voice impressions (voice matches without the reminder) each user has. */
    static final int VOICE_IMPRESSIONS = 3;
    /** Price per minute of a call, in golds, of a user who set none on the charge page. */
    static final int VOICE_PRICE = 20;
    static final int VIDEO_PRICE = 50;

    /** A voice-party room. */
    private static final class Room {
        final String id;
        final String ownerId;
        String topic;
        String theme;
        String notice = "";
        String bgImg = "";
        /** Seat mode: FREE_MODE (take a seat at once) or APPROVE_MODE (apply to the host). */
        String pattern = "FREE_MODE";
        boolean hidden;
        boolean closed;
        final long created = Store.now();
        final Set<String> online = new LinkedHashSet<>();
        final Set<String> joined = new LinkedHashSet<>();
        final Set<String> admins = new LinkedHashSet<>();
        final Set<String> muted = new LinkedHashSet<>();
        /** Seat number -> user id. */
        final Map<Integer, String> seats = new LinkedHashMap<>();
        /** Seat applications: user id -> seat number. */
        final Map<String, Integer> applies = new LinkedHashMap<>();
        /** Users the host approved or invited to a seat in APPROVE_MODE: user id -> seat number. */
        final Map<String, Integer> allowed = new LinkedHashMap<>();
        /** The running auction (VPAuction fields; status PENDING until the host sets one up). */
        JsonObject auction = Json.obj("status", "PENDING");
        /** Bids of the running auction: user id -> count of bids. */
        final Map<String, Integer> bids = new LinkedHashMap<>();
        /** Users the admins forbade to chat: user id -> until (ms). */
        final Map<String, Long> forbidden = new LinkedHashMap<>();
        boolean enableHat;
        /** The room's heat counts the gifts charged in it after this many of store.groupGifts (set when cleared). */
        int fireFrom;

        Room(String id, String ownerId) {
            this.id = id;
            this.ownerId = ownerId;
        }
    }

    private final Store store;
    private final BackendServer server;
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    /** Call records per user, newest first. */
    private final Map<String, List<JsonObject>> calls = new LinkedHashMap<>();
    /** Women waiting for a video match (their app polls videoMatch), in order of arrival. */
    private final Set<String> matchWaiting = new LinkedHashSet<>();
    /**
     * Calls until refused or ended for want of golds: room id -> payer id (the caller, or the man a woman's invite
     * calls), payee id, call type (video or voice).
     */
    private final Map<String, String[]> callRooms = new LinkedHashMap<>();
    /** The sides of each call now in its Zego room (as Zego's room callbacks tell): room id -> user ids. */
    private final Map<String, Set<String>> callIn = new LinkedHashMap<>();
    /** The calls whose next minute is scheduled: a side that comes back before it starts no other. */
    private final Set<String> callMinutes = new LinkedHashSet<>();
    /** Runs the server's later work: the minutes of the calls on, the room notices that follow a gift. */
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(run -> {
        Thread t = new Thread(run, "live-later");
        t.setDaemon(true);
        return t;
    });
    /** The backgrounds a host may choose for a room: plain images served under /files/ (path, colour). */
    static final Object[][] BACKGROUNDS = {{"/files/room-bg-night.png", 0x1B2A49}, {"/files/room-bg-rose.png", 0x8E3B5B},
            {"/files/room-bg-forest.png", 0x2E5E3A}};
    /** Where Zego's kick-outs go (room id, user id; a null user: the room closed, everyone is out). */
    volatile java.util.function.BiConsumer<String, String> roomKick;
    /** Where the streams Zego's server is asked to close go (room id, stream id). */
    volatile java.util.function.BiConsumer<String, String> streamClose;

    LiveHandlers(BackendServer server) {
        this.store = server.store;
        this.server = server;
        for (Object[] bg : BACKGROUNDS) {
            store.files.put((String) bg[0], solidPng((Integer) bg[1]));
        }
        // a gift in a room gives it its new top 3 (notice 12), after the gift's own message (IM asks before it delivers)
        store.onGroupGift = groupId -> later.execute(() -> {
            synchronized (server) {
                Room room = rooms.get(groupId);
                if (room != null && !room.closed) {
                    JsonArray top3 = new JsonArray();
                    rank(room).stream().limit(3).forEach(u -> top3.add(u.get("avatar").getAsString()));
                    roomSend(room, Json.obj("type", 12, "rankTop3", top3));
                }
            }
        });
        server.route("/spring/chat-room/vp/room_theme", r -> {
            JsonArray a = new JsonArray();
            for (String[] t : THEMES) {
                a.add(Json.obj("code", t[0], "name", t[1], "title", t[1]));
            }
            return a;
        });
        server.route("/spring/chat-room/vp/create_room_check", r -> {
            ownRoom(r.me());
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/find_room", r -> {
            Room room = ownRoom(r.me());
            return Json.obj("roomId", room == null ? "" : room.id, "isHasRoom", room != null);
        });
        server.route("/spring/chat-room/vp/restore_room", r -> {
            Store.User me = r.me();
            Room room = ownRoom(me);
            if (room == null) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "You have no open room");
            }
            room.online.add(me.id);
            return info(room, me);
        });
        server.route("/spring/chat-room/vp/create_room", this::create);
        server.route("/spring/chat-room/vp/rooms", this::list);
        server.route("/spring/chat-room/vp/follow_rooms", r -> {
            Store.User me = r.me();
            JsonArray a = new JsonArray();
            for (Room room : rooms.values()) {
                if (!room.closed && store.follows(me.id, room.ownerId)) {
                    Store.User o = store.user(room.ownerId);
                    a.add(Json.obj("roomId", room.id, "ownerId", o.id, "avatar", o.avatar, "nickname", o.nickname,
                            "age", o.age(), "gender", o.sex, "theme", room.theme,
                            "isMutualRelations", store.follows(o.id, me.id)));
                }
            }
            return a;
        });
        server.route("/spring/chat-room/vp/join_room", r -> {
            Store.User me = r.me();
            Room room = room(r);
            room.online.add(me.id);
            room.joined.add(me.id);
            audienceChanged(room);
            return info(room, me);
        });
        server.route("/spring/chat-room/vp/exit_room", r -> {
            Store.User me = r.me();
            Room room = rooms.get(r.str("roomId"));
            if (room != null) {
                room.online.remove(me.id);
                audienceChanged(room);
                if (room.seats.values().remove(me.id)) {
                    seatsChanged(room);
                }
                if (room.applies.remove(me.id) != null) {
                    appliesChanged(room);
                }
            }
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/room_online_users", r -> {
            r.me();
            return Store.page(onlineUsers(room(r)), vpPage(r), r.size());
        });
        server.route("/spring/chat-room/vp/rank", r -> {
            r.me();
            return Store.page(rank(room(r)), vpPage(r), r.size());
        });
        server.route("/spring/chat-room/vp/room_settings", r -> {
            Room room = adminRoom(r);
            if (r.has("backgroundImg")) {
                room.bgImg = r.str("backgroundImg");
            }
            if (!r.str("pattern").isEmpty()) {
                room.pattern = r.str("pattern");
            }
            roomChanged(room);
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/edit_room", r -> {
            Room room = adminRoom(r);
            room.topic = r.str("topic").isEmpty() ? room.topic : r.str("topic");
            room.theme = r.str("roomType").isEmpty() ? room.theme : r.str("roomType");
            roomChanged(room);
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/edit_notice", r -> {
            Room room = adminRoom(r);
            room.notice = r.str("notice");
            roomSend(room, Json.obj("type", 15, "notice", room.notice));
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/room_backgrounds", r -> {
            JsonArray a = new JsonArray();
            for (Object[] bg : BACKGROUNDS) {
                a.add(server.baseUrl() + bg[0]);
            }
            return a;
        });
        server.route("/spring/chat-room/vp/seat_up_check", this::seatUp);
        server.route("/spring/chat-room/vp/apply_seat_up", r -> {
            Store.User me = r.me();
            Room room = room(r);
            room.applies.put(me.id, r.integer(-1, "seatNum"));
            appliesChanged(room);
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/apply_list", r -> {
            Room room = adminRoom(r);
            JsonArray a = new JsonArray();
            for (Map.Entry<String, Integer> e : room.applies.entrySet()) {
                JsonObject o = store.user(e.getKey()).brief();
                o.addProperty("seatNum", e.getValue());
                o.addProperty("isReal", store.user(e.getKey()).realVerify == 3);
                o.addProperty("age", String.valueOf(store.user(e.getKey()).age()));
                a.add(o);
            }
            return a;
        });
        server.route("/spring/chat-room/vp/handle_apply", r -> {
            Room room = adminRoom(r);
            String uid = r.str("userId");
            Integer seat = room.applies.remove(uid);
            if (seat != null && "true".equals(r.str("isAgree"))) {
                // the applicant's app takes the seat (seat_up_check) when it hears of the approval
                room.allowed.put(uid, seat);
                roomSend(room, Json.obj("type", 7, "targetUserId", uid, "seatNum", seat, "seatType", "guest"));
            }
            appliesChanged(room);
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/cancel_apply", r -> {
            Room room = room(r);
            room.applies.remove(r.me().id);
            appliesChanged(room);
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/invite_seat_up", r -> {
            // the invitee's app asks the user, and takes the seat (seat_up_check) when accepted
            Room room = adminRoom(r);
            Store.User o = store.user(room.ownerId);
            room.allowed.put(r.other("targetUserId").id, r.integer(-1, "seatNum"));
            roomSend(room, Json.obj("type", 8, "targetUserId", r.str("targetUserId"), "seatNum", r.integer(-1, "seatNum"),
                    "seatType", "guest", "ownerId", o.id, "ownerName", o.nickname, "ownerAvatar", o.avatar));
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/seat_down_check", r -> {
            Store.User me = r.me();
            Room room = room(r);
            String target = r.str("targetUserId").isEmpty() ? me.id : r.str("targetUserId");
            if (!target.equals(me.id) && !isAdmin(room, me)) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "You have no permission to do this");
            }
            room.seats.values().remove(target);
            seatsChanged(room);
            if (streamClose != null) { // the seat's stream ends, its publisher hears so and stops
                streamClose.accept(room.id, room.id + "_" + target);
            }
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/mute", r -> {
            Room room = adminRoom(r);
            room.muted.add(r.str("targetUserId"));
            roomSend(room, Json.obj("type", 10, "targetUserId", r.str("targetUserId"), "seatList", seatList(room)));
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/disable_mute", r -> {
            Room room = adminRoom(r);
            room.muted.remove(r.str("targetUserId"));
            roomSend(room, Json.obj("type", 11, "targetUserId", r.str("targetUserId"), "seatList", seatList(room)));
            return Json.obj();
        });
        // the users forbidden to chat for some seconds (0 lifts it)
        server.route("/spring/chat-room/vp/msg_forbid", r -> {
            Room room = adminRoom(r);
            long seconds = r.lng(0, "seconds");
            for (String id : r.str("targetUserIds").split(",")) {
                if (seconds > 0) {
                    room.forbidden.put(id.trim(), Store.now() + seconds * 1000);
                } else {
                    room.forbidden.remove(id.trim());
                }
            }
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/kick_room", r -> {
            Room room = adminRoom(r);
            String uid = r.str("kickUserId");
            room.online.remove(uid);
            if (room.seats.values().remove(uid)) {
                seatsChanged(room);
            }
            if (roomKick != null) {
                roomKick.accept(room.id, uid);
            }
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/hide_room", r -> {
            adminRoom(r).hidden = "true".equals(r.str("isHide"));
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/close_room", r -> {
            Room room = room(r);
            if (!room.ownerId.equals(r.me().id)) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "Only the host can close the room");
            }
            room.closed = true;
            room.online.clear();
            room.seats.clear();
            if (roomKick != null) {
                roomKick.accept(room.id, null);
            }
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/close_detail", r -> {
            Store.User me = r.me();
            // Asked for once the room has closed: a closed room still has its summary.
            Room room = rooms.get(r.str("roomId", "groupId"));
            if (room == null) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "The room does not exist");
            }
            Store.User o = store.user(room.ownerId);
            return Json.obj("roomId", room.id, "topic", room.topic, "ownerId", o.id, "ownerName", o.nickname,
                    "ownerAvatar", o.avatar, "joinCnt", room.joined.size(), "giftNum", 0,
                    "duration", (int) ((Store.now() - room.created) / 1000), "isFollowed", store.follows(me.id, o.id),
                    "blockTitle", "", "blockMessage", "");
        });
        server.route("/spring/chat-room/vp/add_admin", r -> {
            Room room = room(r);
            if (!room.ownerId.equals(r.me().id)) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "Only the host can set admins");
            }
            if (r.integer(1, "type") == 1) {
                room.admins.add(r.str("userId"));
            } else {
                room.admins.remove(r.str("userId"));
            }
            roomSend(room, Json.obj("type", 14, "adminList", adminList(room)));
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/search", r -> {
            Room room = room(r);
            JsonObject o = r.other("userId").brief();
            o.addProperty("isAdmin", room.admins.contains(r.str("userId")));
            return o;
        });
        server.route("/spring/chat-room/vp/enable_hat", r -> {
            Room room = adminRoom(r);
            room.enableHat = "true".equals(r.str("enable"));
            roomSend(room, Json.obj("type", 25, "enableHat", room.enableHat));
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/clean_fire_val", r -> {
            Room room = adminRoom(r);
            room.fireFrom = store.groupGifts.size();
            roomSend(room, Json.obj("type", 5, "fireVal", 0));
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/share_moment", r -> {
            Room room = room(r);
            Store.User o = store.user(room.ownerId);
            return Json.obj("roomId", room.id, "topic", room.topic, "content", room.notice, "avatar", o.avatar,
                    "shareUrl", "/share/voice-party?roomId=" + room.id);
        });
        server.route("/spring/chat-room/vp/share_to_friend", r -> Json.obj());
        server.route("/spring/chat-room/vp/report", r -> {
            r.me();
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/room_push_list", r -> {
            Store.User me = r.me();
            List<JsonObject> list = new ArrayList<>();
            List<Room> all = new ArrayList<>(rooms.values());
            java.util.Collections.reverse(all);
            for (Room room : all) {
                if (!room.closed && !room.ownerId.equals(me.id) && store.follows(me.id, room.ownerId)) {
                    Store.User o = store.user(room.ownerId);
                    list.add(Json.obj("roomId", room.id, "ownerId", o.id, "userId", o.id, "avatar", o.avatar,
                            "nickname", o.nickname, "theme", room.theme, "content", room.topic,
                            "statusDesc", room.online.size() + " online", "closeTime", "", "isPart2", false,
                            "intimacyScore", ""));
                }
            }
            JsonArray page = new JsonArray();
            Store.page(list, vpPage(r), r.size()).forEach(page::add);
            return Json.obj("page", r.integer(0, "page"), "type", r.integer(0, "type"), "roomList", page);
        });
        server.route("/spring/chat-room/vp/receive_stay_red_package", r -> Json.obj());
        auctions(server);

        // 1v1 calls
        server.route("/spring/video/getPriceList", r -> {
            Store.User me = r.me();
            Store.User to = r.other("toUserId");
            return Json.obj("voicePrice", String.valueOf(price(to, false)), "videoPrice", String.valueOf(price(to, true)),
                    "canVoiceCall", me.golds >= price(to, false), "canVideoCall", me.golds >= price(to, true),
                    "canFreeVideoCall", store.freeVideo(me.id, to.id) || store.freeVideo(to.id, me.id), "intimacy", server.messages.intimacy(me.id, to.id), "from", "");
        });
        server.route("/user/get-user-voice-price", r -> {
            long price = price(r.other("toUserID"), false);
            return Json.obj("price", price, "voice_price", String.valueOf(price));
        });
        server.route("/user/get-user-video-price", r -> {
            long price = price(r.other("toUserID"), true);
            return Json.obj("price", price, "video_price", String.valueOf(price));
        });
        server.route("/user/cost-config", r -> {
            // The charge settings screen sends one setting at a time; each is kept on the user.
            Store.User me = r.me();
            for (String k : Store.CHARGE_KEYS) {
                if (r.has(k)) {
                    me.extra.addProperty(k, r.str(k));
                }
            }
            return Json.obj("voicePrice", me.setting("voice_price", VOICE_PRICE), "videoPrice", me.setting("video_price", VIDEO_PRICE),
                    "msgPrice", me.setting("msg_price", 0));
        });
        server.route("/spring/video/call", this::call);
        server.route("/spring/video/invite/call", r -> {
            invite(r.other("toUserId"), r.me(), !"voice".equalsIgnoreCase(r.str("callType")));
            return Json.obj();
        });
        server.route("/user/invited-voice-call", r -> Json.obj());
        server.route("/spring/video/refuse", r -> {
            Store.User me = r.me();
            String[] call = callRooms.remove(r.str("roomId"));
            if (call != null) {
                String text = me.id.equals(call[0]) ? "Call cancelled" : "Call refused";
                store.imSend(call[me.id.equals(call[0]) ? 1 : 0], 3102, Json.obj("roomId", r.str("roomId")));
                // the other side is reminded that the call ended (CallEndReminderDialogActivity)
                store.imSend(call[me.id.equals(call[0]) ? 1 : 0], 3107, Json.obj("img", me.avatar,
                        "desc", "Your call with " + me.nickname + " has ended"));
                for (int i = 0; i < 2; i++) {
                    for (JsonObject c : calls.getOrDefault(call[i], new ArrayList<>())) {
                        if (c.get("userId").getAsString().equals(call[1 - i])) {
                            c.addProperty("text", text);
                        }
                    }
                }
            }
            return Json.obj();
        });
        server.route("/spring/video/message/tab", r -> Store.page(calls.getOrDefault(r.me().id, new ArrayList<>()), r.page(), r.size()));
        server.route("/spring/video/deleteById", r -> {
            calls.getOrDefault(r.me().id, new ArrayList<>()).removeIf(c -> c.get("id").getAsString().equals(r.str("id")));
            return Json.obj();
        });
        server.route("/spring/video/setGroupTop", r -> {
            for (JsonObject c : calls.getOrDefault(r.me().id, new ArrayList<>())) {
                if (c.get("id").getAsString().equals(r.str("id"))) {
                    c.addProperty("groupTop", r.integer(0, "groupTopType") == 1 ? Store.now() : 0);
                }
            }
            return Json.obj();
        });
        server.route("/spring/video/videoInfo", r -> {
            r.me();
            Store.User u = r.other("toUserId");
            return goddess(u);
        });
        server.route("/spring/video/goddess/dating/list", r -> {
            Store.User me = r.me();
            List<JsonObject> list = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                if (u != me && u.complete && u.sex == 2 && !u.video.isEmpty()) {
                    list.add(goddess(u));
                }
            }
            return Store.page(list, r.page(), r.size());
        });
        server.route("/spring/video/random/goddessUser", r -> null);
        server.route("/spring/video/ban", r -> Json.obj("ban", false, "title", "", "message", "", "img", "", "cursor", Json.arr()));
        server.route("/spring/video/call/check", r -> {
            Store.User me = r.me();
            return canPayVideo(me) ? Json.obj() : noGoldsForVideo();
        });
        server.route("/spring/video/videoMatch", this::videoMatch);
        server.route("/spring/video/find/woman", this::findWoman);
        server.route("/spring/video/secondCall", r -> Json.obj());
        server.route("/spring/video/sendVideoDialog", r -> {
            // A man on a woman's profile gets her video invite (IM 3104) to a call she places to him, which he pays.
            Store.User me = r.me();
            Store.User her = r.other("toUserId");
            String roomId = "call_" + store.seq();
            callRooms.put(roomId, new String[]{me.id, her.id, "video"});
            record(me, her, "Video call");
            record(her, me, "Video call");
            store.imSend(me.id, 3104, side(roomId, her.id, her, me, her, true, "c2c_call"));
            return Json.obj();
        });
        server.route("/spring/video/setFreeVideo", r -> {
            String pair = r.me().id + "|" + r.other("toUserId").id;
            if (r.integer(0, "status") == 1) {
                store.freeVideo.add(pair);
            } else {
                store.freeVideo.remove(pair);
            }
            return Json.obj();
        });
        // voice match: call, join, refuse, choose, exit and the recent log are in MessageHandlers (the waiting pool)
        server.route("/spring/voicematch/check", r -> null);
        server.route("/spring/voicematch/getVoiceImpression/count", r -> {
            // The free voice impressions the user has left, less one for each match made; at none the app reminds first.
            String me = r.me().id;
            return Json.obj("count", Math.max(0, VOICE_IMPRESSIONS - store.voiceRooms.values().stream().filter(room ->
                    me.equals(room.get("accord").getAsString()) || me.equals(room.get("passive").getAsString())).count()));
        });
        server.route("spring/friend/invite_popups", r -> store.invitePopup(r.me()));
        server.route("/voice-match/check-match", r -> Json.obj("isVoiceBackgroundMatch", 0, "rule", ""));
        server.route("/voice-match/enter", r -> Json.obj("isVoiceBackgroundMatch", 0));
        for (String p : new String[]{"cancel-match", "check-online", "cycle-enter", "hangup", "reject", "set-background-match"}) {
            server.route("/voice-match/" + p, r -> Json.obj());
        }
        // "You Are The One" temporary dates: the women who turned dates on (/spring/temporary/setting) are the partners
        server.route("/spring/temporary/avatar", r -> {
            r.me();
            JsonArray users = new JsonArray();
            for (Store.User u : datePartners()) {
                users.add(Json.obj("id", u.id, "avatar", u.avatar));
            }
            return Json.obj("first", users.size(), "users", users);
        });
        server.route("/spring/temporary/create", r -> {
            Store.User me = r.me();
            if (datePartners().isEmpty()) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "No one is available for a date now");
            }
            // A temporary group's id is a number from 1000000000 on (ConversationUtils.isTemporaryGroup); IM makes the
            // group with the partners, whose apps hear that they joined.
            String groupId = String.valueOf(1000000000L + store.seq());
            Set<String> members = new LinkedHashSet<>();
            datePartners().forEach(u -> members.add(u.id));
            store.imCreateGroup(groupId, me.nickname + "'s date", me.id, members);
            return Json.obj("groupId", groupId, "groupName", me.nickname + "'s date");
        });
        server.route("/spring/temporary/select", r -> Json.obj());
        server.route("/spring/temporary/destruction", r -> Json.obj());
    }

    /** Women who have temporary dates turned on. */
    private List<Store.User> datePartners() {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (u.sex == 2 && u.extra.has("temporaryStatus") && u.extra.get("temporaryStatus").getAsInt() == 1) {
                list.add(u);
            }
        }
        return list;
    }

    private Room room(Req r) {
        Room room = rooms.get(r.str("roomId", "groupId"));
        if (room == null || room.closed) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "The room is closed");
        }
        return room;
    }

    private boolean isAdmin(Room room, Store.User u) {
        return room.ownerId.equals(u.id) || room.admins.contains(u.id);
    }

    private Room adminRoom(Req r) {
        Room room = room(r);
        if (!isAdmin(room, r.me())) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "You have no permission to do this");
        }
        return room;
    }

    private Room ownRoom(Store.User u) {
        for (Room room : rooms.values()) {
            if (!room.closed && room.ownerId.equals(u.id)) {
                return room;
            }
        }
        return null;
    }

    private Object create(Req r) {
        Store.User me = r.me();
        if (ownRoom(me) != null) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "You already have an open room");
        }
        // IM group ids of voice-party rooms start with "VP" (LiveChatManagerKit reads only those)
        Room room = new Room("VP" + store.seq(), me.id);
        room.topic = r.str("topic").isEmpty() ? me.nickname + "'s room" : r.str("topic");
        room.theme = r.str("roomType").isEmpty() ? THEMES[0][0] : r.str("roomType");
        room.seats.put(0, me.id);
        room.online.add(me.id);
        room.joined.add(me.id);
        rooms.put(room.id, room);
        return info(room, me);
    }

    private Object list(Req r) {
        r.me();
        String theme = r.str("theme");
        List<JsonObject> list = new ArrayList<>();
        List<Room> all = new ArrayList<>(rooms.values());
        all.sort((a, b) -> b.online.size() - a.online.size());
        for (Room room : all) {
            if (room.closed || room.hidden || (!theme.isEmpty() && !theme.equals(room.theme))) {
                continue;
            }
            Store.User o = store.user(room.ownerId);
            list.add(Json.obj("roomId", room.id, "ownerId", o.id, "avatar", o.avatar, "nickname", o.nickname,
                    "topic", room.topic, "theme", room.theme, "onlineCnt", String.valueOf(room.online.size()), "icon", ""));
        }
        return Store.page(list, vpPage(r), r.size());
    }

    /** The voice-party lists of the app count pages from 0. */
    private static int vpPage(Req r) {
        return Math.max(0, r.integer(0, "page")) + 1;
    }

    /** The room as LiveRoomInfo reads it, with its seats. */
    private JsonObject info(Room room, Store.User me) {
        Store.User o = store.user(room.ownerId);
        return Json.obj("roomId", room.id, "ownerId", o.id, "ownerName", o.nickname, "ownerAvatar", o.avatar,
                "groupId", room.id, "groupOwnerId", o.id, "groupAvatar", o.avatar, "groupName", room.topic,
                "topic", room.topic, "theme", room.theme, "notice", room.notice, "bgImg", room.bgImg, "pattern", room.pattern,
                "isHidden", room.hidden, "enableHat", room.enableHat, "fireVal", String.valueOf(fireVal(room)), "loginRoomToken", "local-" + me.id,
                "adminList", adminList(room), "seatList", seatList(room), "airdropList", Json.arr(), "redPacketList", Json.list(server.messages.openPackets(room.id, me)),
                "applyCnt", room.applies.size(), "audienceCnt", room.online.size(), "isApply", room.applies.containsKey(me.id),
                "yesterdayGiveRank", 0, "yesterdayReceiveRank", 0, "redPackageCoin", 0, "readPackageRemaining", 0,
                "auction", auctionOf(room, me));
    }

    /** The room's seats as MikeSeatInfo reads them. */
    private JsonArray seatList(Room room) {
        JsonArray seats = new JsonArray();
        for (int i = 0; i < SEATS; i++) {
            String uid = room.seats.get(i);
            JsonObject seat = Json.obj("seatNum", i, "seatType", i == 0 ? "host" : "guest",
                    "status", uid == null ? "NORMAL" : "OCCUPY", "streamId", uid == null ? "" : room.id + "_" + uid);
            if (uid != null) {
                JsonObject u = store.user(uid).brief();
                u.addProperty("status", room.muted.contains(uid) ? "CLOSE" : "NORMAL");
                u.addProperty("loveScore", 0);
                u.addProperty("numOfAuctions", 0);
                seat.add("user", u);
            }
            seats.add(seat);
        }
        return seats;
    }

    /** Sends the room's IM group message 1411 (VPImBody) to the users in the room, through IM's server API. */
    private void roomSend(Room room, JsonObject body) {
        body.addProperty("roomId", room.id);
        store.imGroupSend(room.id, room.online, "admin", 1411, body);
    }

    /** Tells the room its seats changed (1411 type 1). */
    private void seatsChanged(Room room) {
        roomSend(room, Json.obj("type", 1, "seatList", seatList(room)));
    }

    /** Tells the room how many seat applications wait (1411 type 6). */
    private void appliesChanged(Room room) {
        roomSend(room, Json.obj("type", 6, "applyCnt", room.applies.size()));
    }

    /** Tells the room who is in it (1411 type 2). */
    private void audienceChanged(Room room) {
        roomSend(room, Json.obj("type", 2, "audienceCnt", room.online.size(), "audienceUserList", Json.list(onlineUsers(room))));
    }

    /** Tells the room its topic, theme, seat mode and background (1411 type 4). */
    private void roomChanged(Room room) {
        roomSend(room, Json.obj("type", 4, "topic", room.topic, "roomType", room.theme, "pattern", room.pattern,
                "backgroundImg", room.bgImg));
    }

    /** The users in the room as OnlineUser reads them. */
    private List<JsonObject> onlineUsers(Room room) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : room.online) {
            JsonObject o = store.user(id).brief();
            o.addProperty("isReal", store.user(id).realVerify == 3);
            o.addProperty("isAdmin", room.admins.contains(id));
            list.add(o);
        }
        return list;
    }

    /** The room's admins as RoomAdmin reads them. */
    private JsonArray adminList(Room room) {
        JsonArray admins = new JsonArray();
        for (String id : room.admins) {
            JsonObject a = store.user(id).brief();
            a.addProperty("isAdmin", true);
            admins.add(a);
        }
        return admins;
    }

    /** The golds of the gifts charged in the room since its heat was last cleared. */
    private long fireVal(Room room) {
        long fire = 0;
        for (JsonObject gift : store.groupGifts.subList(room.fireFrom, store.groupGifts.size())) {
            fire += gift.get("groupId").getAsString().equals(room.id) ? gift.get("golds").getAsLong() : 0;
        }
        return fire;
    }

    /** The ranking of the room of this id (none for a room that does not exist), for its H5 page. */
    List<JsonObject> ranking(String roomId) {
        return rooms.containsKey(roomId) ? rank(rooms.get(roomId)) : new ArrayList<>();
    }

    /** The room's gift senders (RankingUser, with their golds), by the golds of their gifts charged in the room, most first. */
    private List<JsonObject> rank(Room room) {
        Map<String, Long> sent = new LinkedHashMap<>();
        for (JsonObject gift : store.groupGifts) {
            if (gift.get("groupId").getAsString().equals(room.id)) {
                sent.merge(gift.get("from").getAsString(), gift.get("golds").getAsLong(), Long::sum);
            }
        }
        List<String> ids = new ArrayList<>(sent.keySet());
        ids.sort((a, b) -> Long.compare(sent.get(b), sent.get(a)));
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            JsonObject o = store.user(id).brief();
            o.addProperty("golds", sent.get(id));
            list.add(o);
        }
        return list;
    }

    /** Puts the user on the seat (or the first free guest seat when seatNum < 1). */
    private int take(Room room, String userId, int seatNum) {
        if (store.user(userId) == null) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "User not found");
        }
        int seat = seatNum;
        if (seat < 1 || seat >= SEATS) {
            seat = -1;
            for (int i = 1; i < SEATS; i++) {
                if (!room.seats.containsKey(i)) {
                    seat = i;
                    break;
                }
            }
        }
        if (seat < 0 || (room.seats.containsKey(seat) && !room.seats.get(seat).equals(userId))) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "The seat is taken");
        }
        room.seats.values().remove(userId);
        room.seats.put(seat, userId);
        return seat;
    }

    private Object seatUp(Req r) {
        Store.User me = r.me();
        Room room = room(r);
        Integer allowed = room.allowed.remove(me.id);
        if ("APPROVE_MODE".equals(room.pattern) && !isAdmin(room, me) && allowed == null) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "The host approves who takes a seat: please apply");
        }
        int seat = take(room, me.id, allowed == null ? r.integer(-1, "seatNum") : allowed);
        seatsChanged(room);
        String stream = room.id + "_" + me.id;
        return Json.obj("seatNum", seat, "streamId", stream, "pushStreamToken", "local-" + stream,
                "pullStreamToken", "local-" + stream);
    }

    /** Records a call for both sides (CallRecord); the call itself runs over IM and Zego. */
    private Object call(Req r) {
        Store.User me = r.me();
        Store.User to = r.other("toUserId");
        boolean video = !"voice".equalsIgnoreCase(r.str("callType")) && !"1".equals(r.str("callType"));
        long price = price(to, video);
        if (me.golds < price && !(video && store.freeVideo(to.id, me.id))) {
            throw new Req.ApiError(BackendServer.CODE_NO_GOLDS, "Not enough gold coins");
        }
        record(me, to, video ? "Video call" : "Voice call");
        record(to, me, video ? "Video call" : "Voice call");
        return room(me, to, video, r.str("callMode").isEmpty() ? "c2c_call" : r.str("callMode"));
    }

    /** The user's price for a minute of video or voice call, as set on the charge page. */
    private static long price(Store.User u, boolean video) {
        return Long.parseLong(u.setting(video ? "video_price" : "voice_price", video ? VIDEO_PRICE : VOICE_PRICE));
    }

    /**
     * Zego's room login or logout (chat.zego_callback_url): once both sides of a call are in its room, the caller is
     * charged the callee's price for a minute, then each minute while both stay.
     */
    void callRoomEvent(String event, String roomId, String userId) {
        String[] call = callRooms.get(roomId);
        if (call == null || !call[0].equals(userId) && !call[1].equals(userId)) {
            return;
        }
        Set<String> in = callIn.computeIfAbsent(roomId, k -> new LinkedHashSet<>());
        if (!"login".equals(event)) {
            in.remove(userId);
        } else if (in.add(userId) && in.size() == 2 && callMinutes.add(roomId)) {
            chargeMinute(roomId, call, in);
        }
    }

    /**
     * Charges the caller a minute of the call and credits the callee (IM 3106 tells the callee); both sides hear
     * whether the caller's golds last another minute (3105) or when the call ends unless he recharges (3103). A
     * caller who cannot pay the minute ends the call (3102).
     */
    private void chargeMinute(String roomId, String[] call, Set<String> in) {
        synchronized (server) {
            if (in.size() < 2 || callIn.get(roomId) != in || callRooms.get(roomId) != call) {
                callMinutes.remove(roomId);
                return;
            }
            boolean video = "video".equals(call[2]);
            Store.User payer = store.user(call[0]);
            Store.User payee = store.user(call[1]);
            long price = video && store.freeVideo(payee.id, payer.id) ? 0 : price(payee, video);
            if (payer.golds < price) {
                callRooms.remove(roomId);
                callIn.remove(roomId);
                callMinutes.remove(roomId);
                store.imSend(payer.id, 3102, Json.obj("roomId", roomId));
                store.imSend(payee.id, 3102, Json.obj("roomId", roomId));
                return;
            }
            store.addGolds(payer, -price, video ? "Video call" : "Voice call");
            store.addPoints(payee, price, video ? "Video call" : "Voice call");
            callSend(payer.id, payee.id, 3106, Json.obj("callType", call[2], "text", "+" + price + " points"));
            JsonObject reminder = Json.obj("endTime", Store.now() + 60000);
            callSend(payee.id, payer.id, payer.golds < price ? 3103 : 3105, reminder);
            callSend(payer.id, payee.id, payer.golds < price ? 3103 : 3105, reminder);
            later.schedule(() -> chargeMinute(roomId, call, in), 60, TimeUnit.SECONDS);
        }
    }

    /**
     * Sends the IM custom message {type, custom_data} in one side's name to the other side of a call, whose call
     * screen reads it; the sender's own devices get no copy.
     */
    private void callSend(String from, String to, int type, JsonObject data) {
        if (store.imServer != null) {
            store.imServer.send(from, to, null, null, Json.obj("type", type, "custom_data", data.toString()).toString(), false, false);
        }
    }

    /**
     * A new call room of caller and callee as CallRoomInfo reads it; "user" is the other side of the call. The
     * callee's app gets its side in IM message 3101 (waiting for the answer).
     */
    private JsonObject room(Store.User me, Store.User to, boolean video, String callMode) {
        String roomId = "call_" + store.seq();
        callRooms.put(roomId, new String[]{me.id, to.id, video ? "video" : "voice"});
        store.imSend(to.id, 3101, side(roomId, me.id, to, to, me, video, callMode));
        return side(roomId, me.id, to, me, to, video, callMode);
    }

    /**
     * One side of a call room: the stream self publishes and the other user; the call costs the payee's price a
     * minute, which the payee earns.
     */
    private JsonObject side(String roomId, String ownerId, Store.User payee, Store.User self, Store.User to, boolean video, String callMode) {
        long price = price(payee, video);
        return Json.obj("roomId", roomId, "roomToken", "local-" + roomId, "roomOwnerId", ownerId,
                "streamId", roomId + "_" + self.id, "pushStreamToken", "local-" + roomId + "_" + self.id,
                "callType", video ? "video" : "voice", "callMode", callMode,
                "charge", price, "income", payee == self ? price : 0, "secondCall", 0, "dialogType", 0, "text", "", "labelText", "",
                "user", Json.obj("userId", to.id, "avatar", to.avatar, "nickname", to.nickname, "gender", to.sex,
                        "age", to.age(), "city", "", "videoUrl", to.video, "videoCover", to.videoCover));
    }

    /**
     * One poll of the video match: a woman waits (no data); a man is paired with the longest-waiting
     * woman and gets the call room (CallRoomInfo, callMode c2c_match), or no data while nobody waits.
     */
    private Object videoMatch(Req r) {
        Store.User me = r.me();
        if (me.sex == 2) {
            matchWaiting.add(me.id);
            return null;
        }
        if (!canPayVideo(me)) {
            return noGoldsForVideo();
        }
        for (String id : matchWaiting) {
            if (!id.equals(me.id)) {
                matchWaiting.remove(id);
                record(me, store.user(id), "Video match");
                record(store.user(id), me, "Video match");
                return room(me, store.user(id), true, "c2c_match");
            }
        }
        return null;
    }

    /** Child code of 99999 for a video call the user cannot pay (not 1, the free-gold limit): the app offers a recharge. */
    static final int CHILD_NO_GOLDS_FOR_VIDEO = 2;

    /** Whether the user can pay a minute of video call: golds for its price, or a video card. */
    private boolean canPayVideo(Store.User u) {
        return u.golds >= VIDEO_PRICE || store.cards.getOrDefault(u.id, new int[2])[1] > 0;
    }

    private static BackendServer.Coded noGoldsForVideo() {
        BackendServer.Coded refused = new BackendServer.Coded(BackendServer.CODE_NO_GOLDS, "Not enough gold coins for a video call", null);
        refused.childCode = CHILD_NO_GOLDS_FOR_VIDEO;
        return refused;
    }

    /**
     * Quick "find a woman": the next woman after the one offered last is invited to a video call with the user,
     * in IM message 3104 (dialog style); the user's app places the call when he accepts. Only a man is invited: the
     * home screen asks for every user.
     */
    private Object findWoman(Req r) {
        Store.User me = r.me();
        List<Store.User> women = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (u != me && u.complete && u.sex == 2) {
                women.add(u);
            }
        }
        if (!women.isEmpty() && me.sex == 1) {
            Store.User her = women.get((women.indexOf(store.user(store.offeredWoman.getOrDefault(me.id, ""))) + 1) % women.size());
            store.offeredWoman.put(me.id, her.id);
            invite(me, her, true);
        }
        return Json.obj();
    }

    /** Invites him to call her (IM 3104, dialog style): his app places the call when he accepts. */
    private void invite(Store.User him, Store.User her, boolean video) {
        JsonObject invite = side("", her.id, her, him, her, video, "c2c_call");
        invite.addProperty("dialogType", 1);
        store.imSend(him.id, 3104, invite);
    }

    private void record(Store.User owner, Store.User other, String text) {
        List<JsonObject> list = calls.computeIfAbsent(owner.id, k -> new ArrayList<>());
        list.removeIf(c -> c.get("userId").getAsString().equals(other.id));
        list.add(0, Json.obj("id", (int) store.seq(), "userId", other.id, "avatar", other.avatar, "online", other.online(),
                "gender", other.sex, "nickName", other.nickname, "time", Store.now(), "text", text, "buttonText", "Call back",
                "actionCode", "", "buttonActionCode", "", "isRead", false, "groupTop", 0, "intimacyRelation", false,
                "isVideoVipCard", false, "isChatVipCard", false));
    }

    private JsonObject goddess(Store.User u) {
        JsonObject o = u.brief();
        Json.merge(o, Json.obj("toUserId", u.id, "age", String.valueOf(u.age()), "gender", String.valueOf(u.sex),
                "videoUrl", u.video, "video", u.video, "videoCover", u.videoCover, "price", String.valueOf(price(u, true)), "labelText", "",
                "desc", u.intro));
        return o;
    }

    // ---------------------------------------------------------------- auctions

    /** What one auction bid costs, in golds. */
    static final int BID_PRICE = 10;
    /** Finished auctions per user (both the winning bidder and the guest): LiveRoomAuctionRecord. */
    private final Map<String, List<JsonObject>> auctionRecords = new LinkedHashMap<>();

    /**
     * Room relationship auction: the host sets up content, days and gift (status BIDDING); each bid
     * costs BID_PRICE golds a count (115 when too few golds, the app then offers a recharge); the
     * host's next step closes the bidding (WITNESS_RELATIONSHIP, a record for the top bidder and the
     * guest); finishing resets it to PENDING.
     */
    private void auctions(BackendServer server) {
        server.route("/spring/chat-room/vp/bid_gifts", r -> {
            room(r);
            JsonArray gifts = new JsonArray();
            for (JsonObject g : MessageHandlers.GIFTS) {
                gifts.add(Json.obj("giftId", g.get("id"), "giftName", g.get("title"), "coin", g.get("price"), "giftImg", g.get("img")));
            }
            return Json.obj("content", Json.arr("Best friend", "Sweetheart", "Partner"), "duration", Json.arr("1", "7", "30"),
                    "giftList", gifts);
        });
        server.route("/spring/chat-room/vp/bid_setting", r -> {
            Room room = adminRoom(r);
            JsonObject gift = null;
            for (JsonObject g : MessageHandlers.GIFTS) {
                if (g.get("id").getAsString().equals(r.str("giftId"))) {
                    gift = g;
                }
            }
            if (gift == null) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "Please choose a gift");
            }
            room.bids.clear();
            room.auction = Json.obj("sessionId", String.valueOf(store.seq()), "status", "BIDDING", "content", r.str("content"),
                    "days", r.str("days"), "giftId", gift.get("id").getAsString(), "giftName", gift.get("title").getAsString(),
                    "giftImg", gift.get("img").getAsString(), "giftCoin", gift.get("price").getAsString(), "amount", "0");
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/bid", r -> {
            Store.User me = r.me();
            Room room = runningAuction(r, "BIDDING");
            int cnt = r.integer(1, "cnt");
            if (cnt <= 0) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "Please bid at least once");
            }
            if (me.golds < (long) cnt * BID_PRICE) {
                throw new Req.ApiError(115, "Not enough gold coins");
            }
            store.addGolds(me, -(long) cnt * BID_PRICE, "Auction bid");
            int mine = room.bids.merge(me.id, cnt, Integer::sum);
            room.auction.addProperty("amount", String.valueOf(room.bids.values().stream().mapToInt(Integer::intValue).sum()));
            return mine;
        });
        server.route("/spring/chat-room/vp/auction_success", r -> {
            Room room = adminRoom(r);
            runningAuction(r, "BIDDING");
            String top = null;
            for (Map.Entry<String, Integer> e : room.bids.entrySet()) {
                if (top == null || e.getValue() > room.bids.get(top)) {
                    top = e.getKey();
                }
            }
            String guestId = room.seats.get(1);
            if (top == null || guestId == null) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "The auction needs a guest and a bid");
            }
            Store.User from = store.user(top);
            Store.User guest = store.user(guestId);
            JsonObject a = room.auction;
            a.addProperty("status", "WITNESS_RELATIONSHIP");
            a.addProperty("numOfAuctions", String.valueOf(room.bids.get(top)));
            a.addProperty("fromUserId", from.id);
            a.addProperty("fromUserAvatar", from.avatar);
            a.addProperty("fromUserNickname", from.nickname);
            a.addProperty("toUserId", guest.id);
            a.addProperty("toUserAvatar", guest.avatar);
            a.addProperty("toUserNickname", guest.nickname);
            record(from, guest, a);
            record(guest, from, a);
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/finished_auction", r -> {
            Room room = adminRoom(r);
            room.bids.clear();
            room.auction = Json.obj("status", "PENDING");
            return Json.obj();
        });
        server.route("/spring/chat-room/vp/auction_record", r -> {
            List<JsonObject> list = auctionRecords.getOrDefault(r.str("targetUserId"), new ArrayList<>());
            return Store.page(list, r.integer(0, "page"), r.size());
        });
    }

    /** The room of the request, whose auction must have the session and status given. */
    private Room runningAuction(Req r, String status) {
        Room room = room(r);
        JsonObject a = room.auction;
        if (!a.get("status").getAsString().equals(status)
                || (!r.str("sessionId").isEmpty() && !r.str("sessionId").equals(str(a, "sessionId")))) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "The auction has changed");
        }
        return room;
    }

    private void record(Store.User owner, Store.User other, JsonObject a) {
        auctionRecords.computeIfAbsent(owner.id, k -> new ArrayList<>()).add(0, Json.obj("userId", other.id,
                "avatar", other.avatar, "nickname", other.nickname, "isVip", false, "nobleMedal", "", "isReal", false,
                "age", String.valueOf(other.age()), "gender", other.sex, "displayTxt", str(a, "content"),
                "colorBackgroundImg", "", "levelIcon", "", "color", "", "desc", str(a, "content"),
                "remaining", str(a, "days") + " days", "relation", str(a, "content")));
    }

    /** The room's auction as VPAuction reads it, with the seats and the user's own bid count. */
    private JsonObject auctionOf(Room room, Store.User me) {
        JsonObject a = room.auction.deepCopy();
        a.addProperty("myNumOfAuctions", room.bids.getOrDefault(me.id, 0));
        JsonArray bidders = new JsonArray();
        for (Map.Entry<String, Integer> e : room.bids.entrySet()) {
            JsonObject u = store.user(e.getKey()).brief();
            u.addProperty("numOfAuctions", e.getValue());
            bidders.add(Json.obj("seatType", "bidder", "status", "OCCUPY", "user", u));
        }
        a.add("bidder", bidders);
        return a;
    }

    /** A small PNG of one plain colour. */
    static byte[] solidPng(int rgb) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(72, 128, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }
}
