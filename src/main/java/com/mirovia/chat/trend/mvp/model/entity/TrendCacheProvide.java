/*
 * Saves and reads three feed JSON strings through DataHelper, with one constant key per feed. Each
 * cache method and its matching get method share the same key. Every call first calls
 * context.getApplicationContext(), so a null context throws NullPointerException before anything
 * is read or written.
 */
package com.mirovia.chat.trend.mvp.model.entity;

import android.content.Context;

import com.jess.arms.utils.DataHelper;

public class TrendCacheProvide {
    /**
     * These key values must stay distinct and unchanged. Changing one means data cached under the
     * old value is no longer read.
     */
    public static final String CACHE_KEY_TREND_RECOMMEND = "trend_recommend";
    public static final String CACHE_KEY_TREND_ATTENTION = "trend_attention";
    public static final String CACHE_KEY_TREND_NEARBY = "trend_nearby";

    /**
     * 缓存推荐动态列表
     */
    public static void cacheRecommendTrend(Context context, String json){
        // Overwrites whatever was stored under this key. The json string is not parsed or
        // validated before it is stored.
        DataHelper.setStringSF(context.getApplicationContext(), CACHE_KEY_TREND_RECOMMEND, json);
    }

    /**
     * 获取缓存的推荐动态列表
     */
    public static String getRecommendTrend(Context context){
        return DataHelper.getStringSF(context.getApplicationContext(), CACHE_KEY_TREND_RECOMMEND);
    }

    /**
     * 缓存关注动态列表
     */
    public static void cacheAttentionTrend(Context context, String json){
        // Same overwrite behavior as cacheRecommendTrend, but under the attention key.
        DataHelper.setStringSF(context.getApplicationContext(), CACHE_KEY_TREND_ATTENTION, json);
    }

    /**
     * 获取缓存的关注动态列表
     */
    public static String getAttentionTrend(Context context){
        return DataHelper.getStringSF(context.getApplicationContext(), CACHE_KEY_TREND_ATTENTION);
    }

    /**
     * 缓存附近动态列表
     */
    public static void cacheNearbyTrend(Context context, String json){
        // Same overwrite behavior again, under the nearby key.
        DataHelper.setStringSF(context.getApplicationContext(), CACHE_KEY_TREND_NEARBY, json);
    }

    /**
     * 获取缓存的附近动态列表
     */
    public static String getNearbyTrend(Context context){
        return DataHelper.getStringSF(context.getApplicationContext(), CACHE_KEY_TREND_NEARBY);
    }
}
