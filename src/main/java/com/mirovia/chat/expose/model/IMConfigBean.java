/*
 * Holds a large configuration object made of scalar switches, prices and texts, plus lists of
 * gifts, seals, country codes, chat rooms and backup host groups. Small nested beans cover a point
 * rule, a splash banner, task descriptions and greeting lists. Almost every method is a plain
 * field getter or setter. Fields are declared among their accessors rather than in one block, so a
 * field may be declared below the methods that use it. Field names serve as JSON keys unless a
 * @SerializedName gives another key. The class is Serializable with no serialVersionUID, so the
 * JVM computes one from its structure, and changing its members changes that value for any copy
 * stored with Java serialization.
 */
package com.mirovia.chat.expose.model;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.commonsdk.core.BackupHostUtils;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.model.gift.SealItem;

import java.io.Serializable;
import java.util.List;

public class IMConfigBean implements Serializable {

    /**
     * wenhouyu is of the inner class WenHouYu and is set and read through setWenhouyu and
     * getWenhouyu further down.
     */
    private WenHouYu wenhouyu;
    private int version;
    private int handTotal;
    private int showTaskGoldIcon;
    private int achievementPage;
    private boolean advertisingEnable;
    private boolean advertisingNotAutoPlay;
    /**
     * The accessors for this list are getChatRoomBean and setChatRoomBean, but the JSON key
     * matched is still the field name showChatRoom.
     */
    private List<ChatRoomBean> showChatRoom;
    private List<String> officialGroup;
    private int homePageSelect;
    private int headlineSet;
    private String store;

    /**
     * store, officialGroup, stopSystemChatUp, pointRule, activityPage and intimacyLimitByList have
     * getters but no setters in this class, so only deserialization or reflection fills them.
     */
    public String getStore() {
        return store;
    }

    public List<String> getOfficialGroup() {
        return officialGroup;
    }

    public boolean isShowGoldFlow() {
        return showGoldFlow;
    }

    public void setShowGoldFlow(boolean showGoldFlow) {
        this.showGoldFlow = showGoldFlow;
    }

    private boolean showGoldFlow;

    public int getHeadlineSet() {
        return headlineSet;
    }

    public void setHeadlineSet(int headlineSet) {
        this.headlineSet = headlineSet;
    }

    public int getStopSystemChatUp() {
        return stopSystemChatUp;
    }

    private int stopSystemChatUp;


    /**
     * PointRule is static and Serializable, so it serializes on its own or as part of the outer
     * object without carrying an outer reference. It has only getters, so deserialization supplies
     * its three texts.
     */
    public static class PointRule implements Serializable {
        private String title;
        private String content;
        private String subTitle;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSubTitle() {
            return subTitle;
        }
    }

    public PointRule getPointRule() {
        return pointRule;
    }

    private PointRule pointRule;


    public int getAchievementPage() {
        return achievementPage;
    }

    public void setAchievementPage(int achievementPage) {
        this.achievementPage = achievementPage;
    }

    public int getHandTotal() {
        return handTotal;
    }

    public void setHandTotal(int handTotal) {
        this.handTotal = handTotal;
    }

    public boolean isAdvertisingNotAutoPlay() {
        return advertisingNotAutoPlay;
    }

    public void setAdvertisingNotAutoPlay(boolean advertisingNotAutoPlay) {
        this.advertisingNotAutoPlay = advertisingNotAutoPlay;
    }

    public String getReplyIncomeNote() {
        return replyIncomeNote;
    }

    public void setReplyIncomeNote(String replyIncomeNote) {
        this.replyIncomeNote = replyIncomeNote;
    }

    private String replyIncomeNote;

    public String getFirstBanner() {
        return firstBanner;
    }

    public void setFirstBanner(String firstBanner) {
        this.firstBanner = firstBanner;
    }

    private String firstBanner;

    public SplashBanner getActivityPage() {
        return activityPage;
    }

    private SplashBanner activityPage;

    /**
     * Like PointRule this has getters only. time is returned as a plain int, and nothing here
     * fixes its unit.
     */
    public static class SplashBanner implements Serializable {
        private String activityUrl;
        private String activityImg;
        private int time;

        public String getActivityUrl() {
            return activityUrl;
        }

        public String getActivityImg() {
            return activityImg;
        }

        public int getTime() {
            return time;
        }
    }

    public void setTaskDesc(TaskDescBean taskDesc) {
        this.taskDesc = taskDesc;
    }

    public TaskDescBean getTaskDesc() {
        return taskDesc;
    }

    /**
     * Groups six text entries, each with its own getter and setter, and is passed as a whole
     * through setTaskDesc and getTaskDesc.
     */
    public static class TaskDescBean implements Serializable {

