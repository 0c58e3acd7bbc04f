/*
 * Builds parameter maps for GIF hot-list and search requests. Each map holds an openid, the
 * current timestamp, an MD5 sign, offset and limit; the search variant adds a keyword.
 */
package com.mirovia.chat.message.app;

import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述 动图工具类
 */
public class GifUtil {

    private static final int GIF_OPEN_ID = 0;
    private static final String GIF_SECRET_KEY = "YOUR_GIF_SECRET_KEY";

    public static Map<String, Object> createHotGifParams(int offset, int limit) {
        return getGifParams(offset, limit);
    }

    public static Map<String, Object> createSearchGifParams(String keyword, int offset, int limit) {
        Map<String, Object> params = getGifParams(offset, limit);
        params.put("keyword", keyword);
        return params;
    }

    public static Map<String, Object> getGifParams(int offset, int limit) {
        long timestamp = System.currentTimeMillis();

        // The sign is the MD5 of the openid, GIF_SECRET_KEY and timestamp joined by "#". The same
        // timestamp goes into the map, while offset, limit and keyword are not part of the sign.
        String keyStr = GIF_OPEN_ID + "#" + GIF_SECRET_KEY + "#" + timestamp;
        String sign = ArmsUtils.encodeToMD5(keyStr);

        Map<String, Object> params = new HashMap<>();
        params.put("openid", GIF_OPEN_ID);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("offset", offset);
        params.put("limit", limit);
        return params;
    }
}
