/*
 * Shows join announcements one at a time as a banner that slides across the screen.
 * showAdmissionAnim appends each entry to a queue and tries to start playback.
 * showCommonAdmissionAnim fills the views from the head of the queue and calls
 * playCommonAnimation. When that animation ends, its callback removes the head and calls
 * showCommonAdmissionAnim again, so the chain runs until the queue is empty. isCommonAnimRunning
 * keeps a second entry from starting while one is on screen. onDetachedFromWindow empties the
 * queue and cancels the running animation set.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.utils.DeviceUtils;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGroupJoinData;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.text.MessageFormat;
import java.util.ArrayList;

public class AdmissionLayout extends RelativeLayout {

    /**
     * FIFO queue of pending join entries. While isCommonAnimRunning is true, index 0 is the entry
     * on screen, and it is removed only when its animation ends.
     */
    private ArrayList<CustomMsgGroupJoinData> commonAdmissionMembers = new ArrayList<>();
    private TextView tvAdmissionText;
    private ImageView ivAdmissionCommonCar;
    private ConstraintLayout mViewAdmissionCommon;
    private ImageView ivCommonBg;
    private ImageView ivCommonLevelBg;
    private TextView tvCommonLevel;
    private AnimatorSet mCommonAdmissionAnimatorSet;
    private ImageView ivEnterWindows;
    private ImageView ivEnterWindowsLeft;

    /**
     * True from the moment an entry starts displaying until its animator set ends. While it is
     * set, new entries are only queued.
     */
    private boolean isCommonAnimRunning;
    /**
     * Screen width in pixels, read once in init. The animation math uses it both as the slide
     * distance and as the view width.
     */
    private int mScreenWidth;
    private OnJoinListener mJoinListener;

    public AdmissionLayout(Context context) {
        super(context);
        init();
    }

    public AdmissionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdmissionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AdmissionLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Appends the entry and tries to start playback. If an animation is already running, the call
     * only enqueues, so entries play in arrival order.
     */
    public void showAdmissionAnim(CustomMsgGroupJoinData member) {
        TUIKitLog.d("ChatLayout", "onGroupJoin - " + member.toString());

        commonAdmissionMembers.add(member);
        showCommonAdmissionAnim();
    }

    public void setJoinListener(OnJoinListener listener) {
        mJoinListener = listener;
    }

    /**
     * 显示普通入场动画
     */
    private synchronized void showCommonAdmissionAnim() {
        // Stops the chain when the host activity is already destroyed, so no image loads or
        // animations start against it. Queued entries stay in the list.
        if (getContext() instanceof Activity && ((Activity) getContext()).isDestroyed()) {
            return;
        }

        // Only the head is displayed, and it stays in the queue until the end callback removes it.
        if (commonAdmissionMembers.size() > 0 && !isCommonAnimRunning) {
            isCommonAnimRunning = true;
            CustomMsgGroupJoinData member = commonAdmissionMembers.get(0);

            // A non-empty enter-window URL selects the image-window style and hides the background
            // and level badge. Otherwise the default-background style is used.
            if (!TextUtils.isEmpty(member.getEnterWindowsUrl())) {
                ivEnterWindows.setVisibility(View.VISIBLE);
                ivEnterWindowsLeft.setVisibility(View.VISIBLE);
                ivCommonBg.setVisibility(View.GONE);
                tvCommonLevel.setVisibility(View.GONE);
                ivCommonLevelBg.setVisibility(View.GONE);

                Glide.with(getContext()).load(member.getEnterWindowsUrl()).into(ivEnterWindows);

                // The left window image is loaded as a Bitmap so its pixel size is known before
                // the view is resized.
                Glide.with(getContext()).asBitmap().load(member.getLeftEnterWindowsUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();

                        // Height is fixed at 64dp and width keeps the bitmap's aspect ratio. For a
                        // 300x100 bitmap where 64dp is 192px, width = 300 * 192 / 100 = 576.
                        // Multiplying before dividing keeps integer precision.
                        int lheight = (int) DeviceUtils.dpToPixel(getContext(), 64);
                        int lwidth = width * lheight / height;

                        ViewGroup.LayoutParams lp = ivEnterWindowsLeft.getLayoutParams();
                        lp.height = lheight;
                        lp.width = lwidth;
                        ivEnterWindowsLeft.setLayoutParams(lp);

                        ivEnterWindowsLeft.setImageBitmap(resource);
                    }
                });
            } else {
                ivEnterWindows.setVisibility(View.GONE);
                ivEnterWindowsLeft.setVisibility(View.GONE);
                ivCommonBg.setVisibility(View.VISIBLE);
                tvCommonLevel.setVisibility(View.VISIBLE);
                ivCommonLevelBg.setVisibility(View.VISIBLE);

                // A level above zero shows the level text and a badge built from the member's
                // level image, or from a bundled default when that image is empty. A level of zero
                // or below hides both.
                if (member.getUser_tuhao_levels() > 0) {
                    tvCommonLevel.setVisibility(View.VISIBLE);
                    ivCommonLevelBg.setVisibility(View.VISIBLE);

                    tvCommonLevel.setText(getContext().getString(R.string.chat_custom_admission_lv, member.getUser_tuhao_levels()));
                    if (!TextUtils.isEmpty(member.getLeveImg())) {
                        Glide.with(getContext())
                                .load(member.getLeveImg())
                                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners((int) DeviceUtils.dpToPixel(getContext(), 20))))
                                .into(ivCommonLevelBg);
                    } else {
                        Glide.with(getContext())
                                .load(R.drawable.bg_lv_admission_default)
                                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners((int) DeviceUtils.dpToPixel(getContext(), 20))))
                                .into(ivCommonLevelBg);
                    }

                } else {
                    tvCommonLevel.setVisibility(View.GONE);
                    ivCommonLevelBg.setVisibility(View.GONE);
                }

                // The background uses the member's image when present, else a bundled default;
                // both are center-cropped with 20dp rounded corners.
                if (!TextUtils.isEmpty(member.getBgIm())) {
                    Glide.with(getContext())
                            .load(member.getBgIm())
                            .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners((int) DeviceUtils.dpToPixel(getContext(), 20))))
                            .into(ivCommonBg);
                } else {
                    Glide.with(getContext())
                            .load(R.drawable.bg_admission_default)
                            .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners((int) DeviceUtils.dpToPixel(getContext(), 20))))
                            .into(ivCommonBg);
                }
            }

            // Car text stays empty when there is no car title, so the format call below still gets
            // its third argument.
            String car = "";
            if (!TextUtils.isEmpty(member.getCar_title())) {
                // MessageFormat puts the car title into the car template. The car image view is
                // shown only in this case.
                car = MessageFormat.format(getContext().getString(R.string.chat_custom_admission_car), member.getCar_title());
                ivAdmissionCommonCar.setVisibility(View.VISIBLE);
                GlideEngine.loadImage(ivAdmissionCommonCar, member.getCar_img(), null);

            } else {
                ivAdmissionCommonCar.setVisibility(View.GONE);
            }

            String text;
            // A role equal to "Visitor" supplies the visitor label as the first format argument;
            // any other role passes an empty string there. The nickname and car text follow as the
            // other two arguments.
            if (TextUtils.equals(member.getRole(), "Visitor")) {
                text =  MessageFormat.format(getContext().getString(R.string.chat_custom_admission), getContext().getString(R.string.group_role_visitor), member.getNickname(), car);
            } else {
                text = MessageFormat.format(getContext().getString(R.string.chat_custom_admission), "", member.getNickname(), car);
            }

            // Only user_is_vip == 1 gets the VIP color. Any other value sets white, which also
            // replaces a color left by an earlier entry.
            if (member.getUser_is_vip() == 1){
                tvAdmissionText.setTextColor(getResources().getColor(R.color.color_VIP));
            }else {
                tvAdmissionText.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            }

            tvAdmissionText.setText(text);

            playCommonAnimation();
        }

    }

    /**
     * 播放普通入场动画
     */
    private synchronized void playCommonAnimation() {
        // A fresh set is built for each entry and kept in the field, so onDetachedFromWindow can
        // cancel the one in progress.
        mCommonAdmissionAnimatorSet = new AnimatorSet();
        playAdmissionAnimation(mViewAdmissionCommon, mCommonAdmissionAnimatorSet, new AnimListener() {
            @Override
            public void onAnimationEnd() {
                // Clears the flag before removing the head, so the following
                // showCommonAdmissionAnim call can start the next entry or stop on an empty queue.
                // The size check matters because onDetachedFromWindow clears the queue before
                // cancelling, and a cancelled set still reaches this callback.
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
        // Makes the banner visible before it slides in; the end listener hides it again.
        if (!view.isShown()) {
            view.setVisibility(View.VISIBLE);
        }

        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Width equals mScreenWidth, so currentX is always 0 and endX is always -mScreenWidth. On
        // a 1080px screen the view slides from 1080 to 0 in 500ms, holds at 0 for 2000ms, then
        // slides to -1080 in 500ms, about 3 seconds per entry.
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

        // The three animators run one after another, so the set's end listener fires once, after
        // the exit slide or on cancel.
        admissionAnimatorSet.playSequentially(enterAnimator, standStillAnimator, exitAnimator);
        admissionAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Resets translation and hides the view so the next entry starts from the same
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
     * Every constructor calls this, so the child views and screen width are cached before any
     * public method runs. The screen width comes from the application context.
     */
    private void init() {
        inflate(getContext(), R.layout.chat_admisson_layout, this);
        mViewAdmissionCommon = findViewById(R.id.view_admission_common);
        ivCommonBg = findViewById(R.id.iv_common_bg);
        ivCommonLevelBg = findViewById(R.id.iv_common_level_bg);
        tvCommonLevel = findViewById(R.id.tv_common_level);
        tvAdmissionText = findViewById(R.id.tv_admission_text);
        ivAdmissionCommonCar = findViewById(R.id.iv_admission_common_car);
        ivEnterWindows = findViewById(R.id.iv_enter_windows);
        ivEnterWindowsLeft = findViewById(R.id.iv_enter_windows_left);

        mViewAdmissionCommon.setTranslationX(0);
        mScreenWidth = ScreenUtil.getScreenWidth(getContext().getApplicationContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending entries before cancelling, so the end callback triggered by cancel finds
        // an empty queue and the chain stops.
        commonAdmissionMembers.clear();
        if (mCommonAdmissionAnimatorSet != null && isCommonAnimRunning) {
            mCommonAdmissionAnimatorSet.cancel();
        }
    }

    /**
     * Internal end-of-animation hook that playCommonAnimation uses to advance the queue.
     */
    private interface AnimListener {
        void onAnimationEnd();
    }

    /**
     * Listener taking a user id. setJoinListener stores one in mJoinListener, and JoinRoomLayout
     * uses this same type.
     */
    public interface OnJoinListener {
        void onJoin(int userId);
    }

}
