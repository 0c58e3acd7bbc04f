/*
 * Binds a guide row that invites the user to share or to chat. setType must be called before
 * binding, because onBindViewHolder picks one of two looks from the stored type and the click
 * listener reports that same type. When the type is 8210, the invite label gets the chat icon and
 * chat hint, and the tips label loses any icon. Any other type shows the invite icon and the
 * invite texts. A tap on the container goes to onShareClick with the container view and the type.
 */
package com.mirovia.uikit.chat.layout.message.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.live.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 引导转发消息
 */
public class V2MessageGuideShareHolder extends V2MessageBaseHolder {
    /**
     * Read both at bind time and when the container is clicked, so the value last set by setType
     * is the one reported.
     */
    private int mType;
    private ConstraintLayout mContainer;
    private TextView mTvInvite;
    private TextView mTvTips;

    public V2MessageGuideShareHolder(View itemView) {
        super(itemView);
        mContainer = itemView.findViewById(R.id.container);
        mTvInvite = itemView.findViewById(R.id.tv_invite);
        mTvTips = itemView.findViewById(R.id.tv_tips);
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public void onBindViewHolder(MessageInfo msg, int position) {
        if (mType == 8210) {
            Drawable drawable = ContextCompat.getDrawable(mContainer.getContext(), R.drawable.ic_live_chat);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvInvite.setCompoundDrawables(drawable, null, null, null);
            mTvInvite.setText(R.string.hint_chat);
            mTvTips.setText(com.mirovia.live.R.string.active_chat);
            mTvTips.setCompoundDrawables(null, null, null, null);
        } else {
            mTvInvite.setText(com.mirovia.live.R.string.invite);
            mTvTips.setText(com.mirovia.live.R.string.invite_friends_play);
            Drawable drawable = ContextCompat.getDrawable(mContainer.getContext(), R.drawable.ic_live_invite);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvInvite.setCompoundDrawables(drawable, null, null, null);
        }

        mContainer.setOnClickListener(new OnSingleClickListener() {

            @Override
            protected void onSingleClick() {
                if (onItemClickListener != null) {
                    onItemClickListener.onShareClick(mContainer, mType);
                }
            }
        });
    }
}
