/*
 * A RecyclerView adapter that lists chat rooms, one row per ChatRoomBean, with a round face image,
 * the group name and a description line. onRefreshData replaces the rows and redraws the whole
 * list. For each row, onBindViewHolder fills the views held by FreeChatHolder and sets a
 * single-click handler. The handler passes the row's bean to the listener registered through
 * setOnClickItemChatRoom.
 */
package com.mirovia.chat.group.mvp.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.ChatRoomBean;
import com.mirovia.chat.group.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class FreeChatAdapter extends RecyclerView.Adapter<FreeChatAdapter.FreeChatHolder> {
    /**
     * The adapter owns this list. onRefreshData copies the incoming items into it rather than
     * keeping the caller's list, so later changes to that list show up only after the next
     * refresh.
     */
    private List<ChatRoomBean> chatRoomBeans;
    private Context mContext;
    private onClickItemChatRoom onClickItemChatRoom;
    private String describe;

    public FreeChatAdapter(Context context) {
        this.mContext = context;
        chatRoomBeans = new ArrayList<>();
    }

    public void setOnClickItemChatRoom(FreeChatAdapter.onClickItemChatRoom onClickItemChatRoom) {
        this.onClickItemChatRoom = onClickItemChatRoom;
    }

    @NonNull
    @Override
    public FreeChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_free_chat_room, parent, false);
        return new FreeChatHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FreeChatHolder holder, final int position) {
        ChatRoomBean chatRoomBean = chatRoomBeans.get(position);
        if (chatRoomBean == null)
            return;

        // The corner radius is 4dp, converted to pixels for the current screen density.
        GlideUtil.loadRoundImage(chatRoomBean.getFaceUrl(), holder.mIvGroupHead, ArmsUtils.dip2px(mContext, 4f));
        holder.mTvGroupName.setText(chatRoomBeans.get(position).getGroupName());

        // describe is a field, not a local, and is rebuilt for every row that is bound.
        if (position == 0) {
            // The placeholder in chat_room_des is filled with an HTML font tag, so the inserted
            // number (0 here) shows in red once Html.fromHtml parses the string below.
            describe = MessageFormat.format(mContext.getString(R.string.chat_room_des), "<font color=\"#E63232\">" + 0 + "</font>");
        } else {
            describe = MessageFormat.format(mContext.getString(R.string.chat_room_des), "<font color=\"#E63232\">" + 0 + "</font>");
        }

        holder.mTvGroupInfo.setText(Html.fromHtml(describe));

        holder.rlItem.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The index is captured at bind time and the bean is read again on tap, so the
                // listener gets whatever sits at that index in the list at that moment.
                onClickItemChatRoom.onClickChatRoom(chatRoomBeans.get(position));
            }
        });

    }

    public void onRefreshData(List<ChatRoomBean> datas) {
        // A null list is ignored and the current rows stay, while an empty list clears every row.
        if (datas == null)
            return;
        chatRoomBeans.clear();
        chatRoomBeans.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chatRoomBeans.size();
    }

    static class FreeChatHolder extends RecyclerView.ViewHolder {
        private ImageView mIvGroupHead;
        private TextView mTvGroupName, mTvGroupInfo;
        private RelativeLayout rlItem;

        public FreeChatHolder(@NonNull View itemView) {
            super(itemView);
            mIvGroupHead = itemView.findViewById(R.id.ivGroupIcon);
            mTvGroupName = itemView.findViewById(R.id.tvGroupName);
            mTvGroupInfo = itemView.findViewById(R.id.tvGroupInfo);
            rlItem = itemView.findViewById(R.id.rl_free_chat_room);
        }
    }

    public interface onClickItemChatRoom {
        void onClickChatRoom(ChatRoomBean chatRoomBean);
    }
}
