/*
 * Shows a task header row with a title, a reward label, and receive/completed markers. The title
 * comes from XML, and setGold writes the reward text from a task type and the logged-in user's
 * gender. setComplete swaps between the reward-plus-receive pair and the completed marker. getGold
 * reads back the XML gold attribute, not the text setGold wrote, so the two are independent.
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

public class ItemTitleView extends ConstraintLayout {
    /**
     * Task type codes accepted by setGold; each one selects a fixed reward pair.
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
     * Raw gold attribute from XML, kept for getGold; setGold never changes it.
     */
    private String gold;

    public ItemTitleView(Context context) {
        this(context, null);
    }

    public ItemTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new MarginLayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.view_item_title, this);
        mTvGold = findViewById(R.id.tv_gold);
        mTvTitle = findViewById(R.id.tv_title);
        mTvReceive = findViewById(R.id.tv_receive);
        mTvCompleted = findViewById(R.id.tv_completed);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemTitleView);
        // getString returns null when the attribute is absent; getGold treats that the same as
        // empty.
        gold = array.getString(R.styleable.ItemTitleView_gold);
        String leftTitle = array.getString(R.styleable.ItemTitleView_left_title);
        array.recycle();

        if (!TextUtils.isEmpty(leftTitle)) {
            mTvTitle.setText(leftTitle);
        }
    }

    /**
     * Male users get a coin count followed by the edit_gold string, and other users get an amount
     * followed by the yuan string. For example, TYPE_PHOTO gives a non-male user "0.15" plus yuan,
     * because the double is turned into text by string concatenation. Any type outside 1..6 leaves
     * the label unchanged.
     */
    public void setGold(int type) {
        switch (type) {
            case TYPE_PHOTO:
                StringBuilder builder = new StringBuilder();
                // Both branches are String expressions: a digit literal or a double joined to a
                // resource string, so the appended result is plain text.
                builder.append(LoginUserService.getInstance().isMale() ? "4" + getContext().getString(R.string.edit_gold) : 0.15 + getContext().getString(R.string.yuan));
                mTvGold.setText(builder.toString());
                break;
            case TYPE_USER_AUTH:
                StringBuilder builder2 = new StringBuilder();
                builder2.append(LoginUserService.getInstance().isMale() ? "4" + getContext().getString(R.string.edit_gold) : "1" + getContext().getString(R.string.yuan));
                mTvGold.setText(builder2.toString());
                break;
            case TYPE_VOICE:
                StringBuilder builder3 = new StringBuilder();
                builder3.append(LoginUserService.getInstance().isMale() ? "4" + getContext().getString(R.string.edit_gold) : 0.1 + getContext().getString(R.string.yuan));
                mTvGold.setText(builder3.toString());
                break;
            case TYPE_USER_INFO:
                StringBuilder builder4 = new StringBuilder();
                builder4.append(LoginUserService.getInstance().isMale() ? "3" + getContext().getString(R.string.edit_gold) : 0.1 + getContext().getString(R.string.yuan));
                mTvGold.setText(builder4.toString());
                break;
            case TYPE_MORE_INFO:
                StringBuilder builder5 = new StringBuilder();
                builder5.append(LoginUserService.getInstance().isMale() ? "1" + getContext().getString(R.string.edit_gold) : 0.1 + getContext().getString(R.string.yuan));
                mTvGold.setText(builder5.toString());
                break;
            case TYPE_INTEREST:
                StringBuilder builder6 = new StringBuilder();
                builder6.append(LoginUserService.getInstance().isMale() ? "1" + getContext().getString(R.string.edit_gold) : 0.1 + getContext().getString(R.string.yuan));
                mTvGold.setText(builder6.toString());
                break;
            default:
                break;
        }
    }

    /**
     * Removes the first match of the gold string from the XML attribute; replaceFirst treats that
     * string as a regular expression. Returns empty when the attribute was absent or blank.
     */
    public String getGold() {
        if (!TextUtils.isEmpty(gold))
            return gold.replaceFirst(getContext().getString(R.string.gold), "");
        else
            return "";
    }

    /**
     * When completed, both the reward and receive labels are hidden. When not completed, both are
     * shown and the completed marker is hidden.
     */
    public void setComplete(boolean isComplete) {
        if (isComplete) {
            mTvCompleted.setVisibility(View.VISIBLE);
            mTvGold.setVisibility(View.GONE);
            mTvReceive.setVisibility(View.GONE);
        } else {
            mTvGold.setVisibility(View.VISIBLE);
            mTvReceive.setVisibility(View.VISIBLE);
            mTvCompleted.setVisibility(View.GONE);
        }
    }
}
