/*
 * Works out a user's role in a group from the lists of owners, vice-patriarchs and elders parsed
 * from the "Owner", "VicePatriarch" and "Elder" keys, plus a single groupStar id. getGroupRoleType
 * returns one of the GroupRoleType strings. selfRole defaults to Visitor and is not read by that
 * method.
 */
package com.mirovia.chat.expose.model.group;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GroupManagersBean {
    public String selfRole = GroupRoleType.VISITOR;
    @SerializedName("Owner")
    public List<String> ownerList = new ArrayList<>();
    @SerializedName("VicePatriarch")
    public List<String> vicePatriarchList = new ArrayList<>();
    @SerializedName("Elder")
    public List<String> elderList = new ArrayList<>();
    public String groupStar = "";

    /**
     * Checks in a fixed order, owner, then vice-patriarch, then elder, then star, and the first
     * match wins. An id listed as both owner and elder gives "Owner". For example, "u1" found only
     * in elderList gives "Elder". An empty or null id gives "Visitor", and a non-empty id found
     * nowhere gives "Member".
     */
    public String getGroupRoleType(String memberUserId) {
        if(TextUtils.isEmpty(memberUserId)) {
            return GroupRoleType.VISITOR;
        }

        // The lists are public and can be reassigned to null, so each one is null-checked before
        // its loop.
        if(ownerList != null) {
            for (int i = 0; i < ownerList.size(); i++) {
                if (TextUtils.equals(ownerList.get(i), memberUserId)) {
                    return GroupRoleType.OWNER;
                }
            }
        }

        if(vicePatriarchList != null) {
            for (int i = 0; i < vicePatriarchList.size(); i++) {
                if (TextUtils.equals(vicePatriarchList.get(i), memberUserId)) {
                    return GroupRoleType.VICE_PATRIARCH;
                }
            }
        }

        if(elderList != null) {
            for (int i = 0; i < elderList.size(); i++) {
                if (TextUtils.equals(elderList.get(i), memberUserId)) {
                    return GroupRoleType.ELDER;
                }
            }
        }

        if(!TextUtils.isEmpty(groupStar)) {
            if(TextUtils.equals(memberUserId,groupStar)) {
                return GroupRoleType.STAR;
            }
        }

        return GroupRoleType.MEMBER;
    }
}
