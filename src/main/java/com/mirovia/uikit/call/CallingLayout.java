/*
 * Drives the in-call screen of a one-to-one voice or video call: the call timer, a trial-time
 * banner, the other user's card for voice calls, a scrolling income list, a recharge countdown and
 * a gift panel. The host must call initLayout with the room info before any user interaction,
 * because it stores the room type, mode and other user that later clicks and callbacks read.
 * initLayout hooks gift, income, tip and recharge handlers onto the shared chat manager instance,
 * and those handlers write back into this view's list, animation controller and countdown. Clicks
 * go out through OnCallingClickListener, while the host pushes timer ticks, device states and
 * sound levels in through the public update methods. Detaching drops the user, chat, fragment,
 * adapter and timer state, so a re-attached layout needs initLayout again.
 */
package com.mirovia.uikit.call;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.SDKTextUtils;
import com.mirovia.chat.commonsdk.utils.SDKTimerUtils;
import com.mirovia.chat.commonsdk.widget.recylerview.DivItemDecoration;
import com.mirovia.chat.tuikit.helper.V2AnimController;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.mirovia.live.R;
import com.mirovia.live.mvp.model.entity.ExpressionInfoBean;
import com.mirovia.live.mvp.ui.fragment.GiftV2Fragment;
import com.mirovia.uikit.chat.LiveC2CCallChatManagerKit;
import com.mirovia.uikit.chat.base.V2ChatManagerKit;
import com.mirovia.uikit.chat.layout.seat.WaveView;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgUserInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.MessageFormat;

/**
 * 通话中
 */
public class CallingLayout extends ConstraintLayout implements View.OnClickListener {
    /**
     * Tag under which the gift fragment is added, so a stale instance left in the fragment manager
     * can be found and removed before adding the current one.
     */
    private static final String FRAGMENT_TAG_GIFT = "input_gift";
    //通话类型 voice/video
    private String mRoomType;
    /**
     * Call mode string; together with mRoomType it picks the gift source value in
     * showGiftViewGroup.
     */
    private String mRoomMode;
    /**
     * Shared chat manager instance; it is set only when initLayout runs with a non-null call user,
     * and stays null otherwise.
     */
    private LiveC2CCallChatManagerKit mChatManagerKit;
    private CallIncomeAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The other party of the call; its id, nickname and avatar feed the chat info and the gift
     * panel, and it is cleared on detach.
     */
    private CallRoomInfo.CallUser mCallUser;
    /**
     * Created in onAttachedToWindow and bound to the SVGA view; gift callbacks check it for null
     * because they can fire before attach.
     */
    private V2AnimController mAnimController;
    protected ImageView ivWindow, ivClose, ivOtherAvatar, ivCallCoupon, ivCameraSwitch, ivCameraTurnOff, ivSendGift;
    //礼物面板
    protected FrameLayout layoutGroupGift;
    private FragmentManager mFragmentManager;
    /**
     * Created once on the first showGiftViewGroup and reused on later openings until detach clears
     * it.
     */
    private GiftV2Fragment mGiftFragment;
    protected TextView tvOtherGender, tvOtherNickname, tvOtherLocation, tvRecharge, tvRechargeTimer, tvCharge, tvRechargeTips;
    //voice
    protected Group groupOtherInfo;
    protected WaveView waveView;
    protected ConstraintLayout layoutRecharge;
    //收益变动列表
    protected RecyclerView messageLayout;
    //动画 svga view
    protected SVGAImageView svgaImageView;

    //余额不足相关定时器
    private SDKTimerUtils mTimerHelper;

    //通话计时 体验卡
    protected TextView tvTimer, tvCallCouponText, tvCallCouponDuration;
    protected Button btnRetry;
    protected ConstraintLayout layoutCallCoupon;
    protected LinearLayout layoutErrorPublish;
    protected TextView tvErrorOther;

    /**
     * Seconds left in the recharge countdown; each timer tick decrements it and the UI hides the
     * recharge banner when it reaches zero.
     */
    private long mDuration = 0L;

    /**
     * Each shorter constructor passes null attributes and zero style values down to the
     * four-argument one, so every path inflates the layout once.
     */
    public CallingLayout(Context context) {
        this(context, null);
    }

