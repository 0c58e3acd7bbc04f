/*
 * Base for every row that has a body frame. Its constructor inflates the subclass's body layout
 * into msgContentFrame and lets the subclass find its views. Its layoutViews binds the time line
 * above the message and the selection check box. MessageContentHolder calls it before binding the
 * sender's frame.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.Date;

/**
 * A row without sender chrome: the time line above the message (when it is more than five
 * minutes after the previous one), the selection check box, and the holder's own layout
 * (getVariableLayout) inflated into msgContentFrame.
 */
public abstract class MessageEmptyHolder extends MessageBaseHolder {

    /**
     * Messages closer than this (seconds) to the previous one get no time line.
     */
    private static final long TIME_GAP = 5 * 60;

    protected TextView chatTimeText;
    protected FrameLayout msgContentFrame;
    protected CheckBox mCheckBox;

    public MessageEmptyHolder(View itemView) {
        super(itemView);
        chatTimeText = itemView.findViewById(R.id.message_top_time_tv);
        msgContentFrame = itemView.findViewById(R.id.msg_content_fl);
        mCheckBox = itemView.findViewById(R.id.select_checkbox);
        // getVariableLayout and initVariableViews run from this constructor, before the subclass's
        // own field initializers. Subclass fields filled in initVariableViews therefore must have
        // no initializers, or those would overwrite them. A layout id of 0 or a missing frame
        // skips inflation, and the child count check stops a second inflation into a frame that
        // already has content.
        if (getVariableLayout() != 0 && msgContentFrame != null && msgContentFrame.getChildCount() == 0) {
            View.inflate(itemView.getContext(), getVariableLayout(), msgContentFrame);
        }
        initVariableViews();
    }

    /**
     * Layout of the message body.
     */
    public abstract int getVariableLayout();

    /**
     * Finds the body's views after it was inflated.
     */
    public abstract void initVariableViews();

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        if (chatTimeText != null) {
            if (properties.getChatTimeBubble() != null) {
                chatTimeText.setBackground(properties.getChatTimeBubble());
            }
            if (properties.getChatTimeFontColor() != 0) {
                chatTimeText.setTextColor(properties.getChatTimeFontColor());
            }
            if (properties.getChatTimeFontSize() != 0) {
                chatTimeText.setTextSize(properties.getChatTimeFontSize());
            }
            // Message times are in seconds (see formatTime). Example: previous at 1000 and this
            // one at 1300 differ by 300, so the line shows; at 1299 it is hidden. Row 0, or a row
            // with no previous item, always shows it.
            MessageInfo previous = position > 0 && mAdapter != null ? mAdapter.getItem(position - 1) : null;
            if (previous == null || msg.getMsgTime() - previous.getMsgTime() >= TIME_GAP) {
                chatTimeText.setVisibility(View.VISIBLE);
                chatTimeText.setText(formatTime(msg.getMsgTime()));
            } else {
                chatTimeText.setVisibility(View.GONE);
            }
        }
        if (mCheckBox != null) {
            mCheckBox.setVisibility(properties.getCheckBoxVisible());
            // The old listener is removed before setChecked, so restoring the state on a recycled
            // holder does not report a check for the message it showed before.
            mCheckBox.setOnCheckedChangeListener(null);
            mCheckBox.setChecked(msg.isSelected());
            mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Ignores events that match the stored flag, so onCheck fires only on a real
                // change.
                if (msg.isSelected() == isChecked) {
                    return;
                }
                msg.setSelected(isChecked);
                MessageLayout.OnItemCheckListener listener = mAdapter != null ? mAdapter.getOnItemCheckListener() : null;
                if (listener != null) {
                    listener.onCheck(isChecked);
                }
            });
        }
    }

    /**
     * "HH:mm" for today, "MM-dd HH:mm" otherwise.
     */
    private String formatTime(long seconds) {
        Date date = new Date(seconds * 1000);
        Date now = new Date();
        // "Today" means the same calendar date in the device's time zone, not the last 24 hours.
        boolean today = DateFormat.format("yyyyMMdd", date).equals(DateFormat.format("yyyyMMdd", now));
        return DateFormat.format(today ? "HH:mm" : "MM-dd HH:mm", date).toString();
    }
}
