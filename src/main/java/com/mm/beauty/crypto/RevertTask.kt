/*
 * Runs the revert request once for the app's package name. When the response's "ec" field equals
 * 0, it stores the "data" value and the current time in milliseconds in the preference store. Any
 * failure, including a body that is not JSON, is printed and swallowed, and then nothing is saved.
 */
package com.mm.beauty.crypto

import com.galravan.baseutil.app.AppContext
import com.galravan.beauty.CosmosBeautySDK
import com.mm.beauty.util.PreferenceStore
import org.json.JSONObject

class RevertTask private constructor() : Runnable {
    companion object {
        @JvmField
        val instance = RevertTask()
    }

    override fun run() {
        try {
            val originalGcmKey = RevertRequest().fetchRevertInfo(
                    AppContext.getContext().packageName)
            val data = JSONObject(originalGcmKey)
            if (data.get("ec") == 0) {
                PreferenceStore.getInstance(AppContext.getContext())
                        .put(CosmosBeautySDK.SHARED_REVERT, data.get("data"))
                PreferenceStore.getInstance(AppContext.getContext())
                        .put(CosmosBeautySDK.SHARED_REVERT_DURATION, System.currentTimeMillis())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
