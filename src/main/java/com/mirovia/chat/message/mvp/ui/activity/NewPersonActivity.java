/*
 * Shows a full-screen red-packet dialog whose text, amounts and behaviour come from launch extras,
 * with packetType, payOrderId and the user's gender choosing the branches. initData binds the
 * views and picks one of three button layouts, then wires the click handlers. Tapping the closed
 * packet either asks the presenter for a draw, when a target user id exists, or flips straight to
 * the open face; after a draw, operateSuccess shows the returned gold and then flips. For male
 * users with a "chat" packet, a reward panel is inflated from a ViewStub and can post gift events.
 * Closing, destroying and finishing post bus events or start the main screen, depending on
 * packetType.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.GetChatIdEvent;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.wdget.floatview.FateMatchPromptHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.model.entity.GiftPanelShowEvent;
import com.mirovia.chat.message.mvp.model.entity.SendGiftEvent;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.mirovia.chat.tuikit.helper.CallNoticeHelper;
import com.mirovia.chat.tuikit.helper.MessageNoticeHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class NewPersonActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {
    /**
     * packetType value for the register flow: male users with it get the female button layout, a
     * female close schedules the main screen, and onDestroy posts "finish_register".
     */
    private final String TYPE_REGISTER = "register";
    @Autowired(name = "user_id")
    String toUserId;

    @Autowired()
    String text;

    @Autowired()
    String gold;

    @Autowired()
    String purpose;

    @Autowired()
    String unit;

    /**
     * Compared against "subsidy", "register", "chat", "2", "3", "firstReply", "realCertification",
     * "CommonLanguage" and several profile-edit types to choose behaviour.
     */
    @Autowired(name = "redPacketType")
    String packetType;//红包类型

    @Autowired(name = "priceNote")
    String packetPrice;

    @Autowired()
    String backgroundImg;

    @Autowired()
    String link;

    /**
     * Values above 0 switch to the paid layout: ivReceive shows backgroundImg and, after the flip,
     * replaces mBtnReceiveGold.
     */
    @Autowired()
    int payOrderId;

    /**
     * Set once close() has run its female branch, so a later close only finishes instead of
     * scheduling more jumps.
     */
    private boolean isJump = false;

    private ImageView mIvRedPacketOpen, mIvClose;
    private Button mBtnReceiveGold;
    private LinearLayout mLinearOpenState, mLinearCloseState;
    private TextView mTvRedPacketText, mTvRedPacketTips, mTvInvite, mTvRedPacketGold, mTvRedPacketUnit, mTvRedPacketPrice, mTvRedPacketPurpose;

    /**
     * vs is inflated only for a male user with a "chat" packet; until then the reward-panel fields
     * below stay null.
     */
    private ViewStub vs, vsGuide;
    private Button btnSendGift;
    private ImageButton btCancel;
    private FrameLayout rewardRoot;
    private ImageView ivGiftPhoto;
    private ImageView ivReceive;
    private TextView tvTitle, tvContent, tvGiftName;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_new_person_red_packet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested on every API level except 26, and before super.onCreate so it is
        // in place as the window is created.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Outside touches do not dismiss the dialog, and the window is stretched to full screen.
        this.setFinishOnTouchOutside(false);
        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        bindView();
        initListener();
        // A "subsidy" packet posts an empty string under the tag "event_hide_chat_timer" on the
        // simple EventBus.
        if (TextUtils.equals(packetType, "subsidy")) {
            EventBus.getDefault().post("", "event_hide_chat_timer");
        }
    }

    private void bindView() {
        // btn_get only closes the dialog; finish() may still start the main screen.
        findViewById(R.id.btn_get).setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mBtnReceiveGold = findViewById(R.id.btn_receive_gold);
        mLinearCloseState = findViewById(R.id.linear_close_state);
        mIvRedPacketOpen = findViewById(R.id.iv_red_packet_open);
        mTvRedPacketText = findViewById(R.id.tv_red_packet_text);
        mTvRedPacketTips = findViewById(R.id.tv_red_packet_gold_tips);
        ivReceive = findViewById(R.id.iv_receive);
        mTvInvite = findViewById(R.id.tv_invite);
        mLinearOpenState = findViewById(R.id.linear_open_state);
        mTvRedPacketGold = findViewById(R.id.tv_red_packet_gold);
        mTvRedPacketUnit = findViewById(R.id.tv_red_packet_unit);
        mTvRedPacketPrice = findViewById(R.id.tv_red_packet_price);
        mTvRedPacketPurpose = findViewById(R.id.tv_red_packet_purpose);
        vs = findViewById(R.id.vs_chat_reward);
        vsGuide = findViewById(R.id.vs_chat_guide);
        mIvClose = findViewById(R.id.iv_red_packet_close);
        // Three layouts: paid order; male and not register, where the button turns into an image
        // with no text and the invite label reads "receive more gold"; otherwise a plain receive
        // button with an invite link. ivReceive stays visible only in the paid case.
        if (this.payOrderId > 0) {
            GlideUtil.load(ivReceive, backgroundImg);
            mTvInvite.setText(R.string.receive_more_gold);
        } else if (LoginUserService.getInstance().isMale() && !TextUtils.equals(packetType,TYPE_REGISTER)) {
            mBtnReceiveGold.setBackgroundResource(R.drawable.ic_redpacket_chatvip);
            mBtnReceiveGold.setText("");
            mTvInvite.setText(R.string.receive_more_gold);
            ivReceive.setVisibility(View.GONE);
        } else {
            mBtnReceiveGold.setBackgroundResource(R.drawable.shape_btn_receive);
            mBtnReceiveGold.setText(R.string.receive_more_gold);
            mTvInvite.setText(R.string.invite_friends);
            ivReceive.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        Intent intent = getIntent();
        // A null or empty unit becomes "", so the tips line reads 获得100 for gold "100" instead of
        // ending in "null", and onDestroy posts "" for it.
        if (TextUtils.isEmpty(unit)) {
            unit = "";
        }
        mTvRedPacketText.setText(text);
        // With no gold, the tips and gold views keep their layout text; a gold value arriving
        // later from a draw updates only the gold view.
        if (!TextUtils.isEmpty(gold)) {
            mTvRedPacketTips.setText(MessageFormat.format("获得{0}{1}", gold, unit));
            mTvRedPacketGold.setText(gold);
        }
        mTvRedPacketPurpose.setText(purpose);
        mTvRedPacketUnit.setText(unit);
        if (!TextUtils.isEmpty(packetPrice)) {
            mTvRedPacketPrice.setText(packetPrice);
        }
        ivReceive.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Type "2" opens link as a web page. Every other type routes to a native page with
                // payOrderId as a string, and type "3" first asks the presenter to save a pay log.
                if (TextUtils.equals(packetType, "2")) {
                    RouterHelper.jumpWebActivity(NewPersonActivity.this, link, "");
                } else {
                    if (TextUtils.equals(packetType, "3")) {
                        mPresenter.savePayLog();
                    }
                    RouteUtils.jumpToNativeActivity(NewPersonActivity.this, link, String.valueOf(payOrderId), "");
                }
                finish();
            }
        });
        // For male non-register users this label reads "receive more gold", so a tap closes the
        // dialog after 500 ms; for everyone else it opens the invite web page.
        mTvInvite.setOnClickListener(view -> {
            if (LoginUserService.getInstance().isMale() && !TextUtils.equals(packetType, TYPE_REGISTER)) {
                view.postDelayed(() -> killMyself(), 500);
            } else {
                RouterHelper.jumpWebActivity(NewPersonActivity.this, ConfigConstants.Web.WEB_APP_INVITE, getStringById(R.string.mine_invite_get_gold));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mBtnReceiveGold.setOnClickListener(view -> {
            // Only female or register users close from here; for the male image-style button the
            // tap is tracked and nothing else happens.
            if (!LoginUserService.getInstance().isMale() || TextUtils.equals(packetType, TYPE_REGISTER)) {
                view.postDelayed(() -> killMyself(), 500);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mIvRedPacketOpen.setOnClickListener(view -> {
            // With a target user id, the flip waits for operateSuccess with type 0; without one it
            // flips at once. A null presenter leaves the packet closed.
            if (!TextUtils.isEmpty(toUserId)) {
                if (mPresenter != null) {
                    mPresenter.lotteryByChat(0, toUserId);
                }
            } else {
                flip(mLinearCloseState, mLinearOpenState);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mIvClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                close(mIvClose);
            }
        });

        // A male "chat" packet hides both packet faces and the close icon and shows the reward
        // panel in their place.
        if (TextUtils.equals(packetType, "chat") && LoginUserService.getInstance().isMale()) {
            vs.inflate();
            rewardRoot = findViewById(R.id.fl_root);
            tvTitle = findViewById(R.id.tv_title);
            tvContent = findViewById(R.id.tv_content);
            ivGiftPhoto = findViewById(R.id.iv_gift_photo);
            tvGiftName = findViewById(R.id.tv_gift_name);
            btnSendGift = findViewById(R.id.btn_send_gift);
            btCancel = findViewById(R.id.bt_cancel);
            btCancel.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    // While the send button is visible, cancel plays the gift fly-away, which ends
                    // by opening the gift panel; otherwise it simply finishes.
                    if (btnSendGift.getVisibility() == View.VISIBLE){
                        giftClose();
                    }else {
                        finish();
                    }
                }
            });

            String giftName = intent.getStringExtra("giftName");
            intent.getStringExtra("giftId");
            String gifyImg = intent.getStringExtra("giftImg");
            mLinearOpenState.setVisibility(View.INVISIBLE);
            mLinearCloseState.setVisibility(View.INVISIBLE);
            mIvClose.setVisibility(View.GONE);
            GetChatIdEvent event = new GetChatIdEvent();
            // The chat id is read right after post returns, so it is set only if a subscriber
            // fills the event during delivery; an empty id hides the send button.
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
            String targetId = event.getChatId();

            if (TextUtils.isEmpty(targetId)){
                btnSendGift.setVisibility(View.INVISIBLE);
            }else{
                btnSendGift.setVisibility(View.VISIBLE);
            }

            tvTitle.setText(R.string.redPacket_chat);
            tvContent.setText(R.string.redPacket_content);
            btnSendGift.setText(R.string.redPacket_btn);
            // For example, giftName "Rose" and giftNum "3" show "Rosex3"; a missing extra shows as
            // "null".
            tvGiftName.setText(giftName + "x" + intent.getStringExtra("giftNum"));

            GlideUtil.load(ivGiftPhoto, gifyImg);

            // For group chats the send button gets no click listener.
            if (!event.isGroup()) {
                btnSendGift.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        // With no backpackId, the gift panel opens with type 3. Otherwise a
                        // SendGiftEvent carries targetId and every gift extra; either way the
                        // dialog then finishes.
                        if (TextUtils.isEmpty(intent.getStringExtra("backpackId"))){
                            EventBus.getDefault().post(new GiftPanelShowEvent(3), "GiftPanelShowEvent");
                        }else{
                            EventBus.getDefault().post(new SendGiftEvent(targetId, intent.getStringExtra("giftId"),
                                    intent.getStringExtra("giftImg"), intent.getStringExtra("giftGolds")
                                    , intent.getStringExtra("giftName"), intent.getStringExtra("giftSvga")
                                    , intent.getStringExtra("giftNum"), intent.getStringExtra("backpackId")), "SendGiftEvent");
                        }

                        finish();
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume hides the message, call and match prompt overlays.
        MessageNoticeHelper.getInstance().hide();
        CallNoticeHelper.getInstance().hide();
        FateMatchPromptHelper.getInstance().hide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unit is "" when initListener ran with an empty value; gold is the launch extra and may
        // be null.
        Map<String, String> map = new HashMap<>();
        map.put("unit", unit);
        map.put("gold", gold);
        // register posts "finish_register" with an empty string, the five profile-edit types post
        // the map under "edit_red_bag", and any other type posts nothing.
        if(TYPE_REGISTER.equals(packetType)){
            EventBus.getDefault().post("", "finish_register");
        } else if("voiceSignatures".equals(packetType)){
            //录入语音签名
            EventBus.getDefault().post(map, "edit_red_bag");
        } else if ("photoAlbum".equals(packetType)){
            //编辑资料 ==> 相册
            EventBus.getDefault().post(map, "edit_red_bag");
        } else if ("information".equals(packetType)) {
            //编辑资料
            EventBus.getDefault().post(map, "edit_red_bag");
        }else if ("informationMore".equals(packetType)) {
            //编辑资料 ==>更多
            EventBus.getDefault().post(map, "edit_red_bag");
        }else if ("editInterest".equals(packetType)) {
            //编辑兴趣
            EventBus.getDefault().post(map, "edit_red_bag");
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object object) {
        // Only type 0, the draw started by the packet tap, is handled. Without a "golds" key the
        // packet stays closed and nothing is posted.
        if (operate_type == 0) {
            JsonObject result = (JsonObject) object;
            if(result.has("golds")) {
                // This local shadows the field, so onDestroy still posts the launch gold, not the
                // drawn one.
                String gold = result.get("golds").getAsString();
                mTvRedPacketGold.setText(gold);
                flip(mLinearCloseState, mLinearOpenState);
                // After a draw, toUserId is posted under "lotteryByChat".
                EventBus.getDefault().post(toUserId, "lotteryByChat");
            }
        }
    }

    /**
     * The first view turns 0 to -90 degrees and shrinks to half over 300 ms, then the second turns
     * 90 to 0 and grows back, 600 ms in all. When the first part ends, the views swap visibility
     * and the first view's scale is reset, but its rotation stays at -90.
     */
    private void flip(final View firstView, final View secondView) {
        ObjectAnimator firstAnimator = ObjectAnimator.ofPropertyValuesHolder(firstView, PropertyValuesHolder.ofFloat("rotationY", 0f, -90f), PropertyValuesHolder.ofFloat("scaleX", 1f, 0.5f), PropertyValuesHolder.ofFloat("scaleY", 1f, 0.5f));
        ObjectAnimator secondAnimator = ObjectAnimator.ofPropertyValuesHolder(secondView, PropertyValuesHolder.ofFloat("rotationY", 90f, 0f), PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f), PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f));
        firstAnimator.setInterpolator(new LinearInterpolator());
        secondAnimator.setInterpolator(new LinearInterpolator());
        firstAnimator.setDuration(300);
        secondAnimator.setDuration(300);
        firstAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The paid layout reveals ivReceive; the others reveal mBtnReceiveGold.
                if (payOrderId > 0) {
                    ivReceive.setVisibility(View.VISIBLE);
                } else {
                    mBtnReceiveGold.setVisibility(View.VISIBLE);
                }
                mTvInvite.setVisibility(View.VISIBLE);
                firstView.setVisibility(View.INVISIBLE);
                secondView.setVisibility(View.VISIBLE);
                firstView.setScaleX(1f);
                firstView.setScaleY(1f);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        AnimatorSet animSet = new AnimatorSet();
        // Sequential playing: the second half starts only after the first ends, so the swap has
        // already happened when the second view turns in.
        animSet.play(firstAnimator).before(secondAnimator);
        animSet.start();
    }

    private void close(View view) {
        // Only a female user's first close follows the packetType branches; male users, or any
        // repeat close, just finish.
        if (!LoginUserService.getInstance().isMale() && !isJump) {
            if (TextUtils.equals(packetType, TYPE_REGISTER)) {
                // register finishes now, and 3 s later opens the main screen from whatever
                // activity is current, because this one is already gone, then posts guide code 1.
                view.postDelayed(() -> {
                    RouterHelper.jumpMainActivity(AppManager.getAppManager().getCurrentActivity(), 3, 1);
                    //发出布局显示的通知
                    EventBus.getDefault().post(1, "event_show_guide_dialog");
                }, 3000);
                killMyself();
            } else if (TextUtils.equals(packetType, "firstReply")) {
                // firstReply and realCertification wait 100 ms, open the main screen, post guide
                // code 2 or 5, then finish.
                view.postDelayed(() -> {
                    RouterHelper.jumpMainActivity(this, 3, 1);
                    //发出布局显示的通知
                    EventBus.getDefault().post(2, "event_show_guide_dialog");
                    killMyself();
                }, 100);
            } else if (TextUtils.equals(packetType, "realCertification")) {
                view.postDelayed(() -> {
                    RouterHelper.jumpMainActivity(this, 3, 1);
                    //发出布局显示的通知
                    EventBus.getDefault().post(5, "event_show_guide_dialog");
                    killMyself();
                }, 100);
            } else if (TextUtils.equals(packetType, "CommonLanguage")) {
                // CommonLanguage posts guide code 6 at once and finishes after 100 ms without
                // opening the main screen.
                EventBus.getDefault().post(6, "event_show_guide_dialog");
                view.postDelayed(() -> {
                    killMyself();
                }, 100);
            } else {
                killMyself();
            }
            // Set right after scheduling, so taps during a 100 ms delay finish at once instead of
            // scheduling a second jump.
            isJump = true;
        } else {
            killMyself();
        }
    }

    private void giftClose() {
        // ivGiftPhoto is non-null only after the chat reward panel was inflated, so this does
        // nothing otherwise.
        if (ivGiftPhoto != null) {
            tvTitle = findViewById(R.id.tv_title);
            tvContent = findViewById(R.id.tv_content);
            ivGiftPhoto = findViewById(R.id.iv_gift_photo);
            tvGiftName = findViewById(R.id.tv_gift_name);
            btnSendGift = findViewById(R.id.btn_send_gift);
            btCancel = findViewById(R.id.bt_cancel);
            ImageView ivBg = findViewById(R.id.iv_bg);

            // All six panel views fade out together over 500 ms while the gift flies.
            ObjectAnimator animator8 = ObjectAnimator.ofFloat(tvTitle, "alpha", new float[]{1.0f, 0.0f});
            ObjectAnimator animator9 = ObjectAnimator.ofFloat(tvContent, "alpha", new float[]{1.0f, 0.0f});
            ObjectAnimator animator10 = ObjectAnimator.ofFloat(tvGiftName, "alpha", new float[]{1.0f, 0.0f});
            ObjectAnimator animator11 = ObjectAnimator.ofFloat(btnSendGift, "alpha", new float[]{1.0f, 0.0f});
            ObjectAnimator animator12 = ObjectAnimator.ofFloat(btCancel, "alpha", new float[]{1.0f, 0.0f});
            ObjectAnimator animator13 = ObjectAnimator.ofFloat(ivBg, "alpha", new float[]{1.0f, 0.0f});

            AnimatorSet animatorSet1 = new AnimatorSet();
            animatorSet1.play(animator8).with(animator9).with(animator10).with(animator11).with(animator12).with(animator13);
            animatorSet1.setDuration(500);
            animatorSet1.start();

            DeviceUtils.getScreenHeight(getApplicationContext());
            DeviceUtils.getScreenWidth(getApplicationContext());
            // Over 1000 ms linear, the five keyframes are 250 ms apart. With a 2000 px screen
            // height the photo goes up 200 px, then down to 500 and 1000 px while drifting 200 px
            // right and scaling 1 to 1.2 to 0.
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(ivGiftPhoto, "translationX", new float[]{0, 0, 100, 200, 200});
            ObjectAnimator animator5 = ObjectAnimator.ofFloat(ivGiftPhoto, "translationY", new float[]{0, -200, DeviceUtils.getScreenHeight(getApplicationContext()) / 4f, DeviceUtils.getScreenHeight(getApplicationContext()) / 2f, DeviceUtils.getScreenHeight(getApplicationContext()) / 2f});
            ObjectAnimator animator6 = ObjectAnimator.ofFloat(ivGiftPhoto, "scaleX", new float[]{1.0f, 1.2f, 1.0f, 0.0f, 0.0f});
            ObjectAnimator animator7 = ObjectAnimator.ofFloat(ivGiftPhoto, "scaleY", new float[]{1.0f, 1.2f, 1.0f, 0.0f, 0.0f});

            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.play(animator4).with(animator5).with(animator6).with(animator7);
            animatorSet2.setDuration(1000);
            animatorSet2.setInterpolator(new LinearInterpolator());
            animatorSet2.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only when the flight ends is the gift panel opened and the dialog finished.
                    EventBus.getDefault().post(new GiftPanelShowEvent(3), "GiftPanelShowEvent");
                    finish();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet2.start();
        }
    }

    @Override
    public void finish() {
        // After finishing, the main activity is looked up by class name; if no live instance
        // exists, the main screen is started with 0. If the class is not found, the trace is
        // printed and nothing starts.
        super.finish();
        try {
            Class activityClass = Class.forName("com.mirovia.chat.mvp.ui.activity.MainActivity");
            if (!AppManager.getAppManager().activityClassIsLive(activityClass)){
                RouterHelper.jumpMainActivity(this, 0);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        // Every close path that calls killMyself therefore also runs the main-screen check in
        // finish().
        finish();
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }
}
