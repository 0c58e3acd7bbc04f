// Stand-in for the app's backend (test side): account paths (SMS codes, login, registration info, passwords, phone binding).
package com.mirovia.server;

import com.google.gson.JsonObject;

/**
 * Login by phone + SMS code or phone + password (the app sends the password's MD5), the
 * "forgot password" login, the profile completion of a new account, password and phone changes,
 * verification submissions and account cancellation. A login starts a session whose token the app
 * sends back in the {@code access-token} header.
 */
final class AccountHandlers {

    private final BackendServer server;
    private final Store store;

    AccountHandlers(BackendServer server) {
        this.server = server;
        this.store = server.store;
        server.route("/sms/send", this::sendSms);
        server.route("/user/login", this::login);
        server.route("/user/refresh-sign", this::refreshSign);
        server.route("/user/base-info", this::baseInfo);
        server.route("/user/update-base-info", this::completeInfo);
        server.route("/user/random-config", this::randomConfig);
        server.route("/user/set-avatar", this::setAvatar);
        server.route("/upload/secret", this::cosSecret);
        server.route("/upload/secret-ali", this::ossSecret);
        server.route("/user/bind-verify-mobile", this::bindMobile);
        server.route("/user/reset-password", this::resetPassword);
        server.route("/user/update-password", this::setPassword);
        server.route("/user-real-verify/add", this::realPersonAuth);
        server.route("/user-album/last-reality-status", r -> Json.obj("status", r.me().realVerify,
                "real_verify_status", r.me().realVerify));
        // VerifyStatusBean reads 1 passed, 2 under review, 3 failed; the profile's real_verify_status is
        // 0 none, 1 in review, 2 rejected, 3 verified.
        server.route("/spring/backend/verifyStatus", r -> Json.obj("realVerifyStatus", new int[]{0, 2, 3, 1}[r.me().realVerify],
                "realNameStatus", r.me().realName, "mobileStatus", r.me().verifyMobile,
                "voiceStatus", r.me().voice == null || r.me().voice.isEmpty() ? 0 : 1));
        server.route("/ali/real-verify", this::realNameAuth);
        server.route("/ali/certify-query", this::certifyQuery);
        server.route("/user-real-verify/get-user-real-info", this::realInfo);
        server.route("/user/cancellation", r -> {
            r.me().cancelled = true;
            return Json.obj();
        });
        server.route("/user/revoke-cancellation", r -> {
            r.me().cancelled = false;
            return Json.obj();
        });
        server.route("/user/binding-invite-code", r -> {
            r.me().inviteCode = r.str("inviteCode");
            return Json.obj();
        });
    }

