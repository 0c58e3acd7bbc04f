/*
 * Serializable snapshot of a user's extended profile, layered on UserBean: counters, int flags,
 * price strings, location, voice fields, level values, card counts and display decorations. It
 * also nests two value types, one for a message-page banner and one for a seal. Nearly every
 * member is a getter or setter over a single private field. Several fields have two accessor
 * names, so a write through one name is seen through the other. The Gson annotation import and the
 * three @SerializedName fields show it is filled from JSON. No method here depends on call order
 * or on another field's value.
 */
package com.mirovia.chat.expose.model;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.commonsdk.model.RichLevelBean;

import java.io.Serializable;

/**
 * 类描述：本地化当前自己变量
 */

public class UserCache extends UserBean implements Serializable {

    /**
     * golds and points are kept as strings exactly as received, so any arithmetic on them needs
     * the caller to parse them and handle null or non-numeric text.
     */
    private String golds;
    private String points;
    /**
     * friends, fans and follows are primitive ints, so they read 0 when never set or absent from
     * the source, and 0 cannot be told apart from a missing value.
     */
    private int friends;
    private int fans;
    private int follows;
    private int is_set;
    private String mobile;
    /**
     * sex is stored as the raw int, and this class defines no constants for its values.
     */
    private int sex;
    /**
     * is_vip and isChatVip are int flags with no boolean helper, unlike secondCall, so callers
     * compare the raw number themselves.
     */
    private int is_vip;
    private int isChatVip;
    /**
     * birthday is a string kept as received and is independent of old; setting one does not
     * recompute the other.
     */
    private String birthday;
    /**
     * group_info is read and written by both getGroup_info/setGroup_info and
     * getGroupInfo/setGroupInfo, which alias this one field.
     */
    private GroupBean group_info;
    //用户资料是否完善
    private boolean isComplete;
    private String city;
    private String im_sign;
    private int old;
    /**
     * video_price, voice_price and msg_price are strings, while is_video and is_voice are ints.
     * Nothing ties a price to its flag, so each is set on its own.
     */
    private String video_price;
    private int is_video;
    private String voice_price;
    private int is_voice;
    private String msg_price;
    private String unique;
    private int real_name_status;//实名认证状态
    /**
     * longitude and latitude are strings that stay null until set, so a caller must check for null
     * and parse them before any numeric use.
     */
    private String longitude;
    private String latitude;
    private boolean is_complete_data;
    /**
     * verify_mobile_status is not touched by setMobile, so changing the number leaves the status
     * at whatever it was.
     */
    private int verify_mobile_status;
    private int bannedNum;//禁聊次数
    private int completeGreeting;//问候语
    private int hide_tuhao_follows;//隐藏关注
    private int hide_your_gifts;//隐藏礼物墙
    private int meili_level;//魅力等级
    /**
     * meili and meili_remain are strings while meili_level is an int. This class derives none of
     * them from the others, so each must be set explicitly.
     */
    private String meili;
    private String meili_remain;
    /**
     * tuhaov is a string and tuhaov_level an int, stored independently; the RichLevelBean in
     * tuHaoDetail is a third, separate value.
     */
    private String tuhaov;
    private int tuhaov_level;
    private String returnMessage;
    /**
     * hideOnline and hideAddress are primitive booleans, so they read false until set.
     */
    private boolean hideOnline;
    private boolean hideAddress;
    private String voice;
    /**
     * voice_time is read by both getVoice_time and getVoiceTime and written by setVoice_time.
     */
    private int voice_time;
    /**
     * verify_voice_status has two getters (getVerify_voice_status, getVerifyVoiceStatus) and two
     * setters (setVerify_voice_status, setVerifyVoiceStatus), all on this field.
     */
    private int verify_voice_status;
    /**
     * matchVoice, matchVoiceTime and matchVoiceStatus are stored apart from voice, voice_time and
     * verify_voice_status; no method copies one set into the other.
     */
    private String matchVoice;
    private int matchVoiceTime;
    private int matchVoiceStatus;
    private int joinTemporary;//加入临时群
    private long createdAt;
    private String coupons;//优惠券
    private String visitorGroupId;//访客圈id

