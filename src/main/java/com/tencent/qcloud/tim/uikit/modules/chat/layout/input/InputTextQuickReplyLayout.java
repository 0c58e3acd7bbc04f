/*
 * Shows a horizontal row of short reply phrases below the chat input, with an optional "more"
 * button, a tips icon and an unread badge. The layout keeps its own list of CommonWordBean items,
 * and the inner Adapter reads that list and the listener directly. setDatas, addData and
 * deleteData change the list and then redraw the whole row. Taps on a phrase or on "more" go to
 * the one OnClickListener set here. The "more" button and the tips icon are shown only when
 * LoginUserService reports the user as male.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.UnreadCountTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本聊天快捷回复
 */
public class InputTextQuickReplyLayout extends LinearLayout {

    /**
     * This list belongs to the layout and is read directly by the adapter. Every change to it must
     * be followed by a notify call, or the row goes out of sync with it.
     */
    private final List<CommonWordBean> datas = new ArrayList<>();
    private Adapter mAdapter;
    private OnClickListener mListener;
    private ImageView tips;
    private UnreadCountTextView unreadCountTextView;

    public UnreadCountTextView getUnreadCountTextView() {
        return unreadCountTextView;
    }

    /**
     * This is the only constructor and it takes attributes, so the view is meant to be created
     * from XML inflation.
     */
    public InputTextQuickReplyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.chat_input_text_repaly_view, this);
        tips = findViewById(R.id.tips);
        unreadCountTextView = findViewById(R.id.unreadCount);
        unreadCountTextView.setCiclerColor("#00000000");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView replyMore = findViewById(R.id.iv_more);
        mAdapter = new Adapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(mAdapter);
        // The check runs once, here. If the user's gender changes later, the button's visibility
        // does not change with it.
        if (LoginUserService.getInstance().isMale()) {
            replyMore.setVisibility(VISIBLE);
        } else {
            replyMore.setVisibility(GONE);
        }
        /*
          查看更多快捷回复
         */
        replyMore.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickMore();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Copies the elements into the internal list instead of keeping the caller's list, so later
     * changes to the argument do not affect the row. A null argument fails in addAll.
     */
    public void setDatas(List<CommonWordBean> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, not a copy. Changes made through it are not shown until
     * one of the methods here calls notifyDataSetChanged.
     */
    public List<CommonWordBean> getDatas() {
        return datas;
    }

    /**
     * Puts the new item at index 0, so it becomes the leftmost phrase.
     */
    public void addData(CommonWordBean data) {
        datas.add(0, data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setUnreadVisible(int visible) {
        unreadCountTextView.setVisibility(visible);
    }

    /**
     * When the user is not male this does nothing, so the tips icon keeps the visibility set in
     * the layout XML.
     */
    public void setTipsVisible(int visible) {
        if (LoginUserService.getInstance().isMale()) {
            tips.setVisibility(visible);
        }
    }

    /**
     * An index outside 0 to size-1 throws IndexOutOfBoundsException from the list.
     */
    public void deleteData(int position) {
        datas.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * This overloads View.setOnClickListener rather than overriding it, because the parameter is
     * the nested interface. The view's own click listener is left unchanged.
     */
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public interface OnClickListener {
        void onClickText(CommonWordBean commonWordBean);

        void onClickMore();
    }

    /**
     * A non-static inner class, so it reads the outer datas list and mListener directly instead of
     * holding its own copy.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_reply, parent, false);
            return new ViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CommonWordBean data = datas.get(position);
            holder.tvText.setText(data.content);
            // A new listener is attached on every bind and captures that position's bean. This way
            // a recycled row never reports the item it showed before.
            holder.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    if (mListener != null) {
                        mListener.onClickText(data);
                    }
                }
            });

            // Greeting phrases show a leading icon, one for complete and another for not complete.
            // The else branch clears the icon because holders are reused, and a reused row would
            // otherwise keep a greeting icon on a plain phrase.
            if (data.isGreeting) {
                holder.tvText.setCompoundDrawablePadding(QMUIDisplayHelper.dpToPx(3));
                if (data.isGreetingComplete) {
                    holder.tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_greet_use, 0, 0, 0);
                } else {
                    holder.tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_greet_set, 0, 0, 0);
                }
            } else {
                holder.tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            public TextView tvText;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvText = itemView.findViewById(R.id.text);
            }
        }
    }


    /**
     * The adapter reads these private fields directly, which the enclosing class is allowed to do,
     * so the getters are for outside callers.
     */
    public static class CommonWordBean {
        private String content;
        private String id;
        private boolean isHot;
        private boolean isGreeting;
        private boolean isGreetingComplete;
        private boolean isAddReply;

        public boolean isAddReply() {
            return isAddReply;
        }

        public void setAddReply(boolean addReply) {
            isAddReply = addReply;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isHot() {
            return isHot;
        }

        public void setHot(boolean hot) {
            isHot = hot;
        }

        public boolean isGreeting() {
            return isGreeting;
        }

        public void setGreeting(boolean greeting) {
            isGreeting = greeting;
        }

        public boolean isGreetingComplete() {
            return isGreetingComplete;
        }

        public void setGreetingComplete(boolean greetingComplete) {
            isGreetingComplete = greetingComplete;
        }
    }
}
