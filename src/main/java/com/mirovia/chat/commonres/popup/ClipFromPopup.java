/*
 * Popup that slides two avatar images together with a clip icon between them, and can also slide
 * up a floating hint card. setData loads the avatars with Glide, fills the texts and shows or
 * hides the card. Showing the popup starts the animations and schedules an automatic dismiss after
 * 3 seconds. The animatorIsStop flag, shared by the animation and the click handlers, keeps taps
 * on the root and on the chat link from acting until the clip icon's scale animation ends. After
 * that, a tap on the chat link calls CallBack.toChat and closes the popup.
 */
package com.mirovia.chat.commonres.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonres.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

public class ClipFromPopup extends BasePopupWindow {
    private View clRoot;
    private ImageView ivBg;
    private ImageView ivFromHead, ivToHead, clipView;
    private ConstraintLayout clipPopBg;
    private ImageView clipPopHead;
    private TextView tvClipTitle;
    private TextView tvClipTo;
    private TextView tvClipHint;
    private TextView tvClipTitleHint;

    private ClipFromPopData clipFromPopData;
    private CallBack callBack;
    /**
     * Starts false, so taps do nothing until the first scale animation has finished.
     */
    private boolean animatorIsStop;

    public ClipFromPopup(Context context) {
        super(context);
        clRoot = findViewById(R.id.cl_root);
        ivBg = findViewById(R.id.iv_bg);
        ivFromHead = findViewById(R.id.iv_from_head);
        ivToHead = findViewById(R.id.iv_to_head);
        clipView = findViewById(R.id.clip_view);
        clipPopBg = findViewById(R.id.clip_pop_bg);
        clipPopHead = findViewById(R.id.clip_pop_head);
        tvClipTitle = findViewById(R.id.tv_clip_title);
        tvClipTo = findViewById(R.id.tv_clip_to);
        tvClipHint = findViewById(R.id.tv_clip_hint);
        tvClipTitleHint = findViewById(R.id.tv_clip_title_hint);

        tvClipTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both a callback and a finished scale animation; otherwise the tap is only
                // tracked and the popup stays open.
                if (callBack != null && animatorIsStop) {
                    callBack.toChat();
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        clRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background closes the popup only once the clip icon's 500 ms scale
                // animation has ended.
                if (animatorIsStop) {
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setOnPopupWindowShowListener(new OnPopupWindowShowListener() {
            @Override
            public void onShowing() {
                onStartAnimal();
                //3秒后自动关闭
                clRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checks isShowing because a tap may already have closed the popup within
                        // the 3 seconds.
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                }, 3000);
            }
        });
    }

    private void onStartAnimal() {
        // Each head overshoots before settling: the left one moves from -300 px to +60 dp and back
        // to 0 over 800 ms, and the right one mirrors it from +300 px to -60 dp.
        ObjectAnimator fromAnimal = ObjectAnimator.ofFloat(ivFromHead, "translationX", -300f, DeviceUtils.dpToPixel(getContext(), 60), 0);
        fromAnimal.setDuration(800);
        fromAnimal.setInterpolator(new LinearInterpolator());
        fromAnimal.start();
        ObjectAnimator toAnimal = ObjectAnimator.ofFloat(ivToHead, "translationX", 300f, -DeviceUtils.dpToPixel(getContext(), 60), 0);
        toAnimal.setDuration(800);
        toAnimal.setInterpolator(new LinearInterpolator());
        toAnimal.start();
        // The clip icon grows from nothing to 1.5 times its size and settles at 1. This set lasts
        // 500 ms, so taps are accepted about 300 ms before the 800 ms head animations finish.
        ObjectAnimator clipXAnimal = ObjectAnimator.ofFloat(clipView, "scaleX", 0, 1.5f, 1);
        ObjectAnimator clipYAnimal = ObjectAnimator.ofFloat(clipView, "scaleY", 0, 1.5f, 1);

        AnimatorSet set = new AnimatorSet();
        // Reset before the set starts, so a repeated show blocks taps again until this run ends.
        animatorIsStop = false;
        set.playTogether(clipXAnimal, clipYAnimal);
        set.setDuration(500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorIsStop = true;
            }
        });
        set.start();

        // Reads the data stored by setData, so setData must be called before showing for the card
        // to slide in; a null showFloat counts as false.
        if (clipFromPopData != null && Boolean.TRUE.equals(clipFromPopData.showFloat)) {
            ObjectAnimator clipTranslation = ObjectAnimator.ofFloat(clipPopBg, "translationY", 500f, 0);
            clipTranslation.setDuration(700);
            clipTranslation.setInterpolator(new LinearInterpolator());
            clipTranslation.start();
        }
    }


    public void setData(ClipFromPopData clipFromPopData) {
        // Must not be null, because its fields are read at once. Both avatars use the same
        // placeholder and error image, center-cropped with 18 dp corners, while the card avatar
        // uses 9 dp.
        this.clipFromPopData = clipFromPopData;
        //渲染数据
        Glide.with(ivFromHead.getContext()).load(clipFromPopData.fromHeadUrl).error(R.drawable.ic_default_conner).apply(new RequestOptions().placeholder(R.drawable.ic_default_conner).transform(new CenterCrop(), new RoundedCorners((int) DeviceUtils.dpToPixel(getContext(), 18)))).into(ivFromHead);
        Glide.with(ivToHead.getContext()).load(clipFromPopData.toHeadUrl).error(R.drawable.ic_default_conner).apply(new RequestOptions().placeholder(R.drawable.ic_default_conner).transform(new CenterCrop(), new RoundedCorners((int) DeviceUtils.dpToPixel(getContext(), 18)))).into(ivToHead);
        tvClipTitle.setText(clipFromPopData.clipTitle);
        tvClipTitleHint.setText(clipFromPopData.clipContent);
        clipPopBg.setVisibility(Boolean.TRUE.equals(clipFromPopData.showFloat) ? View.VISIBLE : View.GONE);
        // The card's avatar and hint are loaded only when the card is shown, so a hidden card
        // keeps whatever it held before.
        if (Boolean.TRUE.equals(clipFromPopData.showFloat)) {
            Glide.with(clipPopHead.getContext()).load(clipFromPopData.toHeadUrl).error(R.drawable.ic_default_conner).apply(new RequestOptions().placeholder(R.drawable.ic_default_conner).transform(new CenterCrop(), new RoundedCorners((int) DeviceUtils.dpToPixel(getContext(), 9)))).into(clipPopHead);
            tvClipHint.setText(clipFromPopData.clipFloatContent);
        }
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_clip_from);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public static class ClipFromPopData {
        public String fromHeadUrl;
        public String toHeadUrl;
        public String clipTitle;
        public String clipContent;
        public String clipFloatContent;
        public Boolean showFloat;

        public ClipFromPopData() {

        }

        public ClipFromPopData(String fromHeadUrl, String toHeadUrl, String clipTitle, String clipContent, String clipFloatContent, Boolean showFloat) {
            this.fromHeadUrl = fromHeadUrl;
            this.toHeadUrl = toHeadUrl;
            this.clipTitle = clipTitle;
            this.clipContent = clipContent;
            this.clipFloatContent = clipFloatContent;
            this.showFloat = showFloat;
        }
    }

    public interface CallBack {

        void toChat();
    }

}
