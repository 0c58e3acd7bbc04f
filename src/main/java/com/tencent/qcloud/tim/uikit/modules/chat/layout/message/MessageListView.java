/*
 * A vertical RecyclerView base for message lists that reports two events to subclasses: a tap that
 * hits no row, and scrolling that comes to rest with row 0 fully visible. It only watches touch
 * and scroll events and passes them on, so normal scrolling and row taps keep working.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical message list (chat or live room): it tells {@link #onTopReached()} when scrolling
 * stops with its top row fully shown, so older messages can be loaded, and
 * {@link #onEmptySpaceClick()} when a tap lands below the last row.
 */
public abstract class MessageListView extends RecyclerView {

    public MessageListView(Context context) {
        super(context);
        init();
    }

    public MessageListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutFrozen(false);
        // With no off-screen cache, every row scrolled back into view goes through
        // onBindViewHolder again, so it always shows the current data.
        setItemViewCacheSize(0);
        setHasFixedSize(true);
        setFocusableInTouchMode(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(linearLayoutManager);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            // Only the finger lifting is checked, and a null child means the point is on no row.
            // The event still goes to the superclass, so nothing is consumed here.
            View child = findChildViewUnder(e.getX(), e.getY());
            if (child == null) {
                onEmptySpaceClick();
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checked only when scrolling stops, so onTopReached fires once per stop, not on every
        // frame. A row 0 that is only partly shown does not count.
        if (state == RecyclerView.SCROLL_STATE_IDLE && getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                onTopReached();
            }
        }
    }

    public void scrollToEnd() {
        // Does nothing when there is no adapter or the list is empty.
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    /** A tap landed below the last row (the chat hides the keyboard and input panels). */
    protected abstract void onEmptySpaceClick();

    /** Scrolling stopped with the top row fully shown: time to ask for older messages. */
    protected abstract void onTopReached();
}
