/*
 * Defines the contract pair used by MainComponent's activities. View adds no members beyond
 * YiQiBaseView. Model lists the network calls for feeds, comments, likes, reports, publishing and
 * the phonograph feature, and each returns an RxJava Observable of ResponseWrapBean, so results
 * and errors arrive through subscription. MainModel implements Model, and MainModule binds it.
 */
package com.mirovia.chat.trend.mvp.contract;

import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.mirovia.chat.commonsdk.base.YiQiBaseView;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.commonsdk.thirty.alioss.AliOssSecret;
import com.mirovia.chat.expose.model.ImageBean;
import com.mirovia.chat.expose.model.PhonographBean;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.expose.model.VideoBean;
import com.mirovia.chat.expose.net.entity.CommonWords;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.trend.mvp.model.entity.CommentBean;
import com.mirovia.chat.trend.mvp.model.entity.LoveSubjectBean;
import com.mirovia.chat.trend.mvp.model.entity.PhonographCommentBean;
import com.mirovia.chat.trend.mvp.model.entity.PhonographCommentWrap;
import com.mirovia.chat.trend.mvp.model.entity.PhonographTopic;
import com.mirovia.chat.trend.mvp.model.entity.TrendNoticeBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the two nested interfaces live here, so the module, the model and the activities all refer
 * to them through this outer name.
 */
public interface MainContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends YiQiBaseView {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Has a subject argument that TrendContract's trendsList lacks; MainModel puts all six
         * values into one JSON body.
         */
        Observable<ResponseWrapBean<ArrayList<TrendsBean>>> trendsList(String userId, String trendId, int type, int page, int size, int subject);

        /**
         * MainModel forwards toUserID unchanged to CommonApi rather than TrendsApi. The response
         * stays a raw JsonObject, so callers read its fields by key.
         */
        Observable<ResponseWrapBean<JsonObject>> clipChatUp(String toUserID);

        /**
         * 爱情专题列表
         *
         * @param type 是否查询所有  1：是 0：不是
         * @return
         */
        Observable<ResponseWrapBean<List<LoveSubjectBean>>> loveSubject(int type);

        /**
         * 获取OSS秘钥信息
         *
         * @return
         */
        Observable<ResponseWrapBean<AliOssSecret>> getAliOssSecret();

        /**
         * 评论/回复
         * 二级评论时需要回复所属的一级评论id
         *
         * @param feed_id
         * @param content
         * @return
         */
        Observable<ResponseWrapBean<CommentBean>> comment(String feed_id, String content, String p_id, String r_user_id);

        /**
         * 动态评论列表
         *
         * @param feed_id
         * @param page
         * @param size
         * @return
         */
        Observable<ResponseWrapBean<List<CommentBean>>> trendsCommentList(String feed_id, int page, int size);

        /**
         * 话题详情
         *
         * @param feed_id
         * @return
         */
        Observable<ResponseWrapBean<TrendsBean>> trendsDetail(String feed_id);

        /**
         * 点赞话题
         *
         * @param feed_id
         * @param r_user_id
         * @return
         */
        Observable<ResponseWrapBean<Object>> trendsLike(String feed_id, String r_user_id);

        /**
         * 点赞评论
         *
         * @param feed_id
         * @param r_id
         * @return
         */
        Observable<ResponseWrapBean<Object>> commentLike(String feed_id, String r_id);

        /**
         * MainModel sends both values in a JSON body rather than as separate service arguments.
         */
        Observable<ResponseWrapBean<Object>> trendsClickEvent(int eventType, String trendId);

        /**
         * Takes only the comment's id; MainModel hands it straight to TrendsApi without building a
         * body.
         */
        Observable<ResponseWrapBean<Object>> commentDelete(String commentID);

        /**
         * chatContent is passed through as the last report argument; TrendContract's report has no
         * such parameter.
         */
        Observable<ResponseWrapBean<Object>> report(String user_id, String fee_id, String resource_id, int level, int type, String screenshots, String text, int source, String chatContent);

        /**
         * MainModel forwards trendID unchanged to TrendsApi.
         */
        Observable<ResponseWrapBean<Object>> trendsDelete(String trendID);

        /**
         * The third argument, feed_id, is passed through unchanged.
         */
        Observable<ResponseWrapBean<JsonObject>> accordChatUp(String toUserID, String source, String feed_id);

        /**
         * Takes no arguments; the response is left as a raw JsonObject, so callers must read its
         * fields by key.
         */
        Observable<ResponseWrapBean<JsonObject>> dynamicRuleText();

        /**
         * 获取权限
         *
         * @return
         */
        Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();

        /**
         * 发布动态
         */
        Observable<ResponseWrapBean<JsonObject>> feedAdd(int subject, int c_type, String content, String voice, String position, VideoBean video, List<ImageBean> imgs, String voice_time, String lat, String lng, String z_feed_id, String z_user_id, String z_nickname, String vroomID, String vroomAvatar, String vroomOwner, String vroomTitle, String vroomDesc,int sendToFriend);

        /**
         * Pages with page and size only; MainModel sends both in a JSON body.
         */
        Observable<ResponseWrapBean<List<TrendNoticeBean>>> trendNotice(int page, int size);

        /**
         * 话题
         *
         * @return
         */
        Observable<ResponseWrapBean<PhonographTopic>> phonographTopic();

        /**
         * 留声机发布
         *
         * @return
         */
        Observable<ResponseWrapBean<Boolean>> phonographSend(String voiceUrl, int voiceTime, String title);

        /**
         * 留声机点赞
         *
         * @return
         */
        Observable<ResponseWrapBean<Boolean>> phonographLike(String id);

        /**
         * 留声机评论回复
         *
         * @param phonographId 留声机id
         * @param replyUserId  被回复的用户id
         * @param comment      评论内容
         * @param replyId      所回复的评论id
         * @return
         */
        Observable<ResponseWrapBean<PhonographCommentBean>> phonographReply(String phonographId, String replyUserId, String comment, String replyId);

        /**
         * 留声机删除
         *
         * @param type 0:评论 1:留声机
         * @param id   评论或留声机id
         * @return
         */
        Observable<ResponseWrapBean<Boolean>> phonographDelete(int type, String id);

        /**
         * 留声机评论列表
         *
         * @param page
         * @param size
         * @param phonographId 留声机id
         * @return
         */
        Observable<ResponseWrapBean<PhonographCommentWrap>> phonographComments(int page, int size, String phonographId);

        /**
         * 留声机详情
         *
         * @param phonographId 留声机id
         * @return
         */
        Observable<ResponseWrapBean<PhonographBean>> phonographDetails(String phonographId);

        Observable<ResponseWrapBean<List<CommonWords>>> getCommonWords(int sex, String content);


        Observable<ResponseWrapBean<Object>> addCommonWords(String content, int isChatUp);
    }
}
