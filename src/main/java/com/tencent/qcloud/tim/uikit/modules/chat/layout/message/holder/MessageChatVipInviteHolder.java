/*
 * Shows a VIP chat invite card with an image, a title and faded content, and opens a web page when
 * the card is tapped. Own messages show the image on mIvIcon with left text padding, while others
 * show it on mIvLogo with right padding. The tap builds a CustomMsgWebData whose link depends on
 * whether the logged-in user is male, and passes it to onMessageWebClick.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomInviteData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgWebData;

/**
 * VIP 聊天卡片邀请
 */
public class MessageChatVipInviteHolder extends MessageContentHolder {

    private ImageView mIvIcon;
    private ImageView mIvLogo;
    private TextView mTvTitle;
    private TextView mTvContent;
    private ConstraintLayout mContainer;

    public MessageChatVipInviteHolder(View itemView) {
        super(itemView);
        // Views are looked up here from itemView; initVariableViews finds none.
        mIvIcon = itemView.findViewById(R.id.iv_image_chat);
        mIvLogo = itemView.findViewById(R.id.iv_icon_chat);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mContainer = itemView.findViewById(R.id.container);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_chatvip_invite;
    }

    @Override
    public void initVariableViews() {
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        final CustomInviteData inviteData = ((CustomInviteData) msg.getExtraData());

        // With null extra data nothing below runs, so the card keeps the image, text and listener
        // from its previous bind.
        if (inviteData != null) {
            // Padding is set in both branches with the opposite side zeroed, so a recycled holder
            // that switches direction drops the old padding; the 6 dp goes on the side facing the
            // image.
            if (msg.isSelf()) {
                mIvIcon.setVisibility(View.VISIBLE);
                mIvLogo.setVisibility(View.GONE);
                mTvTitle.setPadding(QMUIDisplayHelper.dpToPx(6), 0, 0, 0);
                mTvContent.setPadding(QMUIDisplayHelper.dpToPx(6), 0, 0, 0);

                // The image URL is trimmed before loading, and the image is drawn with 10 dp
                // rounded corners.
                GlideUtil.loadRoundImage(inviteData.getImg().trim(), mIvIcon, QMUIDisplayHelper.dpToPx(10));
            } else {
                mIvIcon.setVisibility(View.GONE);
                mIvLogo.setVisibility(View.VISIBLE);
                mTvTitle.setPadding(0, 0, QMUIDisplayHelper.dpToPx(6), 0);
                mTvContent.setPadding(0, 0, QMUIDisplayHelper.dpToPx(6), 0);
                GlideUtil.loadRoundImage(inviteData.getImg().trim(), mIvLogo, QMUIDisplayHelper.dpToPx(10));
            }
            mTvTitle.setText(inviteData.getTitle());
            mTvContent.setText(inviteData.getContent());
            mTvContent.setAlpha(0.6f);

            mContainer.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    if (onItemClickListener != null) {
                        CustomMsgWebData webData = new CustomMsgWebData();
                        webData.setType(3);
                        webData.setHeight(0.6f);

                        // Example: for a male user and an inviter id of "42", the link is
                        // WEB_CHAT_CARD + "?fromUserId=42"; any other user gets WEB_CHATVIP_INVITE
                        // + "?isDialog=1" whoever the inviter is.
                        String webLink;
                        if (LoginUserService.getInstance().isMale()) {
                            webLink = ConfigConstants.Web.WEB_CHAT_CARD
                                    + "?fromUserId=" + inviteData.getInviteUserId();
                        } else {
                            //female
                            webLink = ConfigConstants.Web.WEB_CHATVIP_INVITE + "?isDialog=1";
                        }

                        webData.setLink(webLink);
                        onItemClickListener.onMessageWebClick(itemView, position, webData);
                    }
                }
            });
        }
    }

    @Override
    public void layoutContentTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one without a leading '#' that is not a known color name.
        mTvTitle.setTextColor(Color.parseColor(color));
        mTvContent.setTextColor(Color.parseColor(color));
    }
}
