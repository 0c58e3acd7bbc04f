/*
 * Bundles recommendation tracking values as public strings, with one check for whether any of them
 * is set.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import android.text.TextUtils;

public class CustomSCMessage {

    public String exp_id;		//实验参数
    public String retrieve_id;	//召回策略id
    public String strategy_id;	//推荐策略
    public String log_id;		//日志id
    public String section_id;	//分段id
    public String fromSex;		//用户性别
    public String is_recommendation;
    public String fromUserId;		//发起者id
    public String toUserId;		//接收者id
    public String weight;

    /**
     * True only when all ten fields are null or empty; e.g. weight set to "0.5" with the rest null
     * gives false.
     */
    public boolean allNull(){
        return TextUtils.isEmpty(exp_id) && TextUtils.isEmpty(strategy_id) && TextUtils.isEmpty(retrieve_id) && TextUtils.isEmpty(log_id) && TextUtils.isEmpty(fromSex) && TextUtils.isEmpty(section_id)
                && TextUtils.isEmpty(is_recommendation) && TextUtils.isEmpty(fromUserId) && TextUtils.isEmpty(toUserId) && TextUtils.isEmpty(weight);
    }
}
