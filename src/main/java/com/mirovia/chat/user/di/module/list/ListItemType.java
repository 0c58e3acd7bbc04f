/*
 * Integer row-type codes that ListBean carries and ListAdapter maps to layouts and binding
 * branches.
 */
package com.mirovia.chat.user.di.module.list;

public class ListItemType {

    // 姓名/性别
    public static final int ITEM_BASE_INFO = 0x0014;

    // 个人标签
    public static final int ITEM_PROFILE_INFO = 0x0015;

    // 现居地
    public static final int ITEM_OTHER_INFO = 0x0016;

    public static final int ITEM_TEST = 0x0017;
}
