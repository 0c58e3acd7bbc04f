/*
 * Root of the message row holders: it keeps the row view, the adapter, the shared layout
 * properties and the click listener that subclasses use while binding. The nested Factory is where
 * the adapter gets its holders. It maps a view type to a holder class and to the item layout that
 * holder is built on, then gives the holder the adapter. Binding then runs through layoutViews,
 * which the subclasses extend.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Base of every row of the chat's message list; Factory makes the holder for a message type.
 */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {

    protected View rootView;
    /**
     * Set by the Factory only after construction, so it is still null inside constructors; binding
     * code checks it for null before use.
     */
    protected MessageListAdapter mAdapter;
    /**
     * One Properties instance shared by all rows, so styling set there applies to every holder
     * bound afterwards.
     */
    protected MessageLayoutUI.Properties properties = MessageLayoutUI.Properties.getInstance();
    protected MessageLayout.OnItemClickListener onItemClickListener;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        // The inflated item view itself; subclasses look up their views in it and inflate the
        // message body into its frame.
        rootView = itemView;
    }

    public void setAdapter(MessageListAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * MessageListAdapter calls this on every bind, and the value may be null, so every use checks
     * for null before calling it.
     */
    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public MessageLayout.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Binds msg, the row at position.
     */
    public abstract void layoutViews(final MessageInfo msg, final int position);

    /**
     * Makes the row holder for a message type (MessageInfo.getMsgType()):
     * 4096 text, 4103 face, 4352 @ message / notice text and unknown types: MessageTextHolder;
     * 4098 image, 4100 video: MessageImageHolder; 4099 audio: MessageAudioHolder;
     * 4354 gift (and 4371 airdrop gift, 4372 seal, 4374 passed-on gift), 4355 airdrop,
     * 4356 private/top notice, 4357 red packet, 4358 trend, 4359 GIF,
     * 4360 web card, 4361 SVGA, 4362 image card, 4363 chat-vip invite, 4364 call ended,
     * 4365 video-call invite, 4366 tips with buttons, 4367 voice call, 4368 call reminder,
     * 4369 car, 4370 question and answer, 4373 recharge, 4376 friendship, 4377 joined the group,
     * 4378 user card: the custom holders; 8192 and up: MessageTipsHolder.
     */
    public static class Factory {

        public static RecyclerView.ViewHolder getInstance(ViewGroup parent, MessageListAdapter adapter, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            MessageBaseHolder holder;
            // Every type from 8192 up becomes a tips row on the bare item layout; the switch is
            // never reached for them.
            if (viewType >= 8192) {
                holder = new MessageTipsHolder(inflater.inflate(R.layout.message_adapter_item_empty, parent, false));
            } else {
                // The content layout, with avatar, bubble and status marks, is inflated first.
                // Cases that need the bare layout inflate it into empty and leave content unused.
                View content = inflater.inflate(R.layout.message_adapter_item_content, parent, false);
                View empty;
                switch (viewType) {
                    case 4098:
                    case 4100:
                        holder = new MessageImageHolder(content);
                        break;
                    case 4099:
                        holder = new MessageAudioHolder(content);
                        break;
                    // Four codes share the gift holder, but each code is still its own view type,
                    // so RecyclerView does not reuse holders across them.
                    case 4354:
                    case 4371:
                    case 4372:
                    case 4374:
                        holder = new MessageCustomGiftHolder(content);
                        break;
                    case 4355:
                        holder = new MessageCustomAirdropHolder(content);
                        break;
                    case 4356:
                        holder = new MessageCustomMakerHolder(content);
                        break;
                    case 4357:
                        holder = new MessageCustomRedpacketHolder(content);
                        break;
                    case 4358:
                        // Trend rows, like the other cases that inflate empty, get no avatar,
                        // bubble or status marks.
                        empty = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                        holder = new MessageCustomTrendHolder(empty);
                        break;
                    case 4359:
                        holder = new MessageCustomGifHolder(content);
                        break;
                    case 4360:
                        holder = new MessageCustomWebHolder(content);
                        break;
                    case 4361:
                        holder = new MessageCustomSVGAHolder(content);
                        break;
                    case 4362:
                        empty = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                        holder = new MessageCardImageHolder(empty);
                        break;
                    case 4363:
                        holder = new MessageChatVipInviteHolder(content);
                        break;
                    case 4364:
                        holder = new MessageCustomCallEndHolder(content);
                        break;
                    case 4365:
                        holder = new MessageCustomCallInviteHolder(content);
                        break;
                    case 4366:
                        empty = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                        holder = new MessageCustomTipsWithBtnHolder(empty);
                        break;
                    case 4367:
                        holder = new MessageCustomCallHolder(content);
                        break;
                    case 4368:
                        empty = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                        holder = new MessageCustomCallRemindHolder(empty);
                        break;
                    case 4369:
                        holder = new MessageCustomCarHolder(content);
                        break;
                    case 4370:
                        empty = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                        holder = new MessageCustomQAHolder(empty);
                        break;
                    case 4373:
                        holder = new MessageRechargeHolder(content);
                        break;
                    case 4376:
                        empty = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                        holder = new MessageFriendsShipHolder(empty);
                        break;
                    case 4377:
                        holder = new MessageNewJoined(content);
                        break;
                    case 4378:
                        empty = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                        holder = new MessageUserDetailCardHolder(empty);
                        break;
                    // Any other type below 8192 gets a text holder on the content layout, so an
                    // unknown type never fails to get a holder.
                    default:
                        holder = new MessageTextHolder(content);
                        break;
                }
            }
            // Done for every branch before the holder is returned, so a holder has its adapter by
            // the time it is first bound.
            holder.setAdapter(adapter);
            return holder;
        }
    }
}