    /**
     * carryInfo holds a SealInfo whose fields have getters only, so its content comes from
     * deserialization rather than from any setter in this class.
     */
    private SealInfo carryInfo;
    private String medalIcon;
    private String medalRoomIcon;
    private boolean hasReward;
    /**
     * nobleParams is returned by both getNobleParams and getAdornment and written only by
     * setNobleParams.
     */
    private Adornment nobleParams;
    //是否是付费用户
    private boolean isPayUser;
    //主播认证状态
    private int isAnchorAuthentication;
    //是否新用户
    private boolean isNewUser;
    //土豪等级
    private RichLevelBean tuHaoDetail;
    //充值按钮对应的文本
    private String topUpBtnTabText;
    //女神等级
    private int goddessLevel;
    private int guards;//守护
    /**
     * unreadNum is only replaced wholesale by setUnreadNum, with no increment helper, so updating
     * it means reading, adjusting and writing back.
     */
    private int unreadNum;
    private int read_user_need_vague;
    private String read_user_avatar;
    private int complete_progress;
    //标签与爱好是否填写完整
    private int completeTagsAndHobbies;
    /*顶部数据*/
    private MessagePageTop messagePageTop;
    /**
     * closureChatUp and chatUpConfigSwitch are separate int fields, each with its own getter and
     * setter; neither is derived from the other here.
     */
    private int closureChatUp;
    private int chatUpConfigSwitch;
    /*访客*/
    @SerializedName("visitor_nickname")
    private String visitorNickname;
    @SerializedName("vistior_city")
    private String vistiorCity;
    @SerializedName("vistior_old")
    private int vistiorOld;

    /**
     * secondCall is exposed both as the raw int through getSecondCall and as a boolean through
     * isSecondCall.
     */
    private int secondCall;
    private boolean yaq;
    /**
     * videoCard is an int, while isVideoVipCard and videoVipCardNums further down are separate
     * fields; setting one changes none of the others.
     */
    private int videoCard;
    /**
     * seePeopleNearby is a boxed Integer, so unlike the int fields it stays null when unset, and
     * unboxing getSeePeopleNearby() into an int then throws NullPointerException.
     */
    private Integer seePeopleNearby;
    /**
     * real_avatar is separate from the avatar field inherited from UserBean; setReal_avatar does
     * not change what getAvatar() returns.
     */
    private String real_avatar;

    /**
     * avatarsIsUnqualified is read by both isAvatarsIsUnqualified and getAvatarsIsUnqualified and
     * written by setAvatarsIsUnqualified.
     */
    private boolean avatarsIsUnqualified;
    private boolean isVideoVipCard;
    private int chatVipCardNums;
    /**
     * isChatVipCard and chatVipCardNums are independent, so setting a count does not flip the
     * boolean and vice versa. The same holds for isVideoVipCard and videoVipCardNums.
     */
    private boolean isChatVipCard;
    private int videoVipCardNums;

    public GroupBean getGroup_info() {
        return group_info;
    }

    public void setGroup_info(GroupBean group_info) {
        this.group_info = group_info;
    }

    public void setMeili(String meili) {
        this.meili = meili;
    }

    public String getMeili_remain() {
        return meili_remain;
    }

    public void setMeili_remain(String meili_remain) {
        this.meili_remain = meili_remain;
    }

    public void setTuhaov(String tuhaov) {
        this.tuhaov = tuhaov;
    }

    public int getVoice_time() {
        return voice_time;
    }

    public int getVerify_voice_status() {
        return verify_voice_status;
    }

    public void setVerify_voice_status(int verify_voice_status) {
        this.verify_voice_status = verify_voice_status;
    }

    public void setCarryInfo(SealInfo carryInfo) {
        this.carryInfo = carryInfo;
    }

    public void setMedalRoomIcon(String medalRoomIcon) {
        this.medalRoomIcon = medalRoomIcon;
    }

    public void setHasReward(boolean hasReward) {
        this.hasReward = hasReward;
    }

