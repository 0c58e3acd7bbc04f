/*
 * Runs keyword searches for nearby points of interest through the AMap SDK and converts the hits
 * into PoiSearchItem objects for the inherited result listener. initParams fixes a circular search
 * bound around a centre point. onPoiSearch builds a fresh query and searcher on each call and
 * starts an asynchronous search, and onPoiSearchMore reruns that same searcher with the current
 * page number. Results arrive on the SDK's listener and are delivered as a list.
 */
package com.mirovia.chat.location;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.mirovia.chat.expose.location.PoiSearchProvider;
import com.mirovia.chat.expose.location.model.PoiSearchItem;

import java.util.ArrayList;
import java.util.List;

public class AMapPoiSearchProvider extends PoiSearchProvider {
    /**
     * A fixed list of category codes, separated by '|', passed as the type filter of every query.
     */
    private static final String AMAP_SEARCH_TYPE = "010100|010600|020000|050100|050200|050500|060100|060201|060202|060300|060400|061000|061001|061201|061202|061203|061205|061210|070000|070201|070301|070302|070303|070304|070306|070401|070601|070603|070604|070800|071100|071400|071800|071801|071901|080100|080200|080300|090100|100100|100101|100102|100103|100105|100201|110000|120000|120100|120200|120300|120304|130100|130200|130405|130409|130500|130501|130502|130503|130701|130702|130703|140000|140100|140201|140300|140400|140500|140600|140700|140800|141200|141300|141400|150000|150100|150102|150104|150200|150202|150203|150300|150400|150500|150501|150600|150700|150701|150702|150703|150800|151200|160100|180200|180301|190000|190301|190500|190600|190700|200400|220100|220200";
    private PoiSearch mPoiSearch;
    private PoiSearch.Query mQuery;
    private PoiSearch.SearchBound mSearchBound;

    @Override
    public void initParams(Context context, String languageCode, double longitude, double latitude, int searchRadius, int pageSize) {
        super.initParams(context, languageCode, longitude, latitude, searchRadius, pageSize);
        // LatLonPoint takes latitude first, the reverse of initParams' own argument order; the
        // radius comes from the inherited mSearchRadius.
        mSearchBound = new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), mSearchRadius);
    }

    @Override
    public void onPoiSearch(String searchKey, String city, String extra, int pageNum) {
        // Stored before super.onPoiSearch, so the page number passed in is already set when the
        // superclass runs and when the query below reads it.
        mPageNum = pageNum;
        // 调用父类的onPoiSearch方法
        super.onPoiSearch(searchKey, city, extra, pageNum);
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        mQuery = new PoiSearch.Query(searchKey, AMAP_SEARCH_TYPE, city);
        mQuery.setPageNum(mPageNum);
        // 设置每页最多返回多少条poiItem
        mQuery.setPageSize(mPageSize);
        // 设置查询语言
        mQuery.setQueryLanguage(mLanguage);
        // 创建PoiSearch对象
        mPoiSearch = new PoiSearch(mContext, mQuery);
        // 设置POI搜索监听器
        mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            // POI搜索结果回调方法
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // A failed search, a null result or a result without a list all produce an empty
                // list, so listeners get the same callback as for a search with no hits.
                List<PoiSearchItem> _PoiSearchItems = new ArrayList<>();
                // The result's POI list is iterated only when the search succeeded.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null) {
                    for (PoiItem poiItem : poiResult.getPois()) {
                        _PoiSearchItems.add(convertPoiSearchResult(poiItem));
                    }
                }

                if (mPoiSearchResultListener != null) {
                    mPoiSearchResultListener.onPoiSearchResult(_PoiSearchItems);
                }
            }

            // POI搜索条目回调方法
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                // A single-item lookup is delivered as a one-element list through the same
                // listener.
                List<PoiSearchItem> _PoiSearchItems = new ArrayList<>();
                _PoiSearchItems.add(convertPoiSearchResult(poiItem));
                if (mPoiSearchResultListener != null) {
                    mPoiSearchResultListener.onPoiSearchResult(_PoiSearchItems);
                }
            }
        });
        //设置搜索区域
        mPoiSearch.setBound(mSearchBound);
        // POI 搜索执行方法
        mPoiSearch.searchPOIAsyn();
    }

    /**
     * Needs an earlier onPoiSearch, since it reuses mQuery and mPoiSearch with their listener and
     * bound; only the page number is refreshed from mPageNum after the superclass call.
     */
    @Override
    public void onPoiSearchMore() {
        super.onPoiSearchMore();
        mQuery.setPageNum(mPageNum);
        mPoiSearch.searchPOIAsyn();
    }

    private PoiSearchItem convertPoiSearchResult(PoiItem poiItem) {
        PoiSearchItem _PoiSearchItem = new PoiSearchItem();
        // The item's title becomes the position and its snippet the address.
        _PoiSearchItem.setPosition(poiItem.getTitle());
        _PoiSearchItem.setAddress(poiItem.getSnippet());
        _PoiSearchItem.setCity(poiItem.getCityName());
        _PoiSearchItem.setLatitude(poiItem.getLatLonPoint().getLatitude());
        _PoiSearchItem.setLongitude(poiItem.getLatLonPoint().getLongitude());

        return _PoiSearchItem;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, onPoiSearchMore has no query to reuse, and only initParams rebuilds the
        // bound.
        mSearchBound = null;
        mPoiSearch = null;
        mQuery = null;
    }
}
