/*
 * Keeps the logged-in user's profile as one process-wide object, backed by a JSON string that
 * SPHelper stores under the key sp_user_model. On first use, the constructor parses that string
 * with Gson into a LoginUserInfo. It falls back to an empty model when nothing is stored or
 * parsing gives null. Most getters read through getLoginUerInfo, and most setters change that
 * model and then call setLoginUserInfo, which rewrites the whole JSON. A second set of fields
 * lives only in memory and is lost with the process: the completion values, login code, source
 * page, popup, report and message-page-top fields.
 */
package com.mirovia.chat.commonsdk.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.base.SampleApplication;
import com.mirovia.chat.commonsdk.utils.SPHelper;

import java.io.Serializable;

/**
 * 登陆用户信息
 */
public class LoginUserService implements Serializable {
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * instance, not one still under construction.
     */
    private static volatile LoginUserService mInstance;
    /**
     * Boxed, so setIsComplete can store null and getIsComplete returns it unchanged; this is not
     * persisted.
     */
    private Boolean mIsComplete = false;
    private int mCompleteTagsAndHobbies;
    private int mCompleteGreeting;
    /**
     * Cached parsed model; getToken may set it to null, after which getLoginUerInfo rebuilds it
     * from storage.
     */
    private LoginUserInfo mUserInfo;
    private static final String SP_USER_MODEL = "sp_user_model";
    private Context mContext;
    private boolean isShowRandomVideoMatch = true;
    private boolean indexChatPopup = false;
    private boolean showNewReport = false;
    private String messagePageTop;

    public boolean isShowRandomVideoMatch() {
        return isShowRandomVideoMatch;
    }

