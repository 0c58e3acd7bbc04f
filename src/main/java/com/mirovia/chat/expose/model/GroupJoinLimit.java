/*
 * Holds the conditions for joining a group in public fields, with four helpers that turn int flags
 * into booleans.
 */
package com.mirovia.chat.expose.model;

public class GroupJoinLimit {

    public String Owner_Account;
    public String name;
    public String question;
    public String owner_avatar;

    public int tuhaov;
    public int tuhaov_limit;
    public int must_answer;
    public int real_verify;
    public int need_real_verify;
    public int meili_level;
    public int meili_limit;
    public int red_envelopes;

    /**
     * Only exactly 1 counts as true here and in needRealVerify, so 2 gives false. The two limit
     * checks below treat any nonzero value as true, negatives included.
     */
    public boolean getMustAnswer() {
        return must_answer == 1;
    }

    public boolean needRealVerify() {
        return need_real_verify == 1;
    }

    public boolean needTuhaoLimit() {
        return tuhaov_limit != 0;
    }

    public boolean needMeiliLimit() {
        return meili_limit != 0;
    }
}
