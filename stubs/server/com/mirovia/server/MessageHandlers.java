// Stand-in for the app's backend (test side): message, gift, wallet, recharge and red-packet paths.
package com.mirovia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gifts (catalog, sending through a url or IM's callback: the sender pays, each receiver earns points), the wallet and its
 * ledgers, recharge packages and orders (paid only through the test helper), point conversion,
 * chat entry data and intimacy, recent/intimate contacts, common phrases and exclusive greetings,
 * and group red packets (the sender pays, grabbers share the money).
 */
final class MessageHandlers {

    /** The path the catalog gifts name as their send URL (GiftItem.url). */
    static final String GIFT_SEND_PATH = "/spring/gift/give";
    /** The path of IM's callback before a message is sent (see V2TIMMessageManager.sendMessage). */
    static final String IM_CALLBACK_PATH = "/im/callback";
    /** The code with which the IM callback refuses a gift the sender cannot pay (the app then offers to recharge). */
    static final int IM_NO_GOLDS = 120001;
    /** The golds from which a gift (price times count) is a headline for the users online. */
    static final long HEADLINE_GOLDS = 1000;
    /** The gift catalog. */
    static final List<JsonObject> GIFTS = new ArrayList<>();
    /** Recharge packages: id, golds, price (yuan). */
    static final long[][] PACKAGES = {{1, 60, 6}, {2, 300, 30}, {3, 680, 68}, {4, 1280, 128}};
    /** The gold month card: id, golds at once, price (yuan), golds a day, days. */
    static final long[] MONTH_CARD = {301, 300, 30, 10, 30};
    /** Point conversion meals: id, points, golds. */
    static final long[][] MEALS = {{1, 100, 100}, {2, 500, 500}, {3, 1000, 1000}};
    /** Cash withdrawal options (IntegrationTansform type 1): id, points, yuan. */
    static final long[][] CASH = {{11, 1000, 10}, {12, 5000, 50}};

    static {
        // giftType 0: the app sends the gift as an IM message, which IM's callback (IM_CALLBACK_PATH) charges;
        // giftType 2: the app sends it through the gift's url, which charges the sender here.
        // The lucky draw (6666), the intimacy gift (6667) and the recharge draw (7777) open the app's draw popup.
        String[][] gifts = {{"1", "Rose", "10", "0"}, {"2", "Heart", "52", "2"}, {"3", "Teddy bear", "99", "2"}, {"4", "Sports car", "1314", "2"},
                {"6666", "Lucky draw", "0", "0"}, {"6667", "Intimacy gift", "0", "0"}, {"7777", "Recharge draw", "0", "0"}};
        for (String[] g : gifts) {
            GIFTS.add(Json.obj("id", g[0], "title", g[1], "price", g[2], "img", "", "svga_url", "", "url", GIFT_SEND_PATH,
                    "class_id", "1", "num", 1, "giftType", Integer.parseInt(g[3]), "fireVal", Integer.parseInt(g[2]),
                    "intimacyVal", Integer.parseInt(g[2]) / 10f, "giftDesc", g[1], "leve", 0, "send_self", 0));
        }
    }

    private final Store store;
    /** The groups, whose members hear the red packets and airdrops sent in them. */
    private final GroupHandlers groups;
    /** Gifts received per user: {giftId, fromUserId, num, time}. */
    private final Map<String, List<JsonObject>> received = new LinkedHashMap<>();
    /** Intimacy between two users (golds of gifts exchanged / 10), by sorted pair key. */
    private final Map<String, Double> intimacy = new LinkedHashMap<>();
    /** Recent contacts per user. */
    private final Map<String, Set<String>> recent = new LinkedHashMap<>();
    /** Recharge orders by id: {orderId, userId, golds, paid}. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** When each user's month card runs out (ms). */
    private final Map<String, Long> monthCards = new LinkedHashMap<>();
    /** Each user's unused cash coupons: {cashCouponId, lessMoney}. */
    private final Map<String, List<JsonObject>> coupons = new LinkedHashMap<>();
    /** Common phrases per user. */
    private final Map<String, List<JsonObject>> words = new LinkedHashMap<>();
    /** Exclusive greetings per user: {id, type (1 text, 2 image, 3 voice), url/content, time, status}. */
    private final Map<String, List<JsonObject>> greetings = new LinkedHashMap<>();
    /** Red packets by id. */
    private final Map<String, JsonObject> packets = new LinkedHashMap<>();
    /** Golds in each group's gold pig. */
    private final Map<String, Long> goldPigs = new LinkedHashMap<>();
    /** Airdrops by id: their details, the gift ids left and who grabbed what. */
    private final Map<String, JsonObject> airdrops = new LinkedHashMap<>();
    /** The lucky-draw gifts each user won and has yet to give (catalog ids). */
    private final Map<String, List<String>> won = new LinkedHashMap<>();
    /** Backpack items per user (KnapsackGiftItem), by the order they came in. */
    private final Map<String, List<JsonObject>> backpacks = new LinkedHashMap<>();
    /** The gifts each user chose to show on the profile, in the chosen order. */
    private final Map<String, List<String>> giftChoice = new LinkedHashMap<>();
    /** Point conversions per user, newest first (IntegralTransRecordBean: type 1 cash, 2 golds). */
    private final Map<String, List<JsonObject>> pointChanges = new LinkedHashMap<>();
    /** Invitation red packets each user has opened: packageId -> detail. */
    private final Map<String, Map<String, JsonObject>> openedInvitePackets = new LinkedHashMap<>();
    /** Invitation red packets pushed (IM 1403, InvitePopupBean) by packageId: the golds back of an invitee's first recharge. */
    private final Map<String, JsonObject> invitePackets = new LinkedHashMap<>();

    MessageHandlers(BackendServer server) {
        this.store = server.store;
        this.groups = server.groups;
        server.route("/gift/list", r -> Json.list(GIFTS));
        server.route(GIFT_SEND_PATH, r -> {
            long golds = sendGift(r.me(), r.str("userIds", "toUserId", "to_user_id"), r.str("giftId", "gift_id"), r.integer(1, "nums", "num"));
            store.giftInGroup(r.str("groupId"), r.me().id, golds);
            fillGoldPig(r.str("groupId"), golds);
            return Json.obj();
        });
        // Tencent IM's callback before a message is sent (IM stand-in, chat.im_callback_url): a gift message (custom data
        // {type, custom_data} naming a catalog gift_id) charges its sender as the giftType-2 path does; a plain one-to-one
        // message (no custom data) charges its sender the receiver's message price, which she earns; a refusal (120001
        // when the balance is too low) makes IM fail the send; every other message passes.
        server.route(IM_CALLBACK_PATH, r -> {
            JsonElement outer = Json.parse(r.str("data"));
            JsonElement data = outer != null && outer.isJsonObject() && outer.getAsJsonObject().has("custom_data")
                    ? Json.parse(outer.getAsJsonObject().get("custom_data").getAsString()) : null;
            Store.User from = store.user(r.str("sender"));
            Store.User to = store.user(r.str("receiver"));
            long price = to == null ? 0 : Long.parseLong(to.setting("msg_price", 0));
            if (from != null && price > 0 && r.str("data").isEmpty()) {
                try {
                    store.addGolds(from, -price, "Message to " + to.nickname);
                } catch (Req.ApiError e) {
                    throw new Req.ApiError(IM_NO_GOLDS, e.getMessage());
                }
                store.addPoints(to, price, "Message from " + from.nickname);
                return null;
            }
            if (from == null || data == null || !data.isJsonObject() || !data.getAsJsonObject().has("gift_id")) {
                return null;
            }
            JsonObject gift = data.getAsJsonObject();
            String giftId = gift.get("gift_id").getAsString();
            // A gift that names no receiver (the one-to-one chat's lucky draw) goes to the chat's peer.
            String toIds = gift.get("give_user_id").getAsString();
            // A gift won in the lucky draw was paid with its draw: its golds go back once, when giving it succeeds.
            List<String> prizes = won.getOrDefault(from.id, new ArrayList<>());
            boolean prize = prizes.remove(giftId);
            try {
                if (prize) {
                    store.addGolds(from, gift(giftId).get("price").getAsLong(), "Lucky draw prize");
                }
                long golds = sendGift(from, toIds.isEmpty() ? r.str("receiver") : toIds, giftId,
                        Integer.parseInt(gift.get("nums").getAsString()));
                store.giftInGroup(r.str("groupID"), from.id, golds);
                fillGoldPig(r.str("groupID"), golds);
            } catch (RuntimeException e) {
                if (prize) {
                    store.addGolds(from, -gift(giftId).get("price").getAsLong(), "Lucky draw prize");
                    prizes.add(giftId);
                }
                if (e instanceof Req.ApiError && ((Req.ApiError) e).code == BackendServer.CODE_NO_GOLDS) {
                    throw new Req.ApiError(IM_NO_GOLDS, e.getMessage());
                }
            }
            return null;
        });
        server.route("/user/send-gift", r -> {
            sendGift(r.me(), r.str("to_user_id"), r.str("gift_id"), r.integer(1, "nums"));
            return Json.obj();
        });
        server.route("/user/sendGift", r -> {
            sendGift(r.me(), r.str("to_user_id"), r.str("gift_id"), r.integer(1, "nums"));
            return Json.obj();
        });
        server.route("/gift/send", r -> {
            Store.User me = r.me();
            sendGift(me, r.str("toUserId"), r.str("giftId"), 1);
            server.trends.giftToFeed(r.str("feedId"), me);
            return Json.obj("golds", me.golds);
        });
        server.route("/spring/friend/backpack", r -> backpacks.getOrDefault(r.me().id, new ArrayList<>()));
        server.route("/spring/friend/give_presents", this::giveFromBackpack);
        server.route("/spring/friend/give_presents2", this::giveFromBackpack);
        server.route("/spring/gift/give_black_box_v2", r -> {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "Blind boxes are not available");
        });
        server.route("/spring/friend/lottery_remaining", r -> null);
        server.route("/spring/friend/seal_page", r -> new ArrayList<>());
        server.route("/spring/friend/seal", r -> {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "No seal available");
        });
        server.route("/spring/friend/seal_realtime_info", r -> null);
        server.route("/spring/gift/user_privilege_gifts", r -> new ArrayList<>());
        server.route("/gift/hand-gift", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : GIFTS.subList(0, 2)) {
                a.add(Json.obj("id", g.get("id"), "title", g.get("title"), "price", g.get("price"), "img", g.get("img"),
                        "svga_url", g.get("svga_url")));
            }
            return a;
        });
        server.route("/user/hand", r -> {
            Store.User me = r.me();
            Store.User to = r.other("toUserId", "toUserID");
            touch(me.id, to.id);
            store.imText(me.id, to.id, UserHandlers.greeting(to));
            return Json.obj("toUserId", to.id, "golds", me.golds);
        });
        server.route("/spring/user/gifts/list", this::giftDisplay);
        server.route("/gift/user-gift-list", this::giftWall);
        server.route("/spring/user/gifts/sort", r -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : r.json.getAsJsonArray("giftIds")) {
                ids.add(id.getAsString());
            }
            giftChoice.put(r.me().id, ids);
            return Json.obj();
        });
        server.route("/user/get-wallet", r -> wallet(r.me()));
        server.route("/gold/list-v3", this::rechargeList);
        server.route("/gold/quick-list", r -> packages());
        server.route("/gold/pop-up-list", r -> fastCombos());
        server.route("/spring/charge/golds/list/v2", r -> fastCombos());
        server.route("/gold-monthly/list", r -> {
            long expires = monthCards.getOrDefault(r.me().id, 0L);
            return Json.obj("id", String.valueOf(MONTH_CARD[0]), "price", String.valueOf(MONTH_CARD[2]), "golds", MONTH_CARD[1],
                    "dayGolds", MONTH_CARD[3], "isBuy", expires > Store.now() ? 1 : 0, "expireTime", expires > 0 ? String.valueOf(expires) : "");
        });
        server.route("/vip/list", r -> new ArrayList<>());
        server.route("/vip/for-gear", r -> null);
        server.route("/chat-vip/list", r -> store.chatVipOffer(r.me()));
        server.route("/spring/cashcoupon/user/best", this::bestCoupon);
        server.route("/spring/charge/aliPay/wap/specialOffer", r -> null);
        server.route("/user/large-top-up", r -> Json.obj());
        server.route("/weixin/make-pre", r -> {
            JsonObject o = order(r);
            // The sign and partnerid are empty here, and prepayid is this stub's own order id, so
            // WeChat Pay never sees or pays the order in this stub. A real WeChat Pay app payment
            // needs a prepay id issued by WeChat's own order call and a signature over these
            // fields.
            return Json.obj("orderId", o.get("orderId"), "wID", "", "partnerid", "", "prepayid", o.get("orderId"),
                    "noncestr", Long.toHexString(store.random.nextLong()), "timestamp", String.valueOf(Store.now() / 1000),
                    "sign", "", "package", "Sign=WXPay");
        });
        server.route("/ali/make-preorder", r -> {
            JsonObject o = order(r);
            // The params hold only out_trade_no in this stub. A real Alipay app payment passes the
            // SDK a full order string signed by the merchant, so this one cannot start an Alipay
            // payment.
            return Json.obj("orderId", o.get("orderId"), "params", "out_trade_no=" + o.get("orderId").getAsString());
        });
        server.route("/gold/log", r -> Store.page(store.goldLog.getOrDefault(r.me().id, new ArrayList<>()), r.page(), r.size()));
        server.route("/point/log", r -> Store.page(store.pointLog.getOrDefault(r.me().id, new ArrayList<>()), r.page(), r.size()));
        server.route("/point/list", r -> {
            JsonArray meals = new JsonArray();
            for (long[] m : CASH) {
                meals.add(Json.obj("id", String.valueOf(m[0]), "type", 1, "point", m[1], "points", m[1], "price", String.valueOf(m[2])));
            }
            for (long[] m : MEALS) {
                meals.add(Json.obj("id", String.valueOf(m[0]), "type", 2, "point", m[1], "points", m[1], "gold", m[2], "golds", m[2]));
            }
            return Json.obj("points", String.valueOf(r.me().points), "list", meals, "meals", meals);
        });
        server.route("/point/change", this::changePoints);
        server.route("/point/change-log", r -> pointChanges.getOrDefault(r.me().id, new ArrayList<>()));
        server.route("/spring/user/enterChat", this::enterChat);
        server.route("/im/together-qmd", r -> Json.obj("qmd", String.format("%.1f", intimacy(r.me().id, r.str("to_user_id")))));
        server.route("/user/qmd-strategy", r -> {
            // IntimateIllustrate: the intimacy with the other user and how to raise it.
            double qmd = intimacy(r.me().id, r.other("other_user_id", "to_user_id").id);
            return Json.obj("qmd", String.format("%.1f", qmd), "level", (int) (qmd / 10), "url", "",
                    "content", "Chat and send gifts to each other to raise your intimacy.");
        });
        server.route("/spring/friend/add_recent", r -> {
            touch(r.me().id, r.str("toUserId"));
            return Json.obj();
        });
        server.route("/spring/friend/delete_recent", r -> {
            recent.computeIfAbsent(r.me().id, k -> new LinkedHashSet<>()).remove(r.str("toUserId"));
            return Json.obj();
        });
        server.route("/spring/friend/intimacy-friend", this::intimateList);
        server.route("/common-language/list", r -> Json.list(words.getOrDefault(r.me().id, new ArrayList<>())));
        server.route("/common-language/add", r -> {
            JsonObject w = Json.obj("id", (int) store.seq(), "content", r.str("content"), "isChatUp", r.integer(0, "isChatUp"));
            words.computeIfAbsent(r.me().id, k -> new ArrayList<>()).add(w);
            return w;
        });
        server.route("/common-language/edit", r -> {
            for (JsonObject w : words.getOrDefault(r.me().id, new ArrayList<>())) {
                if (w.get("id").getAsString().equals(r.str("id"))) {
                    w.addProperty("content", r.str("content"));
                    w.addProperty("isChatUp", r.integer(0, "isChatUp"));
                }
            }
            return Json.obj();
        });
        server.route("/common-language/del", r -> {
            words.getOrDefault(r.me().id, new ArrayList<>()).removeIf(w -> w.get("id").getAsString().equals(r.str("id")));
            return Json.obj();
        });
        server.route("/spring/friend/all_quick_reply", r -> Json.list(words.getOrDefault(r.me().id, new ArrayList<>())));
        server.route("/spring/friend/send_quick_reply", r -> Json.obj());
        server.route("/user-exclusive-greeting/list-with-status", r -> greetingsOf(r.me()));
        server.route("/user-exclusive-greeting/list", r -> {
            JsonObject g = greetingsOf(r.me());
            return Json.obj("chatUpToBoyText", text(g, "chatUpToBoyText", "content"),
                    "greetingImage", text(g, "greetingImage", "url"), "greetingVoice", text(g, "greetingVoice", "url"));
        });
        server.route("/user-exclusive-greeting/add", r -> {
            greetings.computeIfAbsent(r.me().id, k -> new ArrayList<>()).add(greeting(r, String.valueOf(store.seq())));
            return Json.obj();
        });
        server.route("/user-exclusive-greeting/edit", r -> {
            List<JsonObject> list = greetings.computeIfAbsent(r.me().id, k -> new ArrayList<>());
            list.removeIf(g -> g.get("id").getAsString().equals(r.str("id")));
            list.add(greeting(r, r.str("id")));
            return Json.obj();
        });
        server.route("/user-exclusive-greeting/del", r -> {
            greetings.getOrDefault(r.me().id, new ArrayList<>()).removeIf(g -> g.get("id").getAsString().equals(r.str("id")));
            return Json.obj();
        });
        server.route("/user-exclusive-greeting/send", r -> {
            touch(r.me().id, r.str("to_user_id"));
            return Json.obj();
        });
        server.route("/welfare/create", this::packetCreate);
        server.route("/welfare/check-rob", r -> {
            packetState(packet(r), r.me());
            return Json.obj();
        });
        server.route("/welfare/rob", this::packetRob);
        server.route("/welfare/red-packet", r -> packet(r));
        server.route("/welfare/detail", r -> packetDetail(packet(r)));
        server.route("/user/lottery-by-chat", r -> {
            // One draw per chat red packet (the chat with toUserID): the golds won are credited.
            Store.User me = r.me();
            if (!store.chatLotteries.add(me.id + ":" + r.other("toUserID").id)) {
                // With an object as data: the app's bean (ResponseWrapBean<JsonObject>) cannot read a null one.
                return new BackendServer.Coded(BackendServer.CODE_FAIL, "You have already opened this red packet", Json.obj());
            }
            int golds = 1 + store.random.nextInt(20);
            store.addGolds(me, golds, "Chat red packet");
            return Json.obj("golds", String.valueOf(golds));
        });
        server.route("/spring/friend/receive_red_package", r -> {
            // The pushed packet is the user's own, opened once: its golds are credited.
            Store.User me = r.me();
            JsonObject packet = invitePackets.get(r.str("packageId"));
            Map<String, JsonObject> opened = openedInvitePackets.computeIfAbsent(me.id, k -> new LinkedHashMap<>());
            if (packet == null || !packet.get("toUserId").getAsString().equals(me.id)) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "The red packet does not exist");
            }
            if (opened.containsKey(r.str("packageId"))) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "You have already opened this red packet");
            }
            long golds = packet.get("rechargeObtainCoin").getAsLong();
            store.addGolds(me, golds, "Invitation red packet");
            JsonObject detail = Json.obj("id", r.str("packageId"), "note", "From " + store.user(packet.get("fromUserId")
                    .getAsString()).nickname, "userList", Json.arr(Json.obj("uid", me.id, "nickname", me.nickname,
                    "avatar", me.avatar, "amount", String.valueOf(golds), "time", Store.nowText())));
            opened.put(r.str("packageId"), detail);
            return detail;
        });
        server.route("/spring/friend/is_receive", r -> {
            JsonObject detail = openedInvitePackets.getOrDefault(r.me().id, new LinkedHashMap<>()).get(r.str("packageId"));
            return Json.obj("isReceive", detail != null, "packageId", r.str("packageId"), "packageData", detail);
        });
        server.route("/gold/new-gift-bag", r -> new ArrayList<>());
        server.route("/spring/friend/airdrop/list", r -> airdropBatches());
        server.route("/spring/friend/airdrop/call", this::airdropCall);
        server.route("/spring/friend/airdrop/grab", this::airdropGrab);
        server.route("/spring/friend/airdrop/grabbed/list", r -> airdropDetail(airdrop(r)));
        server.route("/spring/chatup/dayRecommendDetails", r -> null);
        server.route("/user/is-del-by-reply", r -> new ArrayList<>());
        server.route("/user/confirm-high-quality-girl", r -> {
            // Confirming the recommendation starts a chat with her: each is the other's recent contact.
            touch(r.me().id, r.other("toUserID").id);
            return Json.obj();
        });
        server.route("/user/invite-message-by-im", r -> Json.obj());
        voiceMatch(server);
    }

    /** Users waiting for a random voice match, in calling order. */
    private final List<String> voicePool = new ArrayList<>();
    /** Matches made, newest first (MatchUser: nameNick, toNameNick). */
    private final List<JsonObject> voiceLog = new ArrayList<>();

    /**
     * Random voice match: a call puts the user in the waiting pool and pairs them with the first
     * waiting user of the other sex (both leave the pool, a room is made and the waiting user is
     * invited); with no one of the other sex waiting the call fails and the user keeps waiting until
     * they exit. The invited user joins (the match is logged, both get the room and topic card) or
     * refuses (the room ends); a choice of the topic card is sent to the partner.
     */
    private void voiceMatch(BackendServer server) {
        server.route("/spring/voicematch/call", r -> {
            Store.User me = r.me();
            for (String id : voicePool) {
                Store.User other = store.user(id);
                if (other != null && other.sex != me.sex) {
                    voicePool.remove(id);
                    voicePool.remove(me.id);
                    String roomId = "vm-" + store.seq();
                    store.voiceRooms.put(roomId, Json.obj("roomId", roomId, "accord", me.id, "passive", other.id,
                            "topic", store.voiceRooms.size() % Store.VOICE_TOPICS.length));
                    // The waiting user is invited over IM (1467, InviteUser).
                    store.imSend(other.id, 1467, Json.obj("userId", me.id, "nickname", me.nickname, "avatar", me.avatar,
                            "gender", me.sex, "age", me.age(), "city", me.city, "roomId", roomId));
                    return Json.obj("userId", other.id, "nickname", other.nickname);
                }
            }
            if (!voicePool.contains(me.id)) {
                voicePool.add(me.id);
            }
            throw new Req.ApiError(BackendServer.CODE_FAIL, "No one is available for a voice match now");
        });
        server.route("/spring/voicematch/exit", r -> {
            voicePool.remove(r.me().id);
            return Json.obj();
        });
        server.route("/spring/voicematch/recent/log", r -> Json.list(voiceLog));
        server.route("/spring/voicematch/join", r -> {
            Store.User me = r.me();
            JsonObject room = voiceRoom(r, me);
            Store.User caller = store.user(room.get("accord").getAsString());
            voiceLog.add(0, Json.obj("nameNick", caller.nickname, "toNameNick", me.nickname));
            // Both sides get the room and its topic card over IM (1466, VoiceMatchTopic).
            store.imSend(caller.id, 1466, voiceTopic(room, caller, me));
            store.imSend(me.id, 1466, voiceTopic(room, me, caller));
            return Json.obj();
        });
        // Zego's room callbacks (Zego stand-in, chat.zego_callback_url): once both sides of a match are in its room they
        // hear of the match (1124, CustomMsgVoiceMatch); when one leaves, the other hears the match closed (1126, type "0").
        server.route("/zego/callback", r -> {
            server.live.callRoomEvent(r.str("event"), r.str("roomId"), r.str("userId"));
            JsonObject room = store.voiceRooms.get(r.str("roomId"));
            String accord = room == null ? "" : room.get("accord").getAsString();
            String passive = room == null ? "" : room.get("passive").getAsString();
            String userId = r.str("userId");
            if (room == null || !userId.equals(accord) && !userId.equals(passive)) {
                return null;
            }
            if ("login".equals(r.str("event"))) {
                room.addProperty(userId.equals(accord) ? "accordIn" : "passiveIn", true);
                if (room.has("accordIn") && room.has("passiveIn")) {
                    Store.User a = store.user(accord);
                    Store.User p = store.user(passive);
                    JsonObject match = Json.obj("roomID", room.get("roomId").getAsString(), "accordAccount", accord,
                            "accordName", a.nickname, "accordAvatar", a.avatar, "passiveAccount", passive,
                            "passiveName", p.nickname, "passiveAvatar", p.avatar);
                    store.imSend(accord, 1124, match);
                    store.imSend(passive, 1124, match);
                }
            } else if (room.has("accordIn") && room.has("passiveIn")) {
                store.voiceRooms.remove(room.get("roomId").getAsString());
                store.imSend(userId.equals(accord) ? passive : accord, 1126, Json.obj("type", "0"));
            }
            return null;
        });
        server.route("/spring/voicematch/refuse", r -> {
            store.voiceRooms.remove(voiceRoom(r, r.me()).get("roomId").getAsString());
            return Json.obj();
        });
        server.route("/spring/voicematch/choose", r -> {
            Store.User me = r.me();
            JsonObject room = voiceRoom(r, me);
            String other = room.get(me.id.equals(room.get("accord").getAsString()) ? "passive" : "accord").getAsString();
            // The partner's call room marks the choice (IM 1468, read as topicId and id).
            store.imSend(other, 1468, Json.obj("topicId", r.integer(0, "topicId"), "id", r.integer(0, "id")));
            return Json.obj();
        });
    }

    /** The voice-match room named by roomId that the user is a side of; a refused or unknown room has ended. */
    private JsonObject voiceRoom(Req r, Store.User me) {
        JsonObject room = store.voiceRooms.get(r.str("roomId"));
        if (room == null || !(me.id.equals(room.get("accord").getAsString()) || me.id.equals(room.get("passive").getAsString()))) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "This voice match has ended");
        }
        return room;
    }

    /** The room as VoiceMatchTopic reads it for one side: the partner, the topic card, and the side's own stream. */
    private static JsonObject voiceTopic(JsonObject room, Store.User self, Store.User partner) {
        String roomId = room.get("roomId").getAsString();
        String[] topic = Store.VOICE_TOPICS[room.get("topic").getAsInt()];
        JsonArray answers = new JsonArray();
        for (int i = 2; i < topic.length; i++) {
            answers.add(Json.obj("id", Integer.parseInt(topic[0]) * 10 + i - 1, "topicId", Integer.parseInt(topic[0]), "answer", topic[i]));
        }
        return Json.obj("userId", partner.id, "nickname", partner.nickname, "avatar", partner.avatar, "gender", partner.sex,
                "age", partner.age(), "city", partner.city, "topic", topic[1], "answers", answers, "roomId", roomId,
                "roomToken", "local-" + roomId, "streamId", roomId + "_" + self.id, "pushStreamToken", "local-" + roomId + "_" + self.id);
    }

    static JsonObject gift(String id) {
        for (JsonObject g : GIFTS) {
            if (g.get("id").getAsString().equals(id)) {
                return g;
            }
        }
        throw new Req.ApiError(BackendServer.CODE_FAIL, "The gift does not exist");
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + ":" + b : b + ":" + a;
    }

    double intimacy(String a, String b) {
        return intimacy.getOrDefault(pair(a, b), 0.0);
    }

    /** Both users get each other as a recent contact. */
    void touch(String a, String b) {
        if (store.user(a) != null && store.user(b) != null && !a.equals(b)) {
            recent.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b);
            recent.computeIfAbsent(b, k -> new LinkedHashSet<>()).add(a);
        }
    }

    /** The sender pays price x nums for each receiver; each receiver earns that many points. */
    /** Sends a gift: the sender pays, each receiver earns points; returns the golds paid. */
    long sendGift(Store.User from, String toIds, String giftId, int nums) {
        JsonObject gift = gift(giftId);
        long price = gift.get("price").getAsLong();
        List<Store.User> to = receivers(toIds);
        long total = price * Math.max(1, nums) * to.size();
        store.addGolds(from, -total, "Gift " + gift.get("title").getAsString());
        for (Store.User u : to) {
            receive(from, u, giftId, price, Math.max(1, nums));
            if (price * Math.max(1, nums) >= HEADLINE_GOLDS) {
                // A large gift is a headline for everyone online: the bay-window banner (4444) and the world animation (1121).
                JsonObject headline = Json.obj("userID", from.id, "nickName", from.nickname, "avatar", from.avatar,
                        "toUserID", u.id, "toNickName", u.nickname, "toAvatar", u.avatar, "giftID", giftId,
                        "title", gift.get("title").getAsString(), "img", gift.get("img").getAsString(), "num", Math.max(1, nums),
                        "totalCoin", price * Math.max(1, nums), "level", 1, "createAt", Store.now() / 1000);
                store.imSendOnline(4444, headline);
                store.imSendOnline(1121, headline);
            }
        }
        return total;
    }

    /** The users of the comma-separated ids; an unknown id or none at all is an error. */
    private List<Store.User> receivers(String toIds) {
        List<Store.User> to = new ArrayList<>();
        for (String id : toIds.split(",")) {
            if (!id.trim().isEmpty()) {
                Store.User u = store.user(id.trim());
                if (u == null) {
                    throw new Req.ApiError(BackendServer.CODE_FAIL, "User not found");
                }
                to.add(u);
            }
        }
        if (to.isEmpty()) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "Please choose who gets the gift");
        }
        return to;
    }

    /** The receiver earns the points of nums of the gift, which counts on its gift wall and in the pair's intimacy. */
    private void receive(Store.User from, Store.User u, String giftId, long price, int nums) {
        store.addPoints(u, price * nums, "Gift from " + from.nickname);
        received.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, Json.obj("giftId", giftId,
                "fromUserId", from.id, "num", nums, "time", Store.now()));
        intimacy.merge(pair(from.id, u.id), price * nums / 10.0, Double::sum);
        touch(from.id, u.id);
    }

    /** Puts count of the catalog gift into the user's backpack (one item per gift kind); returns its backpack id. */
    String addToBackpack(Store.User u, String giftId, int count) {
        JsonObject g = gift(giftId);
        List<JsonObject> items = backpacks.computeIfAbsent(u.id, k -> new ArrayList<>());
        for (JsonObject item : items) {
            if (item.get("prizeId").getAsString().equals(giftId)) {
                item.addProperty("count", item.get("count").getAsInt() + count);
                return item.get("backpackId").getAsString();
            }
        }
        String id = String.valueOf(store.seq());
        items.add(Json.obj("backpackId", id, "backpackType", 1, "prizeId", giftId, "prizeName", g.get("title"),
                "prizeIcon", g.get("img"), "price", g.get("price"), "count", count, "url", "", "giftDesc", g.get("giftDesc"),
                "intimacyVal", g.get("intimacyVal"), "fireVal", g.get("fireVal"), "expireAt", "", "dueSoon", false));
        return id;
    }

    /** The user won the catalog gift in the lucky draw: giving it costs no more golds. */
    void win(Store.User u, String giftId) {
        won.computeIfAbsent(u.id, k -> new ArrayList<>()).add(giftId);
    }

    /** How many of the catalog gift the user's backpack holds. */
    int backpackCount(String userId, String giftId) {
        int n = 0;
        for (JsonObject item : backpacks.getOrDefault(userId, new ArrayList<>())) {
            n += item.get("prizeId").getAsString().equals(giftId) ? item.get("count").getAsInt() : 0;
        }
        return n;
    }

    /**
     * Gives a backpack gift (backpackId) count times to each receiver (toUserId, comma separated): it is used up from
     * the sender's backpack, costs no golds, and each receiver earns its points as for a bought gift.
     */
    private Object giveFromBackpack(Req r) {
        Store.User me = r.me();
        JsonObject item = null;
        for (JsonObject i : backpacks.getOrDefault(me.id, new ArrayList<>())) {
            item = i.get("backpackId").getAsString().equals(r.str("backpackId")) ? i : item;
        }
        List<Store.User> to = receivers(r.str("toUserId"));
        int count = Math.max(1, r.integer(1, "count"));
        if (item == null || item.get("count").getAsInt() < count * to.size()) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "Not enough of this item in your backpack");
        }
        for (Store.User u : to) {
            receive(me, u, item.get("prizeId").getAsString(), item.get("price").getAsLong(), count);
        }
        item.addProperty("count", item.get("count").getAsInt() - count * to.size());
        backpacks.get(me.id).removeIf(i -> i.get("count").getAsInt() == 0);
        return Json.obj("successCnt", count * to.size());
    }

    /** The gifts a user shows on the profile: the chosen ones in the chosen order, else every gift received. */
    private Object giftDisplay(Req r) {
        r.me();
        List<String> chosen = giftChoice.get(r.str("toUserId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : giftWallOf(r.str("toUserId"))) {
            if (chosen == null || chosen.contains(g.get("id").getAsString())) {
                list.add(g);
            }
        }
        if (chosen != null) {
            list.sort((a, b) -> chosen.indexOf(a.get("id").getAsString()) - chosen.indexOf(b.get("id").getAsString()));
        }
        return Store.page(list, r.integer(1, "currPage"), r.integer(20, "pageSize"));
    }

    /** Gifts a user received, one line per gift kind with the count (GiftNewBean). */
    private Object giftWall(Req r) {
        Store.User me = r.me();
        String uid = r.str("to_user_id", "toUserId", "userId", "user_id");
        return Store.page(giftWallOf(uid.isEmpty() ? me.id : uid), r.page(), r.size());
    }

    /** The gift wall of the user: one line per gift kind received, with the count. */
    private List<JsonObject> giftWallOf(String uid) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject g : received.getOrDefault(uid, new ArrayList<>())) {
            counts.merge(g.get("giftId").getAsString(), g.get("num").getAsInt(), Integer::sum);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject g = gift(e.getKey());
            list.add(Json.obj("id", e.getKey(), "giftId", e.getKey(), "title", g.get("title"), "img", g.get("img"),
                    "price", g.get("price"), "num", e.getValue(), "nums", e.getValue()));
        }
        return list;
    }

    /** The wallet (WalletBean); the gift panel shows tuHaoGolds as the golds still to spend for the next wealth level. */
    private JsonObject wallet(Store.User u) {
        long wealth = store.wealthOf(u.id);
        long remain = Store.WEALTH_STEP - wealth % Store.WEALTH_STEP;
        return Json.obj("golds", u.golds, "payGolds", String.valueOf(u.golds), "freeGolds", "0",
                "points", String.valueOf(u.points), "tuHaoInfo", Json.obj("tuHaoLevel", wealth / Store.WEALTH_STEP,
                        "tuHaoRemain", remain, "tuHaoGolds", remain, "tuHaoStart", wealth % Store.WEALTH_STEP, "tuHaoStartGolds", 0));
    }

    private List<JsonObject> packages() {
        List<JsonObject> list = new ArrayList<>();
        for (long[] p : PACKAGES) {
            list.add(Json.obj("id", String.valueOf(p[0]), "golds", p[1], "gold", String.valueOf(p[1]), "price", String.valueOf(p[2]),
                    "give_golds", 0, "title", p[1] + " golds", "num", p[1], "img", "", "best", 0, "isSelect", p[0] == 1));
        }
        return list;
    }

    private List<JsonObject> fastCombos() {
        List<JsonObject> list = new ArrayList<>();
        for (long[] p : PACKAGES) {
            list.add(Json.obj("id", String.valueOf(p[0]), "gold", String.valueOf(p[1]), "price", String.valueOf(p[2]),
                    "giveGold", "0", "giveCar", "", "tip", "", "cornerNote", "", "isDefault", p[0] == 1, "isSelect", p[0] == 1));
        }
        return list;
    }

    /** /gold/list-v3 answers RechargeData for the recharge screen (body with userId) and a plain list otherwise. */
    private Object rechargeList(Req r) {
        Store.User me = r.me();
        if (!r.json.has("userId") && !r.json.has("access_token")) {
            return packages();
        }
        JsonArray common = new JsonArray();
        for (long[] p : PACKAGES) {
            common.add(Json.obj("id", (int) p[0], "golds", (int) p[1], "price", (double) p[2], "give_golds", 0, "best", 0,
                    "isSelect", p[0] == 1, "isMonthCard", false, "isFirstRecharge", false, "content", "", "img", ""));
        }
        return Json.obj("golds", (int) me.golds, "note", Json.obj("zhiFuBao", "", "weiXin", ""), "payNone", "",
                "expireTime", 0, "goldCurrency", 0, "chatFreelyVipType", 0, "firstTopUp", Json.arr(), "commonTopUp", common,
                "firstTopUpByWx", Json.arr(), "commonTopUpByWx", common, "wxPayNotGiveGoldUser", false);
    }

    /** A recharge order; the payment stand-ins never pay it, BackendServer.payOrder does. */
    private JsonObject order(Req r) {
        Store.User me = r.me();
        long itemId = r.lng(0, "item_id", "goldID", "id");
        long golds = 0;
        for (long[] p : PACKAGES) {
            if (p[0] == itemId) {
                golds = p[1] * Math.max(1, r.integer(1, "nums"));
            }
        }
        String[] card = Store.cardPackage(itemId);
        if (itemId == MONTH_CARD[0]) {
            golds = MONTH_CARD[1];
        }
        if (golds == 0 && card == null) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "The package does not exist");
        }
        String id = "order" + store.seq();
        JsonObject o = Json.obj("orderId", id, "userId", me.id, "golds", golds, "paid", false, "type", r.str("type"));
        if (card != null) {
            o.addProperty("card", itemId);
        }
        // Gold bought for another user goes to that user; a coupon the user holds is used up when paid.
        if (!r.str("to_user_id").isEmpty()) {
            o.addProperty("toUserId", r.other("to_user_id").id);
        }
        if (coupon(me.id, r.str("couponID")) != null) {
            o.addProperty("couponID", r.str("couponID"));
        }
        o.addProperty("monthCard", itemId == MONTH_CARD[0]);
        orders.put(id, o);
        return o;
    }

    /** The id of the user's latest recharge order, or null. */
    String lastOrderId(String userId) {
        String last = null;
        for (JsonObject o : orders.values()) {
            if (o.get("userId").getAsString().equals(userId)) {
                last = o.get("orderId").getAsString();
            }
        }
        return last;
    }

    boolean payOrder(String orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null || o.get("paid").getAsBoolean()) {
            return false;
        }
        o.addProperty("paid", true);
        Store.User u = store.user(o.get("userId").getAsString());
        store.payers.add(u.id);
        if (o.has("couponID")) {
            coupons.get(u.id).remove(coupon(u.id, o.get("couponID").getAsString()));
        }
        if (o.get("monthCard").getAsBoolean()) {
            monthCards.put(u.id, Store.now() + MONTH_CARD[4] * 24 * 3600 * 1000L);
        }
        if (o.has("toUserId")) {
            u = store.user(o.get("toUserId").getAsString());
        }
        if (o.has("card")) {
            store.grantCards(u, Store.cardPackage(o.get("card").getAsLong()));
        } else {
            JsonObject invite = store.invitePopup(u);
            store.addGolds(u, o.get("golds").getAsLong(), "Recharge");
            if (invite != null) {
                // The first recharge of an invited user: the golds back wait in a red packet the app pops up.
                invite.addProperty("packageId", String.valueOf(store.seq()));
                invitePackets.put(invite.get("packageId").getAsString(), invite);
                store.imSend(u.id, 1403, invite);
            }
        }
        return true;
    }

    /** Gives the user a cash coupon worth lessMoney yuan off a recharge that costs more; returns its id. */
    String giveCoupon(String userId, long lessMoney) {
        String id = "coupon" + store.seq();
        coupons.computeIfAbsent(userId, k -> new ArrayList<>()).add(Json.obj("cashCouponId", id, "lessMoney", lessMoney));
        return id;
    }

    private JsonObject coupon(String userId, String couponId) {
        for (JsonObject c : coupons.getOrDefault(userId, new ArrayList<>())) {
            if (c.get("cashCouponId").getAsString().equals(couponId)) {
                return c;
            }
        }
        return null;
    }

    /** /spring/cashcoupon/user/best (CouponBean): the user's coupon taking most off the package (goldMealsId), or null. */
    private Object bestCoupon(Req r) {
        long id = r.lng(0, "goldMealsId");
        long price = id == MONTH_CARD[0] ? MONTH_CARD[2] : 0;
        for (long[] p : PACKAGES) {
            price = p[0] == id ? p[2] : price;
        }
        JsonObject best = null;
        for (JsonObject c : coupons.getOrDefault(r.me().id, new ArrayList<>())) {
            long less = c.get("lessMoney").getAsLong();
            if (less < price && (best == null || less > best.get("lessMoney").getAsLong())) {
                best = c;
            }
        }
        if (best == null) {
            return null;
        }
        long less = best.get("lessMoney").getAsLong();
        return Json.obj("cashCouponId", best.get("cashCouponId"), "cashCouponStr", "¥" + less + " off", "lessMoney", less,
                "desc", "¥" + less + " off with a coupon", "color", "", "payStr", "", "cashCouponPriceTotal", less);
    }

    private Object changePoints(Req r) {
        Store.User me = r.me();
        long id = r.lng(0, "meals_id");
        for (long[] c : CASH) {
            if (c[0] == id) {
                if (me.points < c[1]) {
                    throw new Req.ApiError(BackendServer.CODE_FAIL, "Not enough points");
                }
                store.addPoints(me, -c[1], "Withdraw " + c[2] + " yuan");
                pointChanges.computeIfAbsent(me.id, k -> new ArrayList<>()).add(0, Json.obj("type", 1,
                        "point", String.valueOf(c[1]), "price", String.valueOf(c[2]), "gold", "", "created_at", Store.nowText()));
                return Json.obj();
            }
        }
        for (long[] m : MEALS) {
            if (m[0] == id) {
                if (me.points < m[1]) {
                    throw new Req.ApiError(BackendServer.CODE_FAIL, "Not enough points");
                }
                store.addPoints(me, -m[1], "Convert to " + m[2] + " golds");
                store.addGolds(me, m[2], "Converted from points");
                pointChanges.computeIfAbsent(me.id, k -> new ArrayList<>()).add(0, Json.obj("type", 2,
                        "point", String.valueOf(m[1]), "price", "", "gold", String.valueOf(m[2]), "created_at", Store.nowText()));
                return Json.obj();
            }
        }
        throw new Req.ApiError(BackendServer.CODE_FAIL, "The option does not exist");
    }

    private Object enterChat(Req r) {
        Store.User me = r.me();
        Store.User to = r.other("to_user_id", "toUserId");
        JsonArray mine = Json.list(words.getOrDefault(me.id, new ArrayList<>()));
        double qmd = intimacy(me.id, to.id);
        return Json.obj("follow", store.follows(me.id, to.id), "black", store.blacksOf(me.id).contains(to.id),
                "intimacyRelation", qmd > 0, "commonLanguage", mine, "hotCommonLanguage", Json.arr(),
                "qmd", String.format("%.1f", qmd), "bannerType", 0, "addAccost", false, "firstCharge", false,
                "openChatVip", false, "toUserAvatar", to.avatar, "toUserAvatarFrame", "", "toUserGender", to.sex,
                "toUserNickName", to.nickname, "videoCardUrl", "", "messageRewardByBoyVO", chatRedBag(me, to));
    }

    /** The golds of gifts between a man and a woman that open each level of his chat red bag. */
    static final int[] CHAT_RED_BAG_LEVELS = {10, 50, 100};

    /**
     * A man's chat red bag with a woman (ChatRedPacket): there once the gifts between them reach the first level, until
     * he draws it (/user/lottery-by-chat); null otherwise.
     */
    private JsonObject chatRedBag(Store.User me, Store.User to) {
        long golds = Math.round(intimacy(me.id, to.id) * 10);
        int level = 0;
        while (level < CHAT_RED_BAG_LEVELS.length && golds >= CHAT_RED_BAG_LEVELS[level]) {
            level++;
        }
        if (me.sex != 1 || level == 0 || store.chatLotteries.contains(me.id + ":" + to.id)) {
            return null;
        }
        JsonArray levels = new JsonArray();
        for (int l : CHAT_RED_BAG_LEVELS) {
            levels.add(l);
        }
        return Json.obj("levelGold", levels, "currentLeve", level, "note", "Open your chat red packet",
                "diffGolds", level < CHAT_RED_BAG_LEVELS.length ? CHAT_RED_BAG_LEVELS[level] - golds : 0);
    }

    private Object intimateList(Req r) {
        Store.User me = r.me();
        List<JsonObject> list = new ArrayList<>();
        boolean intimateOnly = "intimacy".equals(r.str("friendType"));
        for (String id : recent.getOrDefault(me.id, new LinkedHashSet<>())) {
            Store.User u = store.user(id);
            if (intimateOnly && intimacy(me.id, id) <= 0) {
                // The intimate list holds only contacts with some intimacy; "recent" holds them all.
                continue;
            }
            JsonObject o = u.brief();
            Json.merge(o, Json.obj("type", "c2c", "intimacy", (float) intimacy(me.id, id), "time", Store.nowText(),
                    "followStatus", store.follows(me.id, id) ? 1 : 0, "isMyGroup", false, "pinned", false));
            list.add(o);
        }
        list.sort((a, b) -> Float.compare(b.get("intimacy").getAsFloat(), a.get("intimacy").getAsFloat()));
        return Store.page(list, r.page(), r.size());
    }

    /** A greeting as saved: a picture or voice waits for the staff's review (status 0), a text passes at once (1). */
    private JsonObject greeting(Req r, String id) {
        int type = r.integer(1, "type");
        return Json.obj("id", id, "type", type, "content", type == 1 ? r.str("url", "content") : "", "url", r.str("url"),
                "time", r.integer(0, "time"), "width", r.integer(0, "width"), "height", r.integer(0, "height"),
                "status", type == 1 ? 1 : 0);
    }

    private JsonObject greetingsOf(Store.User u) {
        JsonObject text = null;
        JsonObject image = null;
        JsonObject voice = null;
        JsonArray texts = new JsonArray();
        // Text greetings are the user's common phrases: isChatUp 1 the main chat-up text, 2 the extra ones.
        for (JsonObject w : words.getOrDefault(u.id, new ArrayList<>())) {
            JsonObject g = Json.obj("id", w.get("id").getAsString(), "type", 1, "content", w.get("content"), "status", 1);
            if (w.get("isChatUp").getAsInt() == 1) {
                text = g;
            } else if (w.get("isChatUp").getAsInt() == 2) {
                texts.add(g);
            }
        }
        for (JsonObject g : greetings.getOrDefault(u.id, new ArrayList<>())) {
            int type = g.get("type").getAsInt();
            if (type == 1) {
                text = g;
                texts.add(g);
            } else if (type == 2) {
                image = g;
            } else {
                voice = g;
            }
        }
        return Json.obj("chatUpToBoyText", text, "greetingImage", image, "greetingVoice", voice, "chatUpToBoyTextList", texts);
    }

    private static String text(JsonObject g, String key, String field) {
        return g.get(key).isJsonObject() ? g.getAsJsonObject(key).get(field).getAsString() : "";
    }

    private JsonObject packet(Req r) {
        JsonObject p = packets.get(r.str("rid", "id"));
        if (p == null) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "The red packet does not exist");
        }
        return p;
    }

    /** Golds of gifts sent in a group that fill its gold pig; a full pig becomes a red packet for the members. */
    static final long GOLD_PIG_FULL = 100;
    static final int GOLD_PIG_SHARES = 3;

    /** Adds the golds of a gift sent in a group to the group's gold pig; a full pig opens as a gold-pig red packet. */
    private void fillGoldPig(String groupId, long golds) {
        if (groupId.isEmpty()) {
            return;
        }
        long pig = goldPigs.merge(groupId, golds, Long::sum);
        if (pig < GOLD_PIG_FULL) {
            return;
        }
        goldPigs.put(groupId, 0L);
        String id = String.valueOf(store.seq());
        packets.put(id, Json.obj("rid", id, "id", id, "user_id", "", "nickname", "Gold pig", "avatar", "",
                "group_id", groupId, "money", pig, "num", GOLD_PIG_SHARES, "left", pig, "leftNum", GOLD_PIG_SHARES,
                "custom_name", "Gold pig", "sex", "", "created", Store.now(), "expire", Store.now() + 24 * 60 * 60_000L,
                "grabs", Json.arr(), "redType", "goldPig"));
        store.imGroupSend(groupId, groups.memberIds(groupId), "admin", 1104, Json.obj("redId", id, "senderId", "",
                "senderName", "Gold pig", "redType", "goldPig", "redCount", String.valueOf(GOLD_PIG_SHARES),
                "redGoldCount", String.valueOf(pig), "customName", "Gold pig", "grabAt", Store.now()));
    }

    /** The newest gold-pig red packet of the group, or null. */
    String lastGoldPigPacket(String groupId) {
        String last = null;
        for (JsonObject p : packets.values()) {
            if (p.has("redType") && groupId.equals(p.get("group_id").getAsString())) {
                last = p.get("rid").getAsString();
            }
        }
        return last;
    }

    /** A gold-pig red packet as GoldPigRedPacketResultBean reads it: shares taken and who took how much. */
    JsonObject goldPigDetail(String groupName, String groupAvatar, String completeId) {
        JsonObject p = packets.get(completeId);
        if (p == null) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "The red packet does not exist");
        }
        JsonArray got = new JsonArray();
        for (com.google.gson.JsonElement g : p.getAsJsonArray("grabs")) {
            JsonObject o = g.getAsJsonObject();
            got.add(Json.obj("userId", o.get("userId").getAsString(), "nickname", o.get("nickname").getAsString(),
                    "avatar", o.get("avatar").getAsString(), "createTime", o.get("time").getAsString(),
                    "gold", String.valueOf(o.get("gold").getAsInt()), "isGetShenHao", false, "status", 1));
        }
        return Json.obj("groupAvatar", groupAvatar, "groupName", groupName, "hasGetBag", got.size(),
                "sumBag", p.get("num").getAsInt(), "pigType", "0", "userInfoGetList", got);
    }

    /** Airdrop batches: id, then gift id and count pairs; a batch costs the price of all its gifts. */
    static final String[][] AIRDROP_BATCHES = {{"1", "1", "5", "2", "1"}, {"2", "3", "3", "4", "1"}};

    private JsonObject airdropBatches() {
        JsonArray batches = new JsonArray();
        for (String[] b : AIRDROP_BATCHES) {
            JsonArray gifts = new JsonArray();
            long total = 0;
            for (int i = 1; i < b.length; i += 2) {
                JsonObject g = gift(b[i]);
                int num = Integer.parseInt(b[i + 1]);
                total += g.get("price").getAsLong() * num;
                gifts.add(Json.obj("giftId", b[i], "giftName", g.get("title").getAsString(), "giftImg", "", "giftNum", num));
            }
            batches.add(Json.obj("batchId", Integer.parseInt(b[0]), "total", total, "type", Integer.parseInt(b[0]),
                    "desc", gifts.size() + " kinds of gifts", "gifts", gifts));
        }
        return Json.obj("allAirdrop", batches);
    }

    /** The caller pays the batch; its gifts wait in the group for the members to grab one each. */
    private Object airdropCall(Req r) {
        Store.User me = r.me();
        String batchId = r.str("batchId");
        JsonObject batch = null;
        for (com.google.gson.JsonElement b : airdropBatches().getAsJsonArray("allAirdrop")) {
            if (b.getAsJsonObject().get("batchId").getAsString().equals(batchId)) {
                batch = b.getAsJsonObject();
            }
        }
        if (batch == null) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "Please choose an airdrop");
        }
        store.addGolds(me, -batch.get("total").getAsLong(), "Airdrop");
        JsonArray left = new JsonArray();
        for (com.google.gson.JsonElement g : batch.getAsJsonArray("gifts")) {
            for (int i = 0; i < g.getAsJsonObject().get("giftNum").getAsInt(); i++) {
                left.add(g.getAsJsonObject().get("giftId").getAsString());
            }
        }
        String id = String.valueOf(store.seq());
        airdrops.put(id, Json.obj("airdropId", id, "groupId", r.str("groupId"), "senderId", me.id,
                "senderNickName", me.nickname, "senderAvatarUrl", me.avatar, "type", batch.get("type").getAsInt(),
                "svgaUrl", "https://cdn.chatapp.example/gift/drop/super.svga", "describe", batch.get("desc").getAsString(), "left", left, "grabbedUsers", Json.arr()));
        // The members see the airdrop in the group (1122 CustomMsgAirdropData, read as strings).
        store.imGroupSend(r.str("groupId"), groups.memberIds(r.str("groupId")), me.id, 1122, Json.obj("airdropId", id,
                "groupId", r.str("groupId"), "senderId", me.id, "senderName", me.nickname, "sendAvatarUrl", me.avatar,
                "type", String.valueOf(r.integer(2, "type")), "sex", String.valueOf(r.integer(0, "sex")),
                "realVerify", String.valueOf(r.integer(0, "realVerify")), "grabAt", Store.now(),
                "svgaUrl", "https://cdn.chatapp.example/gift/drop/super.svga"));
        return Json.obj("airdropId", id);
    }

    private JsonObject airdrop(Req r) {
        JsonObject a = airdrops.get(r.str("airdropId"));
        if (a == null) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "The airdrop does not exist");
        }
        return a;
    }

    /** One random gift left in the airdrop goes to the grabber (4002 when none is left, 4010 when grabbed before). */
    private Object airdropGrab(Req r) {
        Store.User me = r.me();
        JsonObject a = airdrop(r);
        for (com.google.gson.JsonElement g : a.getAsJsonArray("grabbedUsers")) {
            if (g.getAsJsonObject().get("grabUserId").getAsString().equals(me.id)) {
                throw new Req.ApiError(4010, "You already grabbed this airdrop");
            }
        }
        JsonArray left = a.getAsJsonArray("left");
        if (left.size() == 0) {
            throw new Req.ApiError(4002, "The airdrop is empty");
        }
        String giftId = left.remove(store.random.nextInt(left.size())).getAsString();
        JsonObject gift = gift(giftId);
        store.addPoints(me, gift.get("price").getAsLong(), "Airdrop gift " + gift.get("title").getAsString());
        received.computeIfAbsent(me.id, k -> new ArrayList<>()).add(0, Json.obj("giftId", giftId,
                "fromUserId", a.get("senderId").getAsString(), "num", 1, "time", Store.now()));
        a.getAsJsonArray("grabbedUsers").add(Json.obj("grabUserId", me.id, "grabNickName", me.nickname,
                "grabAvatarUrl", me.avatar, "grabAt", Store.nowText(), "giftName", gift.get("title").getAsString(), "giftUrl", ""));
        // The members see who grabbed what, and when the airdrop ends; "Details" opens the airdrop's detail (1302 tips).
        String text = me.nickname + " grabbed a " + gift.get("title").getAsString() + " from " + a.get("senderNickName")
                .getAsString() + "'s airdrop" + (left.size() == 0 ? "; the airdrop is over" : "") + ". Details";
        String groupId = a.get("groupId").getAsString();
        store.imGroupSend(groupId, groups.memberIds(groupId), "admin", 1302, Json.obj("text", text, "cursor", Json.arr(
                Json.obj("key", "Details", "value", "Details", "link", "airdropDetail", "type", 1, "textColor", "",
                        "data", Json.obj("airdropId", a.get("airdropId").getAsString(), "groupId", groupId).toString()))));
        return Json.obj("giftId", giftId, "giftName", gift.get("title").getAsString());
    }

    private Object airdropDetail(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("left");
        return o;
    }

    /** money golds split into num shares; the sender pays at once. */
    private Object packetCreate(Req r) {
        Store.User me = r.me();
        int money = r.integer(0, "money");
        int num = r.integer(1, "num");
        if (money <= 0 || num <= 0 || money < num) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "Each share needs at least 1 gold");
        }
        store.addGolds(me, -money, "Red packet");
        String id = String.valueOf(store.seq());
        JsonObject p = Json.obj("rid", id, "id", id, "user_id", me.id, "nickname", me.nickname, "avatar", me.avatar,
                "group_id", r.str("group_id", "groupId"), "money", money, "num", num, "left", money, "leftNum", num,
                "custom_name", r.str("custom_name"), "sex", r.str("sex"), "created", Store.now(),
                "expire", Store.now() + Math.max(1, r.integer(24 * 60, "timeLimit")) * 60_000L, "grabs", Json.arr());
        packets.put(id, p);
        String groupId = r.str("group_id", "groupId");
        if (!groupId.isEmpty()) {
            // The members see the red packet in the group (1104 CustomMsgRedPacketData).
            store.imGroupSend(groupId, groups.memberIds(groupId), me.id, 1104, Json.obj("redId", id, "senderId", me.id,
                    "senderName", me.nickname, "sendAvatarUrl", me.avatar,
                    "redType", r.str("restrict").isEmpty() ? "unlimited" : r.str("restrict"),
                    "sex", r.str("sex").isEmpty() ? "unlimited" : r.str("sex"), "redCount", String.valueOf(num),
                    "redGoldCount", String.valueOf(money), "customName", r.str("custom_name")));
        }
        return Json.obj("rid", id, "id", id, "redId", id);
    }

    /** Throws the app's red-packet state codes: 1701 expired, 1702 all taken, 1703 already grabbed. */
    private void packetState(JsonObject p, Store.User me) {
        for (com.google.gson.JsonElement g : p.getAsJsonArray("grabs")) {
            if (g.getAsJsonObject().get("userId").getAsString().equals(me.id)) {
                throw new Req.ApiError(1703, "You already grabbed this red packet");
            }
        }
        if (p.get("leftNum").getAsInt() == 0) {
            throw new Req.ApiError(1702, "All shares are taken");
        }
        if (Store.now() > p.get("expire").getAsLong()) {
            throw new Req.ApiError(1701, "The red packet has expired");
        }
    }

    private Object packetRob(Req r) {
        Store.User me = r.me();
        JsonObject p = packet(r);
        packetState(p, me);
        int left = p.get("left").getAsInt();
        int leftNum = p.get("leftNum").getAsInt();
        int amount = leftNum == 1 ? left : 1 + store.random.nextInt(Math.max(1, 2 * left / leftNum - 1));
        amount = Math.min(amount, left - (leftNum - 1));
        p.addProperty("left", left - amount);
        p.addProperty("leftNum", leftNum - 1);
        p.getAsJsonArray("grabs").add(Json.obj("userId", me.id, "nickname", me.nickname, "avatar", me.avatar,
                "gold", amount, "amount", amount, "time", Store.nowText()));
        store.addGolds(me, amount, "Red packet from " + p.get("nickname").getAsString());
        return Json.obj("amount", String.valueOf(amount));
    }

    /**
     * The red packets sent into a group or voice-party room that the user can still grab (not
     * expired, shares left, not grabbed by them), as CustomMsgRedPacketData reads them.
     */
    List<JsonObject> openPackets(String groupId, Store.User me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : packets.values()) {
            if (!p.get("group_id").getAsString().equals(groupId)) {
                continue;
            }
            try {
                packetState(p, me);
            } catch (Req.ApiError e) {
                continue;
            }
            list.add(Json.obj("redId", p.get("rid").getAsString(), "senderId", p.get("user_id").getAsString(),
                    "senderName", p.get("nickname").getAsString(), "sendAvatarUrl", p.get("avatar").getAsString(),
                    "redTitle", p.get("custom_name").getAsString(), "redType", "unlimited", "sex", "unlimited",
                    "redCount", String.valueOf(p.get("num").getAsInt()), "redGoldCount", String.valueOf(p.get("money").getAsInt()),
                    "customName", p.get("custom_name").getAsString(), "grabAt", p.get("created").getAsLong()));
        }
        return list;
    }

    private Object packetDetail(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.add("userList", p.getAsJsonArray("grabs"));
        o.addProperty("note", p.get("custom_name").getAsString());
        return o;
    }

    // ---------------------------------------------------------------- home (gift bulletin)

    /** The latest gifts given to anyone (at most 20, newest first), as GiftWallBean reads them. */
    List<JsonObject> giftBulletin() {
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : received.entrySet()) {
            Store.User to = store.user(e.getKey());
            for (JsonObject g : e.getValue()) {
                Store.User from = store.user(g.get("fromUserId").getAsString());
                all.add(Json.obj("fromUserNickname", from.nickname, "fromUserAvatar", from.avatar,
                        "toUserNickname", to.nickname, "giftName", gift(g.get("giftId").getAsString()).get("title"),
                        "count", g.get("num"), "lockScreen", false, "time", g.get("time")));
            }
        }
        all.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        return all.size() > 20 ? new ArrayList<>(all.subList(0, 20)) : all;
    }
}
