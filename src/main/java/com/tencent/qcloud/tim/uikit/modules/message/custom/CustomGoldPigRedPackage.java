/*
 * Comparable red-packet record; isClean is transient, so Java serialization skips it.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

public class CustomGoldPigRedPackage implements Comparable<CustomGoldPigRedPackage> {

    public String redBagName;
    public String text;
    public long endAt;
    public int type;
    public String completeId;

    public long grabAt;
    public String groupId;
    // 是否需要清该消息
    public transient boolean isClean;

    @Override
    public int compareTo(CustomGoldPigRedPackage o) {
        // A higher type sorts first, so type 2 comes before type 1. Within equal types, grabAt
        // ascends: 5 comes before 9.
        if (type != o.type) return -Integer.compare(type, o.type);

        if (grabAt > o.grabAt) return 1;
        if (grabAt == o.grabAt) return 0;
        return -1;
    }
}
