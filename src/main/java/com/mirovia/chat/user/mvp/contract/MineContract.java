/*
 * Declares the MVP pair for the Mine screens. View adds nothing to YiQiBaseView. Model lists the
 * server calls behind those screens, and each returns an Observable whose item is the reply
 * wrapped in ResponseWrapBean.
 */
package com.mirovia.chat.user.mvp.contract;

import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.mirovia.chat.commonsdk.base.YiQiBaseView;
import com.mirovia.chat.commonsdk.model.ServiceConfigBean;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.GuardBean;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.SignDataBean;
import com.mirovia.chat.expose.model.SignList;
import com.mirovia.chat.expose.model.SignResult;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.user.di.module.entity.GoldIntegralDetailsItemBean;
import com.mirovia.chat.user.di.module.entity.IntegralTransRecordBean;
import com.mirovia.chat.user.di.module.entity.PunishmentBean;
import com.mirovia.chat.user.di.module.entity.UnreadAskBean;
import com.mirovia.chat.user.di.module.entity.VisitorData;
import com.mirovia.chat.user.mvp.model.entity.ChangChat;
import com.mirovia.chat.user.mvp.model.entity.FastPayComboBean;
import com.mirovia.chat.user.mvp.model.entity.RechargeData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract for the Mine tab and its fragments (visitors, points, quick pay, dialog host): the View
 * gets every result through operateSuccess, and MineModel implements the Model.
 */
public interface MineContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends YiQiBaseView {
    }

    /**
     * Every call is one request to the app server (UserInfoApi or CommonApi) and returns a cold
     * Observable of ResponseWrapBean.
     */
    interface Model extends IModel {
        /**
         * Page size comes before page number here, which is the reverse of myVisitorRecord and
         * integralFlowDetails. Because all of them are ints, swapped arguments still compile.
         */
        Observable<ResponseWrapBean<PunishmentBean>> punishmentList(int pageSize, int currPage);
        Observable<ResponseWrapBean<UnreadAskBean>> unReadVisitorRecord();
        Observable<ResponseWrapBean<UserCache>> userBaseInfo(String userId);
        Observable<ResponseWrapBean<List<GuardBean>>> guardList(String guardTypeList, int roomNum, int sortType);
        Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge();
        Observable<ResponseWrapBean<Object>> cancelGuard(String nobleId, String goodsId);
        Observable<ResponseWrapBean<Object>> guard(String userId);
        Observable<ResponseWrapBean<ArrayList<IntegralTransRecordBean>>> integralTransRecord();
        /**
         * Takes pageSize, currPage and then type. myVisitorRecord instead takes its type first and
         * its page size last.
         */
        Observable<ResponseWrapBean<VisitorData>> visitorRecord(int pageSize, int currPage, int type);
        Observable<ResponseWrapBean<SignDataBean>> signInfo();
        Observable<ResponseWrapBean<SignResult>> sign(int giftId, int historyNum);
        /**
         * Unlike visitorRecord, this returns the bare list of VisitorBean rather than a
         * VisitorData holding it.
         */
        Observable<ResponseWrapBean<List<VisitorData.VisitorBean>>> myVisitorRecord(int recordType, int currPage, int pageSize);
        /**
         * currPage comes before pageSize, the opposite of punishmentList.
         */
        Observable<ResponseWrapBean<ArrayList<GoldIntegralDetailsItemBean>>> integralFlowDetails(int currPage, int pageSize);
        /**
         * Returns a SignList, while signInfo returns a SignDataBean, so the two replies are not
         * interchangeable.
         */
        Observable<ResponseWrapBean<SignList>> signInfoV4();
        Observable<ResponseWrapBean<ServiceConfigBean>> getServiceConfig();
        Observable<ResponseWrapBean<List<AdvertBean>>> advertList(int type);
        Observable<ResponseWrapBean<RechargeData>> getRechargeData(String token, String userId);
        Observable<ResponseWrapBean<List<FastPayComboBean>>> getFastPayCombo();
        /**
         * Returns the same list type as getFastPayCombo but takes a charge type as a String.
         */
        Observable<ResponseWrapBean<List<FastPayComboBean>>> getFastPayComboWithChargeType(String type);
        /**
         * Takes a String type, while getStar takes none; both replies are parsed into the same
         * ChangChat banner holder.
         */
        Observable<ResponseWrapBean<ChangChat>> getChangChat(String type);
        Observable<ResponseWrapBean<ChangChat>> getStar();
        Observable<ResponseWrapBean<Object>> secondCall(int second);
        /**
         * Has the same name as UserInfoContract.Model.serviceConfig but takes a user ID where that
         * one takes a device string. The reply is an untyped JsonObject, so its field names are
         * not checked at compile time.
         */
        Observable<ResponseWrapBean<JsonObject>> serviceConfig(String userId);
        Observable<ResponseWrapBean<JsonObject>> clipChatUp(String userId);
    }
}
