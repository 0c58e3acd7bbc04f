/*
 * Base for panels shown under the chat input, such as the gift panel. The input gives the panel
 * its ChatLayout through setChatLayout before showing it, and calls setArguments each time the
 * panel opens; subclasses override setArguments to pick their page and read the receiver's
 * details.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

/**
 * A panel fragment shown under the chat input (the gift panel): it knows its chat and gets the
 * arguments the input passes when it is opened.
 */
public abstract class BaseInputFragment extends Fragment {

    /**
     * Set by setChatLayout; null until then.
     */
    private ChatLayout mChatLayout;

    /**
     * Returns this so it can be chained where the panel is created.
     */
    public BaseInputFragment setChatLayout(ChatLayout chatLayout) {
        mChatLayout = chatLayout;
        return this;
    }

    public ChatLayout getChatLayout() {
        return mChatLayout;
    }

    /**
     * Called each time the panel is opened: action picks the page, params carry e.g. the
     * receiver's user ID, nickname and avatar.
     */
    public void setArguments(int action, String... params) {
    }
}
