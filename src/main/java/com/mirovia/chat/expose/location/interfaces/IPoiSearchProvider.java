package com.mirovia.chat.expose.location.interfaces;

import android.content.Context;

/**
 * Contract for paged place search around a position; onPoiSearchMore continues the last query.
 */
public interface IPoiSearchProvider {
    /**
     * 初始化参数
     *
     * @param language     语种
     * @param lat          纬度
     * @param lng          经度
     * @param searchRadius 搜索半径
     * @param pageSize     分页大小
     */
    void initParams(Context context, String language, double lat, double lng, int searchRadius, int pageSize);

    /**
     * 设置搜索结果监听
     */
    void setOnPoiSearchResultListener(OnPoiSearchResultListener listener);

    /**
     * 搜索
     *
     * @param query   关键字
     * @param city    城市，指定哪个城市搜索
     * @param latlng  以当前位置开始搜索，可自由实现按照左上角与右下角 或按照 定点和距离区间搜索
     * @param pageNum 页码
     */
    void onPoiSearch(String query, String city, String latlng, int pageNum);

    /**
     * 查询下一页
     */
    void onPoiSearchMore();

    /**
     * 释放当前搜索资源
     */
    void onDestroy();
}
