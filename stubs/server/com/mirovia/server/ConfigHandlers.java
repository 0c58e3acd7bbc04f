// Stand-in for the app's backend (test side): start-up, configuration, sign-in, child mode, reports and other misc paths.
package com.mirovia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device activation and reports of the splash screen, the app/IM configuration, the version
 * check, the main screen's start-up sync, the daily sign-in (7-day cycle with gold rewards), child
 * mode with its password, location reports, and the configuration lists the app shows (none of
 * them filled with adverts or banners: the lists are empty until something is configured).
 */
final class ConfigHandlers {

    /** The daily sign-in rewards of the 7-day cycle (golds). */
    static final int[] SIGN_REWARDS = {10, 20, 30, 40, 50, 60, 100};

    /** The golds of the one-time red packet for opening the location. */
    static final int LOCATION_RED_PACK = 20;

    /** How often a day the child-mode popup is offered to a user under 18. */
    static final int MINOR_TIPS = 1;

    /** The customer-service staff group every device's users are served by. */
    static final String SERVICE_GROUP = "1";

    private final Store store;
    /** Reports received (/report/add, adReportProducer, page reports, device ids), oldest first. */
    final List<JsonObject> reports = new ArrayList<>();
    /** Activated devices by SMID. */
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Per user: the last sign date and the consecutive days signed. */
    private final Map<String, LocalDate> lastSign = new LinkedHashMap<>();
    private final Map<String, Integer> signDays = new LinkedHashMap<>();

