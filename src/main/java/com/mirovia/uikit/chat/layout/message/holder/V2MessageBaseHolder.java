/*
 * Common base for the chat row holders: the adapter gives it the shared click listener on each
 * bind, then calls onBindViewHolder with the message and its position.
 */
package com.mirovia.uikit.chat.layout.message.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.uikit.chat.layout.message.LiveMessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class V2MessageBaseHolder extends RecyclerView.ViewHolder {
    protected LiveMessageLayout.OnItemClickListener onItemClickListener;

    public V2MessageBaseHolder(View itemView) {
        super(itemView);
    }

    public void setOnItemClickListener(LiveMessageLayout.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public abstract void onBindViewHolder(final MessageInfo msg, final int position);
}
