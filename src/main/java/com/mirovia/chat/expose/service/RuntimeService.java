/*
 * Persists the developer-chosen server environment as two separate keys through SPHelper, and
 * reads each back with its own fallback: -1 for the code, the release URL for the address.
 */
package com.mirovia.chat.expose.service;

import android.content.Context;
import android.text.TextUtils;

import com.mirovia.chat.commonsdk.core.ConfigConstants;

/**
 * The server environment picked in the developer settings: a choice code (negative = release
 * servers, -1 the main one; 0 = test server, 1 = custom debug server) and its API address, kept
 * until changed and applied at the next start.
 */
public class RuntimeService {

    private static final String SP_CONFIG_RUNTIME = "sp_config_runtime";
    private static final String SP_CONFIG_RUNTIME_API = "sp_config_runtime_api";

    /**
     * Stores the chosen environment and its API address.
     */
    public static void configRuntime(Context context, int value, String api) {
        // Code and address are stored as given; nothing checks that they belong together.
        SPHelper.setIntergerSF(context, SP_CONFIG_RUNTIME, value);
        SPHelper.setStringSF(context, SP_CONFIG_RUNTIME_API, api);
    }

    /**
     * The chosen environment code; -1 (main release server) when none was chosen.
     */
    public static int getSpConfigRuntime(Context context) {
        return SPHelper.getIntergerSF(context, SP_CONFIG_RUNTIME, -1);
    }

    /**
     * The chosen API address; the release address when none was chosen.
     */
    public static String getConfigRuntimeApi(Context context) {
        String api = SPHelper.getStringSF(context, SP_CONFIG_RUNTIME_API);
        // A null or empty stored address counts as unset, so the release URL is returned even when
        // a code was chosen.
        return TextUtils.isEmpty(api) ? ConfigConstants.Api.URL_RELEASE : api;
    }
}
