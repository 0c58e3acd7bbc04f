/*
 * Holds two join flags and a list of AirdropBean, all through getters only, so the values come in
 * by reflection. getAirdrops returns null when the list was never set.
 */
package com.mirovia.chat.message.mvp.model.entity;

import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropBean;

import java.util.List;

public class GroupEnterEventBean {
    private boolean isApplyJoinGroup;
    private boolean isForbiddenJoin;
    private List<AirdropBean> airdrops;

    public List<AirdropBean> getAirdrops() {
        return airdrops;
    }

    public boolean isApplyJoinGroup() {
        return isApplyJoinGroup;
    }

    public boolean isForbiddenJoin() {
        return isForbiddenJoin;
    }
}
