/*
 * Header row for a profile-info task, showing a title from XML, a receive label picked by gender,
 * and an enter arrow. setTaskComplete records the state and hides the arrow and label. setOnClick
 * then attaches a click handler to the inner view only while the task is not complete, so call
 * order matters.
 */
package com.mirovia.chat.user.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.user.R;

public class UserInfoTitleView extends ConstraintLayout {
    private ImageView mIvEnter;
    private TextView mTvTitle;
    private TextView mTvGold;
    private View mView;
    /**
     * Written by setTaskComplete and read by setOnClick; it stays false until setTaskComplete is
     * called.
     */
    private boolean mIsComplete;

    public UserInfoTitleView(Context context) {
        this(context, null);
    }

    public UserInfoTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new MarginLayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.view_user_info_title, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UserInfoTitleView);
        String title = array.getString(R.styleable.UserInfoTitleView_title);
        array.recycle();

        mIvEnter = findViewById(R.id.iv_enter);
        mTvTitle = findViewById(R.id.tv_title);
        mTvGold = findViewById(R.id.tv_gold);
        mView = findViewById(R.id.view);

        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }

        // The label is chosen from the gender once, at construction, and is not refreshed later.
        if (LoginUserService.getInstance().isMale()) {
            mTvGold.setText(context.getString(R.string.gold_receive));
        } else {
            mTvGold.setText(context.getString(R.string.money_receive));
        }
    }

    public void setTaskComplete(boolean isComplete) {
        mIsComplete = isComplete;
        if (isComplete) {
            mIvEnter.setVisibility(View.GONE);
            mTvGold.setVisibility(View.GONE);
        } else {
            mIvEnter.setVisibility(View.VISIBLE);
            mTvGold.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the task is already complete, this returns without touching mView, so any listener
     * attached earlier stays active. Call setTaskComplete first to skip attaching. A null listener
     * still installs a handler that does nothing.
     */
    public void setOnClick(View.OnClickListener onClickListener) {
        if (mIsComplete)
            return;
        mView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The callback receives the inner mView, not this row.
                if (onClickListener != null)
                    onClickListener.onClick(mView);
            }
        });
    }
}
