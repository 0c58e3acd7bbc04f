/*
 * Builds one shared array of the two analytics backends when the class loads; getAnalytics returns
 * that same array instance on every call.
 */
package com.mirovia.analyze;

import com.mirovia.analyze.impl.SCAnalyticsImpl;
import com.mirovia.analyze.impl.UMAnalyticsImpl;

public class AnalyticsFactory {

    private final static AnalyticsInterface[] ANALYTICS = new AnalyticsInterface[]{
            new UMAnalyticsImpl(), new SCAnalyticsImpl()
    };

    public static AnalyticsInterface[] getAnalytics() {
        return ANALYTICS;
    }
}
