package com.mirovia.chat.expose.router.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.router.provider.callback.IMCallBack;
import com.mirovia.chat.expose.router.provider.callback.IMLoginCallback;

/**
 * IM service offered by the message module (route "/message/provider_im"): IM login, joining a
 * chat room, sending a gift message and deleting a conversation.
 */
public interface IMProvider extends IProvider {

    /**
     * Logs the user into the IM SDK with its user signature; the result goes to the callback.
     */
    void loginIM(String userId, String imSign, IMLoginCallback callback);

    /**
     * Joins the IM group of a chat room.
     */
    void joinChatRoom(String groupId, String groupName, String groupIcon, IMCallBack callBack);

    /**
     * Sends a gift as a C2C custom message to the given user.
     */
    void sendCustomGiftMessage(GiftItem giftItem, int count, String userId, String userName, String userAvatar, IMCallBack callBack);

    /**
     * Deletes the C2C conversation with the given user.
     */
    void deleteConversation(String userID);
}
