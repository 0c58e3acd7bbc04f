/*
 * Public fields with no logic: a switch flag, a type name, current and total progress, and a list
 * of red-package entries.
 */
package com.mirovia.chat.message.mvp.model.entity;

import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomGoldPigRedPackage;

import java.util.List;

public class GroupGoldPig {

    public boolean isSwitch;
    public String pigTypeName;
    public int currentProgress;
    public int totalProgress;
    public List<CustomGoldPigRedPackage> goldPigBagInfoList;

}
