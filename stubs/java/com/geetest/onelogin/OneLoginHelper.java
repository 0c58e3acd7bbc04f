/*
 * Stand-in for Geetest's OneLogin SDK (com.geetest.onelogin), the carriers' one-tap login, written from the project's
 * calls: the SDK is not served and the number is known only to the carrier's network. The stand-in takes the device's
 * number from the setting chat.onelogin_number (a system property); with none it answers that one-tap login is not
 * available, as on a device without a SIM card.
 */
package com.geetest.onelogin;

import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The SDK's entry: asks the carrier for a token that stands for the device's phone number.
 */
public final class OneLoginHelper {

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private OneLoginHelper() {
    }

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    /**
     * Hands the listener the carrier's answer: status 200 with process_id, token and authcode, or another status with
     * an error message. The token is "onelogin:" and the number, which the app's server checks with the carrier.
     */
    public void requestToken(AbstractOneLoginListener listener) {
        String number = System.getProperty("chat.onelogin_number", "");
        JSONObject result = new JSONObject();
        try {
            if (number.isEmpty()) {
                result.put("status", 500);
                result.put("errorCode", "-20203");
                result.put("msg", "No SIM card");
            } else {
                result.put("status", 200);
                result.put("process_id", UUID.randomUUID().toString());
                result.put("token", "onelogin:" + number);
                result.put("authcode", UUID.randomUUID().toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Answered at once on the calling thread; the SDK answers later, once the carrier's
        // network has replied.
        listener.onResult(result);
    }
}
