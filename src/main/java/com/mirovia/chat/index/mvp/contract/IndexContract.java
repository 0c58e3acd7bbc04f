/*
 * Defines the View and Model sides of the index MVP contract. View adds nothing beyond
 * YiQiBaseView. Model lists the backend calls, and each one returns an RxJava Observable of a
 * wrapped response. IndexModel implements these calls against the IndexApi and CommonApi services,
 * and IndexModule supplies it wherever Model is injected.
 */
package com.mirovia.chat.index.mvp.contract;

import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.mirovia.chat.commonsdk.base.YiQiBaseView;
import com.mirovia.chat.commonsdk.model.GiftWallBean;
import com.mirovia.chat.expose.model.ChatRoomBean;
import com.mirovia.chat.expose.model.ExclusiveGreetingSimple;
import com.mirovia.chat.expose.model.HeartMatchBean;
import com.mirovia.chat.expose.model.IndexTopBean;
import com.mirovia.chat.expose.model.InvitePopupBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.UserMissionHint;
import com.mirovia.chat.expose.model.VoiceUser;
import com.mirovia.chat.expose.net.entity.CommonWords;
import com.mirovia.chat.expose.net.entity.DatingBean;
import com.mirovia.chat.expose.net.entity.ResponseArrayWrapBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.index.mvp.model.entity.ClipGiftBean;
import com.mirovia.chat.index.mvp.model.entity.HeadBeat;
import com.mirovia.chat.index.mvp.model.entity.IndexBanner;
import com.mirovia.chat.index.mvp.model.entity.NewcomerTaskBean;
import com.mirovia.chat.index.mvp.model.entity.UserInfoBean;
import com.mirovia.chat.index.mvp.model.entity.UserNearBean;
import com.mirovia.chat.index.mvp.model.entity.VPUserBean;
import com.mirovia.chat.index.mvp.model.entity.VoiceEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类是用于规定首页动作的类，方便管理 View 或 Model 的方法
 */
public interface IndexContract {
    interface View extends YiQiBaseView {
    }

    // Model层定义接口,外部只需关心Model返回的数据
    interface Model extends IModel {

        /**
         * IndexModel posts the locally stored headline, activity, firework, black-box and
         * confession markers, with userId always left empty.
         */
        Observable<ResponseWrapBean<HeadBeat>> heartBeat();

        /**
         * Uses the same body as heartBeat plus sendHeartNum, which is sent under the key
         * heartbeatNum, but the result payload is untyped.
         */
        Observable<ResponseWrapBean<Object>> newHeartBeat(int sendHeartNum);

        /**
         * All thirteen arguments go straight through as separate parameters to IndexApi.userList,
         * and nothing is packed into a JSON body.
         */
        Observable<ResponseWrapBean<ArrayList<UserInfoBean>>> userList(int type, int page, int size, String lng, String lat, String area, int sex, String user_id,int is_verify,String time,String countryCode,String customCity,String customCountry);

        /**
         * Unlike userList, these arguments go into one JSON body; user_id is omitted when it is
         * empty, and the age range is omitted unless both bounds are non-zero.
         */
        Observable<ResponseWrapBean<VPUserBean>> userVpRecommend(int type, int page, int size, String lng, String lat, String area, int sex, String user_id,int is_verify,String time,String countryCode,String customCity,String customCountry, int age1, int age2,String dunToken);

        /**
         * The response is a ResponseArrayWrapBean, and IndexModel also adds a fixed version of 2
         * to the body.
         */
        Observable<ResponseArrayWrapBean<ArrayList<UserNearBean>>> userNear(int page, int size,int sex,int is_verify,long timeFlag,String dunToken);

        /**
         * IndexModel forwards this call to CommonApi.accordChatUp with an empty string as the
         * third argument.
         */
        Observable<ResponseWrapBean<JsonObject>> accordChatUp(String matchUserId, String source);

        Observable<ResponseWrapBean<InvitePopupBean>> invitePopup();

        Observable<ResponseWrapBean<List<ChatRoomBean>>> getChatRoom();

        Observable<ResponseWrapBean<VoiceEntity>> checkMatch();

        /**
         * module is posted as the only field of the JSON body.
         */
        Observable<ResponseWrapBean<List<IndexTopBean>>> homeTab(int module);

        Observable<ResponseWrapBean<HeartMatchBean>> heartConfig();

        Observable<ResponseWrapBean<Object>> setHeart(int status, String type);

        Observable<ResponseWrapBean<List<NewcomerTaskBean>>> taskDetail();

        Observable<ResponseWrapBean<List<ClipGiftBean>>> getClipGifts();

        Observable<ResponseWrapBean<List<CommonWords>>> getCommonWords(int sex, String v);

        Observable<ResponseWrapBean<Object>> addCommonWords(String content, int isChatUp);

        Observable<ResponseWrapBean<List<DatingBean>>> getDatingList(int page, int size);

        Observable<ResponseWrapBean<Object>> locationRedPack();

        Observable<ResponseWrapBean<JsonObject>> clipChatUp(String matchUserId);

        Observable<ResponseWrapBean<VoiceUser>> getVoiceUser();

        Observable<ResponseWrapBean<ArrayList<GiftWallBean>>> getGiftWall();

        Observable<ResponseWrapBean<Object>> refuseVoice();

        Observable<ResponseWrapBean<UserMissionHint>> missionInfo();

        Observable<ResponseWrapBean<ExclusiveGreetingSimple>> getExclusiveGreetingSimple();

        Observable<ResponseWrapBean<IndexBanner>> getIndexBanner();

        /**
         * Filters are posted under the keys ageBegin, ageEnd, isVerify and gender, which differ
         * from the is_verify and sex keys that userNear uses.
         */
        Observable<ResponseArrayWrapBean<ArrayList<UserNearBean>>> getNewUser(int ageBegin,int ageEnd,int isVerify,int gender,int page, int size);

        /**
         * Served by CommonApi.userBaseInfo rather than by an IndexApi call.
         */
        Observable<ResponseWrapBean<UserCache>> getUserInfo(String userId);

    }
}