    public Adornment getNobleParams() {
        return nobleParams;
    }

    public void setNobleParams(Adornment nobleParams) {
        this.nobleParams = nobleParams;
    }

    public void setIsAnchorAuthentication(int isAnchorAuthentication) {
        this.isAnchorAuthentication = isAnchorAuthentication;
    }

    public void setGoddessLevel(int goddessLevel) {
        this.goddessLevel = goddessLevel;
    }

    public void setComplete_progress(int complete_progress) {
        this.complete_progress = complete_progress;
    }

    public int getVideoVipCardNums() {
        return videoVipCardNums;
    }

    public void setVideoVipCardNums(int videoVipCardNums) {
        this.videoVipCardNums = videoVipCardNums;
    }

    /**
     * Exposes the boolean with a get prefix, while its video counterpart uses isVideoVipCard; both
     * simply return their field.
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

    public int getSecondCall() {
        return secondCall;
    }

    public void setSecondCall(int secondCall) {
        this.secondCall = secondCall;
    }

    /**
     * Reads the same field as getAvatarsIsUnqualified below.
     */
    public boolean isAvatarsIsUnqualified() {
        return avatarsIsUnqualified;
    }

    public boolean isVideoVipCard() {
        return isVideoVipCard;
    }

    public void setVideoVipCard(boolean videoVipCard) {
        isVideoVipCard = videoVipCard;
    }

    public Integer getSeePeopleNearby() {
        return seePeopleNearby;
    }

    public void setSeePeopleNearby(Integer seePeopleNearby) {
        this.seePeopleNearby = seePeopleNearby;
    }

    public String getReal_avatar() {
        return real_avatar;
    }

    public void setReal_avatar(String real_avatar) {
        this.real_avatar = real_avatar;
    }

    public int getVideoCard() {
        return videoCard;
    }

    public void setVideoCard(int videoCard) {
        this.videoCard = videoCard;
    }

    public void setYaq(boolean yaq) {
        this.yaq = yaq;
    }

    public boolean isYaq() {
        return yaq;
    }

    public int getChatUpConfigSwitch() {
        return chatUpConfigSwitch;
    }

    public void setChatUpConfigSwitch(int chatUpConfigSwitch) {
        this.chatUpConfigSwitch = chatUpConfigSwitch;
    }

    public int getClosureChatUp() {
        return closureChatUp;
    }

    public void setClosureChatUp(int closureChatUp) {
        this.closureChatUp = closureChatUp;
    }

    public boolean isHideOnline() {
        return hideOnline;
    }

    public void setHideOnline(boolean hideOnline) {
        this.hideOnline = hideOnline;
    }

    public boolean isHideAddress() {
        return hideAddress;
    }

