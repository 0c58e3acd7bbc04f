/*
 * Floating card that shows either a featured profile entry or a video-call invite, with a
 * highlight sweeping across its button. initView picks the layout once at construction: male users
 * with an initialised player get a layout with a rounded TextureView, and everyone else gets the
 * plain float layout. updateView(GoddessBean) shows the card, loads the cover and text, starts the
 * highlight, plays the video when possible, and makes the whole card open the video show screen.
 * updateView() switches to the invite look instead. Close hides the card and clears the
 * random-match flag, and detaching cancels the animator.
 */
package com.mirovia.chat.message.mvp.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.utils.TextureVideoViewOutlineProvider;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.GoddessBean;
import com.mirovia.chat.zegoliveroomlibs.ZegoPlayerManagerKit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class VideoShowFloatView extends ConstraintLayout {
    private ImageView ivClose;
    private ImageView ivHead;
    private TextView btnDating;
    private ImageView ivLight;
    private ObjectAnimator heightLightAnimator;
    /**
     * Set only when the male layout is inflated. updateView checks it for null before playing.
     */
    private TextureView textureView;

    public VideoShowFloatView(Context context) {
        this(context, null);
    }

    public VideoShowFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoShowFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Decided once in the constructor, so later changes to login or player state do not swap
        // the layout.
        if (LoginUserService.getInstance().isMale() && ZegoPlayerManagerKit.isInit()) {
            inflate(context, R.layout.view_video_show_male, this);
            textureView = findViewById(R.id.textureView);
            // The outline with an 8 dp radius plus clipping gives the video rounded corners.
            textureView.setOutlineProvider(new TextureVideoViewOutlineProvider(ArmsUtils.dip2px(context, 8.0F)));
            textureView.setClipToOutline(true);
        } else {
            inflate(context, R.layout.view_video_show_float, this);
        }
        // Both layouts must provide these ids, because they are looked up whichever one was
        // inflated.
        ivClose = findViewById(R.id.iv_close);
        ivHead = findViewById(R.id.iv_head);
        btnDating = findViewById(R.id.btn_dating);
        ivLight = findViewById(R.id.iv_light);

        // Hides the card, reports the close, stores false via setShowRandomVideoMatch, and then
        // tracks the click.
        ivClose.setOnClickListener(v -> {
            setVisibility(GONE);
            AnalyticsUtils.C2CFloatClose(getContext());
            LoginUserService.getInstance().setShowRandomVideoMatch(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void updateView(final GoddessBean goddessBean) {
        setVisibility(VISIBLE);
        // The selected state marks which variant is showing: false here, true in updateView().
        ivHead.setSelected(false);

        // Male users get an 8 dp rounded cover, others a circular one.
        if (LoginUserService.getInstance().isMale()) {
            GlideUtil.loadRoundImage(goddessBean.getVideoCover(), ivHead, QMUIDisplayHelper.dpToPx(8));
        } else {
            GlideUtil.loadCircleImage(goddessBean.getVideoCover(), ivHead);
        }
        btnDating.setText(goddessBean.getDesc());
        // Posted so startAnim runs after layout, when the measured widths it reads are available.
        ivLight.post(VideoShowFloatView.this::startAnim);

        // Plays only when the video layout exists, the URL is non-empty and the player is
        // initialised.
        if (textureView != null && !TextUtils.isEmpty(goddessBean.getVideoUrl()) && ZegoPlayerManagerKit.isInit()) {
            playVideo(goddessBean.getVideoUrl());
        }

        // The click handler casts the context to Activity, so the view must be created with an
        // Activity context.
        this.setOnClickListener(v -> {
            RouterHelper.jumpVideoShowActivity((Activity) getContext(), goddessBean.getUserId(), goddessBean.getNickname(),
                    goddessBean.getVideoCover(), goddessBean.getAge(), goddessBean.getVideoUrl(),
                    goddessBean.getCity(), goddessBean.getPrice(), goddessBean.isOnline(), goddessBean.getLabelText(), "ImWindowsDating");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Stops any playback on the first player before configuring it, so repeated calls replace the
     * current video. Volume 0 mutes it, and the texture view is bound before start.
     */
    public void playVideo(String videoUrl) {
        ZegoPlayerManagerKit.getInstance().stopPlayerFirst();
        ZegoPlayerManagerKit.getInstance().setPlayerFirstVolume(0);
        ZegoPlayerManagerKit.getInstance().setPlayerFirstLoopCount(-1);
        ZegoPlayerManagerKit.getInstance().setPlayerFirstViewMode(1);
        ZegoPlayerManagerKit.getInstance().setPlayerFirstPlayView(textureView);
        ZegoPlayerManagerKit.getInstance().startPlayerFirst(videoUrl);
    }

    private void startAnim() {
        if (heightLightAnimator == null) {
            // Built once from the widths measured at first use. The highlight moves from one
            // light-width left of the start to the button's width, over 2000 ms, repeating
            // forever.
            heightLightAnimator = ObjectAnimator.ofFloat(ivLight, "translationX", -ivLight.getMeasuredWidth(), btnDating.getMeasuredWidth());
            heightLightAnimator.setDuration(2000);
            heightLightAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }

        // Cancelling first makes each update restart the sweep from its start.
        if (heightLightAnimator.isRunning() || heightLightAnimator.isStarted()) {
            heightLightAnimator.cancel();
        }
        heightLightAnimator.start();
    }

    /**
     * Invite variant with a fixed icon and text. It leaves the click listener and any playback set
     * by updateView(GoddessBean) as they were.
     */
    public void updateView() {
        setVisibility(VISIBLE);
        ivHead.setImageResource(R.drawable.ic_c2c_video_call_float);
        ivHead.setSelected(true);
        btnDating.setText(R.string.invite_video_call);
        ivLight.post(VideoShowFloatView.this::startAnim);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (heightLightAnimator != null) {
            heightLightAnimator.cancel();
            // Clearing the reference makes the next startAnim rebuild the animator with fresh
            // widths.
            heightLightAnimator = null;
        }
    }
}
