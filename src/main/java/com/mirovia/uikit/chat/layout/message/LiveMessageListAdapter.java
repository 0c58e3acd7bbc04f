/*
 * Feeds a list of MessageInfo items to a LiveMessageLayout, picking a holder and layout from each
 * message's type and binding it with the shared item click listener. The list comes from an
 * ILiveChatProvider through setDataSource, which also registers the adapter with that provider.
 * updateAdapter then turns numbered change codes into RecyclerView notifications and decides
 * whether to scroll to the newest message. The scrolling paths use the attached LiveMessageLayout,
 * so onAttachedToRecyclerView must run before them.
 */
package com.mirovia.uikit.chat.layout.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.live.R;
import com.mirovia.uikit.chat.interfaces.ILiveChatProvider;
import com.mirovia.uikit.chat.layout.message.holder.V2MessageAirdropHolder;
import com.mirovia.uikit.chat.layout.message.holder.V2MessageBaseHolder;
import com.mirovia.uikit.chat.layout.message.holder.V2MessageContentHolder;
import com.mirovia.uikit.chat.layout.message.holder.V2MessageCustomTextHolder;
import com.mirovia.uikit.chat.layout.message.holder.V2MessageGiftHolder;
import com.mirovia.uikit.chat.layout.message.holder.V2MessageGuideShareHolder;
import com.mirovia.uikit.chat.layout.message.holder.V2MessageTextHolder;
import com.mirovia.uikit.chat.layout.message.holder.V2MessageTipsHolder;
import com.mirovia.uikit.chat.layout.message.holder.V2MessageTipsRewardHolder;
import com.mirovia.uikit.chat.layout.message.holder.V2MessageTipsSeatHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息适配器
 */
public class LiveMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set on attach; updateAdapter codes 0 and 3 and isSlideToBottom read it to scroll or to reach
     * the layout manager.
     */
    private LiveMessageLayout mRecyclerView;
    private List<MessageInfo> mDataSource = new ArrayList<>();
    private LiveMessageLayout.OnItemClickListener mOnItemClickListener;

    public LiveMessageLayout.OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(LiveMessageLayout.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Because of this cast, the adapter can only be attached to a LiveMessageLayout; any other
        // RecyclerView throws ClassCastException here.
        mRecyclerView = (LiveMessageLayout) recyclerView;
    }

    /**
     * ViewHolder 回收
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Content holders set their bubble background again on every bind, so clearing it here
        // only drops the drawable from the idle holder while it waits in the pool.
        if (holder instanceof V2MessageContentHolder) {
            ((V2MessageContentHolder) holder).layoutMsgContent.setBackground(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the message type from getItemViewType. Tip-style types get their own layouts
        // and holders and return at once; every other type falls through to the shared content
        // layout.
        if (viewType == 8192) {
            view = inflater.inflate(R.layout.live_msg_item_tips, parent, false);
            return new V2MessageTipsHolder(view);
        } else if (viewType == 8201) {
            view = inflater.inflate(R.layout.live_msg_item_tips_seat, parent, false);
            return new V2MessageTipsSeatHolder(view);
        } else if (viewType == 8209 || viewType == 8210) {
            view = inflater.inflate(R.layout.item_live_guide_share, parent, false);
            // 8209 and 8210 share one layout and holder class, and setType tells the holder which
            // of the two it shows.
            V2MessageGuideShareHolder holder = new V2MessageGuideShareHolder(view);
            holder.setType(viewType);
            return holder;
        } else if (viewType == 8208) {
            view = inflater.inflate(R.layout.live_msg_item_tips_reward, parent, false);
            return new V2MessageTipsRewardHolder(view);
        } else {
            view = inflater.inflate(R.layout.live_msg_item_content, parent, false);
        }

        // Text, gift and the three airdrop-style types get dedicated holders; any type not listed
        // here, unknown ones included, is shown by V2MessageCustomTextHolder.
        switch (viewType) {
            case 4096:
                return new V2MessageTextHolder(view);
            case 4354:
                return new V2MessageGiftHolder(view);
            case 4355:
            case 4357:
            case 4369:
                return new V2MessageAirdropHolder(view);
        }
        return new V2MessageCustomTextHolder(view);
    }

    /**
     * Holder 绑定数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageInfo msg = getItem(position);
        V2MessageBaseHolder baseHolder = (V2MessageBaseHolder) holder;
        // The listener is reassigned on every bind, so a recycled holder always carries the
        // adapter's current listener.
        baseHolder.setOnItemClickListener(mOnItemClickListener);
        baseHolder.onBindViewHolder(msg, position);
    }

    /**
     * 设置数据源
     */
    public void setDataSource(ILiveChatProvider provider) {
        // A null provider empties the current list. Otherwise the adapter reads from the list the
        // provider returns and registers itself so the provider can call updateAdapter. In both
        // cases code 0 then refreshes everything and scrolls to the end.
        if (provider == null) {
            mDataSource.clear();
            notifyDataSetChanged();
        } else {
            mDataSource = provider.getDataSource();
            provider.setAdapter(this);
        }
        updateAdapter(0, getItemCount());
    }

    //获取全部数据
    public List<MessageInfo> getData() {
        // Returns the adapter's own list reference, so a caller that changes it must follow with a
        // matching updateAdapter call.
        return mDataSource;
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        MessageInfo msg = getItem(position);
        return msg.getMsgType();
    }

    /**
     * 获取数据
     */
    public MessageInfo getItem(int position) {
        if (mDataSource.size() == 0 || position >= mDataSource.size()) {
            return null;
        }
        return mDataSource.get(position);
    }

    /**
     * 界面变化加载不同的动画
     */
    public void updateAdapter(int dataSource, int position) {
        // dataSource is an action code, not a list: 0 refreshes all and scrolls, 1 and 2 insert
        // position items at the top, 3 appends position items, 4 changes one row, 5 removes one
        // row, 6 refreshes all without scrolling; other codes do nothing.
        switch (dataSource) {
            case 0:
                notifyDataSetChanged();
                mRecyclerView.scrollToEnd();
                break;
            case 1:
            case 2:
                if (position == 0) {
                    return;
                }
                notifyItemRangeInserted(0, position);
                break;
            case 3:
                // Inserts the last "position" items; e.g. size 10 and 3 new gives a start of 7.
                notifyItemRangeInserted(mDataSource.size() - position, position);
                //如果用户正在拖动列表则不打断
                if (!isSlideToBottom(position)) {
                    return;
                }
                mRecyclerView.scrollToEnd();
                break;
            case 4:
                notifyItemChanged(position);
                break;
            case 5:
                notifyItemRemoved(position);
                // Later rows are rebound because each holder's click listeners capture the
                // position they were bound with; without this step, clicks report stale positions.
                notifyItemRangeChanged(position, mDataSource.size() - position);
                break;
            case 6:
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * Treats the list as at the bottom when the last visible row, moved on by the count just
     * appended, reaches the end. With 20 items after 3 were appended and row 16 visible, 16 + 3 +
     * 1 = 20, so it returns true; with row 10 visible, 14 < 20 gives false. Layout managers other
     * than LinearLayoutManager always give false.
     */
    public boolean isSlideToBottom(int position) {
        if (mRecyclerView == null) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            if ((lastVisibleItemPosition + position + 1) >= mDataSource.size()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
