/*
 * Keeps one shared cache of a group's role lists, the current user's role and two icon strings, so
 * message views can ask a sender's role without requerying. setManagerList fills the role data and
 * clear drops it; the icon strings are set and reset on their own and outlive clear.
 * getGroupRoleType and isChatRoom only read the cached lists, so their answers reflect the last
 * setManagerList call.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.text.TextUtils;

import java.util.List;

public class GroupRoleManager {

    /**
     * Built lazily by getInstance; the second null check inside the lock stops two threads that
     * both saw null from each creating an instance.
     */
    private static GroupRoleManager mInstance;
    private List<String> mOwnerList;
    private List<String> mVicePatriarchList;
    private List<String> mElderList;
    private String mSelfRole;
    private String bestRichIcon;
    private String bestBeautifulIcon;

    private GroupRoleManager() {
    }

    /**
     * 获取单例
     */
    public static GroupRoleManager getInstance() {
        if (mInstance == null) {
            synchronized (GroupRoleManager.class) {
                if (mInstance == null) {
                    mInstance = new GroupRoleManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 清理缓存
     */
    public void clear() {
        mSelfRole = null;
        mOwnerList = null;
        mVicePatriarchList = null;
        mElderList = null;
    }

    /**
     * Resets to empty strings rather than null; clear does not touch these two fields at all.
     */
    public void clearBestIcon() {
        bestRichIcon = "";
        bestBeautifulIcon = "";
    }

    /**
     * Stores the caller's list references, not copies, so later edits to those lists change what
     * getGroupRoleType returns.
     */
    public void setManagerList(String selfRole, List<String> ownerList, List<String> vicePatriarchList, List<String> elderList) {
        mSelfRole = selfRole;
        mOwnerList = ownerList;
        mVicePatriarchList = vicePatriarchList;
        mElderList = elderList;
    }

    public void setBestBeautifulIcon(String bestBeautifulIcon) {
        this.bestBeautifulIcon = bestBeautifulIcon;
    }

    public String getBestBeautifulIcon() {
        return bestBeautifulIcon;
    }

    public void setBestRichIcon(String bestRichIcon) {
        this.bestRichIcon = bestRichIcon;
    }

    public String getBestRichIcon() {
        return bestRichIcon;
    }

    /**
     * True when no owner is known: the field was never set, clear ran, or the owner list is empty.
     */
    public boolean isChatRoom() {
        return mOwnerList == null || mOwnerList.isEmpty();
    }

    public String getSelfRole() {
        return mSelfRole;
    }

    /**
     * Lists are checked in fixed order, Owner, then VicePatriarch, then Elder, and null lists are
     * skipped. So an id in both the owner and elder lists returns "Owner", and anything unmatched
     * is "Visitor". Example: owners ["a"] and elders ["a","b"] give "Owner" for "a" and "Elder"
     * for "b".
     */
    public String getGroupRoleType(String identify) {

        if (mOwnerList == null && mVicePatriarchList == null && mElderList == null) {
            return "Visitor";
        }

        //群主判断
        if (mOwnerList != null) {
            for (int i = 0; i < mOwnerList.size(); i++) {
                if (TextUtils.equals(mOwnerList.get(i), identify)) {
                    return "Owner";
                }
            }
        }

        //副族长判断
        if (mVicePatriarchList != null) {
            for (int i = 0; i < mVicePatriarchList.size(); i++) {
                if (TextUtils.equals(mVicePatriarchList.get(i), identify)) {
                    return "VicePatriarch";
                }
            }
        }

        //长老判断
        if (mElderList != null) {
            for (int i = 0; i < mElderList.size(); i++) {
                if (TextUtils.equals(mElderList.get(i), identify)) {
                    return "Elder";
                }
            }
        }

        //访客
        return "Visitor";
    }

}
