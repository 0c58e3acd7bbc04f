/*
 * Header row whose only job is to show or collapse itself. setLoadingStatus stores a flag, and the
 * next bind either lets the row wrap its content across the full width or shrinks it to zero size
 * and hides it.
 */
package com.mirovia.uikit.chat.layout.message.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 头部视图
 */
public class V2MessageHeaderHolder extends V2MessageBaseHolder {

    private boolean mLoading;

    public V2MessageHeaderHolder(View itemView) {
        super(itemView);
    }

    public void setLoadingStatus(boolean loading) {
        this.mLoading = loading;
    }

    @Override
    public void onBindViewHolder(MessageInfo msg, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (mLoading) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            // Zero size as well as GONE, so the hidden header takes no room in the list.
            layoutParams.height = 0;
            layoutParams.width = 0;
            itemView.setVisibility(View.GONE);
        }
        itemView.setLayoutParams(layoutParams);
    }
}
