/*
 * Queues room-entry records and shows each in turn as a banner with avatar, name, level badge and
 * car image, sliding across the screen. showAdmissionAnim appends to the queue.
 * showCommonAdmissionAnim fills the views from the head and calls playCommonAnimation, and that
 * animation's end callback removes the head and calls showCommonAdmissionAnim again. The rich
 * level picks the banner and badge backgrounds, and a noble id from 1 to 6 replaces the banner
 * background. isCommonAnimRunning keeps entries from overlapping, and onDetachedFromWindow empties
 * the queue and cancels the running set.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgEnterData;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;

public class JoinRoomLayout extends RelativeLayout {

    private TextView tvUserName;
    /**
     * FIFO queue of pending entries. Index 0 is on screen while isCommonAnimRunning is true and is
     * removed when its animation ends.
     */
    private ArrayList<CustomMsgEnterData> commonAdmissionMembers = new ArrayList<>();
    private ImageView ivAdmissionCommonCar;
    private ConstraintLayout mViewAdmissionCommon;
    private ImageView ivCommonBg;
    private TextView tvCommonLevel;
    private AnimatorSet mCommonAdmissionAnimatorSet;
    private ImageView ivUserHead;

    private boolean isCommonAnimRunning;
    private int mScreenWidth;
    private AdmissionLayout.OnJoinListener mJoinListener;

    public JoinRoomLayout(Context context) {
        super(context);
        init();
    }

    public JoinRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JoinRoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Enqueues and tries to start. While a banner is playing, the entry only waits in the queue.
     */
    public void showAdmissionAnim(CustomMsgEnterData member) {
        TUIKitLog.d("ChatLayout", "onGroupJoin - " + member.toString());

        commonAdmissionMembers.add(member);
        showCommonAdmissionAnim();
    }

    /**
     * Takes AdmissionLayout.OnJoinListener, not the OnJoinListener nested in this class.
     */
    public void setJoinListener(AdmissionLayout.OnJoinListener listener) {
        mJoinListener = listener;
    }


    /**
     * 显示普通入场动画
     */
    private synchronized void showCommonAdmissionAnim() {
        // A destroyed host activity stops the chain; the entries stay queued.
        if (getContext() instanceof Activity && ((Activity) getContext()).isDestroyed()) {
            return;
        }

        if (commonAdmissionMembers.size() > 0 && !isCommonAnimRunning) {
            isCommonAnimRunning = true;
            CustomMsgEnterData member = commonAdmissionMembers.get(0);

            // A null entry skips the view updates but still plays the animation, showing whatever
            // the previous entry left in the views.
            if (member != null) {
                Drawable levelBg = null;
                // Level ranges map to background pairs: 0–8 uses set 1, 9–14 set 2, 15–20 set 3,
                // 21–30 set 4, and 31 and above set 5. For example, level 12 gets ic_level_bg2 and
                // ic_join_bg2. A negative level matches no range, so levelBg stays null and both
                // backgrounds keep their previous images.
                if (member.getRichLevel() >= 0 && member.getRichLevel() <= 8) {
                    levelBg = ContextCompat.getDrawable(getContext(), R.drawable.ic_level_bg1);
                    ivCommonBg.setImageResource(R.drawable.ic_join_bg1);
                } else if (member.getRichLevel() >= 9 && member.getRichLevel() <= 14) {
                    levelBg = ContextCompat.getDrawable(getContext(), R.drawable.ic_level_bg2);
                    ivCommonBg.setImageResource(R.drawable.ic_join_bg2);
                } else if (member.getRichLevel() >= 15 && member.getRichLevel() <= 20) {
                    levelBg = ContextCompat.getDrawable(getContext(), R.drawable.ic_level_bg3);
                    ivCommonBg.setImageResource(R.drawable.ic_join_bg3);
                } else if (member.getRichLevel() >= 21 && member.getRichLevel() <= 30) {
                    levelBg = ContextCompat.getDrawable(getContext(), R.drawable.ic_level_bg4);
                    ivCommonBg.setImageResource(R.drawable.ic_join_bg4);
                } else if (member.getRichLevel() >= 31) {
                    levelBg = ContextCompat.getDrawable(getContext(), R.drawable.ic_level_bg5);
                    ivCommonBg.setImageResource(R.drawable.ic_join_bg5);
                }

                // Runs after the level branch, so noble ids 1 to 6 override the banner background
                // chosen by level. Other positive ids keep the level background.
                if (member.getNobleId() > 0) {
                    switch (member.getNobleId()) {
                        case 1:
                            ivCommonBg.setImageResource(R.drawable.ic_noble_bg1);
                            break;
                        case 2:
                            ivCommonBg.setImageResource(R.drawable.ic_noble_bg2);
                            break;
                        case 3:
                            ivCommonBg.setImageResource(R.drawable.ic_noble_bg3);
                            break;
                        case 4:
                            ivCommonBg.setImageResource(R.drawable.ic_noble_bg4);
                            break;
                        case 5:
                            ivCommonBg.setImageResource(R.drawable.ic_noble_bg5);
                            break;
                        case 6:
                            ivCommonBg.setImageResource(R.drawable.ic_noble_bg6);
                            break;
                    }
                }

                // The nickname, level background and car image are set only when present, so an
                // entry lacking one keeps the value from the entry shown before it.
                if (!TextUtils.isEmpty(member.getNickname())) {
                    tvUserName.setText(member.getNickname());
                }

                if(levelBg != null){
                    tvCommonLevel.setBackground(levelBg);
                }

                if (!TextUtils.isEmpty(member.getCarImg())) {
                    GlideUtil.load(ivAdmissionCommonCar, member.getCarImg());
                }

                // The avatar is loaded on every entry, cropped to a circle.
                GlideUtil.loadCircleImage(member.getAvatar(), ivUserHead);

                // The level text is set on every entry, even when the level matched no range.
                tvCommonLevel.setText(getContext().getString(R.string.chat_custom_admission_lv, member.getRichLevel()));
            }

            playCommonAnimation();
        }
    }

    /**
     * 播放普通入场动画
     */
    private synchronized void playCommonAnimation() {
        // A new set per entry is stored so onDetachedFromWindow can cancel the active one.
        mCommonAdmissionAnimatorSet = new AnimatorSet();
        playAdmissionAnimation(mViewAdmissionCommon, mCommonAdmissionAnimatorSet, new AnimListener() {
            @Override
            public void onAnimationEnd() {
                // Clears the flag before removing the head, so the following
                // showCommonAdmissionAnim call can play the next entry. The size guard covers the
                // cancel on detach, which reaches this callback after the queue has been cleared.
                isCommonAnimRunning = false;
                if (commonAdmissionMembers.size() > 0) {
                    commonAdmissionMembers.remove(0);
                }
                showCommonAdmissionAnim();
            }
        });
    }

    /**
     * 入场动画
     */
    private void playAdmissionAnimation(final View view, AnimatorSet admissionAnimatorSet, final AnimListener listener) {
        if (!view.isShown()) {
            view.setVisibility(View.VISIBLE);
        }

        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Because width equals mScreenWidth, currentX is always 0 and endX is always
        // -mScreenWidth. On a 1080px screen the banner slides 1080→0 in 500ms, holds 2000ms, then
        // slides 0→-1080 in 500ms.
        int width = mScreenWidth;
        int currentX = mScreenWidth / 2 - width / 2;
        int endX = -(mScreenWidth + width) / 2;

        ObjectAnimator enterAnimator = ObjectAnimator.ofFloat(view, "translationX", width, currentX);
        enterAnimator.setInterpolator(new AccelerateInterpolator());
        enterAnimator.setDuration(500);

        ObjectAnimator standStillAnimator = ObjectAnimator.ofFloat(view, "translationX", currentX, currentX);
        standStillAnimator.setDuration(2000);

        ObjectAnimator exitAnimator = ObjectAnimator.ofFloat(view, "translationX", currentX, endX, endX);
        exitAnimator.setInterpolator(new AccelerateInterpolator());
        exitAnimator.setDuration(500);

        // The animators play in sequence, and the end listener fires once, after the exit slide or
        // on cancel.
        admissionAnimatorSet.playSequentially(enterAnimator, standStillAnimator, exitAnimator);
        admissionAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Resets translation and hides the banner so each entry starts from the same
                // state.
                view.setTranslationX(0);
                view.setVisibility(GONE);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });

        admissionAnimatorSet.start();
    }

    /**
     * Called by every constructor. It inflates the join layout, caches the child views, and reads
     * the screen width once from the application context.
     */
    private void init() {
        inflate(getContext(), R.layout.chat_join_layout, this);
        mViewAdmissionCommon = findViewById(R.id.view_admission_common);
        ivCommonBg = findViewById(R.id.iv_bg);

        tvUserName = findViewById(R.id.tv_name);
        ivUserHead = findViewById(R.id.iv_user_head);
        tvCommonLevel = findViewById(R.id.tv_user_level);
        ivAdmissionCommonCar = findViewById(R.id.iv_car);

        mViewAdmissionCommon.setTranslationX(0);
        mScreenWidth = ScreenUtil.getScreenWidth(getContext().getApplicationContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the queue first, so the end callback fired by cancel finds nothing left and the
        // chain stops.
        commonAdmissionMembers.clear();
        if (mCommonAdmissionAnimatorSet != null && isCommonAnimRunning) {
            mCommonAdmissionAnimatorSet.cancel();
        }
    }

    private interface AnimListener {
        void onAnimationEnd();
    }

    /**
     * Same shape as AdmissionLayout.OnJoinListener, but setJoinListener takes that type, not this
     * one.
     */
    public interface OnJoinListener {
        void onJoin(int userId);
    }

}
