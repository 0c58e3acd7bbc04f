/*
 * Stand-in for Geetest's OneLogin SDK (com.geetest.onelogin), written from the project's calls (see OneLoginHelper).
 */
package com.geetest.onelogin.listener;

import org.json.JSONObject;

/**
 * Hears the carrier's answer to a token request.
 */
public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject jsonObject);
}
