/*
 * Stores the hot-group list as one JSON string under CACHE_KEY_GROUP_HOT through DataHelper, and
 * turns it back into a List<GroupHotBean> with Gson. Reads return null when nothing is stored or
 * the stored text cannot be parsed.
 */
package com.mirovia.chat.group.mvp.model.entity;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.DataHelper;

import java.util.List;

public class CacheGroupProvide {
    public static final String CACHE_KEY_GROUP_HOT = "group_hot";

    public static void cacheGroupHot(Context context, List<GroupHotBean> beans) {
        // A null or empty list returns early, so the earlier cached list stays in place instead of
        // being replaced by "[]".
        if (beans == null || beans.isEmpty()) {
            return;
        }

        DataHelper.setStringSF(context.getApplicationContext(), CACHE_KEY_GROUP_HOT, new Gson().toJson(beans));
    }

    public  static List<GroupHotBean> getGroupHot(Context context) {
        String strGroupHot = DataHelper.getStringSF(context.getApplicationContext(), CACHE_KEY_GROUP_HOT);

        // Any parse error is printed and swallowed, and the method falls through to null. Callers
        // therefore get the same null for "no cache" as for "corrupt cache".
        try {
            if (TextUtils.isEmpty(strGroupHot)) {
                return null;
            }
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // GroupHotBean objects instead of generic maps.
            return new Gson().fromJson(strGroupHot, new TypeToken<List<GroupHotBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