        private String info;
        private String baseInfo;
        private String otherInfo;
        private String album;
        private String realCertification;
        private String voice;

        public String getRealCertification() {
            return realCertification;
        }

        public void setRealCertification(String realCertification) {
            this.realCertification = realCertification;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public String getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(String baseInfo) {
            this.baseInfo = baseInfo;
        }

        public String getOtherInfo() {
            return otherInfo;
        }

        public void setOtherInfo(String otherInfo) {
            this.otherInfo = otherInfo;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getAlbum() {
            return album;
        }

        public void setAlbum(String album) {
            this.album = album;
        }
    }

    private TaskDescBean taskDesc;

    public String getwID() {
        return wID;
    }

    public void setwID(String wID) {
        this.wID = wID;
    }

    private String wID;

    public void setTaskGold(String taskGold) {
        this.taskGold = taskGold;
    }

    public String getTaskGold() {
        return taskGold;
    }

    private int protectInitGold;   //守护每期初始欧气值
    private int protectExpired;    //守护过期时间

    public int getProtectInitGold() {
        return protectInitGold;
    }

    public int getProtectExpired() {
        return protectExpired;
    }

    public void setProtectInitGold(int protectInitGold) {
        this.protectInitGold = protectInitGold;
    }

    public void setProtectExpired(int protectExpired) {
        this.protectExpired = protectExpired;
    }

    /**
     * The JSON key is "taskGolds" while the field and its accessors use taskGold. Renaming the
     * field does not change what is parsed, but the key string must stay as written.
     */
    @SerializedName("taskGolds")
    private String taskGold;

    public List<ChatRoomBean> getChatRoomBean() {
        return showChatRoom;
    }

    public void setChatRoomBean(List<ChatRoomBean> chatRoomBean) {
        this.showChatRoom = chatRoomBean;
    }

    public int getWaitingTimeService() {
        return waitingTimeService;
    }

    public void setWaitingTimeService(int waitingTimeService) {
        this.waitingTimeService = waitingTimeService;
    }

    private int waitingTimeService;

    /**
     * isEnableCharm is an int flag with int accessors, and nothing here converts it to a boolean.
     */
    public void setIsEnableCharm(int isEnableCharm) {
        this.isEnableCharm = isEnableCharm;
    }

    public int getIsEnableCharm() {
        return isEnableCharm;
    }

    private int isEnableCharm;

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public void setWenhouyu(WenHouYu wenhouyu) {
        this.wenhouyu = wenhouyu;
    }

    /**
     * gifts and dashan_gifts are two separate GiftItem lists with their own accessors, and setting
     * one leaves the other untouched.
     */
    private List<GiftItem> gifts; // 礼物列表

    public List<GiftItem> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftItem> gifts) {
        this.gifts = gifts;
    }

    private List<GiftItem> dashan_gifts;

    public List<GiftItem> getDashan_gifts() {
        return dashan_gifts;
    }

    public void setDashan_gifts(List<GiftItem> dashan_gifts) {
        this.dashan_gifts = dashan_gifts;
    }

    /**
     * Each entry uses the nested HostGroup type from BackupHostUtils. This bean only stores the
     * list for getHost and setHost.
     */
    private List<BackupHostUtils.HostGroup> host;

    public WenHouYu getWenhouyu() {
        return wenhouyu;
    }

    /**
     * These four fields take their JSON keys from the annotations. The Java names topMsgPrice,
     * topMsgTime and their chat-room variants can change without affecting parsing, but the key
     * strings cannot.
     */
    @SerializedName(value = "zhiding_message_price")
    private int topMsgPrice;
    @SerializedName(value = "zhiding_time")
    private int topMsgTime;
    @SerializedName(value = "zhiding_message_price_room")
    private int topMsgPriceChatRoom;
    @SerializedName(value = "zhiding_time_room")
    private int topMsgTimeChatRoom;

    public void setTopMsgPrice(int topMsgPrice) {
        this.topMsgPrice = topMsgPrice;
    }

    public int getTopMsgPrice() {
        return topMsgPrice;
    }

    public void setTopMsgTime(int topMsgTime) {
        this.topMsgTime = topMsgTime;
    }

    public int getTopMsgTime() {
        return topMsgTime;
    }

    public void setTopMsgPriceChatRoom(int topMsgPriceChatRoom) {
        this.topMsgPriceChatRoom = topMsgPriceChatRoom;
    }

    public int getTopMsgPriceChatRoom() {
        return topMsgPriceChatRoom;
    }

    public void setTopMsgTimeChatRoom(int topMsgTimeChatRoom) {
        this.topMsgTimeChatRoom = topMsgTimeChatRoom;
    }