    ConfigHandlers(BackendServer server) {
        this.store = server.store;
        server.route("/user/activation", r -> {
            devices.put(r.str("SMID"), Json.obj("SMID", r.str("SMID"), "dunToken", r.str("dunToken"), "time", Store.now()));
            return Json.obj();
        });
        server.route("/spring/advertiseSlave/deviceUuId", r -> report("device", r));
        server.route("/report/add", r -> report("report", r));
        server.route("/spring/advertiseSlave/adReportProducer", r -> report("ad", r));
        server.route("/spring/user/page/report", r -> report("page", r));
        server.route("/report/group-message", r -> report("group-message", r));
        server.route("/chat/recharging", r -> report("recharging", r));
        server.route("/spring/user/get-minor-config", r -> {
            Store.User u = r.user();
            // Users under 18 by their birthday are offered child mode this many times a day.
            return Json.obj("isMinority", u != null && u.minor, "minorTipsCount", u != null && u.age() > 0 && u.age() < 18 ? MINOR_TIPS : 0);
        });
        server.route("/spring/user/set-minor-password", this::openChildMode);
        server.route("/spring/user/secure-minor-password", this::closeChildMode);
        server.route("/im/config", this::imConfig);
        server.route("/package/get-version", r -> Json.obj("hasNew", store.releaseCode > 1, "version", store.releaseVersion,
                "versionCode", store.releaseCode, "force", store.releaseForced ? 1 : 0, "intro", store.releaseIntro,
                "apkUrl", store.releaseApk, "apkName", "app-" + store.releaseVersion + ".apk",
                "hideVideo", false, "hideVoice", false,
                "enableChatRoom", true, "emoticon", 1, "serverTime", Store.now(), "isHotUpdate", 0,
                "golds", r.user() == null ? 0 : r.user().golds));
        server.route("/spring/user/init", r -> init(server, r));
        server.route("/sign/info-v4", r -> signInfo(r.me()));
        server.route("/spring/user/sign/list", r -> signInfo(r.me()));
        server.route("/sign/sign-v3", r -> sign(r.me()));
        server.route("/spring/user/sign/registration", r -> sign(r.me()));
        server.route("/spring/user/eventTab", r -> {
            r.me();
            return Json.obj("tabNote", Json.obj(), "goldCheckInStr", "", "reuploadVideoShow", false);
        });
        server.route("/spring/user/cutover", r -> location(r));
        server.route("/user/set-pos", r -> location(r));
        server.route("/user/open-position", this::openPosition);
        server.route("/spring/heartbeat/v3", r -> {
            r.me();
            return Json.obj();
        });
        server.route("/spring/user/heartbeat/v2", r -> {
            r.me();
            return Json.obj("headlines", Json.arr(), "activity", Json.arr(), "fireworkBayWindows", Json.arr(),
                    "blackBoxList", Json.arr(), "confessionList", Json.arr());
        });
        server.route("/spring/user/userSig", r -> {
            Store.User u = r.me();
            return Json.obj("userId", u.id, "username", u.nickname, "sig", u.imSign);
        });
        server.route("/spring/appconfig/customerConfig", r -> Json.obj("type", 0, "url", "", "title", "Customer service",
                "groupId", SERVICE_GROUP));
        server.route("/app/permission-list", r -> Json.arr(
                Json.obj("title", "Notifications", "desc", "Get new messages and calls in time", "label", Json.arr("Messages")),
                Json.obj("title", "Microphone", "desc", "Voice messages and calls", "label", Json.arr("Calls")),
                Json.obj("title", "Camera", "desc", "Video calls and photos", "label", Json.arr("Calls"))));
        server.route("/spring/appconfig/emoji/list", r -> Json.arr());
        // The room's "more" menu: enterType 2 opens the app's own red-packet / airdrop popups (ExpandMenuEntity).
        server.route("/spring/appconfig/vp_menu", r -> Json.obj("play", Json.arr(
                Json.obj("id", 1, "type", "play", "title", "Red packet", "icon", "", "enterType", 2, "enterLink", "redPacket",
                        "isNew", false, "height", 0),
                Json.obj("id", 2, "type", "play", "title", "Airdrop", "icon", "", "enterType", 2, "enterLink", "airdrop",
                        "isNew", false, "height", 0)), "quick", Json.arr()));
        server.route("/spring/backend/dynamic_rules_text", r -> Json.obj("text", "Be friendly. No ads or illegal content.",
                "content", "Be friendly. No ads or illegal content."));
        // Adverts and banners: nothing is configured on this server, so the lists are empty.
        for (String p : new String[]{"/advert/list", "/spring/chat-room/vp/banner",
                "/chat-vip/private-banner", "/poster/list"}) {
            server.route(p, r -> Json.arr());
        }
        // The home screen's gift bulletin: the latest gifts given.
        server.route("/spring/friend/gift-wall/client-list", r -> server.messages.giftBulletin());
        // The banners and floating mission published for the user (BackendServer.publishBanner, publishMission).
        server.route("/spring/backend/home_banner", r -> store.homeBanners(r.me()));
        server.route("/advert/suspension", r -> store.missions.get(r.me().id));
        server.route("/advert/message-suspension", r -> null);
        server.route("/user/list-banner", r -> {
            // One carousel of the user's banners (AdvertBean) at the top of the home list, or none.
            List<JsonObject> list = store.banners.get(r.me().id);
            return list == null ? Json.obj("bannerList", Json.arr(), "bannerPosition", Json.arr())
                    : Json.obj("bannerList", Json.arr(Json.list(list)), "bannerPosition", Json.arr(1));
        });
        server.route("/user/message-tab-banner", r -> null);
        server.route("/user/task-detail", r -> store.newcomerTasks(r.me()));
        server.route("/star-level/yesterday-star", r -> null);
        server.route("/star-level/star-tab", r -> null);
        server.route("/star-level/notable", r -> null);
        server.route("/chat-vip/banner", r -> store.chatVipBanner(r.me()));
        server.route("/user/chat-card-tips", r -> Json.obj("num", store.cardFields(r.me()).get("chatVipCardNums")));
        server.route("/spring/activity/animal_game/get_charge_tickets", r -> Json.obj("num", 0));
        server.route("/punishment/list", r -> Json.obj("list", Json.arr(), "total", 0, "count", 0));
        server.route("/user/heart-config", r -> store.heartConfig(r.me()));
        server.route("/user/set-heart", r -> store.setHeart(r.me(), r.integer(2, "status"), r.str("type")));
        server.route("/user/confirm-heart", r -> store.confirmHeart(r.me(), r.other("womanID")));
        server.route("/spring/noble/adornment/use", r -> wear(r, "adornment", r.str("id")));
        server.route("/medal/wear", r -> wear(r, "medal", r.str("medalID")));
        server.route("/cars/online", r -> {
            if (!server.pages.owns(r.me(), r.str("id"))) {
                throw new Req.ApiError(BackendServer.CODE_FAIL, "Buy the car first");
            }
            return wear(r, "car", r.str("id"));
        });
        server.route("/cars/outline", r -> wear(r, "car", ""));
        server.route("/cars/list", r -> server.pages.carsOnOffer(""));
        server.route("/cars/info", r -> server.pages.carsOnOffer(r.str("name")));
        server.route("/cars/mycar", r -> server.pages.myCars(r.has("to_user_id") ? r.other("to_user_id") : r.me()));
        server.route("/spring/coin_activity/profile_answers", r -> Json.arr());
        server.route("/spring/coin_activity/invite_to_team", r -> {
            // Sent to the invitee in the inviter's name.
            Store.User me = r.me();
            Store.User to = r.other("toUserId");
            store.imText(me.id, to.id, "Join my team in the coin activity!");
            return Json.obj();
        });
        server.route("/spring/advertising/advertising/savePayLog", r -> Json.obj());
        server.route("/spring/phonograph/tips", r -> false);
        server.route("/spring/message/translation_limit", r -> {
            // Chat VIPs may convert; no speech recognition is to be had here, so a member's message yields no text.
            boolean vip = store.chatVipOffer(r.me()).get("isChatVip").getAsInt() == 1;
            return Json.obj("isMember", vip, "pass", vip, "translate", "");
        });
    }

