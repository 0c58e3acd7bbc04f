/*
 * Defines the contract pair for TrendComponent's fragments and dialog. View adds nothing beyond
 * YiQiBaseView. Model declares Observable-returning network calls for the feed list, gifts, love
 * subjects, phonograph list and music, comments, adverts, follows, like and gift lists, reports
 * and common words. TrendModule binds Model to TrendModel. Several calls share names with
 * MainContract.Model but are separate declarations, so changing one contract leaves the other
 * untouched.
 */
package com.mirovia.chat.trend.mvp.contract;

import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.mirovia.chat.commonsdk.base.YiQiBaseView;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.PhonographBean;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.expose.net.entity.CommonWords;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.trend.mvp.model.entity.CommentBean;
import com.mirovia.chat.trend.mvp.model.entity.GreatListBean;
import com.mirovia.chat.trend.mvp.model.entity.LoveSubjectBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface TrendContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends YiQiBaseView {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Unlike MainContract's trendsList there is no subject argument, so no subject value can
         * be passed through this contract.
         */
        Observable<ResponseWrapBean<ArrayList<TrendsBean>>> trendsList(String userId, String trendId, int type, int page, int size);

        Observable<ResponseWrapBean<JsonObject>> clipChatUp(String toUserID);

        /**
         * 发送礼物
         */
        Observable<ResponseWrapBean<JsonObject>> sendGift(String toUserId, String giftId, String feedId);

        /**
         * 地点红包
         */
        Observable<ResponseWrapBean<Object>> locationRedPack();

        /**
         * 爱情专题列表
         *
         * @param type 是否查询所有 0查首页的 1查全部的
         * @return
         */
        Observable<ResponseWrapBean<List<LoveSubjectBean>>> loveSubject(int type);

        /**
         * 留声机列表
         *
         * @param page     页码
         * @param size     请求大小
         * @param toUserId 用户id
         * @return
         */
        Observable<ResponseWrapBean<List<PhonographBean>>> phonographList(int page, int size, String toUserId);

        /**
         * 点赞
         */
        Observable<ResponseWrapBean<Boolean>> phonographLike(String id);

        /**
         * 留声机背景音乐列表
         *
         * @return
         */
        Observable<ResponseWrapBean<List<String>>> phonographMusic();

        /**
         * 评论/回复
         * 二级评论时需要回复所属的一级评论id
         *
         * @param feed_id
         * @param content
         * @return
         */
        Observable<ResponseWrapBean<CommentBean>> comment(String feed_id, String content,String p_id,String r_user_id);

        /**
         * The single int is the only input sent for the advert list.
         */
        Observable<ResponseWrapBean<List<AdvertBean>>> advertList(int position);

        Observable<ResponseWrapBean<Object>> followUser(String to_user_id, String feed_id);

        /**
         * type selects whether likes or gifts are listed.
         */
        Observable<ResponseWrapBean<GreatListBean>> getGreatList(String feedId, int type, int pageIndex, int pageSize);

        Observable<ResponseWrapBean<Object>> trendsLike(String feed_id, String r_user_id);

        /**
         * Takes eight arguments ending at source; there is no chatContent parameter here.
         */
        Observable<ResponseWrapBean<Object>> report(String user_id, String fee_id, String resource_id, int level, int type, String screenshots, String text, int source);

        /**
         * 获取权限
         *
         * @return
         */
        Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();

        Observable<ResponseWrapBean<Object>> trendsClickEvent(int eventType, String trendId);

        Observable<ResponseWrapBean<Object>> trendsDelete(String trendID);

        /**
         * Same signature as MainContract's accordChatUp, with source as a String.
         */
        Observable<ResponseWrapBean<JsonObject>> accordChatUp(String toUserID, String source, String feed_id);

        /**
         * The second argument is named version here, where MainContract names it content.
         */
        Observable<ResponseWrapBean<List<CommonWords>>> getCommonWords(int sex, String version);

        Observable<ResponseWrapBean<Object>> addCommonWords(String content, int isChatUp);

        /**
         * Pages with page and size only; no coordinates or user id are passed in.
         */
        Observable<ResponseWrapBean<ArrayList<TrendsBean>>> getNearbyTrends(int page, int size);
    }
}
