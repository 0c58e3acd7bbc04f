/*
 * Carries a user page payload: user lists, recommended room users, banner groups, and index arrays
 * giving the insertion points. Only getters exist, so every field is filled by deserialization and
 * reads null otherwise.
 */
package com.mirovia.chat.index.mvp.model.entity;

import com.mirovia.chat.expose.model.AdvertBean;

import java.util.ArrayList;
import java.util.List;

public class VPUserBean {


    private ArrayList<UserInfoBean> lists;

    private ArrayList<UserInfoBean> vpRoomRecommend;

    /**
     * Boxed Integer elements may be null, and unboxing a null element throws NullPointerException.
     */
    private Integer[] vpRoomRecommend_postion; // 推荐房间在用户列表里面的位置（用于插入）

    private Integer[] userlist_banner_postion; // banner在用户列表里面的位置（用于插入）

    private List<List<AdvertBean>> banner_list;

    public ArrayList<UserInfoBean> getLists() {
        return lists;
    }

    public ArrayList<UserInfoBean> getVpRoomRecommend() {
        return vpRoomRecommend;
    }

    public Integer[] getVpRoomRecommend_postion() {
        return vpRoomRecommend_postion;
    }

    public Integer[] getUserlist_banner_postion() {
        return userlist_banner_postion;
    }

    public List<List<AdvertBean>> getBanner_list() {
        return banner_list;
    }
}
