/*
 * Shows the waiting screen of a one-to-one call and reports taps on the avatar, nickname, refuse
 * and answer controls through a listener. The constructors inflate the layout and bind the child
 * views. The owner of the layout then calls initLayout with a CallRoomInfo, which fills in the
 * other user's avatar, medal and age badge, moves views for voice calls, and picks the room-owner
 * controls (hang up only) or the other side's controls (refuse and answer). While waiting,
 * updateWaitDuration counts down a hint from the mSecondCall value that initLayout stored, so
 * initLayout must run first.
 */
package com.mirovia.uikit.call;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.MarqueeTextView;
import com.mirovia.chat.commonsdk.utils.SDKTextUtils;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.mirovia.live.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CallWaitAnswerLayout extends ConstraintLayout implements View.OnClickListener {
    ImageView ivOtherAvatar;
    ConstraintLayout clInfo;
    ImageView ivCoverLabel;
    TextView tvOtherNickname;
    TextView tvOtherGender;
    ImageView ivNobleMedal;
    TextView tvOtherLocation;
    TextView tvCharge;
    MarqueeTextView tvCallText;
    TextView tvCallTips;
    TextView tvTipsSecondAnswer;
    Guideline guideLine;
    LinearLayout layoutRefuse;
    ImageView ivRefuse;
    TextView tvRefuse;
    LinearLayout layoutAnswer;
    ImageView ivAnswer;
    TextView tvAnswer;

    /**
     * Countdown start, shown with the seconds unit string; stays 0 unless initLayout sees a
     * positive getSecondCall on the non-owner side, and with 0 any non-negative duration hides the
     * hint.
     */
    private int mSecondCall = 0;

    private OnWaitAnswerListener onWaitAnswerListener;

    public CallWaitAnswerLayout(Context context) {
        this(context, null);
    }

    public CallWaitAnswerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallWaitAnswerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every other constructor delegates here, so initView runs exactly once per instance.
     */
    public CallWaitAnswerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * callInfo, its call user and its call type must be non-null, because they are dereferenced
     * before any check.
     */
    public void initLayout(CallRoomInfo callInfo) {
        initLayoutParams(callInfo.getCallType());
        CallRoomInfo.CallUser callUser = callInfo.getCallUser();
        // The video cover wins when non-empty, otherwise the avatar is used; corner radius is 12dp
        // for voice calls and 10dp for any other type.
        GlideUtil.loadRoundImage(TextUtils.isEmpty(callUser.getVideoCover()) ? callUser.getAvatar() : callUser.getVideoCover(), ivOtherAvatar, ArmsUtils.dip2px(getContext(), callInfo.getCallType().equals("voice") ? 12 : 10));
        tvOtherNickname.setText(callUser.getNickname());
        if (callInfo.getCallUser() != null) {
            // Both flags are tested first: checking video alone first would show the video badge
            // for a user holding both cards.
            if (callInfo.getCallUser().isVideoVipCard() && callInfo.getCallUser().isChatVipCard()) {
                ivNobleMedal.setVisibility(View.VISIBLE);
                GlideUtil.load(ivNobleMedal, R.drawable.ic_label_member_svip);
            } else if (callInfo.getCallUser().isVideoVipCard()) {
                ivNobleMedal.setVisibility(VISIBLE);
                GlideUtil.load(ivNobleMedal, R.drawable.ic_label_video_vip);
            } else if (callInfo.getCallUser().isChatVipCard()) {
                ivNobleMedal.setVisibility(VISIBLE);
                GlideUtil.load(ivNobleMedal, R.drawable.ic_label_chat_vip);
            } else {
                ivNobleMedal.setVisibility(View.GONE);
            }
        }
        // The badge text is the age; gender 2 gets the girl background and icon, and every other
        // value gets the boy style.
        tvOtherGender.setText(String.valueOf(callUser.getAge()));
        if (callUser.getGender() == 2) {
            tvOtherGender.setBackgroundResource(R.drawable.bg_call_gender_girl);
            tvOtherGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_call_gender_girl, 0, 0, 0);
        } else {
            tvOtherGender.setBackgroundResource(R.drawable.bg_call_gender_boy);
            tvOtherGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_call_gender_boy, 0, 0, 0);
        }
        // The logged-in user owning the room decides which control set is shown.
        if (isRoomOwner(callInfo.getRoomOwnerId())) {
            initCallerUI(callInfo.getCallType(), callInfo.getCallMode(), callInfo.getCharge(), callInfo.getIncome());
        } else {
            // initAnswerUI takes income before charge, the reverse of initCallerUI, and the
            // arguments follow each method's own order.
            initAnswerUI(callInfo.getCallType(), callInfo.getCallMode(), callInfo.getIncome(), callInfo.getCharge());
            // Example: getSecondCall of 15 stores 15 and shows the hint with "15" plus the unit
            // string in the highlight colour.
            if (callInfo.getSecondCall() > 0) {
                mSecondCall = callInfo.getSecondCall();
                tvTipsSecondAnswer.setVisibility(VISIBLE);
                SpannableStringBuilder ssb = SDKTextUtils.setTextColor(getContext().getString(R.string.live_call_tips_second_answer),
                        "#FFFFFF", String.valueOf(callInfo.getSecondCall()) + getContext().getString(R.string.unit_second), "#FFF64C");
                tvTipsSecondAnswer.setText(ssb);
            }
        }
    }

    /**
     * Example with mSecondCall 15: a duration of 4 shows 11 remaining, and a duration of 15 or
     * more hides the hint.
     */
    public void updateWaitDuration(long duration) {
        if (duration >= mSecondCall) {
            tvTipsSecondAnswer.setVisibility(GONE);
        } else {
            tvTipsSecondAnswer.setVisibility(VISIBLE);
            SpannableStringBuilder ssb = SDKTextUtils.setTextColor(getContext().getString(R.string.live_call_tips_second_answer),
                    "#FFFFFF", String.valueOf(mSecondCall - duration) + getContext().getString(R.string.unit_second), "#FFF64C");
            tvTipsSecondAnswer.setText(ssb);
        }
    }

    /**
     * Only "voice" changes the layout; "unknown" and every other type keep the positions from the
     * XML.
     */
    private void initLayoutParams(String callType) {
        if (callType.equals("unknown")) return;
        if (callType.equals("voice")) {
            // The avatar becomes a 100dp square centred horizontally, 128dp below the top of the
            // root.
            LayoutParams layoutParams = (LayoutParams) ivOtherAvatar.getLayoutParams();
            layoutParams.width = ScreenUtil.getPxByDp(100);
            layoutParams.height = ScreenUtil.getPxByDp(100);
            layoutParams.topToTop = R.id.callWaitLayout;
            layoutParams.startToStart = R.id.callWaitLayout;
            layoutParams.endToEnd = R.id.callWaitLayout;
            layoutParams.topMargin = ScreenUtil.getPxByDp(128);
            layoutParams.leftMargin = 0;

            // The 3dp padding leaves the background drawable visible as a ring around the loaded
            // image.
            ivOtherAvatar.setPadding(ScreenUtil.getPxByDp(3), ScreenUtil.getPxByDp(3), ScreenUtil.getPxByDp(3), ScreenUtil.getPxByDp(3));
            ivOtherAvatar.setBackgroundResource(R.drawable.bg_live_calling_avatar);
            ivOtherAvatar.setLayoutParams(layoutParams);

            LayoutParams usernameLayoutParams = (LayoutParams) tvOtherNickname.getLayoutParams();
            // -1 is ConstraintLayout's unset value; clearing the old top anchor lets topToBottom
            // chain the nickname under the avatar.
            usernameLayoutParams.topToTop = -1;
            usernameLayoutParams.topToBottom = ivOtherAvatar.getId();
            usernameLayoutParams.startToStart = R.id.callWaitLayout;
            usernameLayoutParams.endToEnd = R.id.callWaitLayout;
            usernameLayoutParams.topMargin = ScreenUtil.getPxByDp(10);
            usernameLayoutParams.leftMargin = 0;
            tvOtherNickname.setLayoutParams(usernameLayoutParams);

            LayoutParams infoLayoutParams = (LayoutParams) clInfo.getLayoutParams();
            // Both the top and bottom anchors are cleared so the info block hangs only below the
            // nickname.
            infoLayoutParams.topToTop = -1;
            infoLayoutParams.bottomToBottom = -1;
            infoLayoutParams.topMargin = ScreenUtil.getPxByDp(10);
            infoLayoutParams.topToBottom = tvOtherNickname.getId();
            infoLayoutParams.startToStart = R.id.callWaitLayout;
            infoLayoutParams.endToEnd = R.id.callWaitLayout;
            clInfo.setLayoutParams(infoLayoutParams);
        }
    }

    /**
     * Delegates to the login service's comparison with the current user.
     */
    private boolean isRoomOwner(String roomOwnerId) {
        return LoginUserService.getInstance().isSelf(roomOwnerId);
    }


    /**
     * The guideline at 1 gives the whole width to the refuse control, since the answer control is
     * hidden below.
     */
    private void initCallerUI(String callType, String callMode, double charge, double income) {
        guideLine.setGuidelinePercent(1);
        // The price or income line appears only when charge is positive, so a female user with
        // income but zero charge sees no line.
        tvCharge.setVisibility(charge > 0 ? View.VISIBLE : View.GONE);
        String tips = getContext().getString(R.string.live_call_c2c_call_wait_tips);
        List<String> data = new ArrayList<>();
        // Two entries differing only in ellipsis length go to the marquee view as its content
        // list.
        data.add(tips + "…");
        data.add(tips + "……");
        tvCallText.setContentList(data);

        tvCallTips.setText(MessageFormat.format(getContext().getString(R.string.live_call_charge_tips),
                getContext().getString(TextUtils.equals(callType, "video") ? R.string.live_video : R.string.live_audio),
                getContext().getString(TextUtils.equals(callMode, "c2c_match") ? R.string.live_match : R.string.live_call),
                charge));
        tvCallTips.setText("");
        tvCallTips.setVisibility(GONE);
        // The room owner cannot answer its own call; the refuse control is relabelled as hang up
        // instead.
        layoutAnswer.setVisibility(GONE);
        tvRefuse.setText(R.string.live_call_hang_up);
        // Male users see the price built from charge, and all others see income.
        if (LoginUserService.getInstance().isMale()) {
            tvCharge.setText(MessageFormat.format(getContext().getString(R.string.live_call_price), charge));
        } else {
            tvCharge.setText(MessageFormat.format(getContext().getString(R.string.live_call_income), income));
        }
    }

    /**
     * The guideline at 0.5 splits the width between the refuse and answer controls.
     */
    private void initAnswerUI(String callType, String callMode, double income, double charge) {
        guideLine.setGuidelinePercent(0.5f);
        tvCharge.setVisibility(View.GONE);

        String tips;
        // The match template is used only for "c2c_match"; any other mode, including null, gets
        // the invite template, and both take the video or audio word as their argument.
        if (TextUtils.equals(callMode, "c2c_match")) {
            tips = MessageFormat.format(getContext().getString(R.string.live_call_c2c_match_tips),
                    getContext().getString(TextUtils.equals(callType, "video") ? R.string.live_video : R.string.live_audio));
        } else {
            tips = MessageFormat.format(getContext().getString(R.string.live_call_c2c_call_invite_tips),
                    getContext().getString(TextUtils.equals(callType, "video") ? R.string.live_video : R.string.live_audio));
        }

        tvCallText.setSingleText(tips);
        tvCallTips.setVisibility(VISIBLE);
        // A zero amount is passed as the text "0" rather than as a number
        if (LoginUserService.getInstance().isMale()) {
            // Example: a charge of 30.5 is passed as a double and formatted by MessageFormat's
            // number rules, while 0 goes in as the text described above.
            tvCallTips.setText(MessageFormat.format(getContext().getString(R.string.live_call_charge_tips),
                    getContext().getString(TextUtils.equals(callType, "video") ? R.string.live_video : R.string.live_audio),
                    getContext().getString(TextUtils.equals(callMode, "c2c_match") ? R.string.live_match : R.string.live_call),
                    charge != 0 ? (Object) charge : "0"));
        } else {
            tvCallTips.setText(MessageFormat.format(getContext().getString(R.string.live_call_income_tips),
                    getContext().getString(TextUtils.equals(callType, "video") ? R.string.live_video : R.string.live_audio),
                    getContext().getString(TextUtils.equals(callMode, "c2c_match") ? R.string.live_match : R.string.live_call),
                    income != 0 ? (Object) income : "0"));
        }
        tvRefuse.setText(R.string.live_call_refuse);
        // Video calls get the video answer icon; any other type gets the voice icon.
        ivAnswer.setImageResource(TextUtils.equals(callType, "video") ? R.drawable.ic_live_call_answer_video : R.drawable.ic_live_call_answer_voice);
        layoutAnswer.setVisibility(VISIBLE);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children directly, so the lookups
        // below search this view's own tree.
        inflate(context, R.layout.live_call_wait_answer_layout, this);

        ivOtherAvatar = (ImageView) findViewById(R.id.ivOtherAvatar);
        clInfo = (ConstraintLayout) findViewById(R.id.cl_info);
        ivCoverLabel = (ImageView) findViewById(R.id.ivCoverLabel);
        tvOtherNickname = (TextView) findViewById(R.id.tvOtherNickname);
        tvOtherGender = (TextView) findViewById(R.id.tvOtherGender);
        ivNobleMedal = (ImageView) findViewById(R.id.ivNobleMedal);
        tvOtherLocation = (TextView) findViewById(R.id.tvOtherLocation);
        tvCharge = (TextView) findViewById(R.id.tvCharge);
        // The marquee and tips fields are bound to the tvCallCouponText and tvCallCouponDuration
        // ids.
        tvCallText = (MarqueeTextView) findViewById(R.id.tvCallCouponText);
        tvCallTips = (TextView) findViewById(R.id.tvCallCouponDuration);
        tvTipsSecondAnswer = (TextView) findViewById(R.id.tvTipsSecondAnswer);
        guideLine = (Guideline) findViewById(R.id.guideLine);
        layoutRefuse = (LinearLayout) findViewById(R.id.layoutRefuse);
        ivRefuse = (ImageView) findViewById(R.id.ivRefuse);
        tvRefuse = (TextView) findViewById(R.id.tvRefuse);
        layoutAnswer = (LinearLayout) findViewById(R.id.layoutAnswer);
        ivAnswer = (ImageView) findViewById(R.id.ivAnswer);
        tvAnswer = (TextView) findViewById(R.id.tvAnswer);

        // Fake bold is applied on the paint, so it holds whatever text is set later.
        tvOtherNickname.getPaint().setFakeBoldText(true);
        tvTipsSecondAnswer.getPaint().setFakeBoldText(true);
        // Both the avatar and the nickname lead to the same onViewUser callback.
        ivOtherAvatar.setOnClickListener(this);
        tvOtherNickname.setOnClickListener(this);
        layoutRefuse.setOnClickListener(this);
        layoutAnswer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Unmatched ids and a null listener are ignored, but the analytics call below still runs
        // for every click.
        int id = v.getId();
        if (id == R.id.ivOtherAvatar || id == R.id.tvOtherNickname) {
            if (onWaitAnswerListener != null) onWaitAnswerListener.onViewUser();
        } else if (id == R.id.layoutRefuse) {
            if (onWaitAnswerListener != null) onWaitAnswerListener.onRefuse();
        } else if (id == R.id.layoutAnswer) {
            if (onWaitAnswerListener != null) onWaitAnswerListener.onAnswer();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnClickAnswerListener(OnWaitAnswerListener onWaitAnswerListener) {
        this.onWaitAnswerListener = onWaitAnswerListener;
    }

    /**
     * Callbacks run on the thread that handled the click, one per tap with no debouncing.
     */
    public interface OnWaitAnswerListener {
        void onViewUser();

        void onRefuse();

        void onAnswer();
    }
}
