/*
 * Holds whether the current user is a minor and how many times the minor notice popup has been
 * shown, each behind a plain getter and setter.
 */
package com.mirovia.chat.expose.net.entity;

public class ChildModelBean {
        /*
        * 是否是未成年
        * */
    boolean isMinority;
    /*
    * 未成年提示弹窗的次数
    * */
    int minorTipsCount;

    public boolean isMinority() {
        return isMinority;
    }

    /**
     * The getter and setter drop the "is" prefix, so JavaBean tools see this boolean as the
     * property "minority".
     */
    public void setMinority(boolean minority) {
        isMinority = minority;
    }

    public int getMinorTipsCount() {
        return minorTipsCount;
    }

    public void setMinorTipsCount(int minorTipsCount) {
        this.minorTipsCount = minorTipsCount;
    }
}
