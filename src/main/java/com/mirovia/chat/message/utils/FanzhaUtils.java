/*
 * Process-wide static list of ScamTips entries; addUserId skips any entry already present by
 * equals, and getIdList returns the live list itself, so changes callers make affect it.
 */
package com.mirovia.chat.message.utils;

import com.mirovia.chat.message.mvp.model.entity.ScamTips;

import java.util.ArrayList;
import java.util.List;

public class FanzhaUtils {

    private static List<ScamTips> idList = new ArrayList<>();


    public static void addUserId(ScamTips id) {
        if (!idList.contains(id)) {
            idList.add(id);
        }
    }

    public static List<ScamTips> getIdList() {
        return idList;
    }
}