    public int getTopMsgTimeChatRoom() {
        return topMsgTimeChatRoom;
    }

    public void setEnableCertificationBtn(int isEnableCertificationBtn) {
        this.isEnableCertificationBtn = isEnableCertificationBtn;
    }

    public void setCountryCode(List<CountryBean> countryCode) {
        this.countryCode = countryCode;
    }

    public List<CountryBean> getCountryCode() {
        return countryCode;
    }

    private List<CountryBean> countryCode;//国家代码

    /**
     * Despite the is prefix this returns the raw int, not a boolean, and its setter is named
     * setEnableCertificationBtn.
     */
    public int isEnableCertificationBtn() {
        return isEnableCertificationBtn;
    }

    private int isEnableCertificationBtn;//是否启用实名认证入口
    private String enableVoiceByMeili;     //魅力值开启语音
    private String enableVoiceByTuhao;   //土豪值开启语音

    /**
     * These three int fields have capitalised names, so their JSON keys must match that
     * capitalisation, while their accessors read as getSenHeadlines, getWorHeadlines and
     * getOrdHeadlines.
     */
    private int SenHeadlines;
    private int WorHeadlines;
    private int OrdHeadlines;

    public void setSeal(List<SealItem> seal) {
        this.seal = seal;
    }

    public List<SealItem> getSeal() {
        return seal;
    }

    private List<SealItem> seal;

    public void setEnableVoiceByMeili(String enableVoiceByMeili) {
        this.enableVoiceByMeili = enableVoiceByMeili;
    }

    public String getEnableVoiceByMeili() {
        return enableVoiceByMeili;
    }

    public void setEnableVoiceByTuhao(String enableVoiceByTuhao) {
        this.enableVoiceByTuhao = enableVoiceByTuhao;
    }

    public String getEnableVoiceByTuhao() {
        return enableVoiceByTuhao;
    }

    public int getHomePageSelect() {
        return homePageSelect;
    }

    public void setHomePageSelect(int homePageSelect) {
        this.homePageSelect = homePageSelect;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    private String shareUrl;


    public void setShowTaskGoldIcon(int showTaskGoldIcon) {
        this.showTaskGoldIcon = showTaskGoldIcon;
    }

    public boolean isAdvertisingEnable() {
        return advertisingEnable;
    }

    public void setAdvertisingEnable(boolean advertisingEnable) {
        this.advertisingEnable = advertisingEnable;
    }

    public int getShowTaskGoldIcon() {
        return showTaskGoldIcon;
    }


    /**
     * 亲密度权限
     */
    public String getIntimacyLimitByList() {
        return intimacyLimitByList;
    }

    private String intimacyLimitByList;

    /**
     * The field is read through onSH() rather than a get or is accessor, and the method shares the
     * field's name, which Java allows.
     */
    public boolean onSH() {
        return onSH;
    }

    public void setOnSH(boolean onSH) {
        this.onSH = onSH;
    }

    /**
     * 审核状态
     */
    private boolean onSH;

    public int getIncomeShowExpired() {
        return incomeShowExpired;
    }

    private int incomeShowExpired;

    public int getOrdHeadlines() {
        return OrdHeadlines;
    }

    public void setOrdHeadlines(int ordHeadlines) {
        OrdHeadlines = ordHeadlines;
    }

    public int getSenHeadlines() {
        return SenHeadlines;
    }

    public void setSenHeadlines(int senHeadlines) {
        SenHeadlines = senHeadlines;
    }

    public int getWorHeadlines() {
        return WorHeadlines;
    }

    public void setWorHeadlines(int worHeadlines) {
        WorHeadlines = worHeadlines;
    }

    /**
     * Unlike the other setters this one returns this, so a call can be chained. For example,
     * bean.setIncomeShowExpired(30).getIncomeShowExpired() yields 30.
     */
    public IMConfigBean setIncomeShowExpired(int incomeShowExpired) {
        this.incomeShowExpired = incomeShowExpired;
        return this;
    }


    public List<BackupHostUtils.HostGroup> getHost() {
        return host;
    }

    public void setHost(List<BackupHostUtils.HostGroup> host) {
        this.host = host;
    }


    /**
     * WenHouYu is a non-static inner class, so each instance holds a hidden reference to an
     * IMConfigBean. Java serialization of a WenHouYu therefore also writes that enclosing object,
     * which works only because IMConfigBean is itself Serializable.
     */
    public class WenHouYu implements Serializable {
        private List<String> man;
        private List<String> woman;

        public void setMan(List<String> man) {
            this.man = man;
        }

        public List<String> getMan() {
            return man;
        }

        public void setWoman(List<String> woman) {
            this.woman = woman;
        }

        public List<String> getWoman() {
            return woman;
        }
    }
}
