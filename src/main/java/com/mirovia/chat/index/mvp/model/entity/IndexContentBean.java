/*
 * Wraps one list row as either a user or a banner group. Each constructor fills one payload field
 * and sets type to match, leaving the other payload field null.
 */
package com.mirovia.chat.index.mvp.model.entity;

import com.mirovia.chat.expose.model.AdvertBean;

import java.util.List;

public class IndexContentBean {
    public static final int TYPE_USER_CONTENT = 1;
    public static final int TYPE_BANNER = 2;

    public UserInfoBean userInfoBean;

    public List<AdvertBean> bannerLists;

    public int type;

    public IndexContentBean(UserInfoBean userInfoBean) {

        this.userInfoBean = userInfoBean;
        this.type = TYPE_USER_CONTENT;
    }

    public IndexContentBean(List<AdvertBean> bannerLists) {

        this.bannerLists = bannerLists;
        this.type = TYPE_BANNER;
    }
}
