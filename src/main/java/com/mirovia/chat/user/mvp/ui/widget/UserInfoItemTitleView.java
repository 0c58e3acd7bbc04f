/*
 * Variant of the task header row that inflates its own layout but reads the same ItemTitleView
 * attributes for title and gold. setGold writes a fixed prefix followed by a reward chosen from
 * the task type and the logged-in user's gender. setComplete toggles only the reward label and
 * completed marker, leaving the receive label as the layout set it. getGold returns the XML gold
 * attribute, unaffected by setGold.
 */
package com.mirovia.chat.user.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.user.R;

public class UserInfoItemTitleView extends ConstraintLayout {
    /**
     * Same type codes as the sibling row; any value outside 1..6 makes setGold do nothing.
     */
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_USER_AUTH = 2;
    public static final int TYPE_VOICE = 3;
    public static final int TYPE_USER_INFO = 4;
    public static final int TYPE_MORE_INFO = 5;
    public static final int TYPE_INTEREST = 6;
    private final TextView mTvGold;
    private final TextView mTvTitle;
    private final TextView mTvReceive;
    private final TextView mTvCompleted;
    /**
     * XML gold attribute as read at construction; it may be null.
     */
    private String gold;

    public UserInfoItemTitleView(Context context) {
        this(context, null);
    }

    public UserInfoItemTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new MarginLayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.view_item_user_info_title, this);
        mTvGold = findViewById(R.id.tv_gold);
        mTvTitle = findViewById(R.id.tv_title);
        mTvReceive = findViewById(R.id.tv_receive);
        mTvCompleted = findViewById(R.id.tv_completed);

        // Uses the ItemTitleView styleable, so layouts must set gold and left_title from that
        // attribute set even for this class.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemTitleView);
        gold = array.getString(R.styleable.ItemTitleView_gold);
        String leftTitle = array.getString(R.styleable.ItemTitleView_left_title);
        array.recycle();

        if (!TextUtils.isEmpty(leftTitle)) {
            mTvTitle.setText(leftTitle);
        }
    }

    /**
     * Each case appends the same prefix, then either a coin count with edit_gold for male users or
     * an amount with yuan otherwise. For example, TYPE_USER_INFO for a male user yields the
     * prefix, "3", then edit_gold; for other users it yields the prefix, "0.1", then yuan.
     */
    public void setGold(int type) {
        switch (type) {
            case TYPE_PHOTO:
                StringBuilder builder = new StringBuilder();
                // The prefix is appended first so that the reward text always follows it.
                builder.append("完成领");
                builder.append(LoginUserService.getInstance().isMale() ? "4" + getContext().getString(R.string.edit_gold) : 0.15 + getContext().getString(R.string.yuan));
                mTvGold.setText(builder.toString());
                break;
            case TYPE_USER_AUTH:
                StringBuilder builder2 = new StringBuilder();
                builder2.append("完成领");
                builder2.append(LoginUserService.getInstance().isMale() ? "4" + getContext().getString(R.string.edit_gold) : "1" + getContext().getString(R.string.yuan));
                mTvGold.setText(builder2.toString());
                break;
            case TYPE_VOICE:
                StringBuilder builder3 = new StringBuilder();
                builder3.append("完成领");
                builder3.append(LoginUserService.getInstance().isMale() ? "4" + getContext().getString(R.string.edit_gold) : 0.1 + getContext().getString(R.string.yuan));
                mTvGold.setText(builder3.toString());
                break;
            case TYPE_USER_INFO:
                StringBuilder builder4 = new StringBuilder();
                builder4.append("完成领");
                builder4.append(LoginUserService.getInstance().isMale() ? "3" + getContext().getString(R.string.edit_gold) : 0.1 + getContext().getString(R.string.yuan));
                mTvGold.setText(builder4.toString());
                break;
            case TYPE_MORE_INFO:
                StringBuilder builder5 = new StringBuilder();
                builder5.append("完成领");
                builder5.append(LoginUserService.getInstance().isMale() ? "1" + getContext().getString(R.string.edit_gold) : 0.1 + getContext().getString(R.string.yuan));
                mTvGold.setText(builder5.toString());
                break;
            case TYPE_INTEREST:
                StringBuilder builder6 = new StringBuilder();
                builder6.append("完成领");
                builder6.append(LoginUserService.getInstance().isMale() ? "1" + getContext().getString(R.string.edit_gold) : 0.1 + getContext().getString(R.string.yuan));
                mTvGold.setText(builder6.toString());
                break;
            default:
                break;
        }
    }

    /**
     * Returns the attribute minus the first match of the gold string (a regular expression for
     * replaceFirst), or an empty string when the attribute was missing.
     */
    public String getGold() {
        if (!TextUtils.isEmpty(gold))
            return gold.replaceFirst(getContext().getString(R.string.gold), "");
        else
            return "";
    }

    /**
     * Unlike the sibling row, mTvReceive is never touched here, so its visibility stays as
     * inflated.
     */
    public void setComplete(boolean isComplete) {
        if (isComplete) {
            mTvCompleted.setVisibility(View.VISIBLE);
            mTvGold.setVisibility(View.GONE);
        } else {
            mTvGold.setVisibility(View.VISIBLE);
            mTvCompleted.setVisibility(View.GONE);
        }
    }
}