    private Object report(String kind, Req r) {
        JsonObject o = Json.obj("kind", kind, "time", Store.now(), "userId", r.user() == null ? "" : r.user().id);
        o.add("params", Json.of(r.params));
        reports.add(o);
        return Json.obj();
    }

    /** Puts on (or, with an empty id, takes off) a dress-up, medal or car of the session's user. */
    private Object wear(Req r, String kind, String id) {
        store.wornBy(r.me()).put(kind, id);
        return Json.obj();
    }

    private Object openChildMode(Req r) {
        Store.User u = r.me();
        String pwd = r.str("password");
        if (pwd.isEmpty()) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "Please enter the password");
        }
        u.minor = true;
        u.minorPassword = pwd;
        return Json.obj("status", 1);
    }

    private Object closeChildMode(Req r) {
        Store.User u = r.me();
        if (!u.minorPassword.equals(r.str("password"))) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "Wrong password");
        }
        u.minor = false;
        return Json.obj("status", 0);
    }

    private Object imConfig(Req r) {
        JsonArray gifts = Json.list(MessageHandlers.GIFTS);
        Store.User me = r.user();
        long taskGolds = me == null ? 0 : store.newcomerGoldsLeft(me);
        return Json.obj("version", 1, "wenhouyu", Json.obj("man", Json.arr("Hi, nice to meet you"),
                        "woman", Json.arr("Hello, how is your day?")),
                "handTotal", 3, "showTaskGoldIcon", taskGolds > 0 ? 1 : 0, "achievementPage", 0, "advertisingEnable", false,
                "advertisingNotAutoPlay", true, "showChatRoom", Store.freeChatRooms(), "officialGroup", Json.arr(),
                "homePageSelect", 0, "headlineSet", 0, "store", "", "showGoldFlow", true, "stopSystemChatUp", 0,
                "pointRule", Json.obj("title", "", "content", "", "subTitle", ""), "replyIncomeNote", "",
                "firstBanner", "", "taskDesc", Json.obj(), "wID", "", "protectInitGold", 0, "protectExpired", 0,
                "taskGolds", taskGolds > 0 ? "+" + taskGolds : "0", "waitingTimeService", 0, "isEnableCharm", 0, "gifts", gifts,
                "dashan_gifts", gifts, "host", Json.arr(), "zhiding_message_price", 0, "zhiding_time", 0,
                "zhiding_message_price_room", 0, "zhiding_time_room", 0, "countryCode", Json.arr(),
                "isEnableCertificationBtn", 1, "enableVoiceByMeili", "0", "enableVoiceByTuhao", "0",
                "SenHeadlines", 0, "WorHeadlines", 0, "OrdHeadlines", 0, "seal", Json.arr(), "shareUrl", "",
                "intimacyLimitByList", "0", "onSH", false, "incomeShowExpired", 0);
    }

    private Object init(BackendServer server, Req r) {
        Store.User u = r.me();
        long since = r.lng(0, "lastPhonographTime");
        return Json.obj("phonographCount", server.trends.phonographsSince(u, since),
                "feedCount", server.trends.unreadNotices(u), "feedRedCount", server.trends.newFollowedFeeds(u),
                "isReview", false, "openAddressNums", 0, "videoConsumeGold30", "0", "channelActivity", "",
                "activityUrl", "", "userDetailsAutoVideoTime", store.profileInviteDelay, "firstChargeVO", firstCharge(u));
    }

    /** The first-recharge offer (the smallest package) while the user has never recharged, else null. */
    private JsonObject firstCharge(Store.User u) {
        for (JsonObject e : store.goldLog.getOrDefault(u.id, new java.util.ArrayList<>())) {
            if ("Recharge".equals(e.get("f1").getAsString())) {
                return null;
            }
        }
        return Json.obj("firstChargeMealId", String.valueOf(MessageHandlers.PACKAGES[0][0]));
    }

    private int daysSigned(Store.User u) {
        LocalDate last = lastSign.get(u.id);
        if (last == null || last.isBefore(LocalDate.now().minusDays(1))) {
            return 0;
        }
        return signDays.getOrDefault(u.id, 0);
    }

    private boolean signedToday(Store.User u) {
        return LocalDate.now().equals(lastSign.get(u.id));
    }

    /** The 7-day sign-in card: status 1 signed, 0 open today, 4 later days. */
    private JsonObject signInfo(Store.User u) {
        int days = daysSigned(u) % 7;
        boolean today = signedToday(u);
        if (today && days == 0) {
            days = 7;
        }
        JsonArray list = new JsonArray();
        JsonArray config = new JsonArray();
        LocalDate first = LocalDate.now().minusDays(today ? days - 1 : days);
        for (int i = 0; i < 7; i++) {
            int status = i < days ? 1 : (i == days && !today ? 0 : 4);
            JsonObject reward = Json.obj("title", SIGN_REWARDS[i] + " golds", "img", "", "golds", SIGN_REWARDS[i]);
            list.add(Json.obj("day", first.plusDays(i).toString(), "today", first.plusDays(i).equals(LocalDate.now()),
                    "status", status, "signGiftId", i + 1,
                    "title", SIGN_REWARDS[i] + " golds", "img", "", "golds", SIGN_REWARDS[i], "reward", reward));
            // The rewards of the cycle as SignDataBean reads them: numbered by day of the cycle.
            config.add(Json.obj("day", i + 1, "title", SIGN_REWARDS[i] + " golds", "img", ""));
        }
        return Json.obj("dayData", list, "signDataVos", list, "config", config, "days", days, "signDay", days,
                "historyNum", days, "date", LocalDate.now().toString(), "status", today ? 1 : 0,
                "isSign", today, "todaySign", today, "canSign", !today);
    }

    private Object sign(Store.User u) {
        if (signedToday(u)) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "Already signed in today");
        }
        int days = daysSigned(u) + 1;
        int golds = SIGN_REWARDS[(days - 1) % 7];
        lastSign.put(u.id, LocalDate.now());
        signDays.put(u.id, days);
        store.addGolds(u, golds, "Daily sign-in");
        return Json.obj("golds", golds, "gold", golds, "title", golds + " golds", "days", days, "img", "");
    }

    /** The user shows their position to people nearby; the first time, a red packet of golds comes with it. */
    private Object openPosition(Req r) {
        Store.User u = r.me();
        location(r);
        u.privacy.addProperty("seePeopleNearby", 1);
        int golds = store.locationRedPacks.add(u.id) ? LOCATION_RED_PACK : 0;
        if (golds > 0) {
            store.addGolds(u, golds, "Location red packet");
        }
        return Json.obj("golds", golds);
    }

    private Object location(Req r) {
        Store.User u = r.user();
        if (u != null) {
            String lng = r.str("longitude", "lng", "yq-longitude");
            String lat = r.str("latitude", "lat", "yq-latitude");
            if (!lng.isEmpty() && !lat.isEmpty()) {
                u.longitude = lng;
                u.latitude = lat;
            }
            if (r.has("city")) {
                u.city = r.str("city");
            }
            if (r.has("todayShowForeground")) {
                store.foregroundsToday.put(u.id, r.integer(0, "todayShowForeground"));
            }
        }
        return Json.obj();
    }
}
