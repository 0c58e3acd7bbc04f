/*
 * Static helpers that store and read two cached strings, one for recommended users and one for
 * nearby users, through DataHelper under the two fixed keys.
 */
package com.mirovia.chat.index.mvp.model.entity;

import android.content.Context;

import com.jess.arms.utils.DataHelper;

/**
 * 用户信息缓存工具
 */

public class UserCacheProvide {

    public static final String CACHE_KEY_USER_RECOMMEND = "user_recommend";
    public static final String CACHE_KEY_USER_NEAR = "user_near";

    /**
     * Each call overwrites the earlier value under its key, and the matching getter returns what
     * was last stored; the application context is passed instead of the caller's.
     */
    public static void cacheRecommendUsers(Context context, String data) {
        DataHelper.setStringSF(context.getApplicationContext(), CACHE_KEY_USER_RECOMMEND, data);
    }

    public static String getRecommendUsers(Context context) {
        return DataHelper.getStringSF(context.getApplicationContext(), CACHE_KEY_USER_RECOMMEND);
    }

    public static void cacheNearUsers(Context context, String data) {
        DataHelper.setStringSF(context.getApplicationContext(), CACHE_KEY_USER_NEAR, data);
    }

    public static String getNearUsers(Context context) {
        return DataHelper.getStringSF(context.getApplicationContext(), CACHE_KEY_USER_NEAR);
    }
}
