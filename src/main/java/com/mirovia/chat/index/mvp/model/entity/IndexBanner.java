/*
 * Holds the home list banners as two lists that are paired by index, plus the nested FirstBanner
 * for the first-recharge banner. The class only stores and returns the lists; it neither pairs
 * them itself nor checks that they have the same length.
 */
package com.mirovia.chat.index.mvp.model.entity;

import com.mirovia.chat.expose.model.AdvertBean;

import java.util.List;

/**
 * The home list banners from {@code /user/list-banner}. Entry i of {@link #getBannerList()} is one
 * banner (a carousel of adverts) that goes into the user list at the 1-based row given by entry i
 * of {@link #getBannerPosition()}; a position of 0 turns that banner off.
 */
public class IndexBanner {

    private List<List<AdvertBean>> bannerList;
    private List<Integer> bannerPosition;

    public List<List<AdvertBean>> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<List<AdvertBean>> bannerList) {
        this.bannerList = bannerList;
    }

    public List<Integer> getBannerPosition() {
        return bannerPosition;
    }

    public void setBannerPosition(List<Integer> bannerPosition) {
        this.bannerPosition = bannerPosition;
    }

    /**
     * The first-recharge banner shown on the home page (males only). Type "1" opens a native
     * page by its action code and params, any other type opens the action as a web page.
     */
    public static class FirstBanner {

        /**
         * All four values are kept as strings, so type holds the text "1" rather than a number;
         * params matters only together with action for the native-page type.
         */
        private String img;
        private String type;
        private String action;
        private String params;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }
    }
}
