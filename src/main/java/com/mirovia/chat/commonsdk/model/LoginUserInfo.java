/*
 * Holds the signed-in user's profile and session state as one mutable object. This covers
 * identity, token and IM credential, location, balance, levels, verification states, badge and
 * noble decoration, voice intros and card counters. Nothing is computed; each value is stored and
 * returned as given, either through public fields or through get/set methods. Several differently
 * named accessor pairs read and write one shared field, so a write through one name shows up
 * through the other. The nested NobleAdornment groups decoration values and is held by reference.
 * Six setters return the object for chaining, and toString joins most fields into one line.
 */
package com.mirovia.chat.commonsdk.model;

// 登录用户信息
public class LoginUserInfo {
    /**
     * Fields declared public, like this one, can be read and written directly as well as through
     * their accessors. No setter in this class checks or converts its argument, so both routes
     * store exactly the same value.
     */
    public String id;
    public String nickname;
    public String avatar;
    public String meili; //魅力等级
    public int old;
    /**
     * An object whose sex was never assigned reads 0, the int default, which is the same code as
     * the "unknown" value in the comment.
     */
    public int sex; // 1 男 2 女  0 未知
    public String token;
    public String imSign;     // im 登录凭证
    public String city;     // 城市
    public long gold; // 玩钻数量
    /**
     * Longitude and latitude default to 0.0, so an unset location cannot be told apart from a real
     * point at 0.0, 0.0.
     */
    public double longitude; // 经度
    public double latitude; // 纬度
    public String unique; // 靓号
    public String groupId; // 群id
    /**
     * Unlike the public groupId above, this field is private and reachable only through
     * getGroupName and setGroupName.
     */
    private String groupName; // 群一行小字
    /**
     * Stored as a String, so the role codes must be compared as text, e.g. "1".equals(role), not
     * as the int 1.
     */
    private String groupRole; // 1：群主，2：贵宾
    private int realNameStatus; // 实名认证 0:未认证 1:已认证
    public String visitorGroupId; // 群id
    public boolean autoLogin;
    public boolean avatarsIsUnqualified;
    public int verifyMobileStatus; //是否绑定手机号
    public int realVerifyStatus; // 是否实人认证 0待审核，1审核通过，2审核失败
    /**
     * Read by both getIs_vip and isVip and written by both setIs_vip and setIsVip; all four touch
     * this one int.
     */
    public int is_vip;  //是否是vip (0:不是 1：是)
    public String tuhao;
    private String birthday;
    public long refreshTime; //刷新时长

    /**
     * Shared by getVoice_time/getVoiceTime and setVoice_time/setVoiceTime.
     */
    private int voice_time;
    private int verify_voice_status;
    /**
     * Shared by setTuhaov_level and setTuhaovLevel; it is an int, separate from the String field
     * tuhao.
     */
    private int tuhaov_level;
    /**
     * Shared by setMeili_level and setMeiliLevel; it is separate from the String field meili.
     */
    private int meili_level;
    private long createdAt;
    private String sealImg; // 勋章图片
    private String sealName; // 勋章名称
    private String sealBgImg; // 勋章背景图
    /**
     * Read by both isShoot() and getShoot() and written only by setShoot.
     */
    private boolean isShoot; // 是否有穿云箭
    private String sealTextColor; // 文字颜色
    private int videoVipCardNums; //视频点亮次数
    private int chatVipCardNums; //聊天点亮次数
    private String medalRoomIcon; //房间里勋章图标
    private boolean isChatVipCard;
    private boolean isVideoVipCard;
    private String voice;            //个人玩心动介绍语音链接
    private String matchVoice;       //匹配时的语音介绍
    private int matchVoiceTime;      //匹配时语音时长
    private int matchVoiceStatus;    //状态(0:待审核，1:已通过，2:未通过)
    public int joinTemporary;        // 是否正在接听临时消息

