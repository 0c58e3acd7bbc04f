// Stand-in for the app's backend (test side): the app server's H5 pages that lead to a job, and the cars they sell.
package com.mirovia.server;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The H5 pages that lead on to a job (income, account cancellation, call prices, group management, guards, the car
 * shop, tasks, the lucky draw): plain pages of buttons, as {@link Store#cardPage} is, built from the state of the user
 * whose session the page's {@code accessToken} parameter names. A button hands an action code and its JSON data to the
 * app's JS bridge ({@code JXBJSBridge.jumpToNative(code, data)}, which {@code RouteUtils.jumpToNativeActivity} opens),
 * or posts a form to a server path with {@code call(path, body[, then[, refused]])}: on success it hands the answer's
 * data to {@code then} (none: it reloads the page), on a refusal the answer to {@code refused} (none: an alert of its
 * message).
 */
final class H5Pages {

    /** The cars on offer: id, name, price in golds. */
    static final String[][] CARS = {{"1", "Red roadster", "300"}, {"2", "Night cruiser", "800"}};
    /** The days a bought car is kept. */
    static final int CAR_DAYS = 30;
    /** The prices the charge page offers, per call minute and per message. */
    static final int[] CALL_PRICES = {0, 10, 20, 30, 50, 100};
    static final int[] MESSAGE_PRICES = {0, 1, 2, 5, 10};
    /** Where the invite page's poster image is served: a plain picture, as the room backgrounds are. */
    static final String POSTER = "/files/poster-1.png";
    /** The lucky draw's price in golds, and the catalog gifts its draws yield in turn. */
    static final int DRAW_PRICE = 30;
    static final String[] DRAW_PRIZES = {"3", "1", "2"};

    private static final String HEAD = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><script>"
            + "function call(p,b,next,refused){fetch(p,{method:'POST',headers:{'access-token':new URLSearchParams(location.search)"
            + ".get('accessToken'),'Content-Type':'application/x-www-form-urlencoded'},body:b})"
            + ".then(function(r){return r.json()}).then(function(a){a.code==0?(next||function(){location.reload()})(a.data)"
            + ":(refused||function(a){alert(a.message)})(a)})}</script></head><body>";

    private final BackendServer server;
    /** The cars each user owns, by user id: car id to the last day it is kept. */
    private final Map<String, Map<String, LocalDate>> garages = new LinkedHashMap<>();
    /** How often each user has drawn in the lucky draw, by user id. */
    private final Map<String, Integer> draws = new LinkedHashMap<>();

    H5Pages(BackendServer server) {
        this.server = server;
        server.route("/cars/buy", this::buyCar);
        server.route("/lucky-draw/draw", this::draw);
        server.store.files.put(POSTER, LiveHandlers.solidPng(0xE8A33D));
    }

    /** The page of the path for the session of its accessToken parameter, or null when it is not one of these. */
    String page(String path, String query) {
        Req r = new Req(server.store, path, null, query, null, new byte[0]);
        Store.User me = server.store.userByToken(r.str("accessToken"));
        if (me == null) {
            return null;
        }
        StringBuilder b = new StringBuilder(HEAD);
        switch (path) {
            case "/h5/income":
                line(b, "Points: " + me.points);
                jump(b, "Withdraw", "pageWithdraw", null);
                break;
            case "/h5/logout":
                if (me.cancelled) {
                    line(b, "This account is being cancelled.");
                } else {
                    line(b, "Cancelling the account removes your profile, chats and balance.");
                    button(b, "Cancel my account", "call('/user/cancellation','',function(){JXBJSBridge.jumpToNative('goLogin','')})");
                }
                break;
            case "/h5/set-charge":
                prices(b, me, "video_price", "Video call", LiveHandlers.VIDEO_PRICE, CALL_PRICES, " golds a minute");
                prices(b, me, "voice_price", "Voice call", LiveHandlers.VOICE_PRICE, CALL_PRICES, " golds a minute");
                prices(b, me, "msg_price", "Message", 0, MESSAGE_PRICES, " golds a message");
                break;
            case "/h5/voice-live-ranking":
                List<JsonObject> ranking = server.live.ranking(r.str("roomId"));
                line(b, ranking.isEmpty() ? "No gifts in this room yet." : "Gifts in this room");
                for (int i = 0; i < ranking.size(); i++) {
                    line(b, (i + 1) + ". " + ranking.get(i).get("nickname").getAsString() + ": "
                            + ranking.get(i).get("golds").getAsLong() + " golds");
                }
                break;
            case "/h5/group-manage":
                groupManage(b, me);
                break;
            case "/h5/guard":
                guards(b, me);
                break;
            case "/h5/dress":
            case "/h5/car":
                cars(b, me);
                break;
            case "/h5/task":
                tasks(b, me);
                break;
            case "/h5/invite":
                invite(b, me);
                break;
            case "/h5/lucky-draw":
            case "/h5/lucky-draw-tab":
                luckyDraw(b, me, r);
                break;
            default:
                return null;
        }
        return b.append("</body></html>").toString();
    }

    private static void prices(StringBuilder b, Store.User me, String key, String name, int byDefault, int[] options, String unit) {
        line(b, name + ": " + me.setting(key, byDefault) + unit);
        for (int p : options) {
            button(b, name + " " + p, "call('/user/cost-config','" + key + "=" + p + "')");
        }
    }

    /**
     * The owner's and vice patriarchs' tools for their group: edit, members, appointments, muted members, applications.
     * The group is the user's own (a user is in one group at most).
     */
    private void groupManage(StringBuilder b, Store.User me) {
        String[] membership = server.groups.membership(me.id);
        if (membership == null || !membership[1].equals("Owner") && !membership[1].equals("VicePatriarch")) {
            line(b, "Only the owner and vice patriarchs manage the group.");
            return;
        }
        String groupId = membership[0];
        String role = membership[1];
        JsonObject group = Json.obj("GroupId", groupId);
        JsonObject withRole = Json.obj("GroupId", groupId, "groupRole", role);
        jump(b, "Edit group info", "groupEditInfo", group);
        jump(b, "Manage members", "membersManage", withRole);
        jump(b, "Appoint managers", "groupAppoint", withRole);
        jump(b, "Muted members", "groupForbidden", group);
        jump(b, "Join applications", "pageHomeVerify", group);
    }

    /** Who guards the user and whom the user guards; the users the user follows may be guarded. */
    private void guards(StringBuilder b, Store.User me) {
        Map<String, String> guards = server.users.guards;
        Store.User guardian = server.store.user(guards.get(me.id));
        line(b, guardian == null ? "Nobody guards you yet." : guardian.nickname + " guards you.");
        line(b, "Golds: " + me.golds);
        for (String id : server.store.followsOf(me.id)) {
            Store.User u = server.store.user(id);
            if (me.id.equals(guards.get(id))) {
                line(b, "You guard " + u.nickname + ".");
            } else {
                button(b, "Guard " + u.nickname + " (" + UserHandlers.GUARD_PRICE + " golds)", "call('/guardian/guard','toUserID=" + id + "')");
            }
        }
    }

    /** The car shop: the cars on offer, and the user's own, to ride or get off. */
    private void cars(StringBuilder b, Store.User me) {
        line(b, "Golds: " + me.golds);
        for (String[] car : CARS) {
            button(b, "Buy " + car[1] + ", " + car[2] + " golds", "call('/cars/buy','id=" + car[0] + "')");
        }
        String riding = server.store.wornBy(me).getOrDefault("car", "");
        for (Map.Entry<String, LocalDate> own : garage(me).entrySet()) {
            String name = car(own.getKey())[1];
            if (riding.equals(own.getKey())) {
                line(b, "Riding " + name + " until " + own.getValue());
                button(b, "Get off " + name, "call('/cars/outline','id=" + own.getKey() + "')");
            } else {
                button(b, "Ride " + name, "call('/cars/online','id=" + own.getKey() + "')");
            }
        }
    }

    /** The newcomer tasks with their golds, the newcomer gift bag, recharging, and the user's profile. */
    private void tasks(StringBuilder b, Store.User me) {
        for (JsonObject t : server.store.newcomerTasks(me)) {
            line(b, t.get("content").getAsString() + " " + t.get("earnings").getAsString()
                    + (t.get("status").getAsInt() == 1 ? ": done" : ""));
        }
        // The newcomer gift bag is the first recharge package.
        long[] bag = MessageHandlers.PACKAGES[0];
        jump(b, "Newcomer gift bag: " + bag[1] + " golds for " + bag[2] + " yuan", "newGift",
                Json.obj("id", String.valueOf(bag[0]), "price", String.valueOf(bag[2])));
        jump(b, "Recharge golds", "goldPay", null);
        jump(b, "My profile", "pageUserHome", Json.obj("userId", me.id));
    }

    /**
     * The invite page: the user's invite code (the user's id), a button that has the app share the invite link, and
     * one that hands the app posters (WebShareData type 2) whose QR codes lead to the share page with the code.
     */
    private void invite(StringBuilder b, Store.User me) {
        line(b, "Your invite code: " + me.id);
        button(b, "Share a link", "JXBJSBridge.share('link')");
        String link = server.baseUrl() + "/h5/share?invite_code=" + me.id;
        JsonObject posters = Json.obj("type", 2, "title", "Invite friends", "poster", Json.arr(
                Json.obj("img", server.baseUrl() + POSTER, "title", "Chat with me", "url", link)));
        button(b, "Share a poster", "JXBJSBridge.shareV2('" + posters + "')");
    }

    /**
     * The lucky draw (chat gift panel): a button that pays the draw and hands the gift it yields to the app's
     * nativeGiveGift, for the page's toUserId (none on the one-to-one chat's draw: the chat's peer gets it). The draw is
     * refused only when the golds are too few: the app's quick-pay dialog opens, as for a 99999 of its own calls.
     */
    private void luckyDraw(StringBuilder b, Store.User me, Req r) {
        line(b, "Golds: " + me.golds);
        String to = "toUserId=" + enc(r.str("toUserId")) + "&toUserName=" + enc(r.str("toUserName"))
                + "&toUserAvatar=" + enc(r.str("toUserAvatar"));
        button(b, "Draw for " + DRAW_PRICE + " golds", "call('/lucky-draw/draw','" + to
                + "',function(d){JXBJSBridge.nativeGiveGift(JSON.stringify(d))},function(a){JXBJSBridge.jumpToNative('firstRecharge','')})");
    }

    /**
     * /lucky-draw/draw (the draw page): the user pays the draw and wins the next gift of DRAW_PRIZES, answered as the
     * nativeGiveGift data that gives it to toUserId.
     */
    private Object draw(Req r) {
        Store.User me = r.me();
        server.store.addGolds(me, -DRAW_PRICE, "Lucky draw");
        int n = draws.merge(me.id, 1, Integer::sum) - 1;
        JsonObject prize = MessageHandlers.gift(DRAW_PRIZES[n % DRAW_PRIZES.length]);
        server.messages.win(me, prize.get("id").getAsString());
        return Json.obj("toUserId", r.str("toUserId"), "toUserName", r.str("toUserName"),
                "toUserAvatar", r.str("toUserAvatar"), "giftId", prize.get("id"), "giftName", prize.get("title"),
                "giftPrice", prize.get("price"), "giftImage", prize.get("img"), "giftSvgaUrl", prize.get("svga_url"),
                "giftsNumber", "1", "giftTotal", prize.get("price"));
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- cars (/cars/...)

    private Map<String, LocalDate> garage(Store.User u) {
        return garages.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
    }

    private static String[] car(String id) {
        for (String[] car : CARS) {
            if (car[0].equals(id)) {
                return car;
            }
        }
        return null;
    }

    private static String carImage(String id) {
        return "https://img.example.com/cars/" + id + ".png";
    }

    /** /cars/buy (the shop page): the car is the user's for CAR_DAYS more days, paid in golds. */
    private Object buyCar(Req r) {
        Store.User me = r.me();
        String[] car = car(r.str("id"));
        if (car == null) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "The car does not exist");
        }
        server.store.addGolds(me, -Long.parseLong(car[2]), "Car " + car[1]);
        garage(me).merge(car[0], LocalDate.now().plusDays(CAR_DAYS), (kept, added) -> kept.plusDays(CAR_DAYS));
        return Json.obj();
    }

    /** Whether the user owns the car and keeps it still. */
    boolean owns(Store.User u, String carId) {
        LocalDate until = garage(u).get(carId);
        return until != null && !until.isBefore(LocalDate.now());
    }

    /** /cars/list (CarListBean) and, for one name or all, /cars/info (CarInfoBean). */
    List<JsonObject> carsOnOffer(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (String[] car : CARS) {
            if (name.isEmpty() || name.equals(car[1])) {
                list.add(Json.obj("id", car[0], "name", car[1], "img", carImage(car[0]), "newPrice", car[2], "price", car[2],
                        "type", "1", "svga", ""));
            }
        }
        return list;
    }

    /** /cars/mycar (MyCarportBean): the user's cars, status 1 for the one ridden. */
    List<JsonObject> myCars(Store.User u) {
        String riding = server.store.wornBy(u).getOrDefault("car", "");
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, LocalDate> own : garage(u).entrySet()) {
            list.add(Json.obj("id", own.getKey(), "name", car(own.getKey())[1], "img", carImage(own.getKey()),
                    "end_time", own.getValue().toString(), "status", riding.equals(own.getKey()) ? "1" : "0"));
        }
        return list;
    }

    // ---------------------------------------------------------------- page parts

    private static void line(StringBuilder b, String text) {
        b.append("<p>").append(escape(text)).append("</p>");
    }

    /** A button that hands the action code and its data (none: "") to the app's jumpToNative. */
    private static void jump(StringBuilder b, String label, String code, JsonObject data) {
        button(b, label, "JXBJSBridge.jumpToNative('" + code + "','" + (data == null ? "" : data.toString()) + "')");
    }

    private static void button(StringBuilder b, String label, String onclick) {
        b.append("<button onclick=\"").append(escape(onclick).replace("\"", "&quot;")).append("\">").append(escape(label))
                .append("</button>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
