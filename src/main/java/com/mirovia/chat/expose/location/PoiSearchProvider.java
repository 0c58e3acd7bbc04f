/*
 * Base POI search provider that stores search settings and paging state for subclasses. It runs no
 * search and never calls the result listener itself. initParams keeps the context, language, page
 * size and radius, onPoiSearch sets the page, and onPoiSearchMore advances it. onDestroy drops the
 * context and listener.
 */
package com.mirovia.chat.expose.location;

import android.content.Context;

import com.mirovia.chat.expose.location.interfaces.IPoiSearchProvider;
import com.mirovia.chat.expose.location.interfaces.OnPoiSearchResultListener;

public class PoiSearchProvider implements IPoiSearchProvider {

    protected Context mContext;
    protected String mLanguage = "zh-CN";
    protected OnPoiSearchResultListener mPoiSearchResultListener;
    protected int mPageNum = 1;
    protected int mPageSize = 20;
    protected int mSearchRadius = 2000;

    @Override
    public void initParams(Context context, String language, double lat, double lng, int searchRadius, int pageSize) {
        this.mContext = context;
        this.mLanguage = language;
        this.mPageSize = pageSize;
        this.mSearchRadius = searchRadius;
    }

    @Override
    public void setOnPoiSearchResultListener(OnPoiSearchResultListener listener) {
        this.mPoiSearchResultListener = listener;
    }

    @Override
    public void onPoiSearch(String query, String city, String latlng, int pageNum) {
        this.mPageNum = pageNum;
    }

    @Override
    public void onPoiSearchMore() {
        // Pages start at 1 by default; after onPoiSearch with page 1, one call here moves to page
        // 2.
        this.mPageNum++;
    }

    @Override
    public void onDestroy() {
        this.mContext = null;
        this.mPoiSearchResultListener = null;
    }
}