    public CallingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The layout is inflated into this view before initView, since initView looks up its child
     * views by id.
     */
    public CallingLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.live_call_calling_layout, this);
        initView();
    }

    /**
     * Expects a non-null room info; the room type and mode it stores are read later by onClick and
     * showGiftViewGroup.
     */
    public void initLayout(CallRoomInfo sdkRoomInfo) {
        mRoomType = sdkRoomInfo.getCallType();
        mRoomMode = sdkRoomInfo.getCallMode();
        mCallUser = sdkRoomInfo.getCallUser();
        // The adapter is normally made by initView, but onDetachedFromWindow nulls it, so a
        // re-attached layout builds a new adapter and layout manager here.
        if (mAdapter == null) {
            mAdapter = new CallIncomeAdapter();
            mLinearLayoutManager = new LinearLayoutManager(getContext());
            messageLayout.setLayoutManager(mLinearLayoutManager);
            messageLayout.setAdapter(mAdapter);
        }
        // Must follow the mCallUser assignment above, because the chat manager is only set up when
        // a call user exists.
        initChatManager();
        //timer view
        tvTimer.getPaint().setFakeBoldText(true);
        //设置计时器
        updateCallDuration(0, "00:00", 0);
        //设置关闭按钮图标
        ivClose.setImageResource(R.drawable.ic_live_call_voice_end);
        //设置体验计时与金额
        StringBuilder builder = new StringBuilder(getResources().getString(R.string.live_call_experience_tips));
        // Room owner sees the call price, the other side sees the income; each value fills the
        // placeholder of its resource pattern.
        builder.append("\n");
        if (LoginUserService.getInstance().isSelf(sdkRoomInfo.getRoomOwnerId())) {
            builder.append(MessageFormat.format(getResources().getString(R.string.live_call_price), sdkRoomInfo.getCharge()));
        } else {
            builder.append(MessageFormat.format(getResources().getString(R.string.live_call_income), sdkRoomInfo.getIncome()));
        }
        tvCallCouponText.setText(builder.toString());
        if (TextUtils.equals(sdkRoomInfo.getCallType(), "voice")) {
            ivCallCoupon.setImageResource(R.drawable.ic_live_call_voice_coupon);
            groupOtherInfo.setVisibility(VISIBLE);
            CallRoomInfo.CallUser callUser = sdkRoomInfo.getCallUser();
            // Returning here also skips the recharge tips and the countdown text set further down,
            // so they keep their layout defaults when there is no call user.
            if (callUser == null) {
                return;
            }
            GlideUtil.loadRoundImage(callUser.getAvatar(), ivOtherAvatar, ArmsUtils.dip2px(getContext(), 12));
            tvOtherNickname.setText(callUser.getNickname());
            tvOtherGender.setText(String.valueOf(callUser.getAge()));
            // Gender value 2 picks the girl styling; every other value, including unknown ones,
            // falls through to the boy styling.
            if (callUser.getGender() == 2) {
                tvOtherGender.setBackgroundResource(R.drawable.bg_call_gender_girl);
                tvOtherGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_call_gender_girl, 0, 0, 0);
            } else {
                tvOtherGender.setBackgroundResource(R.drawable.bg_call_gender_boy);
                tvOtherGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_call_gender_boy, 0, 0, 0);
            }
            // The city line is removed from layout when empty rather than shown blank.
            if (TextUtils.isEmpty(callUser.getCity())) {
                tvOtherLocation.setVisibility(GONE);
            } else {
                tvOtherLocation.setVisibility(VISIBLE);
                tvOtherLocation.setText(callUser.getCity());
            }
            // The per-minute charge label appears only for the room owner and only when the charge
            // is positive.
            if (LoginUserService.getInstance().isSelf(sdkRoomInfo.getRoomOwnerId()) && sdkRoomInfo.getCharge() > 0) {
                tvCharge.setVisibility(VISIBLE);
                tvCharge.setText(MessageFormat.format(getContext().getString(R.string.minute), sdkRoomInfo.getCharge()));
            }
        } else {
            ivCallCoupon.setImageResource(R.drawable.ic_live_call_video_coupon);
        }

        // The recharge banner text is chosen up front from both users' genders and room ownership,
        // so it is ready when a recharge reminder later makes it visible.
        if (LoginUserService.getInstance().isMale()) {//自己是男的
            CallRoomInfo.CallUser callUser = sdkRoomInfo.getCallUser();
            if (callUser == null) {
                return;
            }
            if (callUser.getGender() == 2) {//自己为男，对方为女，显示余额不足&充值按钮
                tvRechargeTips.setText(R.string.live_call_insufficient_funds);
                tvRecharge.setVisibility(VISIBLE);
            } else {//对方为男，自己为男，则根据owner来判断，如果自己为owner，则需显示充值按钮，如果自己不是owner，则只提示对方余额不足
                if (isRoomOwner(sdkRoomInfo.getRoomOwnerId())) {
                    tvRechargeTips.setText(R.string.live_call_insufficient_funds);
                    tvRecharge.setVisibility(VISIBLE);
                } else {
                    tvRechargeTips.setText(R.string.live_call_other_insufficient_funds);
                    tvRecharge.setVisibility(GONE);
                }
            }
        } else {//自己是女的
            CallRoomInfo.CallUser callUser = sdkRoomInfo.getCallUser();
            if (callUser == null) {
                return;
            }
            if (callUser.getGender() == 2) {//如果对方是女的，则根据owner来判断，如果自己为owner，则需显示充值按钮，如果自己不是owner，则只提示对方余额不足
                if (isRoomOwner(sdkRoomInfo.getRoomOwnerId())) {
                    tvRechargeTips.setText(R.string.live_call_insufficient_funds);
                    tvRecharge.setVisibility(VISIBLE);
                } else {
                    tvRechargeTips.setText(R.string.live_call_other_insufficient_funds);
                    tvRecharge.setVisibility(GONE);
                }
            } else {//对方为男，自己为女，提示对方余额不足，不显示充值按钮
                tvRechargeTips.setText(R.string.live_call_other_insufficient_funds);
                tvRecharge.setVisibility(GONE);
            }
        }
        // Until a recharge reminder arrives the countdown text carries a fixed "60" wrapped in the
        // colour tag.
        tvRechargeTimer.setText(Html.fromHtml(MessageFormat.format(getContext().getString(R.string.live_call_tips_stop_timer), wrapperColor("60"))));
    }

    //更新通话计时
    public void updateCallDuration(long duration, String text, long experienceTime) {
        tvTimer.setText(text);
        if (duration >= experienceTime) {
            hideExperienceLayout();
        } else {
            // Three styled segments: label with trailing space, remaining amount, unit; the colour
            // and size arrays line up with them by index.
            SDKTextUtils.setTextStyle(tvCallCouponDuration,
                    new String[]{getContext().getString(R.string.live_call_experience_time) + " ",
                            String.valueOf(experienceTime - duration), getContext().getString(R.string.unit_second)},
                    new int[]{getResources().getColor(R.color.color_FFFFFF), Color.parseColor("#FFFC00"), Color.parseColor("#FFFC00")},
                    new int[]{10, 12, 10});
            showExperienceLayout();
        }
    }

    /**
     * Owner check goes through the login service's self comparison against the room owner id.
     */
    private boolean isRoomOwner(String roomOwnerId) {
        return LoginUserService.getInstance().isSelf(roomOwnerId);
    }

    /**
     * Does nothing without a call user, leaving mChatManagerKit null so gift sending and exitChat
     * are skipped.
     */
    private void initChatManager() {
        if (mCallUser != null) {
            mChatManagerKit = LiveC2CCallChatManagerKit.getInstance();
            ChatInfo info = new ChatInfo();
            // The chat info targets the other user, so messages and gifts sent through the manager
            // go to that user.
            info.setId(mCallUser.getUserId());
            info.setChatName(mCallUser.getNickname());
            info.setFaceUrl(mCallUser.getAvatar());
            mChatManagerKit.setCurrentChatInfo(info);
            mChatManagerKit.setMessageNotifyHandler(new V2ChatManagerKit.MessageNotifyHandler() {
                @Override
                public void onGiftNotify(boolean isMock, CustomMsgGiftData giftData, MessageInfo giftMessageInfo) {
                    // The animation plays for every gift, including ones sent by this user, before
                    // the self check below.
                    if (mAnimController != null) {
                        mAnimController.startGiftAnim(giftData);
                    }
                    // 自己发的礼物消息就不更新列表了
                    if (giftMessageInfo.isSelf()) {
                        return;
                    }
                    // Only gifts from the other side that carry attached user info JSON with a
                    // non-empty gift income add a row; for income "10" and giftName "Rose" with
                    // nums 2 the row reads "+10" plus the points label, under "收到Rosex2".
                    if (mAdapter != null && !TextUtils.isEmpty(giftMessageInfo.getAttachUserInfo())) {
                        Gson gson = new Gson();
                        CustomMsgUserInfo customMsgUserInfo = gson.fromJson(giftMessageInfo.getAttachUserInfo(), new TypeToken<CustomMsgUserInfo>() {
                        }.getType());
                        if (customMsgUserInfo != null && !TextUtils.isEmpty(customMsgUserInfo.getGiftIncome())) {
                            String income = "+" + customMsgUserInfo.getGiftIncome() + getContext().getResources().getString(R.string.jifen);
                            String giftName = "收到" + giftData.giftName + "x" + giftData.nums;
                            TextEntity entity = new TextEntity();
                            entity.text = income;
                            entity.subText = giftName;
                            mAdapter.addHistory(entity);
                            scrollToBottom();
                        }
                    }
                }

                @Override
                public void onAirdropNotify(CustomMsgAirdropData airdropData) {

                }

                @Override
                public void onRedPacketNotify(CustomMsgRedPacketData redPacketData) {

                }

                @Override
                public void onExpressionSended(ExpressionInfoBean infoBean) {
                }
            });

            // Recharge, income and tip events from the call room arrive here and are turned into
            // banner changes or new list rows.
            mChatManagerKit.setCallRoomNotifyHandler(new LiveC2CCallChatManagerKit.CallRoomNotifyHandler() {
                @Override
                public void onRechargeReminder(long expireTime) {
                    // expireTime is a wall-clock time in milliseconds; a value in the past or not
                    // positive hides the banner instead of starting a countdown.
                    if (expireTime > System.currentTimeMillis() && expireTime > 0) {//需提示充值，时间到后通话结束
                        layoutRecharge.setVisibility(VISIBLE);
                        // Integer division truncates to whole seconds, so an expiry 45,500 ms
                        // ahead gives 45.
                        long duration = (expireTime - System.currentTimeMillis()) / 1000;
                        tvRechargeTimer.setText(Html.fromHtml(MessageFormat.format(getContext().getString(R.string.live_call_tips_stop_timer), wrapperColor(String.valueOf(duration)))));
                        //启动倒计时
                        startTimer(duration);
                    } else {
                        layoutRecharge.setVisibility(GONE);
                    }
                }

                @Override
                public void onGainIncome(String result) {//更新收益列表
                    TextEntity entity = new TextEntity();
                    entity.text = result;
                    entity.subText = MessageFormat.format(getContext().getString(R.string.live_call_more_than_one_munite),
                            getContext().getString(TextUtils.equals(mRoomType, "voice") ? R.string.live_audio : R.string.live_video),
                            getContext().getString(R.string.live_call));
                    mAdapter.addHistory(entity);
                    scrollToBottom();
                }

                @Override
                public void onReceiveTips(String tips) {
                    TextEntity entity = new TextEntity();
                    entity.text = tips;
                    mAdapter.addHistory(entity);
                    scrollToBottom();
                }
            });
        }
    }

    /**
     * The countdown runs on the timer helper's callback and pushes each new value onto the UI
     * thread with post.
     */
    public void startTimer(long duration) {
        // 停掉上一次的倒计时，避免多个定时器同时递减
        stopTimer();
        // Reset before the new timer starts so the first tick decrements from the given duration.
        mDuration = duration;
        mTimerHelper = new SDKTimerUtils();
        mTimerHelper.startTimer(() -> {
            mDuration--;
            // View updates are posted to the UI thread; the null checks keep a late tick harmless.
            post(() -> {
                if (tvRechargeTimer != null) {
                    tvRechargeTimer.setText(Html.fromHtml(MessageFormat.format(getContext().getString(R.string.live_call_tips_stop_timer), wrapperColor(String.valueOf(mDuration)))));
                }
                // Reaching zero stops the timer and hides the recharge banner; for a start of 3
                // the ticks show 2, 1, 0 and then hide it.
                if (mDuration == 0) {
                    stopTimer();
                    if (layoutRecharge != null) {
                        layoutRecharge.setVisibility(GONE);
                    }
                }
            });
        });
    }

    /**
     * Wraps text in a font colour tag so that Html.fromHtml renders it coloured inside the message
     * pattern.
     */
    private String wrapperColor(String str) {
        return "<font color=\"#FFCB44\">" + str + "</font>";
    }

    /**
     * Safe to call repeatedly; the helper reference is cleared so a later startTimer always builds
     * a fresh one.
     */
    public void stopTimer() {
        if (mTimerHelper != null) {
            mTimerHelper.stopTimer();
        }
        mTimerHelper = null;
    }

    /**
     * With three rows this scrolls to position 2 at offset 0, pinning the newest row to the top
     * edge of the viewport; an empty list is left alone.
     */
    public void scrollToBottom() {
        if (mLinearLayoutManager != null && mAdapter != null && mAdapter.getItemCount() > 0) {
            mLinearLayoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, 0);
        }
    }

    /**
     * Expects userId to hold at least three values in order: id, name and avatar URL; the context
     * must be an AppCompatActivity for the fragment manager cast.
     */
    public void showGiftViewGroup(int checkUserType, String... userId) {
        layoutGroupGift.setVisibility(VISIBLE);
        if (mFragmentManager == null) {
            mFragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        }
        if (mGiftFragment == null) {
            // Source value trace: voice with c2c_match gives voiceMatch, video with c2c_call gives
            // videoCall, video with c2c_match gives videoMatch, and voice with any other mode
            // keeps voiceCall.
            String giveType = "voiceCall";
            if (mRoomType.equals("voice")) {
                // mRoomMode == c2c_call 语音通话
                if (mRoomMode.equals("c2c_match")) {
                    giveType = "voiceMatch";
                }
            } else if (mRoomType.equals("video")) {
                if (mRoomMode.equals("c2c_call")) {
                    giveType = "videoCall";
                } else if (mRoomMode.equals("c2c_match")) {
                    giveType = "videoMatch";
                }
            }
            // The fragment is created through the router with the target user and source as
            // arguments, then reused on later calls.
            mGiftFragment = (GiftV2Fragment) ARouter.getInstance().build("/live/gift_input")
                    .withBoolean("isDarkMode", true)
                    .withBoolean("isOnlyGift", false)
                    .withBoolean("enableGiftCombo", true)
                    .withInt("action", checkUserType)
                    .withInt("type", 0)
                    .withString("id", userId[0])
                    .withString("name", userId[1])
                    .withString("face_url", userId[2])
                    .withString("source", giveType)
                    .navigation(getContext());
            // Gifts sent from the panel play locally through the animation controller and go out
            // as messages through the chat manager, when each is available.
            mGiftFragment.setGiftSendListener(new GiftV2Fragment.GiftSendListener() {
                @Override
                public void playGiftAnim(MessageInfo messageInfo) {// 播放动画
                    if (mAnimController != null && messageInfo.getExtraData() != null && messageInfo.getExtraData() instanceof CustomMsgGiftData) {
                        mAnimController.startGiftAnim((CustomMsgGiftData) messageInfo.getExtraData());
                    }
                }

                @Override
                public void sendMessage(MessageInfo info) {// 发送礼物消息
                    if (mChatManagerKit != null) {
                        mChatManagerKit.sendMessage(info, false, null);
                    }
                }
            });
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Before the first add, any fragment already registered under the tag is removed so two
        // gift panels are never stacked in the container.
        if (!mGiftFragment.isAdded()) {
            GiftV2Fragment inputUserMore = (GiftV2Fragment) mFragmentManager.findFragmentByTag(FRAGMENT_TAG_GIFT);
            if (inputUserMore != null) {
                transaction.remove(inputUserMore);
            }
            transaction.add(R.id.layoutGroupGift, mGiftFragment, FRAGMENT_TAG_GIFT);
        }
        // The panel is shown whether it was just added or was only hidden by hideGiftViewGroup.
        transaction.show(mGiftFragment).commit();
        // commit is asynchronous, so the target user is applied after a 200 ms delay to let the
        // fragment attach first, and again on every opening so a reused panel gets the current
        // target.
        postDelayed(() -> mGiftFragment.setArguments(checkUserType, userId), 200);
    }

    /**
     * The container is hidden at once; the fragment is only hidden, not removed, so it can be
     * shown again without being rebuilt.
     */
    public void hideGiftViewGroup() {
        layoutGroupGift.setVisibility(GONE);
        if (mGiftFragment != null && mGiftFragment.isVisible() && mGiftFragment.isAdded()) {
            if (mFragmentManager != null) {
                mFragmentManager.beginTransaction().hide(mGiftFragment).commit();
            } else {
                ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction().hide(mGiftFragment).commit();
            }
        }
    }

    public void updateCameraEnable(boolean isCameraEnable) {
        // The same button toggles the camera in video calls and the mic in voice calls, so both
        // update methods set its icon.
        ivCameraTurnOff.setImageResource(isCameraEnable ? R.drawable.ic_live_call_camera_turn_on : R.drawable.ic_live_call_camera_turn_off);
    }

    public void updateMikeEnable(boolean isMicEnable) {
        ivCameraTurnOff.setImageResource(isMicEnable ? R.drawable.ic_live_call_mike_turn_on : R.drawable.ic_live_call_mike_turn_off);
    }

    /**
     * This button switches camera in video calls and toggles the speaker in voice calls, matching
     * the branch in onClick.
     */
    public void updateSpeakerEnable(boolean isSpeakerEnable) {
        ivCameraSwitch.setImageResource(isSpeakerEnable ? R.drawable.ic_live_call_speaker_turn_on : R.drawable.ic_live_call_speaker_turn_off);
    }

    private void showExperienceLayout() {
        //通话体验卡
        layoutCallCoupon.setVisibility(VISIBLE);
    }

    private void hideExperienceLayout() {
        layoutCallCoupon.setVisibility(GONE);
    }

    private void initView() {
        ivWindow = findViewById(R.id.ivWindow);
        tvTimer = findViewById(R.id.tvTimer);
        ivClose = findViewById(R.id.ivClose);

        layoutCallCoupon = findViewById(R.id.layoutCallCoupon);
        tvCallCouponText = findViewById(R.id.tvCallCouponText);
        tvCallCouponDuration = findViewById(R.id.tvCallCouponDuration);
        ivCallCoupon = findViewById(R.id.ivCallCoupon);

        ivCameraTurnOff = findViewById(R.id.ivCameraTurnOff);

        ivSendGift = findViewById(R.id.ivSendGift);
        ivCameraSwitch = findViewById(R.id.ivCameraSwitch);

        layoutErrorPublish = findViewById(R.id.layoutErrorSelf);
        btnRetry = findViewById(R.id.btnRetry);
        tvErrorOther = findViewById(R.id.tvErrorOther);

        layoutGroupGift = findViewById(R.id.layoutGroupGift);
        svgaImageView = findViewById(R.id.svgaImageView);

        groupOtherInfo = findViewById(R.id.groupOtherInfo);
        waveView = findViewById(R.id.waveView);

        ivOtherAvatar = findViewById(R.id.ivOtherAvatar);
        tvOtherNickname = findViewById(R.id.tvOtherNickname);
        tvOtherGender = findViewById(R.id.tvOtherGender);
        tvOtherLocation = findViewById(R.id.tvOtherLocation);
        tvCharge = findViewById(R.id.tvCharge);

        //收益变化显示
        messageLayout = findViewById(R.id.messageLayout);

        layoutRecharge = findViewById(R.id.layoutRecharge);
        tvRechargeTips = findViewById(R.id.tvRechargeTips);
        tvRechargeTimer = findViewById(R.id.tvRechargeTimer);
        tvRecharge = findViewById(R.id.tvRecharge);

        ivWindow.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivOtherAvatar.setOnClickListener(this);
        tvRecharge.setOnClickListener(this);

        ivCameraTurnOff.setOnClickListener(this);

        ivSendGift.setOnClickListener(this);
        ivCameraSwitch.setOnClickListener(this);

        btnRetry.setOnClickListener(this);

        // Tapping the gift container outside the panel closes it.
        layoutGroupGift.setOnClickListener(v -> {
            hideGiftViewGroup();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //init voice view
        waveView.setRadius(14);
        waveView.setInitialWidth(106);
        waveView.setColor(Color.parseColor("#FFFFFF"));

        // A first adapter and layout manager are built here so rows can be added even before
        // initLayout runs.
        mAdapter = new CallIncomeAdapter();
        messageLayout.setHasFixedSize(true);
        messageLayout.addItemDecoration(new DivItemDecoration(ScreenUtil.getPxByDp(12), true));
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        messageLayout.setLayoutManager(mLinearLayoutManager);
        messageLayout.setAdapter(mAdapter);
    }

    /**
     * Every branch expects initLayout to have set mRoomType; the camera and switch buttons route
     * to mic and speaker actions when the type is not video.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivWindow) {
            if (onCallingClickListener != null) {
                onCallingClickListener.onWindow();
            }
        } else if (id == R.id.ivClose) {
            if (onCallingClickListener != null) {
                onCallingClickListener.onEndCall();
            }
        } else if (id == R.id.ivCameraTurnOff) {
            if (onCallingClickListener != null) {
                if (mRoomType.equals("video")) {
                    onCallingClickListener.onCameraTurnOff();
                } else {
                    onCallingClickListener.onMikeTurnOff();
                }
            }
        } else if (id == R.id.ivSendGift) {
            // The gift button opens the panel with action 0 and the other user's id, nickname and
            // avatar, and only when a call user is known.
            if (mCallUser != null) {
                showGiftViewGroup(0, mCallUser.getUserId(), mCallUser.getNickname(), mCallUser.getAvatar());
            }
        } else if (id == R.id.ivCameraSwitch) {
            if (onCallingClickListener != null) {
                if (mRoomType.equals("video")) {
                    onCallingClickListener.onCameraSwitch();
                } else {
                    onCallingClickListener.onSpeakerTurnOff();
                }
            }
        } else if (id == R.id.btnRetry) {
            if (onCallingClickListener != null) {
                onCallingClickListener.onRetryConnect();
            }
        } else if (id == R.id.tvRecharge) {
            if (onCallingClickListener != null) {
                onCallingClickListener.onRecharge();
            }
        }
        // Every click, whatever branch ran, is reported to the analytics helper after dispatch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The context must be an Activity for this cast; a new controller is made on each attach
        // and bound to the SVGA view.
        mAnimController = new V2AnimController((Activity) getContext());
        mAnimController.onAttachedToWindow(svgaImageView);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the user and the chat, fragment and adapter references means the layout stays
        // inert after re-attach until initLayout runs again.
        mCallUser = null;
        mAnimController.onDetachedFromWindow();
        if (mChatManagerKit != null) {
            mChatManagerKit.exitChat();
        }
        mFragmentManager = null;
        mGiftFragment = null;
        mLinearLayoutManager = null;
        mAdapter = null;
        // Stops any running recharge countdown so no tick fires after the view has left the
        // window.
        stopTimer();
    }

    /**
     * Optional host listener; each click branch checks it for null before calling it.
     */
    private CallingLayout.OnCallingClickListener onCallingClickListener;

    public void setOnCallingClickListener(CallingLayout.OnCallingClickListener listener) {
        onCallingClickListener = listener;
    }

    public interface OnCallingClickListener {
        void onWindow();

        void onEndCall();

        void onMikeTurnOff();

        void onSpeakerTurnOff();

        void onCameraTurnOff();

        void onCameraSwitch();

        void onRecharge();

        void onRetryConnect();
    }

    /**
     * Levels at or above 5 start the voice wave animation and lower levels stop it.
     */
    public void onUpdateSoundLevel(float soundLevel) {
        if (soundLevel >= 5) {
            waveView.start();
        } else {
            waveView.stop();
        }
    }
}
