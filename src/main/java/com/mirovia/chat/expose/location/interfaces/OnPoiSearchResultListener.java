/*
 * Callback through which a POI search delivers one list of PoiSearchItem results.
 */
package com.mirovia.chat.expose.location.interfaces;

import com.mirovia.chat.expose.location.model.PoiSearchItem;

import java.util.List;

public interface OnPoiSearchResultListener {
    /**
     * 返回搜索结果数据
     */
    void onPoiSearchResult(List<PoiSearchItem> items);
}
