/*
 * Holds constants and shared static flags; the addresses form a chain that is fixed once per
 * process, when the class loads. BASE_URL is resolved first through chosenApi and trimEnd. H5_URL
 * appends "/h5" to it, every page in Web appends its path to H5_URL, and Api.URL_RELEASE is
 * BASE_URL itself. Because nothing is recomputed, a different developer-settings choice takes
 * effect only in a new process. The nested holders load on first use, and loading them initialises
 * this class first. The voice flags are plain static booleans; nothing in this class sets or
 * clears them.
 */
package com.mirovia.chat.commonsdk.core;

import android.content.Context;

import com.jess.arms.base.BaseApplication;
import com.mirovia.chat.expose.service.RuntimeService;

/**
 * App-wide configuration: the server address, the H5 page addresses, SDK ids and a few runtime
 * flags shared between modules.
 * <p>
 * {@link #BASE_URL} is read once, when this class is loaded: the API address chosen in the
 * developer settings ({@link RuntimeService}), else the system property {@code chat.base_url}
 * (default {@code http://127.0.0.1:8080}); the start command and the tests point it at the backend
 * stand-in. The H5 pages are served under {@code BASE_URL + "/h5"}.
 */
public class ConfigConstants {

    /**
     * Address of the app server (Retrofit base URL and prefix of every raw OkHttp call).
     */
    public static final String BASE_URL = trimEnd(chosenApi(System.getProperty("chat.base_url", "http://127.0.0.1:8080")));

    /**
     * Root of the H5 pages opened in the web views.
     */
    public static final String H5_URL = BASE_URL + "/h5";

    /**
     * Address of the CDN the app downloads run-time files from (the live engine's library), read from the system
     * property {@code chat.cdn_url}; the start command and the tests point it at the backend stand-in.
     */
    public static final String CDN_URL = trimEnd(System.getProperty("chat.cdn_url", "https://cdn.app.example"));

    /**
     * Set while the voice match screen is showing.
     */
    public static boolean VOICE_MATCH_SHOW = false;

    /**
     * Set while a voice match has succeeded and its call is going on.
     */
    public static boolean VOICE_MATCH_SUCCESS = false;

    /**
     * Set while the voice match success screen is showing.
     */
    public static boolean VOICE_MATCH_SUCCESS_SHOW = false;

    /**
     * Set while a voice call is going on.
     */
    public static boolean IS_VOICE_CALL = false;

    /**
     * The API address saved in the developer settings, or {@code fallback} when none was chosen or
     * the main release server (-1, which is {@code fallback} itself) was.
     */
    private static String chosenApi(String fallback) {
        // The context is null if this class loads before the application has set it. BASE_URL then
        // keeps the fallback for the rest of the process.
        Context context = BaseApplication.context;
        // The || short-circuits, so the saved choice is read only when a context exists.
        if (context == null || RuntimeService.getSpConfigRuntime(context) == -1) {
            return fallback;
        }
        // The saved string is used as given, apart from the trailing slashes trimEnd removes. It
        // must not be null, because trimEnd calls endsWith on it during class loading.
        return RuntimeService.getConfigRuntimeApi(context);
    }

