/*
 * Adds an owner account, an owner nickname, nums and weiwang, all kept as text, to what
 * ChatGroupBaseBean holds. Each field has a plain getter and setter.
 */
package com.mirovia.chat.group.mvp.model.entity.ranking;

import com.mirovia.chat.expose.model.group.ChatGroupBaseBean;

public class ChatGroupBean extends ChatGroupBaseBean {

    /**
     * The capitalized names Owner_Account and Owner_nickname are the exact keys Gson's default
     * naming reads, so renaming them stops them from loading.
     */
    private String Owner_Account;
    private String Owner_nickname;
    private String nums;
    private String weiwang;

    public String getOwner_Account() {
        return Owner_Account;
    }

    public void setOwner_Account(String owner_Account) {
        Owner_Account = owner_Account;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getWeiwang() {
        return weiwang;
    }

    public void setWeiwang(String weiwang) {
        this.weiwang = weiwang;
    }

    public String getOwner_nickname() {
        return Owner_nickname;
    }

    public void setOwner_nickname(String owner_nickname) {
        Owner_nickname = owner_nickname;
    }
}
