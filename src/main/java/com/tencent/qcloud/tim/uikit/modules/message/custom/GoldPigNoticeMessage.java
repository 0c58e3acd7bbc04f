/*
 * Extends CustomMsgLinkTextData with public time fields and a nested PigRedBean of display and
 * group strings.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

public class GoldPigNoticeMessage extends CustomMsgLinkTextData {
    public long time;
    public long grabAt;
    public PigRedBean pigRed;

    /**
     * A static nested class, so it can be created without an outer message instance.
     */
    public static class PigRedBean {
        public String title;
        public String avatar;
        public String btnTilte;
        public String desc;
        public String groupId;
        public String groupName;
    }
}