    /**
     * Held by reference: getNobleParams and getNobleAdornment hand back this same object, so
     * editing it changes this user's state directly. It is null until one of the two setters is
     * called.
     */
    private NobleAdornment nobleParams; //贵族装扮
    private int isAnchorAuthentication; //是否是主播
    private boolean isPayUser; // 是否有消费记录

    private boolean isNewUser; // 是否是新用户
    private RichLevelBean tuHaoDetail;  // 新的土豪等级信息

    private long vpReceiveRanking;  // vp收礼排名
    private long vpGiveRanking; // vp送礼排名
    private int goddessLevel; // 主播等级和vp等级，直接在这里取

    /**
     * A boxed Integer, so unlike the int fields it starts as null, not 0.
     */
    private Integer seePeopleNearby; //是否可以 查看附近的人  0不能 1能
    /**
     * Only replaced wholesale by setCompleteProgress; no method here increments it.
     */
    private int completeProgress; //用户资料填写进度条 填写就可+1

    private boolean chatVip;

    private String mobile; //收款所需手机号
    private boolean yaq;

    private int videoCard;//是否展示开通提示 0关闭 1打开

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public int getVoice_time() {
        return voice_time;
    }

    public void setVoice_time(int voice_time) {
        this.voice_time = voice_time;
    }

    public int getVerify_voice_status() {
        return verify_voice_status;
    }

    public void setVerify_voice_status(int verify_voice_status) {
        this.verify_voice_status = verify_voice_status;
    }

    public int getTuhaov_level() {
        return tuhaov_level;
    }

    public void setTuhaov_level(int tuhaov_level) {
        this.tuhaov_level = tuhaov_level;
    }

    public int getMeili_level() {
        return meili_level;
    }

    public void setMeili_level(int meili_level) {
        this.meili_level = meili_level;
    }

    /**
     * Same field and result as getShoot.
     */
    public boolean isShoot() {
        return isShoot;
    }

    /**
     * Returns the same field as getNobleAdornment; both getters see whichever of setNobleParams or
     * setNobleAdornment ran last.
     */
    public LoginUserInfo.NobleAdornment getNobleParams() {
        return nobleParams;
    }

    public void setNobleParams(LoginUserInfo.NobleAdornment nobleParams) {
        this.nobleParams = nobleParams;
    }

    public int getVideoVipCardNums() {
        return videoVipCardNums;
    }

    public void setVideoVipCardNums(int videoVipCardNums) {
        this.videoVipCardNums = videoVipCardNums;
    }

    /**
     * Boolean getter named with a get prefix, while the video counterpart below uses is; both
     * simply return their own field.
     */
    public boolean getIsChatVipCard() {
        return isChatVipCard;
    }

    public void setIsChatVipCard(boolean chatVipCard) {
        isChatVipCard = chatVipCard;
    }

    public int getChatVipCardNums() {
        return chatVipCardNums;
    }

    public void setChatVipCardNums(int chatVipCardNums) {
        this.chatVipCardNums = chatVipCardNums;
    }

    /**
     * May return null when never set. Assigning the result to an int unboxes it and throws
     * NullPointerException in that case, so test for null first.
     */
    public Integer getSeePeopleNearby() {
        return seePeopleNearby;
    }

    public void setSeePeopleNearby(Integer seePeopleNearby) {
        this.seePeopleNearby = seePeopleNearby;
    }

    public boolean isVideoVipCard() {
        return isVideoVipCard;
    }

    public void setVideoVipCard(boolean videoVipCard) {
        isVideoVipCard = videoVipCard;
    }

    /**
     * Plain holder for decoration values. It does not override toString, so the enclosing toString
     * prints its class name and hash code rather than its contents.
     */
    public static class NobleAdornment {
        private String avatarFrame; // 头像框
        private String messageBubble; // 消息气泡
        private String nameColor;  // 昵称颜色
        private String messageTextColor; //消息文字颜色
        private String nobleIcon; //贵族图
        /**
         * Defaults to 0 until setNobleLevel is called.
         */
        private int nobleLevel;//贵族等级
        private String nobleMedal; //贵族勋章

        public String getAvatarFrame() {
            return avatarFrame;
        }