    /** "Sends" a code: it is kept per phone so a test can read it with lastSmsCode(phone). */
    private Object sendSms(Req r) {
        String mobile = r.str("mobile", "phone");
        if (mobile.isEmpty()) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "Please enter the phone number");
        }
        String code = String.format("%04d", store.random.nextInt(10000));
        store.smsCodes.put(mobile, code);
        return Json.obj();
    }

    /** Checks and uses up the SMS code last sent to the phone. */
    private void checkSms(String mobile, String code) {
        String sent = store.smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "Wrong verification code");
        }
        store.smsCodes.remove(mobile);
    }

    private Object login(Req r) {
        String type = r.str("type");
        String mobile = r.str("mobile");
        Store.User u;
        switch (type) {
            case "common":
            case "":
                checkSms(mobile, r.str("yzm", "code"));
                u = store.userByMobile(mobile);
                if (u == null) {
                    u = store.createUser(mobile);
                    u.nationCode = r.str("nationCode").isEmpty() ? "86" : r.str("nationCode");
                    u.verifyMobile = 1;
                }
                break;
            case "password":
                u = store.userByMobile(mobile);
                if (u == null) {
                    throw new Req.ApiError(BackendServer.CODE_FAIL, "This phone number is not registered");
                }
                if (u.password.isEmpty()) {
                    throw new Req.ApiError(2014, "No password set yet, please set one");
                }
                if (!u.password.equalsIgnoreCase(r.str("password"))) {
                    throw new Req.ApiError(BackendServer.CODE_FAIL, "Wrong phone number or password");
                }
                break;
            case "forgetPwd":
                checkSms(mobile, r.str("yzm", "code"));
                u = store.userByMobile(mobile);
                if (u == null) {
                    throw new Req.ApiError(BackendServer.CODE_FAIL, "This phone number is not registered");
                }
                u.password = r.str("password");
                break;
            case "weixin":
                // The code WeChat handed the app stands for one WeChat account (see Store.wechatCodes).
                String openId = store.wechatCodes.remove(r.str("code"));
                if (openId == null) {
                    throw new Req.ApiError(BackendServer.CODE_FAIL, "WeChat authorization failed, please try again");
                }
                u = store.user(store.wechatUsers.get(openId));
                if (u == null) {
                    u = store.createUser("");
                    store.wechatUsers.put(openId, u.id);
                }
                break;
            case "JY":
                // One-tap carrier login: the carrier's check of the token gives the phone's number
                // (the OneLogin stand-in's token is "onelogin:" and the number).
                String number = r.str("token").startsWith("onelogin:") ? r.str("token").substring(9) : "";
                if (number.isEmpty()) {
                    throw new Req.ApiError(BackendServer.CODE_FAIL, "One-tap login failed, please log in with your phone number");
                }
                u = store.userByMobile(number);
                if (u == null) {
                    u = store.createUser(number);
                    u.nationCode = "86";
                    u.verifyMobile = 1;
                }
                break;
            default:
                throw new Req.ApiError(BackendServer.CODE_FAIL, "This login method is not available");
        }
        String token = store.newToken(u);
        JsonObject bean = loginBean(u, token);
        if (u.cancelled) {
            return new BackendServer.Coded(BackendServer.CODE_CANCELLED, "The account is being cancelled", bean);
        }
        return bean;
    }

    private static JsonObject loginBean(Store.User u, String token) {
        return Json.obj("access_token", token, "im_sign", u.imSign, "refreshTime", 7 * 24 * 3600L,
                "returnMessage", "");
    }

    private Object refreshSign(Req r) {
        Store.User u = r.me();
        u.imSign = "sig-" + u.id + "-" + Long.toHexString(store.random.nextLong());
        return loginBean(u, r.token);
    }

    /** The user's own profile, or another user's when user_id is given. */
    private Object baseInfo(Req r) {
        Store.User me = r.me();
        Store.User u = r.has("user_id") ? r.other("user_id") : me;
        return u.base(store);
    }

    private Object completeInfo(Req r) {
        Store.User u = r.me();
        if (r.has("avatar")) {
            // LoginPresenter.completeInfo sends the avatar URL-encoded once more than the form encodes it.
            u.avatar = java.net.URLDecoder.decode(r.str("avatar"), java.nio.charset.StandardCharsets.UTF_8);
        }
        if (r.has("nickname")) {
            u.nickname = r.str("nickname");
        }
        if (r.has("sex")) {
            u.sex = r.integer(u.sex, "sex");
        }
        if (r.has("birthday")) {
            u.birthday = r.str("birthday");
        }
        if (r.has("invide_code")) {
            u.inviteCode = r.str("invide_code");
        }
        if (u.nickname.isEmpty() || u.sex == 0 || u.birthday.isEmpty()) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "Please complete nickname, gender and birthday");
        }
        boolean first = !u.complete;
        u.complete = true;
        store.imProfile(u);
        if (first) {
            // Completing the profile is a newcomer task.
            store.newcomerNotice(u);
        }
        return Json.obj();
    }

    private Object randomConfig(Req r) {
        JsonObject text = Json.obj("button", "OK", "bounced", "The gender cannot be changed after registration");
        return Json.obj("text", Json.obj("man", text, "woman", text),
                "imgArr", Json.arr("https://img.example.com/avatar/default-1.png", "https://img.example.com/avatar/default-2.png"), "randomName", Json.arr("Sunny", "River", "Maple", "Echo", "Cloud", "Pebble"));
    }

    private Object setAvatar(Req r) {
        Store.User u = r.me();
        boolean first = u.avatar.isEmpty();
        u.avatar = r.str("url");
        store.imProfile(u);
        if (first) {
            // Uploading an avatar is a newcomer task.
            store.newcomerNotice(u);
        }
        return Json.obj("avatar", u.avatar, "url", u.avatar, "avatar_url", u.avatar, "real_verify_status", u.realVerify);
    }

    /** Temporary upload keys for the COS stand-in (no real cloud account behind them). */
    private Object cosSecret(Req r) {
        r.me();
        long now = Store.now() / 1000;
        return Json.obj("tmpSecretId", "local-id", "tmpSecretKey", "local-key", "sessionToken", "local-token",
                "startTime", now, "expiredTime", now + 1800, "bucket", "local", "region", "local");
    }

    private Object ossSecret(Req r) {
        r.me();
        return Json.obj("AccessKeyId", "local-id", "AccessKeySecret", "local-key", "SecurityToken", "local-token",
                "host", server.baseUrl() + "/oss");
    }

    private Object bindMobile(Req r) {
        Store.User u = r.me();
        String mobile = r.str("mobile");
        checkSms(mobile, r.str("yzm", "code"));
        Store.User owner = store.userByMobile(mobile);
        if (owner != null && owner != u) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "This phone number is bound to another account");
        }
        boolean first = !store.newcomerTaskDone(u, "mobile");
        u.mobile = mobile;
        if (r.has("nationCode")) {
            u.nationCode = r.str("nationCode");
        }
        u.verifyMobile = 1;
        if (first) {
            // Binding a phone is a newcomer task.
            store.newcomerNotice(u);
        }
        return Json.obj();
    }

    private Object resetPassword(Req r) {
        Store.User me = r.user();
        String mobile = r.str("mobile");
        if (mobile.isEmpty() && me != null) {
            mobile = me.mobile;
        }
        checkSms(mobile, r.str("yzm", "code", "verifyCode"));
        Store.User u = store.userByMobile(mobile);
        if (u == null) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "This phone number is not registered");
        }
        u.password = r.str("password", "newPassword");
        return Json.obj();
    }

    private Object setPassword(Req r) {
        Store.User u = r.me();
        String pwd = r.str("password");
        if (pwd.isEmpty()) {
            throw new Req.ApiError(BackendServer.CODE_FAIL, "Please enter a password");
        }
        u.password = pwd;
        return Json.obj();
    }

    /** A real-person photo goes into review (1); a test approves it with setRealVerify. */
    private Object realPersonAuth(Req r) {
        Store.User u = r.me();
        u.realVerify = 1;
        u.extra.addProperty("real_avatar", r.str("img"));
        return Json.obj();
    }

    /**
     * Opens a certification of the name and ID number with Alipay: the app opens its page in the Alipay app,
     * where the user certifies (a test plays that part with BackendServer.passCertification).
     */
    private Object realNameAuth(Req r) {
        String certifyId = "local-" + store.seq();
        store.certifications.put(r.me().id, Json.obj("certify_id", certifyId, "cert_name", r.str("cert_name"),
                "cert_no", r.str("cert_no"), "mobile", r.str("mobile"), "passed", false));
        return Json.obj("certifyID", certifyId,
                "serverUrl", server.baseUrl() + "/h5/alipay-certify?certify_id=" + certifyId);
    }

    /** Whether Alipay passed the user's certification; a passed one makes the user real-name certified. */
    private Object certifyQuery(Req r) {
        Store.User u = r.me();
        JsonObject c = store.certifications.get(u.id);
        boolean passed = c != null && c.get("passed").getAsBoolean()
                && c.get("certify_id").getAsString().equals(r.str("certify_id"));
        if (passed) {
            u.realName = 1;
        }
        return passed;
    }

    /** The certified name, ID number and Alipay account (blank until a certification passed). */
    private Object realInfo(Req r) {
        JsonObject c = store.certifications.get(r.me().id);
        return c != null && c.get("passed").getAsBoolean() ? c
                : Json.obj("cert_name", "", "cert_no", "", "mobile", r.me().mobile);
    }
}
