/*
 * Feeds a chat's MessageInfo list to a MessageLayout: each row's view type is its message type,
 * MessageBaseHolder.Factory builds the matching holder, and each bind gives the holder the click
 * listener and its position. A ChatProvider owns the list. It changes the list and then reports
 * the change through updateAdapter, which sends the matching RecyclerView notification. The
 * adapter also remembers which position is playing audio, and audio holders read that back while
 * binding.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a ChatProvider's messages in a MessageLayout, one holder per message type (see
 * MessageBaseHolder.Factory), and keeps which voice message is playing.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Codes of updateAdapter: the whole list changed / count rows were added on top (history) /
     * count rows were appended / the row at index changed / the row at index was removed.
     */
    public static final int DATA_CHANGE_TYPE_REFRESH = 0;
    public static final int DATA_CHANGE_TYPE_LOAD = 1;
    public static final int DATA_CHANGE_TYPE_ADD_BACK = 3;
    public static final int DATA_CHANGE_TYPE_UPDATE = 4;
    public static final int DATA_CHANGE_TYPE_DELETE = 5;

    /**
     * Set only when the adapter is attached to a MessageLayout. While it is null, scrolling does
     * nothing, the check listener is null and isSlideToBottom answers false.
     */
    private MessageLayout mRecyclerView;
    private List<MessageInfo> mDataSource = new ArrayList<>();
    private MessageLayout.OnItemClickListener mOnItemClickListener;
    /**
     * Position of the voice message being played, -1 for none.
     */
    private int mOnPlayAudio = -1;

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public MessageLayout.OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public MessageLayout.OnItemCheckListener getOnItemCheckListener() {
        return mRecyclerView != null ? mRecyclerView.getOnItemCheckListener() : null;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A listener set earlier through setOnItemClickListener wins; the layout's own listener is
        // taken only when none was set.
        if (recyclerView instanceof MessageLayout) {
            mRecyclerView = (MessageLayout) recyclerView;
            if (mOnItemClickListener == null) {
                mOnItemClickListener = mRecyclerView.getOnItemClickListener();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MessageBaseHolder.Factory.getInstance(parent, this, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageInfo msg = getItem(position);
        // Every holder the Factory makes is a MessageBaseHolder, so the cast holds. The listener
        // is passed again on each bind so recycled holders pick up a listener set after they were
        // created.
        MessageBaseHolder baseHolder = (MessageBaseHolder) holder;
        baseHolder.setOnItemClickListener(mOnItemClickListener);
        baseHolder.layoutViews(msg, position);
    }

    /**
     * Shows the provider's list (by reference) and lets the provider report its changes here.
     */
    public void setDataSource(ChatProvider provider) {
        if (provider == null) {
            // A null provider leaves an empty list, so getItemCount and getItem keep working with
            // zero rows.
            mDataSource = new ArrayList<>();
        } else {
            mDataSource = provider.getDataSource();
            provider.setAdapter(this);
        }
        updateAdapter(DATA_CHANGE_TYPE_REFRESH, getItemCount());
    }

    public List<MessageInfo> getData() {
        return mDataSource;
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Because the message type is the view type, RecyclerView reuses a holder only for rows of
        // the same type.
        return getItem(position).getMsgType();
    }

    public MessageInfo getItem(int position) {
        // Positions out of range, including -1, give null instead of throwing; holders rely on
        // this when they look up the previous row.
        if (position < 0 || position >= mDataSource.size()) {
            return null;
        }
        return mDataSource.get(position);
    }

    public int getOnPlayAudio() {
        return mOnPlayAudio;
    }

    /**
     * Marks the voice message at position as playing (-1: none) and redraws the rows involved.
     */
    public void setOnPlayAudio(int position) {
        // Example: with row 3 playing, setOnPlayAudio(5) rebinds rows 3 and 5, and
        // setOnPlayAudio(-1) rebinds only row 3. The range checks skip positions that no longer
        // exist after the list shrank.
        int old = mOnPlayAudio;
        mOnPlayAudio = position;
        if (old >= 0 && old < getItemCount()) {
            notifyItemChanged(old);
        }
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    /**
     * Applies a change reported by the provider (see the DATA_CHANGE_TYPE codes); value is a count
     * for the add codes and an index for update and delete.
     */
    public void updateAdapter(int type, int value) {
        switch (type) {
            case DATA_CHANGE_TYPE_REFRESH:
                notifyDataSetChanged();
                if (mRecyclerView != null) {
                    mRecyclerView.scrollToEnd();
                }
                break;
            case DATA_CHANGE_TYPE_LOAD:
                // Example: 20 older messages put at the top become inserted rows 0 to 19, and the
                // former first row, now at 20, is rebound.
                if (value > 0) {
                    notifyItemRangeInserted(0, value);
                    // The row that was on top gets its time line re-evaluated.
                    notifyItemChanged(value);
                }
                break;
            case DATA_CHANGE_TYPE_ADD_BACK:
                if (value > 0) {
                    // The new rows are already in the list, so the first new index is size minus
                    // count: 2 rows appended to a list now 12 long are rows 10 and 11. The scroll
                    // to the end happens only when something was added.
                    notifyItemRangeInserted(mDataSource.size() - value, value);
                    if (mRecyclerView != null) {
                        mRecyclerView.scrollToEnd();
                    }
                }
                break;
            case DATA_CHANGE_TYPE_UPDATE:
                notifyItemChanged(value);
                break;
            case DATA_CHANGE_TYPE_DELETE:
                // Rows after the removed one move up by one. Rebinding from value to the end
                // refreshes the positions captured in their click listeners and their time lines,
                // which depend on the previous row.
                notifyItemRemoved(value);
                notifyItemRangeChanged(value, mDataSource.size() - value);
                break;
            default:
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * Whether the list shows its last rows (count new rows included).
     */
    public boolean isSlideToBottom(int count) {
        if (mRecyclerView == null || !(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return false;
        }
        // Example: with 10 rows, last visible position 7 and 2 new rows, 7 + 2 + 1 = 10, so the
        // list counts as at the bottom; with 11 rows it does not.
        int last = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        return last + count + 1 >= mDataSource.size();
    }
}