        public void setAvatarFrame(String avatarFrame) {
            this.avatarFrame = avatarFrame;
        }

        public String getMessageBubble() {
            return messageBubble;
        }

        public void setMessageBubble(String messageBubble) {
            this.messageBubble = messageBubble;
        }

        public String getNameColor() {
            return nameColor;
        }

        public void setNameColor(String nameColor) {
            this.nameColor = nameColor;
        }

        public void setMessageTextColor(String messageTextColor) {
            this.messageTextColor = messageTextColor;
        }

        public String getMessageTextColor() {
            return messageTextColor;
        }

        public String getNobleIcon() {
            return nobleIcon;
        }

        public void setNobleIcon(String nobleIcon) {
            this.nobleIcon = nobleIcon;
        }

        public void setNobleLevel(int nobleLevel) {
            this.nobleLevel = nobleLevel;
        }

        public int getNobleLevel() {
            return nobleLevel;
        }

        public void setNobleMedal(String nobleMedal) {
            this.nobleMedal = nobleMedal;
        }

        public String getNobleMedal() {
            return nobleMedal;
        }
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setVideoCard(int videoCard) {
        this.videoCard = videoCard;
    }

    public int getVideoCard() {
        return videoCard;
    }

    /**
     * The argument is stored in yaq unchanged; this is the only method that writes that field.
     */
    public void setYaq(boolean rich) {
        this.yaq = rich;
    }

