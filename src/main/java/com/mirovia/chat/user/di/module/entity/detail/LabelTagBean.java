/*
 * Holds the tag lists that UserInfoContract.Model.loadUserLabel returns and reuses
 * HobbiesBean.CommonBean for each title and selected flag. As in HobbiesBean, each list is stored
 * and returned as given and is null until it is set.
 */
package com.mirovia.chat.user.di.module.entity.detail;

import java.util.List;

/**
 * The personality tags offered (system) and the user's own (custom), each with its selected flag
 * (/spring/user/tags/pre_edit).
 */
public class LabelTagBean {
    private List<HobbiesBean.CommonBean> system;
    private List<HobbiesBean.CommonBean> custom;

    public List<HobbiesBean.CommonBean> getSystem() {
        return system;
    }

    public void setSystem(List<HobbiesBean.CommonBean> system) {
        this.system = system;
    }

    public List<HobbiesBean.CommonBean> getCustom() {
        return custom;
    }

    public void setCustom(List<HobbiesBean.CommonBean> custom) {
        this.custom = custom;
    }
}
