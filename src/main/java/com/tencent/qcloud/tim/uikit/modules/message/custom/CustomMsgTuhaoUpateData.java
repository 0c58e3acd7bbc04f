/*
 * Carries a level upgrade notice: the animation's URL, a list of text parameters to place into its
 * keys, and the rules for who sees it. The audience strings are public fields that are read and
 * written directly, while the other fields go through accessors. ParamBean entries are read-only
 * to callers.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import java.util.List;

/**
 * Payload of a wealth-level ("tuhao") upgrade (custom type 1307): the level animation and its
 * texts, and who sees it (toUsers / excludeUsers, comma-joined IDs; onlyShowMe).
 */
public class CustomMsgTuhaoUpateData {

    /**
     * Public with no accessors, unlike the fields below; null when absent.
     */
    public String toUsers;
    public String excludeUsers;
    private boolean onlyShowMe;
    private String tuhaoLevelUrl;
    private List<ParamBean> params;

    public boolean isOnlyShowMe() {
        return onlyShowMe;
    }

    public void setOnlyShowMe(boolean onlyShowMe) {
        this.onlyShowMe = onlyShowMe;
    }

    public String getTuhaoLevelUrl() {
        return tuhaoLevelUrl;
    }

    public void setTuhaoLevelUrl(String tuhaoLevelUrl) {
        this.tuhaoLevelUrl = tuhaoLevelUrl;
    }

    public List<ParamBean> getParams() {
        return params;
    }

    public void setParams(List<ParamBean> params) {
        this.params = params;
    }

    /**
     * A text put into a key of the level animation.
     */
    public static class ParamBean {
        /**
         * Same six fields as SVGAParam, but with getters only and not Serializable, so a bean
         * can't be changed through this API; an unset fontSize reads 0 and bold reads false.
         */
        private String key;
        private String type;
        private String content;
        private String fontColor;
        private int fontSize;
        private boolean bold;

        public String getKey() {
            return key;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getFontColor() {
            return fontColor;
        }

        public int getFontSize() {
            return fontSize;
        }

        public boolean isBold() {
            return bold;
        }
    }
}