    public boolean isYaq() {
        return yaq;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(String groupRole) {
        this.groupRole = groupRole;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public boolean isChatVip() {
        return chatVip;
    }

    public void setChatVip(boolean chatVip) {
        this.chatVip = chatVip;
    }

    /**
     * Returns this so calls can be chained. For example,
     * info.setGoddessLevel(3).setVpGiveRanking(10) sets both fields on the same object.
     */
    public LoginUserInfo setGoddessLevel(int goddessLevel) {
        this.goddessLevel = goddessLevel;
        return this;
    }

    public int getGoddessLevel() {
        return goddessLevel;
    }

    /**
     * Builds the text by string concatenation, so null fields print as null and String fields are
     * wrapped in single quotes. Six fields never appear: birthday, videoVipCardNums,
     * chatVipCardNums, isChatVipCard, isVideoVipCard and seePeopleNearby. A newly added field
     * shows up only if appended here by hand.
     */
    @Override
    public String toString() {
        return "LoginUserInfo{" +
                "id='" + id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", old=" + old +
                ", sex=" + sex +
                ", token='" + token + '\'' +
                ", imSign='" + imSign + '\'' +
                ", city='" + city + '\'' +
                ", gold=" + gold +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", unique='" + unique + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupRole='" + groupRole + '\'' +
                ", realNameStatus=" + realNameStatus +
                ", visitorGroupId='" + visitorGroupId + '\'' +
                ", autoLogin=" + autoLogin +
                ", avatarsIsUnqualified=" + avatarsIsUnqualified +
                ", verifyMobileStatus=" + verifyMobileStatus +
                ", realVerifyStatus=" + realVerifyStatus +
                ", is_vip=" + is_vip +
                ", tuhao='" + tuhao + '\'' +
                ", meili='" + meili + '\'' +
                ", refreshTime=" + refreshTime +
                ", voice='" + voice + '\'' +
                ", voice_time=" + voice_time +
                ", verify_voice_status=" + verify_voice_status +
                ", matchVoice='" + matchVoice + '\'' +
                ", matchVoiceTime=" + matchVoiceTime +
                ", matchVoiceStatus=" + matchVoiceStatus +
                ", joinTemporary=" + joinTemporary +
                ", tuhaov_level=" + tuhaov_level +
                ", meili_level=" + meili_level +
                ", createdAt=" + createdAt +
                ", sealImg='" + sealImg + '\'' +
                ", sealName='" + sealName + '\'' +
                ", sealBgImg='" + sealBgImg + '\'' +
                ", isShoot=" + isShoot +
                ", sealTextColor='" + sealTextColor + '\'' +
                ", medalRoomIcon='" + medalRoomIcon + '\'' +
                ", nobleParams=" + nobleParams +
                ", isAnchorAuthentication=" + isAnchorAuthentication +
                ", isPayUser=" + isPayUser +
                ", isNewUser=" + isNewUser +
                ", tuHaoDetail=" + tuHaoDetail +
                ", vpReceiveRanking=" + vpReceiveRanking +
                ", vpGiveRanking=" + vpGiveRanking +
                ", goddessLevel=" + goddessLevel +
                ", completeProgress=" + completeProgress +
                ", chatVip=" + chatVip +
                ", mobile='" + mobile + '\'' +
                ", yaq=" + yaq +
                ", videoCard=" + videoCard +
                '}';
    }

    /**
     * Stores the reference as given and returns this for chaining.
     */
    public LoginUserInfo setTuHaoDetail(RichLevelBean tuHaoDetail) {
        this.tuHaoDetail = tuHaoDetail;
        return this;
    }

    public RichLevelBean getTuHaoDetail() {
        return tuHaoDetail;
    }

    /**
     * Fluent like setGoddessLevel; stores the int as given.
     */
    public LoginUserInfo setIsAnchorAuthentication(int isAnchorAuthentication) {
        this.isAnchorAuthentication = isAnchorAuthentication;
        return this;
    }

    public int getIsAnchorAuthentication() {
        return isAnchorAuthentication;
    }

    /**
     * Writes the same field as setNobleParams; whichever of the two runs last wins.
     */
    public void setNobleAdornment(NobleAdornment nobleParams) {
        this.nobleParams = nobleParams;
    }

    public LoginUserInfo.NobleAdornment getNobleAdornment() {
        return nobleParams;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Writes meili_level, the same field as setMeili_level. It does not touch the String meili.
     */
    public void setMeiliLevel(int meil_level) {
        this.meili_level = meil_level;
    }

    public int getMeiliLevel() {
        return meili_level;
    }

    /**
     * Despite its parameter name, this writes the int tuhaov_level, the same field as
     * setTuhaov_level, and leaves the String tuhao unchanged.
     */
    public void setTuhaovLevel(int tuhao_level) {
        this.tuhaov_level = tuhao_level;
    }

    public int getTuhaovLevel() {
        return tuhaov_level;
    }

    /**
     * Stored as given; no range check against the status codes listed at the field.
     */
    public void setMatchVoiceStatus(int matchVoiceStatus) {
        this.matchVoiceStatus = matchVoiceStatus;
    }

    public int getMatchVoiceStatus() {
        return matchVoiceStatus;
    }

    /**
     * city is also public, so this setter and a direct field write are interchangeable.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoice() {
        return voice;
    }

    /**
     * Same field as setVoice_time.
     */
    public void setVoiceTime(int voice_time) {
        this.voice_time = voice_time;
    }

    public int getVoiceTime() {
        return voice_time;
    }

    /**
     * Same field as setVerify_voice_status.
     */
    public void setVerifyVoiceStatus(int verify_voice_status) {
        this.verify_voice_status = verify_voice_status;
    }

    public int getVerifyVoiceStatus() {
        return verify_voice_status;
    }

    /**
     * The parameter is named voice, but the value goes to matchVoice. The separate voice field is
     * written only by setVoice.
     */
    public void setMatchVoice(String voice) {
        this.matchVoice = voice;
    }

    public String getMatchVoice() {
        return matchVoice;
    }

    public void setMatchVoiceTime(int matchVoiceTime) {
        this.matchVoiceTime = matchVoiceTime;
    }

    public int getMatchVoiceTime() {
        return matchVoiceTime;
    }

    /**
     * joinTemporary is public as well, so it can also be changed without this setter.
     */
    public void setJoinTemporary(int joinTemporary) {
        this.joinTemporary = joinTemporary;
    }

    public int getJoinTemporary() {
        return joinTemporary;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The argument, whatever its parameter name, is stored in isShoot, which both isShoot() and
     * getShoot() return.
     */
    public void setShoot(boolean isComplete) {
        this.isShoot = isComplete;
    }

    public boolean getShoot() {
        return isShoot;
    }

    public int getOld() {
        return old;
    }

    public void setOld(int old) {
        this.old = old;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImSign() {
        return imSign;
    }

    public void setImSign(String imSign) {
        this.imSign = imSign;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getVisitorGroupId() {
        return visitorGroupId;
    }

    public void setVisitorGroupId(String visitorGroupId) {
        this.visitorGroupId = visitorGroupId;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean isAvatarsIsUnqualified() {
        return avatarsIsUnqualified;
    }

    public void setAvatarsIsUnqualified(boolean avatarsIsUnqualified) {
        this.avatarsIsUnqualified = avatarsIsUnqualified;
    }

    public int getVerifyMobileStatus() {
        return verifyMobileStatus;
    }

    public void setVerifyMobileStatus(int verifyMobileStatus) {
        this.verifyMobileStatus = verifyMobileStatus;
    }

    public int getRealVerifyStatus() {
        return realVerifyStatus;
    }

    public void setRealVerifyStatus(int realVerifyStatus) {
        this.realVerifyStatus = realVerifyStatus;
    }

    /**
     * Returns the int is_vip, not a boolean, so callers test the value (e.g. == 1) rather than
     * using it as a condition.
     */
    public int isVip() {
        return is_vip;
    }

    /**
     * Same field as setIs_vip.
     */
    public void setIsVip(int isVip) {
        this.is_vip = isVip;
    }

    public String getTuhao() {
        return tuhao;
    }

    public void setTuhao(String tuhao) {
        this.tuhao = tuhao;
    }

    public String getMeili() {
        return meili;
    }

    public void setMeili(String meili) {
        this.meili = meili;
    }

    public void setSealImg(String sealImg) {
        this.sealImg = sealImg;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public void setSealBgImg(String sealBgImg) {
        this.sealBgImg = sealBgImg;
    }

    /**
     * Stored as the raw string; no color format is parsed or checked here.
     */
    public void setSealTextColor(String color) {
        this.sealTextColor = color;
    }

    public String getSealTextColor() {
        return sealTextColor;
    }

    /**
     * Sets medalRoomIcon only; the sealImg, sealName and sealBgImg fields are set separately.
     */
    public void setMedalRoomIcon(String medalIcon) {
        this.medalRoomIcon = medalIcon;
    }

    public String getSealImg() {
        return sealImg;
    }

    public String getSealName() {
        return sealName;
    }

    public String getSealBgImg() {
        return sealBgImg;
    }

    public String getMedalRoomIcon() {
        return medalRoomIcon;
    }

    public boolean isPayUser() {
        return isPayUser;
    }

    /**
     * Plain store; isPayUser() reads it back unchanged.
     */
    public void setPayUser(boolean payUser) {
        isPayUser = payUser;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public long getVpGiveRanking() {
        return vpGiveRanking;
    }

    /**
     * Returns this for chaining, like setVpReceiveRanking.
     */
    public LoginUserInfo setVpGiveRanking(long vpGiveRanking) {
        this.vpGiveRanking = vpGiveRanking;
        return this;
    }

    public long getVpReceiveRanking() {
        return vpReceiveRanking;
    }

    public int getCompleteProgress() {
        return completeProgress;
    }

    /**
     * Overwrites the value. A caller that wants to add one step does it by hand, e.g. with 3
     * stored, setCompleteProgress(getCompleteProgress() + 1) leaves 4.
     */
    public void setCompleteProgress(int completeProgress) {
        this.completeProgress = completeProgress;
    }

    /**
     * Returns this, so it can follow or precede setVpGiveRanking in a chain.
     */
    public LoginUserInfo setVpReceiveRanking(long vpReceiveRanking) {
        this.vpReceiveRanking = vpReceiveRanking;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns this for chaining. It does not change verifyMobileStatus; the two fields are updated
     * independently.
     */
    public LoginUserInfo setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }
}
