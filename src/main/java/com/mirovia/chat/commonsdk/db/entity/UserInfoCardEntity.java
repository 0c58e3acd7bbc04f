package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Twenty string fields are written in batches of four before the final call, which stores the
 * numbers and flags.
 */
@Entity
public class UserInfoCardEntity {

    @Id
    public long _id;
    public String userId;

    public String avatar;
    public String nickName;
    public String cardBgUrl;//用户个人背景图

    public String avatarFrame;//不为空为靓号用户
    public String nameColor;//不为空 优先使用该颜色显示,否则使用黑名

    //年龄
    public String age;
    //类型 0：未知，1：男，2：女'
    //左上角标
    public int gender;
    //金星
    public int goldStar;
    //男女标详情
    public String medialIcon;

    //印章定制部分
    public boolean isAvatarAuth;
    public boolean isAnchor;//true 显示红：新主播
    public boolean isVip;

    //印章
    public String sealFrom;//"来自印象眼"
    public String sealName;//动态名
    public String sealImg;//动态印章图标url
    public String sealBgImg;//印章背景url

    public String sealTextColor;

    public String richLevelIcon;
    public String charmLevelIcon;
    public String nobleLevelIcon;
    public int auctionCnt;//拍卖中
}