    public LoginUserService setShowRandomVideoMatch(boolean showRandomVideoMatch) {
        isShowRandomVideoMatch = showRandomVideoMatch;
        return this;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building an instance.
     */
    public static LoginUserService getInstance() {
        if (mInstance == null) {
            synchronized (LoginUserService.class) {
                if (mInstance == null) {
                    mInstance = new LoginUserService();
                }
            }
        }
        return mInstance;
    }

    /**
     * A new object always has mContext null here, so init always runs, loading from the
     * application that SampleApplication returns.
     */
    private LoginUserService() {
        if (mContext == null) {
            init(SampleApplication.getApplication());
        }
    }

    /**
     * Keeps the application context rather than the given one, since this object lives as long as
     * the process. TextUtils.isEmpty covers both a missing and an empty stored string, and either
     * one gives a blank model.
     */
    private void init(Context context) {
        this.mContext = context.getApplicationContext();
        String loginUserInfo = SPHelper.getStringSF(mContext, SP_USER_MODEL);
        if (TextUtils.isEmpty(loginUserInfo)) {
            mUserInfo = new LoginUserInfo();
        } else {
            mUserInfo = new Gson().fromJson(loginUserInfo, LoginUserInfo.class);
            if (mUserInfo == null) {
                mUserInfo = new LoginUserInfo();
            }
        }
    }

    @Override
    public String toString() {
        return "LoginUserService{" +
                "mIsComplete=" + mIsComplete +
                ", mCompleteTagsAndHobbies=" + mCompleteTagsAndHobbies +
                ", mCompleteGreeting=" + mCompleteGreeting +
                ", mUserInfo=" + mUserInfo +
                ", mContext=" + mContext +
                ", isShowRandomVideoMatch=" + isShowRandomVideoMatch +
                ", indexChatPopup=" + indexChatPopup +
                ", showNewReport=" + showNewReport +
                ", messagePageTop='" + messagePageTop + '\'' +
                ", fromPage='" + fromPage + '\'' +
                ", loginCode=" + loginCode +
                ", videoCard=" + videoCard +
                '}';
    }

    /**
     * Returns the cached model when present. Otherwise it re-reads the stored string, and Gson
     * yields null for a null string, so the result falls back to an empty model. Callers therefore
     * never receive null.
     */
    public LoginUserInfo getLoginUerInfo() {
        // Read once into a local: getToken drops the field from other threads.
        LoginUserInfo userInfo = mUserInfo;
        if (userInfo == null) {
            String loginUserInfo = SPHelper.getStringSF(mContext, SP_USER_MODEL);
            userInfo = new Gson().fromJson(loginUserInfo, LoginUserInfo.class);
            if (userInfo == null) {
                userInfo = new LoginUserInfo();
            }
            mUserInfo = userInfo;
        }
        return userInfo;
    }

    /**
     * Swaps in an empty model instead of null, so getters keep working after logout, and deletes
     * the stored entry; the in-memory-only fields are left as they were.
     */
    public void clearLoginUserInfo() {
        mUserInfo = new LoginUserInfo();
        SPHelper.removeSF(mContext, SP_USER_MODEL);
    }

    /**
     * Serializes every field at once, so this also saves changes made directly on the object
     * returned by getLoginUerInfo.
     */
    public void setLoginUserInfo() {
        String loginUserInfo = new Gson().toJson(mUserInfo);
        SPHelper.setStringSF(mContext, SP_USER_MODEL, loginUserInfo);
    }

    public boolean getAvatarsIsUnqualified() {
        return getLoginUerInfo().avatarsIsUnqualified;
    }

    /**
     * Like the other persisted setters, this goes through getLoginUerInfo first, so a cache
     * dropped by getToken is reloaded before the change and is not overwritten by a blank model.
     */
    public void setAvatarsIsUnqualified(boolean avatarsIsUnqualified) {
        getLoginUerInfo().avatarsIsUnqualified = avatarsIsUnqualified;
        setLoginUserInfo();
    }

    public boolean isIndexChatPopup() {
        return indexChatPopup;
    }

    public void setIndexChatPopup(boolean indexChatPopup) {
        this.indexChatPopup = indexChatPopup;
    }

    /**
     * 是否是VIP
     */
    public int getIsVip() {
        return getLoginUerInfo().is_vip;
    }

    public void setIsVip(int is_vip) {
        getLoginUerInfo().is_vip = is_vip;
        setLoginUserInfo();
    }

    public int getRealVerifyStatus() {
        return getLoginUerInfo().realVerifyStatus;
    }

    public void setRealVerifyStatus(int status) {
        getLoginUerInfo().realVerifyStatus = status;
        setLoginUserInfo();
    }

    public int getVerifyMobileStatus() {
        return getLoginUerInfo().verifyMobileStatus;
    }

    public void setVerifyMobileStatus(int status) {
        getLoginUerInfo().verifyMobileStatus = status;
        setLoginUserInfo();
    }

    public String getId() {
        return getLoginUerInfo().id;
    }

    public void setId(String id) {
        getLoginUerInfo().id = id;
        setLoginUserInfo();
    }

    public String getNickname() {
        return getLoginUerInfo().nickname;
    }

    public void setNickname(String nickname) {
        getLoginUerInfo().nickname = nickname;
        setLoginUserInfo();
    }

    public String getAvatar() {
        return getLoginUerInfo().avatar;
    }

    public void setAvatar(String avatar) {
        getLoginUerInfo().avatar = avatar;
        setLoginUserInfo();
    }

    /**
     * An empty or null token drops the cache, so the second getLoginUerInfo call re-parses storage
     * and returns the token found there. For example, if storage holds token "abc" while the
     * cached model has none, this returns "abc"; otherwise it returns the empty value again.
     */
    public String getToken() {
        if (TextUtils.isEmpty(getLoginUerInfo().token)) {
            mUserInfo = null;
        }
        return getLoginUerInfo().token;
    }

    public void setToken(String token) {
        getLoginUerInfo().token = token;
        setLoginUserInfo();
    }

    public String getImSign() {
        return getLoginUerInfo().imSign;
    }

    public void setImSign(String imSign) {
        getLoginUerInfo().imSign = imSign;
        setLoginUserInfo();
    }

    public long getGold() {
        return getLoginUerInfo().gold;
    }

    public void setGold(long gold) {
        getLoginUerInfo().gold = gold;
        setLoginUserInfo();
    }

    public double getLongitude() {
        return getLoginUerInfo().longitude;
    }

    public void setLongitude(double longitude) {
        getLoginUerInfo().longitude = longitude;
        setLoginUserInfo();
    }

    public double getLatitude() {
        return getLoginUerInfo().latitude;
    }

    public void setLatitude(double latitude) {
        getLoginUerInfo().latitude = latitude;
        setLoginUserInfo();
    }

    /**
     * getLoginUerInfo never returns null, so this returns just the model's autoLogin flag.
     */
    public boolean isAutoLogin() {
        return getLoginUerInfo() != null && getLoginUerInfo().autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        getLoginUerInfo().autoLogin = autoLogin;
        setLoginUserInfo();
    }

    public int getOld() {
        return getLoginUerInfo().old;
    }

    public void setOld(int old) {
        getLoginUerInfo().old = old;
        setLoginUserInfo();
    }

    public String getCity() {
        return getLoginUerInfo().city;
    }

    public void setCity(String city) {
        getLoginUerInfo().city = city;
        setLoginUserInfo();
    }

    /**
     * 1：男 2：女
     */
    public int getSex() {
        return getLoginUerInfo().sex;
    }

    /**
     * 1：男 2：女
     *
     * @param sex
     */
    public void setSex(int sex) {
        getLoginUerInfo().sex = sex;
        setLoginUserInfo();
    }

    /**
     * Reads the same old field as getOld; there is no separate age field.
     */
    public int getAge() {
        return getLoginUerInfo().old;
    }

    public void setUnique(String unique) {
        getLoginUerInfo().unique = unique;
        setLoginUserInfo();
    }

    public String getUnique() {
        return getLoginUerInfo().unique;
    }

    /**
     * True only when groupId is neither null nor empty.
     */
    public boolean isHasGroup() {
        return !TextUtils.isEmpty(getLoginUerInfo().groupId);
    }

    public void setGroupId(String groupId) {
        getLoginUerInfo().groupId = groupId;
        setLoginUserInfo();
    }

    public String getGroupId() {
        return getLoginUerInfo().groupId;
    }

    public void setVisitorGroupId(String visitorGroupId) {
        getLoginUerInfo().visitorGroupId = visitorGroupId;
        setLoginUserInfo();
    }

    public String getVisitorGroupId() {
        return getLoginUerInfo().visitorGroupId;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so isSelf(null) is true when the model has no id
     * yet.
     */
    public boolean isSelf(String friendId) {
        return TextUtils.equals(friendId, getLoginUerInfo().id);
    }

    public long getRefreshTime() {
        return getLoginUerInfo().refreshTime;
    }

    public void setRefreshTime(long refreshTime) {
        getLoginUerInfo().refreshTime = refreshTime;
        setLoginUserInfo();
    }

    public String getTuhao() {
        return getLoginUerInfo().tuhao;
    }

    /**
     * The level is computed by the model from its stored values and not saved separately here.
     */
    public int getTuhaoLevel() {
        return getLoginUerInfo().getTuhaovLevel();
    }

    public void setTuhao(String tuhao) {
        getLoginUerInfo().tuhao = tuhao;
        setLoginUserInfo();
    }

    public String getMeili() {
        return getLoginUerInfo().meili;
    }

    public int getMeiliLevel() {
        return getLoginUerInfo().getMeiliLevel();
    }

    public void setMeili(String meili) {
        getLoginUerInfo().meili = meili;
        setLoginUserInfo();
    }

    public void setJoinTemporary(int joinTemporary) {
        getLoginUerInfo().joinTemporary = joinTemporary;
        setLoginUserInfo();
    }

    public boolean isPayUser() {
        return getLoginUerInfo().isPayUser();
    }

    public void setPayUser(boolean payUser) {
        getLoginUerInfo().setPayUser(payUser);
        setLoginUserInfo();
    }

    /**
     * In memory only: unlike the model-backed setters, this does not call setLoginUserInfo.
     */
    public void setCompleteGreeting(int completeGreeting) {
        this.mCompleteGreeting = completeGreeting;
    }

    public int getCompleteGreeting() {
        return mCompleteGreeting;
    }

    public boolean isNewUser() {
        return getLoginUerInfo().isNewUser();
    }

    public void setNewUser(boolean newUser) {
        getLoginUerInfo().setNewUser(newUser);
        setLoginUserInfo();
    }

    public int getCompleteProgress() {
        return getLoginUerInfo().getCompleteProgress();
    }

    public void setCompleteProgress(int completeProgress) {
        getLoginUerInfo().setCompleteProgress(completeProgress);
        setLoginUserInfo();
    }

    public Boolean getIsComplete() {
        return mIsComplete;
    }

    public void setIsComplete(Boolean complete) {
        this.mIsComplete = complete;
    }

    public long getCreateAt() {
        return getLoginUerInfo().getCreatedAt();
    }

    public void setCompleteTagsAndHobbies(int completeTagsAndHobbies) {
        this.mCompleteTagsAndHobbies = completeTagsAndHobbies;
    }

    /**
     * Source page for the current session; in memory only and printed by toString.
     */
    private String fromPage;

    public int getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(int loginCode) {
        this.loginCode = loginCode;
    }

    public int getCompleteTagsAndHobbies() {
        return mCompleteTagsAndHobbies;
    }

    /**
     * Session login code kept in memory only; it resets to 0 with a new process.
     */
    private int loginCode;

    public String getFromPage() {
        return fromPage;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public boolean isShowNewReport() {
        return showNewReport;
    }

    public void setShowNewReport(boolean showNewReport) {
        this.showNewReport = showNewReport;
    }

    /**
     * Per the getSex note, 1 means male, so a sex of 2 or the default 0 both give false.
     */
    public boolean isMale() {
        return getSex() == 1;
    }

    public String getMessagePageTop() {
        return messagePageTop;
    }

    public void setMessagePageTop(String messagePageTop) {
        this.messagePageTop = messagePageTop;
    }

    /**
     * This in-memory field is what toString prints; setVideoCard writes it and also stores the
     * value in LoginUserInfo, which getVideoCard reads.
     */
    private int videoCard;

    /**
     * Stores the value on the persisted user model, read by getVideoCard, and on the videoCard
     * field.
     */
    public void setVideoCard(int videoCard) {
        this.videoCard = videoCard;
        getLoginUerInfo().setVideoCard(videoCard);
        setLoginUserInfo();
    }

    /**
     * Reads the persisted model, not the videoCard field, so after a restart this returns the
     * stored value while the field is back to 0.
     */
    public int getVideoCard() {
        return getLoginUerInfo().getVideoCard();
    }
}
