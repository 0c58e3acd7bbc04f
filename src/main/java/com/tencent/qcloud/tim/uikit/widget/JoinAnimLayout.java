/*
 * Shows group-join notices as one animated row in the shared RewardLayout, using the
 * item_join_layout row. Each measure pass first sets the row layout, then measures through the
 * base class, then installs an adapter. That adapter fills in the nickname, plays a short slide-in
 * from the left, and hands back a fade-out for exit. Two join events count as the same entry when
 * their user ids match. The base layout gets copies of events made with clone.
 */
package com.tencent.qcloud.tim.uikit.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.widget.gift.RewardLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGroupJoinData;

import timber.log.Timber;

/**
 * 只支持显示一个，主要显示状态：进场、停留、出场
 */
public class JoinAnimLayout extends RewardLayout {

    public JoinAnimLayout(Context context) {
        super(context);
    }

    public JoinAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JoinAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The row layout is set before the base measure runs. The adapter is installed after it, and
     * this happens again on every measure pass.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setItemLayout(R.layout.item_join_layout);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initView();
    }

    private void initView() {
        // Passes a maximum of one item to the base layout, matching the single-row display
        // described above.
        setMaxGift(1);
        setGiftAdapter(new GiftAdapter<CustomMsgGroupJoinData>() {
            private TextView tvNickName;

            @Override
            public View onInit(View view, CustomMsgGroupJoinData bean) {
                Timber.d("LIVE_MSG -> onInit");
                // The field is overwritten on each init, so it only refers to the most recently
                // bound row.
                tvNickName = (TextView) view.findViewById(R.id.tv_nick_name);
                tvNickName.setText(bean.getNickname());
                return view;
            }

            @Override
            public View onChange(View view, CustomMsgGroupJoinData bean) {
                // Returns the row unchanged, so a repeated join by the same user does not update
                // what is shown.
                return view;
            }

            @Override
            public void addAnim(View view) {
                Timber.d("LIVE_MSG -> addAnim");
                comeAnim(view);
            }

            @Override
            public AnimatorSet endAnim(View view) {
                Timber.d("LIVE_MSG -> endAnim");
                return quitAnim(view);
            }

            @Override
            public AnimationSet outAnim() {
                return null;
            }

            @Override
            public boolean checkUnique(CustomMsgGroupJoinData oldBean, CustomMsgGroupJoinData newBean) {
                // Two join events are treated as the same when their user id strings are equal.
                return oldBean.getUser_id().equals(newBean.getUser_id());
            }

            @Override
            public CustomMsgGroupJoinData generateBean(CustomMsgGroupJoinData bean) {
                // Hands the base layout a clone, so later changes to the incoming bean do not
                // reach the shown copy. If cloning fails, null is returned.
                try {
                    return (CustomMsgGroupJoinData) bean.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void onComboEnd(CustomMsgGroupJoinData bean) {

            }

            @Override
            public void onKickEnd(CustomMsgGroupJoinData bean) {

            }
        });
    }

    /**
     * Runs a two-stage entry that totals 100 ms. For example, with a measured width of 400, the
     * row first moves from -400 to -200 while its alpha goes from 0 to 0.5 over 50 ms. Then it
     * moves from -200 to 0 while alpha goes from 0.5 to 1.
     */
    private void comeAnim(View view) {
        int animTime = 50;
        int layoutWidth = getMeasuredWidth();
        Timber.d("SVGA - " + layoutWidth);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator moveLeftOut = ObjectAnimator.ofFloat(view, "translationX", -1 * layoutWidth, -0.5f * layoutWidth);
        ObjectAnimator moveCenter = ObjectAnimator.ofFloat(view, "translationX", -0.5f * layoutWidth, 0);
        ObjectAnimator alphaStart = ObjectAnimator.ofFloat(view, "alpha", 0f, 0.5f);
        ObjectAnimator alphaEnd = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1);
        moveLeftOut.setDuration(animTime);
        moveCenter.setDuration(animTime);
        alphaStart.setDuration(animTime);
        alphaEnd.setDuration(animTime);
        animatorSet.play(moveLeftOut).with(alphaStart);
        // after(animTime) is a delay counted from the start of the set, so this second stage
        // begins exactly when the first ends.
        animatorSet.play(moveCenter).with(alphaEnd).after(animTime);
        animatorSet.start();
    }

    /**
     * Fades alpha from 1 to 0 over 80 ms. The animation is already started when it is returned, so
     * the caller can only attach listeners or wait for it to end.
     */
    private AnimatorSet quitAnim(View view) {
        int animTime = 80;
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaHalf = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        alphaHalf.setDuration(animTime);
        animatorSet.play(alphaHalf);
        animatorSet.start();
        return animatorSet;
    }

}