    public void setHideAddress(boolean hideAddress) {
        this.hideAddress = hideAddress;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public MessagePageTop getMessagePageTop() {
        return messagePageTop;
    }

    public void setMessagePageTop(MessagePageTop messagePageTop) {
        this.messagePageTop = messagePageTop;
    }

    /**
     * True only when secondCall is exactly 1; a value of 0, 2 or -1 gives false.
     */
    public boolean isSecondCall() {
        return secondCall == 1;
    }

    public int getIsChatVip() {
        return isChatVip;
    }

    public void setIsChatVip(int chatVip) {
        isChatVip = chatVip;
    }

    public String getVisitorNickname() {
        return visitorNickname;
    }

    public void setVisitorNickname(String visitorNickname) {
        this.visitorNickname = visitorNickname;
    }

    public String getVistiorCity() {
        return vistiorCity;
    }

    public void setVistiorCity(String vistiorCity) {
        this.vistiorCity = vistiorCity;
    }

    public int getVistiorOld() {
        return vistiorOld;
    }

    public void setVistiorOld(int vistiorOld) {
        this.vistiorOld = vistiorOld;
    }

    public int getCompleteGreeting() {
        return completeGreeting;
    }

    public void setCompleteGreeting(int completeGreeting) {
        this.completeGreeting = completeGreeting;
    }

    public int getCompleteTagsAndHobbies() {
        return completeTagsAndHobbies;
    }

    public void setCompleteTagsAndHobbies(int completeTagsAndHobbies) {
        this.completeTagsAndHobbies = completeTagsAndHobbies;
    }

    /**
     * complete_progress is an int, and this getter widens it to float, whereas getCompleteProgress
     * returns the int itself, so a stored 73 reads as 73.0 here and 73 there.
     */
    public float getComplete_progress() {
        return complete_progress;
    }

    public int getGuards() {
        return guards;
    }

    public void setGuards(int guards) {
        this.guards = guards;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public int getRead_user_need_vague() {
        return read_user_need_vague;
    }

    public void setRead_user_need_vague(int read_user_need_vague) {
        this.read_user_need_vague = read_user_need_vague;
    }

    public String getRead_user_avatar() {
        return read_user_avatar;
    }

    public void setRead_user_avatar(String read_user_avatar) {
        this.read_user_avatar = read_user_avatar;
    }

    public int getGoddessLevel() {
        return goddessLevel;
    }

    /**
     * Reports only isComplete. The separate is_complete_data field is read through
     * isIs_complete_data, and setting one leaves the other unchanged.
     */
    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    /**
     * Same field as getNobleParams, so either name sees what setNobleParams wrote.
     */
    public Adornment getAdornment() {
        return nobleParams;
    }

    public SealInfo getCarryInfo() {
        return carryInfo;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public String getCoupons() {
        return coupons;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setMatchVoiceStatus(int matchVoiceStatus) {
        this.matchVoiceStatus = matchVoiceStatus;
    }

    public int getMatchVoiceStatus() {
        return matchVoiceStatus;
    }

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

    public void setVoice_time(int voice_time) {
        this.voice_time = voice_time;
    }

    /**
     * Same field as getVoice_time.
     */
    public int getVoiceTime() {
        return voice_time;
    }

    public void setVerifyVoiceStatus(int verify_voice_status) {
        this.verify_voice_status = verify_voice_status;
    }

    /**
     * Same field as getVerify_voice_status.
     */
    public int getVerifyVoiceStatus() {
        return verify_voice_status;
    }

    public void setMatchVoice(String matchVoice) {
        this.matchVoice = matchVoice;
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

    public void setJoinTemporary(int joinTemporary) {
        this.joinTemporary = joinTemporary;
    }

    public int getJoinTemporary() {
        return joinTemporary;
    }

    public String getMedalIcon() {
        return medalIcon;
    }

    public void setMedalIcon(String medalIcon) {
        this.medalIcon = medalIcon;
    }

    public String getTuhaov() {
        return tuhaov;
    }

    public String getMeili() {
        return meili;
    }

    /**
     * Same field as getMeili_remain, so either accessor sees what setMeili_remain wrote.
     */
    public String getMeiliRemain() {
        return meili_remain;
    }

    public void setAvatarsIsUnqualified(boolean avatarsIsUnqualified) {
        this.avatarsIsUnqualified = avatarsIsUnqualified;
    }

    public boolean getAvatarsIsUnqualified() {
        return avatarsIsUnqualified;
    }

    public int getTuhaov_level() {
        return tuhaov_level;
    }

    public void setTuhaov_level(int tuhaov_level) {
        this.tuhaov_level = tuhaov_level;
    }

    public int getHide_tuhao_follows() {
        return hide_tuhao_follows;
    }

    public void setHide_tuhao_follows(int hide_tuhao_follows) {
        this.hide_tuhao_follows = hide_tuhao_follows;
    }

    public int getHide_your_gifts() {
        return hide_your_gifts;
    }

    public void setHide_your_gifts(int hide_your_gifts) {
        this.hide_your_gifts = hide_your_gifts;
    }

    public int getMeili_level() {
        return meili_level;
    }

    public void setMeili_level(int meili_level) {
        this.meili_level = meili_level;
    }

    public int getBannedNum() {
        return bannedNum;
    }

    public void setBannedNum(int bannedNum) {
        this.bannedNum = bannedNum;
    }

    public int getVerify_mobile_status() {
        return verify_mobile_status;
    }

    public void setVerify_mobile_status(int verify_mobile_status) {
        this.verify_mobile_status = verify_mobile_status;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getGolds() {
        return golds;
    }

    public void setGolds(String golds) {
        this.golds = golds;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public int getFriends() {
        return friends;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollows() {
        return follows;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public int getIs_set() {
        return is_set;
    }

    public void setIs_set(int is_set) {
        this.is_set = is_set;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setGroupInfo(GroupBean groupInfo) {
        this.group_info = groupInfo;
    }

    /**
     * Same field as getGroup_info.
     */
    public GroupBean getGroupInfo() {
        return group_info;
    }

    public String getIm_sign() {
        return im_sign;
    }

    public void setIm_sign(String im_sign) {
        this.im_sign = im_sign;
    }

    public int getOld() {
        return old;
    }

    public void setOld(int old) {
        this.old = old;
    }

    public String getVideo_price() {
        return video_price;
    }

    public void setVideo_price(String video_price) {
        this.video_price = video_price;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public int getIs_voice() {
        return is_voice;
    }

    public void setIs_voice(int is_voice) {
        this.is_voice = is_voice;
    }

    public String getVoice_price() {
        return voice_price;
    }

    public void setVoice_price(String voice_price) {
        this.voice_price = voice_price;
    }

    public String getMsg_price() {
        return msg_price;
    }

    public void setMsg_price(String msg_price) {
        this.msg_price = msg_price;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public String getUnique() {
        return unique;
    }

    public int getReal_name_status() {
        return real_name_status;
    }

    public void setReal_name_status(int real_name_status) {
        this.real_name_status = real_name_status;
    }

    public void setIs_complete_data(boolean is_complete_data) {
        this.is_complete_data = is_complete_data;
    }

    /**
     * Reads is_complete_data, which is separate from the isComplete flag returned by isComplete().
     */
    public boolean isIs_complete_data() {
        return is_complete_data;
    }

    public String getVisitorGroupId() {
        return visitorGroupId;
    }

    public void setVisitorGroupId(String visitorGroupId) {
        this.visitorGroupId = visitorGroupId;
    }

    public String getMedalRoomIcon() {
        return medalRoomIcon;
    }

    public boolean isHasReward() {
        return hasReward;
    }

    public boolean isPayUser() {
        return isPayUser;
    }

    public void setPayUser(boolean payUser) {
        isPayUser = payUser;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public int getIsAnchorAuthentication() {
        return isAnchorAuthentication;
    }

    public void setTuHaoDetail(RichLevelBean tuHaoDetail) {
        this.tuHaoDetail = tuHaoDetail;
    }

    public RichLevelBean getTuHaoDetail() {
        return tuHaoDetail;
    }

    /**
     * Returns the int directly, without the float widening that getComplete_progress applies.
     */
    public int getCompleteProgress() {
        return complete_progress;
    }

    public String getTopUpBtnTabText() {
        return topUpBtnTabText;
    }

    public void setTopUpBtnTabText(String topUpBtnTabText) {
        this.topUpBtnTabText = topUpBtnTabText;
    }

    /**
     * Lists only fields declared in this class and does not call super.toString(), so the
     * inherited id, nickname, avatar and displayID do not appear. A newly added field appears here
     * only if it is appended to this chain by hand.
     */
    @Override
    public String toString() {
        return "UserCache{" +
                "golds='" + golds + '\'' +
                ", points='" + points + '\'' +
                ", friends=" + friends +
                ", fans=" + fans +
                ", follows=" + follows +
                ", is_set=" + is_set +
                ", mobile='" + mobile + '\'' +
                ", sex=" + sex +
                ", is_vip=" + is_vip +
                ", isChatVip=" + isChatVip +
                ", birthday='" + birthday + '\'' +
                ", group_info=" + group_info +
                ", isComplete=" + isComplete +
                ", city='" + city + '\'' +
                ", im_sign='" + im_sign + '\'' +
                ", old=" + old +
                ", video_price='" + video_price + '\'' +
                ", is_video=" + is_video +
                ", voice_price='" + voice_price + '\'' +
                ", is_voice=" + is_voice +
                ", msg_price='" + msg_price + '\'' +
                ", unique='" + unique + '\'' +
                ", real_name_status=" + real_name_status +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", is_complete_data=" + is_complete_data +
                ", verify_mobile_status=" + verify_mobile_status +
                ", bannedNum=" + bannedNum +
                ", completeGreeting=" + completeGreeting +
                ", hide_tuhao_follows=" + hide_tuhao_follows +
                ", hide_your_gifts=" + hide_your_gifts +
                ", meili_level=" + meili_level +
                ", meili='" + meili + '\'' +
                ", meili_remain='" + meili_remain + '\'' +
                ", tuhaov='" + tuhaov + '\'' +
                ", tuhaov_level=" + tuhaov_level +
                ", returnMessage='" + returnMessage + '\'' +
                ", hideOnline=" + hideOnline +
                ", hideAddress=" + hideAddress +
                ", voice='" + voice + '\'' +
                ", voice_time=" + voice_time +
                ", verify_voice_status=" + verify_voice_status +
                ", matchVoice='" + matchVoice + '\'' +
                ", matchVoiceTime=" + matchVoiceTime +
                ", matchVoiceStatus=" + matchVoiceStatus +
                ", joinTemporary=" + joinTemporary +
                ", createdAt=" + createdAt +
                ", coupons='" + coupons + '\'' +
                ", visitorGroupId='" + visitorGroupId + '\'' +
                ", carryInfo=" + carryInfo +
                ", medalIcon='" + medalIcon + '\'' +
                ", medalRoomIcon='" + medalRoomIcon + '\'' +
                ", hasReward=" + hasReward +
                ", nobleParams=" + nobleParams +
                ", isPayUser=" + isPayUser +
                ", isAnchorAuthentication=" + isAnchorAuthentication +
                ", isNewUser=" + isNewUser +
                ", tuHaoDetail=" + tuHaoDetail +
                ", topUpBtnTabText='" + topUpBtnTabText + '\'' +
                ", goddessLevel=" + goddessLevel +
                ", guards=" + guards +
                ", unreadNum=" + unreadNum +
                ", read_user_need_vague=" + read_user_need_vague +
                ", read_user_avatar='" + read_user_avatar + '\'' +
                ", complete_progress=" + complete_progress +
                ", completeTagsAndHobbies=" + completeTagsAndHobbies +
                ", messagePageTop=" + messagePageTop +
                ", closureChatUp=" + closureChatUp +
                ", chatUpConfigSwitch=" + chatUpConfigSwitch +
                ", visitorNickname='" + visitorNickname + '\'' +
                ", vistiorCity='" + vistiorCity + '\'' +
                ", vistiorOld=" + vistiorOld +
                ", secondCall=" + secondCall +
                ", yaq=" + yaq +
                ", videoCard=" + videoCard +
                ", avatarsIsUnqualified=" + avatarsIsUnqualified +
                '}';
    }

    /**
     * Plain holder for the messagePageTop field, with one getter and setter per field. No method
     * checks content, btnText or link for null, so callers must handle null values themselves.
     */
    public static class MessagePageTop implements Serializable {
        private String content;
        private String btnText;
        private String link;
        /**
         * type is a raw int with no constants defined here, and it reads 0 until set.
         */
        private int type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBtnText() {
            return btnText;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 印章
     */
    public static class SealInfo implements Serializable {
        /**
         * SealInfo has no setters and no constructor, so these fields stay null unless filled
         * reflectively, as Gson or Java deserialization does.
         */
        private String sealName;
        private String sealImg2;
        private String bgImg;
        /**
         * textColor is kept as a string; any parsing into a color is left to the caller, which
         * must also handle null.
         */
        private String textColor;

        public String getSealName() {
            return sealName;
        }

        public String getSealImg2() {
            return sealImg2;
        }

        public String getBgImg() {
            return bgImg;
        }

        public String getTextColor() {
            return textColor;
        }
    }
}
