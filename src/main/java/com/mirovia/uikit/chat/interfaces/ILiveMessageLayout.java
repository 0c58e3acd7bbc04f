/*
 * Declares a message layout that takes a LiveMessageListAdapter and stores and returns one item
 * click listener of LiveMessageLayout's own listener type.
 */
package com.mirovia.uikit.chat.interfaces;

import com.mirovia.uikit.chat.layout.message.LiveMessageLayout;
import com.mirovia.uikit.chat.layout.message.LiveMessageListAdapter;

public interface ILiveMessageLayout {

    LiveMessageLayout.OnItemClickListener getOnItemClickListener();

    void setAdapter(LiveMessageListAdapter adapter);

    void setOnItemClickListener(LiveMessageLayout.OnItemClickListener listener);
}