    private static String trimEnd(String url) {
        // Loops rather than stripping one character, so any number of trailing slashes are
        // removed.
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * Server addresses offered by the developer settings.
     */
    public static class Api {
        /**
         * The release server.
         */
        public static final String URL_RELEASE = BASE_URL;
    }

    /**
     * Tencent IM.
     */
    public static class IM {
        /**
         * The IM SDK application id.
         */
        public static final int IM_APP_ID = 0;
    }

    /**
     * Zego live room SDK.
     */
    public static class ZegoAppid {
        /**
         * The Zego application id.
         */
        public static long currentAppid = 0L;
        /**
         * The Zego application sign.
         */
        public static byte[] currentAppSign = new byte[0];
    }

    /**
     * Aliyun OSS upload.
     */
    public static class ALiOSS {
        /**
         * The bucket uploads go to.
         */
        public static final String BUCKET = "mirovia-chat";
    }

    /**
     * Addresses of the app's H5 pages.
     */
    public static class Web {
        /** Prefix of shared H5 links; the page path is appended. */
        public static final String SHARE_WEB_URL = H5_URL + "/";
        /** Customer service. */
        public static final String YIQI_CUSTOMER_SERVICE_URL = H5_URL + "/customer-service";
        /** User agreement. */
        public static final String WEB_YIQI_USER_AGREEMENT = H5_URL + "/user-agreement";
        /** Privacy agreement. */
        public static final String WEB_PRIVACY_AGREEMENT = H5_URL + "/privacy-agreement";
        /** Recharge agreement. */
        public static final String WEB_CHARGE_AGREEMENT = H5_URL + "/charge-agreement";
        /** Help centre. */
        public static final String WEB_USER_HELP = H5_URL + "/help";
        /** Account cancellation. */
        public static final String WEB_LOGOUT = H5_URL + "/logout";
        /** Invite friends to earn gold. */
        public static final String WEB_APP_INVITE = H5_URL + "/invite";
        /** Share page of a user. */
        public static final String WEB_SHARE = H5_URL + "/share";
        /** Shared gold quiz page. */
        public static final String WEB_SHARE_GOLD_ANSWER = H5_URL + "/share-gold-answer";
        /** Gold quiz. */
        public static final String WEB_GOLD_ANSWER = H5_URL + "/gold-answer";
        /** Tasks to earn gold. */
        public static final String WEB_TASK_PAGE = H5_URL + "/task";
        /** Income. */
        public static final String WEB_INCOME = H5_URL + "/income";
        /** Cash coupons. */
        public static final String WEB_CASH_COUPON = H5_URL + "/cash-coupon";
        /** Check-in gold sharing. */
        public static final String WEB_CARVE_UP_COIN = H5_URL + "/carve-up-coin";
        /** Noble privileges. */
        public static final String WEB_NOBLE_POWER = H5_URL + "/noble-power";
        /** Dress-up mall. */
        public static final String WEB_USER_DRESS = H5_URL + "/dress";
        /** Cars. */
        public static final String WEB_CAR = H5_URL + "/car";
        /** Medals of honour. */
        public static final String WEB_MEDAL_OF_HONOR = H5_URL + "/medal";
        /** VIP centre. */
        public static final String WEB_USER_VIP = H5_URL + "/vip";
        /** Chat card (chat VIP). */
        public static final String WEB_CHAT_CARD = H5_URL + "/chat-card";
        /** Chat message card. */
        public static final String WEB_CHAT_MESSAGE_CARD = H5_URL + "/chat-message-card";
        /** Video card. */
        public static final String WEB_VIDEO_CARD = H5_URL + "/video-card";
        /** Chat VIP invitation. */
        public static final String WEB_CHATVIP_INVITE = H5_URL + "/chat-vip-invite";
        /** Goddess level. */
        public static final String WEB_GODDESS_LEVEL = H5_URL + "/goddess-level";
        /** Goddess quick answer rules. */
        public static final String WEB_GODDESS_QUICK_RULE = H5_URL + "/goddess-quick-rule";
        /** Goddess video. */
        public static final String WEB_GODDESS_VIDEO = H5_URL + "/goddess-video";
        /** Star challenge (rising star task). */
        public static final String WEB_STAR_CHALLENGE = H5_URL + "/star-challenge";
        /** Privileges. */
        public static final String WEB_PRIVILEDGE = H5_URL + "/privilege";
        /** Punishment publicity. */
        public static final String WEB_PUNISHMENT = H5_URL + "/punishment";
        /** Report list. */
        public static final String WEB_REPORT_LIST = H5_URL + "/report-list";
        /** Report rewards. */
        public static final String WEB_REPORT_REWARD = H5_URL + "/report-reward";
        /** Re-signing (anchor contract). */
        public static final String WEB_RESIGN = H5_URL + "/resign";
        /** Charge settings. */
        public static final String WEB_USER_SETCHARGE = H5_URL + "/set-charge";
        /** Secret settings. */
        public static final String WEB_SET_SECRET = H5_URL + "/set-secret";
        /** Change the bound mobile number. */
        public static final String WEB_UPDALO_MOBILE = H5_URL + "/update-mobile";
        /** Bind a mobile number. */
        public static final String WEB_MOBILE_BIND = H5_URL + "/mobile-bind";
        /** A user's WeChat contact. */
        public static final String WEB_USER_WECHAT_CONTACT = H5_URL + "/wechat-contact";
        /** Rules of the WeChat contact. */
        public static final String WEB_USER_WECHAT_CONTACT_RULE = H5_URL + "/wechat-contact-rule";
        /** Guardians of a user. */
        public static final String USER_GUARD = H5_URL + "/guard";
        /** Common words. */
        public static final String WEB_COMMON_WORDS = H5_URL + "/common-words";
        /** Lucky draw. */
        public static final String WEB_LUCKY_DRAW = H5_URL + "/lucky-draw";
        /** Lucky draw, tab page. */
        public static final String WEB_LUCKY_DRAW_TAB = H5_URL + "/lucky-draw-tab";
        /** Rules of the black box (lucky draw). */
        public static final String BLACK_BOX_RULE = H5_URL + "/black-box-rule";
        /** Gold piggy bank. */
        public static final String WEB_GOLD_PIG = H5_URL + "/gold-pig";
        /** Runway (global gift headline). */
        public static final String WEB_RUNWAY = H5_URL + "/runway";
        /** Chat wallpaper. */
        public static final String WEB_WALL_PAPER = H5_URL + "/wallpaper";
        /** Group contributions. */
        public static final String WEB_GROUP_CONTRIBUTE = H5_URL + "/group-contribute";
        /** Group management. */
        public static final String WEB_GROUP_MANAGE = H5_URL + "/group-manage";
        /** Voice room rules. */
        public static final String VOICE_ROOM_RULE = H5_URL + "/voice-room-rule";
        /** Voice room punishments. */
        public static final String WEB_VOICE_ROOM_PUNISH = H5_URL + "/voice-room-punish";
        /** Voice room auction. */
        public static final String WEB_VOICE_ROOM_AUCTION = H5_URL + "/voice-room-auction";
        /** Voice live room rules. */
        public static final String WEB_VOICE_LIVE_RULE = H5_URL + "/voice-live-rule";
        /** Voice live room ranking. */
        public static final String WEB_VOICE_LIVE_RANKING = H5_URL + "/voice-live-ranking";
    }
}
