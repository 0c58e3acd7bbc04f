/*
 * Renders a question-and-answer message: a question title, one inflated row per answer option with
 * up to two rounded avatar images, and a source line in which one highlighted phrase is a tappable
 * link. All binding happens in layoutViews, after the superclass has laid out the shared parts.
 * Which description the source line shows depends on whether the logged-in user equals the
 * message's accord ID. Tapping the phrase passes the item listener a CustomCursorData of type 2
 * that carries a link built from the description's link data.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomCursorData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgQAData;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

/**
 * 问答消息
 */
public class MessageCustomQAHolder extends MessageEmptyHolder {

    private TextView tvQuestion;
    private LinearLayout layoutAnswers;
    private TextView tvResource;
    /**
     * Created once from the item's context and reused to inflate every answer row.
     */
    private LayoutInflater inflater;

    public MessageCustomQAHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_custom_qa;
    }

    @Override
    public void initVariableViews() {
        tvQuestion = itemView.findViewById(R.id.tvQuestion);
        layoutAnswers = itemView.findViewById(R.id.layoutAnswers);
        tvResource = itemView.findViewById(R.id.tvResource);

        inflater = LayoutInflater.from(itemView.getContext());
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        // The base layout runs first; with no extra data the method stops there, and the reused
        // views keep the previous message's content.
        super.layoutViews(msg, position);
        if (msg.getExtraData() == null) {
            return;
        }
        CustomMsgQAData extraData = (CustomMsgQAData) msg.getExtraData();

        // 问题
        tvQuestion.setText(extraData.getTitle());
        // 答案区域
        layoutAnswers.removeAllViews();
        for (CustomMsgQAData.AnswerOptionsDTO answer : extraData.getAnswerOptions()) {
            // Inflating with a null parent drops the root's layout_ attributes, so addView gives
            // the row default layout params.
            View root = inflater.inflate(R.layout.layout_msg_qa_answer_item, null);
            TextView tvAnswer = root.findViewById(R.id.tvAnswer);
            ImageView ivAvatarOne = root.findViewById(R.id.ivAvatarOne);
            ImageView ivAvatarTwo = root.findViewById(R.id.ivAvatarTwo);
            layoutAnswers.addView(root);

            tvAnswer.setText(answer.getOptions());
            // The avatars follow the size of the URL list: none if it is null or empty, one for a
            // single entry, two for two or more, and entries past the second are ignored. Each
            // image gets a 4dp corner radius.
            if (answer.getUrl() == null || answer.getUrl().size() == 0) continue;
            GlideEngine.loadCornerImage(ivAvatarOne, answer.getUrl().get(0), ScreenUtil.getPxByDp(4));
            if (answer.getUrl().size() < 2) continue;
            GlideEngine.loadCornerImage(ivAvatarTwo, answer.getUrl().get(1), ScreenUtil.getPxByDp(4));
        }
        // 发起
        CustomMsgQAData.TopicFromDTO topicFromDTO;
        // If the accord user is the logged-in user, the accord description is shown; otherwise the
        // passive one is shown.
        if (extraData.getAccordID().equals(V2TIMManager.getInstance().getLoginUser())) {
            topicFromDTO = extraData.getAccordTopicFrom();
        } else {
            topicFromDTO = extraData.getPassiveTopicFrom();
        }
        SpannableString spanString = new SpannableString(topicFromDTO.getDesc());
        String changeColorText = topicFromDTO.getChangeColorText();
        // The span is applied only when the phrase is non-empty and occurs in the description, and
        // only to its first occurrence. For example, with desc "Ask Amy now" and phrase "Amy",
        // start is 4 and end is 7.
        if (!TextUtils.isEmpty(changeColorText) && !TextUtils.isEmpty(topicFromDTO.getDesc()) && topicFromDTO.getDesc().contains(changeColorText)) {
            int start = topicFromDTO.getDesc().indexOf(changeColorText);
            int end = start + changeColorText.length();
            String textColor = topicFromDTO.getTextColor();
            spanString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onItemClickListener != null) {
                        CustomCursorData cursorData = new CustomCursorData();
                        cursorData.type = 2;
                        // The query is appended to the link as given; a link "…/page" and a look
                        // user id 12 give "…/page?lookUserId=12".
                        cursorData.link = topicFromDTO.getLinkData().getLink() + "?lookUserId=" + topicFromDTO.getLinkData().getData().getLookUserId();
                        onItemClickListener.onMessageTextClick(msg, cursorData);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The colour string is parsed each time the span is drawn, so an unparseable
                    // textColor throws at draw time rather than at bind time.
                    ds.setUnderlineText(false); //去掉下划线
                    ds.setColor(Color.parseColor(textColor));
                }
            }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        tvResource.setText(spanString);
        tvResource.setMovementMethod(LinkMovementMethod.getInstance());// 不设置不能生效
    }

}
