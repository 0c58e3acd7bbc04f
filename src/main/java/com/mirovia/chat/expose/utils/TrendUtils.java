package com.mirovia.chat.expose.utils;

import com.mirovia.chat.expose.model.TrendsBean;

/**
 * Holds the trend the user has just published, so the trend list can show it at once without
 * waiting for the server list.
 */
public class TrendUtils {

    private static volatile TrendUtils instance;
    private TrendsBean mTrendsBean;

    private TrendUtils() {
    }

    public static TrendUtils getInstance() {
        if (instance == null) {
            synchronized (TrendUtils.class) {
                if (instance == null) {
                    instance = new TrendUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the just-published trend (replacing the previous one).
     */
    public void saveTrendsBean(TrendsBean trendsBean) {
        mTrendsBean = trendsBean;
    }

    /**
     * The last published trend, or null.
     */
    public TrendsBean getTrendsBean() {
        return mTrendsBean;
    }
}
