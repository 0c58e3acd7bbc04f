/*
 * Shows a full-screen red-packet screen whose text, amount, type and link come from route extras
 * injected into its fields. It lets the user open the packet, claim it or follow its link, and
 * close it with follow-up navigation that depends on the packet type. initData first binds the
 * views and picks the claim control from payOrderId, the user's gender and the packet type. It
 * then fills the texts and wires the listeners; for the "chat" type with a male user, an inflated
 * gift-reward layout replaces the packet. Opening either asks the presenter for a lottery result,
 * which comes back through operateSuccess to run the flip animation, or flips at once. On destroy,
 * the packet type decides which event-bus message is posted, and finish relaunches the main screen
 * when it is not alive.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.mirovia.chat.message.mvp.ui.popup.WebPopup;
import com.mirovia.chat.tuikit.helper.CallNoticeHelper;
import com.mirovia.chat.tuikit.helper.MessageNoticeHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class RedPacketActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {
    /**
     * Packet type compared against packetType in bindView, in the invite and claim listeners, in
     * close and in onDestroy; it changes button styling, the close navigation and the event posted
     * on destroy.
     */
    private final String TYPE_REGISTER = "register";

    /**
     * The Autowired fields are filled from route extras under the annotation names. Each String
     * stays null when its extra is absent.
     */
    @Autowired(name = "user_id")
    String toUserId;
    @Autowired(name = "text")
    String text;
    @Autowired(name = "gold")
    String gold;
    @Autowired(name = "purpose")
    String purpose;
    @Autowired(name = "unit")
    String unit;
    @Autowired(name = "redPacketType")
    String packetType;
    @Autowired(name = "priceNote")
    String packetPrice;
    @Autowired(name = "backgroundImg")
    String backgroundImg;
    @Autowired(name = "link")
    String link;
    /**
     * A positive value selects the image-link claim path (ivReceive) over the claim button, both
     * in bindView and at the end of the flip animation.
     */
    @Autowired(name = "payOrderId")
    int payOrderId;

    private TextView mTvRedPacketText;
    private ImageView mIvClose;
    private Button mBtnReceiveGold;
    private ImageView mIvRedPacketOpen;
    private LinearLayout mLinearCloseState;
    private LinearLayout mLinearOpenState;
    private TextView mTvRedPacketTips;
    private TextView mTvRedPacketGold;
    private TextView mTvRedPacketPrice;
    private TextView mTvRedPacketPurpose;
    private TextView mTvInvite;
    private TextView mTvRedPacketUnit;
    private ViewStub vs;
    private FrameLayout rewardRoot;
    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivGiftPhoto;
    private TextView tvGiftName;
    private Button btnSendGift;
    private ImageButton btCancel;
    private ViewStub vsGuide;
    /**
     * Set at the end of close once the user is not male, so a second close tap finishes at once
     * instead of repeating the type-specific navigation.
     */
    private boolean isJump = false;
    private ImageView ivReceive;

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
        return R.layout.activity_red_packet;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Outside touches no longer finish the activity, and the window is stretched to fill the
        // screen in both directions.
        setFinishOnTouchOutside(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // bindView must run before initListener, which writes texts into the views it looks up and
        // attaches listeners to them; in the reverse order those fields would still be null.
        bindView();
        initListener();

        if(TextUtils.equals(packetType, "subsidy")){
            //补贴红包，隐藏聊天计时
            org.simple.eventbus.EventBus.getDefault().post( "", "event_hide_chat_timer");
        }
    }

    private void bindView() {
        mBtnReceiveGold = (Button) findViewById(R.id.btn_receive_gold);
        mLinearCloseState = (LinearLayout) findViewById(R.id.linear_close_state);
        mIvRedPacketOpen = (ImageView) findViewById(R.id.iv_red_packet_open);
        mTvRedPacketText = (TextView) findViewById(R.id.tv_red_packet_text);
        mTvRedPacketTips = (TextView) findViewById(R.id.tv_red_packet_gold_tips);
        ivReceive = (ImageView) findViewById(R.id.iv_receive);
        mTvInvite = (TextView) findViewById(R.id.tv_invite);
        mLinearOpenState = (LinearLayout) findViewById(R.id.linear_open_state);
        mTvRedPacketGold = (TextView) findViewById(R.id.tv_red_packet_gold);
        mTvRedPacketUnit = (TextView) findViewById(R.id.tv_red_packet_unit);
        mTvRedPacketPrice = (TextView) findViewById(R.id.tv_red_packet_price);
        mTvRedPacketPurpose = (TextView) findViewById(R.id.tv_red_packet_purpose);
        vs = (ViewStub) findViewById(R.id.vs_chat_reward);
        vsGuide = (ViewStub) findViewById(R.id.vs_chat_guide);
        mIvClose = findViewById(R.id.iv_red_packet_close);

        // There are three looks. A paid order loads backgroundImg into ivReceive, which flip later
        // shows. A male user with a non-register packet gets the drawable-only button with no
        // text. Everyone else gets the plain receive button.
        if (payOrderId > 0) {
            GlideUtil.load(ivReceive, backgroundImg);
            mTvInvite.setText(R.string.receive_more_gold);
        } else {
            if (LoginUserService.getInstance().isMale() && !TextUtils.equals(packetType, TYPE_REGISTER)) {
                mBtnReceiveGold.setBackgroundResource(R.drawable.ic_redpacket_chatvip);
                mBtnReceiveGold.setText("");
                mTvInvite.setText(R.string.receive_more_gold);
                ivReceive.setVisibility(View.GONE);
            }else {
                mBtnReceiveGold.setBackgroundResource(R.drawable.shape_btn_receive);
                mBtnReceiveGold.setText(R.string.receive_more_gold);
                mTvInvite.setText(R.string.invite_friends);
                ivReceive.setVisibility(View.GONE);
            }
        }

        // The invite text is hidden whichever branch ran above, and flip hides it again after
        // opening.
        mTvInvite.setVisibility(View.INVISIBLE);
    }

    private void initListener() {
        Intent intent = getIntent();

        // unit is normalised to an empty string, so the formatted tips never print "null" and
        // onDestroy puts a non-null unit into its map.
        if (TextUtils.isEmpty(unit)) {
            unit = "";
        }

        mTvRedPacketText.setText(text);
        if (!TextUtils.isEmpty(gold)) {
            // MessageFormat fills {0} with gold and {1} with unit after the fixed prefix; for
            // example, gold "50" with unit "" shows the prefix followed by "50".
            mTvRedPacketTips.setText(MessageFormat.format("获得{0}{1}", gold, unit));
            mTvRedPacketGold.setText(gold);
        }
        mTvRedPacketPurpose.setText(purpose);
        mTvRedPacketUnit.setText(unit);
        // The price view is only written when a note was passed, so otherwise it keeps its layout
        // text.
        if (!TextUtils.isEmpty(packetPrice)) {
            mTvRedPacketPrice.setText(packetPrice);
        }

        ivReceive.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Type "2" opens link in the web screen. Any other type routes link as a native
                // page and passes payOrderId as a string (12 becomes "12"). Type "3" first records
                // a pay log through the presenter. The activity finishes after either route.
                if (TextUtils.equals(packetType, "2")){
                    RouterHelper.jumpWebActivity(RedPacketActivity.this, link, "");
                }else {
                    if (TextUtils.equals(packetType, "3")) {
                        //跳转前记录支付日志
                        mPresenter.savePayLog();
                    }

                    RouteUtils.jumpToNativeActivity(RedPacketActivity.this, link, String.valueOf(payOrderId), "");
                }

                finish();
            }
        });
        mTvInvite.setOnClickListener((view) -> {
            // The same gender and type test as bindView. Male users with a non-register packet
            // just finish after 500 ms; everyone else opens the invite web page titled from a
            // string resource.
            if (LoginUserService.getInstance().isMale() && !TextUtils.equals(packetType, TYPE_REGISTER)) {
                view.postDelayed(() -> killMyself(), 500);
            } else {
                RouterHelper.jumpWebActivity(RedPacketActivity.this, ConfigConstants.Web.WEB_APP_INVITE, getStringById(R.string.mine_invite_get_gold));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mBtnReceiveGold.setOnClickListener(view -> {
            // The drawable-only button opens a web popup over the chat-card page with isDialog=1
            // appended and its close button hidden. The plain button finishes the activity after
            // 500 ms.
            if (LoginUserService.getInstance().isMale() && !TextUtils.equals(packetType, TYPE_REGISTER)) {
                WebPopup mWebpopup = new WebPopup(RedPacketActivity.this, ConfigConstants.Web.WEB_CHAT_CARD +"?isDialog=1", 0.6f);
                mWebpopup.hideCloseButton(true);
                mWebpopup.showPopupWindow();
            } else {
                view.postDelayed(() -> killMyself(), 500);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mIvRedPacketOpen.setOnClickListener(view -> {
            // With a user id, opening asks the presenter for a chat lottery using operate code 0,
            // and the flip waits for operateSuccess; if mPresenter is null, the tap does nothing.
            // Without a user id, the packet flips at once.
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
        // The chat reward replaces the packet view for male users. The stub is inflated once here,
        // and both packet states and the close icon are hidden so that only the reward layout
        // shows.
        if (TextUtils.equals(packetType, "chat") && LoginUserService.getInstance().isMale()) {
            vs.inflate();
            rewardRoot = (FrameLayout) findViewById(R.id.fl_root);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvContent = (TextView) findViewById(R.id.tv_content);
            ivGiftPhoto = (ImageView) findViewById(R.id.iv_gift_photo);
            tvGiftName = (TextView) findViewById(R.id.tv_gift_name);
            btnSendGift = (Button) findViewById(R.id.btn_send_gift);
            btCancel = (ImageButton) findViewById(R.id.bt_cancel);
            btCancel.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    // When the send button is visible, cancel plays the giftClose animation, which
                    // finishes the activity when it ends. Otherwise cancel finishes at once.
                    if(btnSendGift.getVisibility()==View.VISIBLE){
                        giftClose();
                    }else{
                        finish();
                    }
                }
            });

            String giftName = intent.getStringExtra("giftName");
            String giftId = intent.getStringExtra("giftId");
            String giftImg = intent.getStringExtra("giftImg");
            mLinearOpenState.setVisibility(View.INVISIBLE);
            mLinearCloseState.setVisibility(View.INVISIBLE);
            mIvClose.setVisibility(View.GONE);

            // The event is posted on the greenrobot bus and then read back, so the chat id and
            // group flag depend on a subscriber filling them in during the post. An empty id hides
            // the send button.
            GetChatIdEvent event = new GetChatIdEvent();
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
            String targetId = event.getChatId();
            if(TextUtils.isEmpty(targetId)){
                btnSendGift.setVisibility(View.INVISIBLE);
            }else{
                btnSendGift.setVisibility(View.VISIBLE);
            }

            tvTitle.setText(R.string.redPacket_chat);
            tvContent.setText(R.string.redPacket_content);
            btnSendGift.setText(R.string.redPacket_btn);
            // Name and count are joined with "x": "Rose" and "3" give "Rosex3", and a missing
            // extra prints as "null".
            tvGiftName.setText(giftName +"x"+intent.getStringExtra("giftNum"));
            GlideUtil.load(ivGiftPhoto, giftImg);

            // For group chats no send listener is attached, so tapping the send button does
            // nothing there.
            if(!event.isGroup()) {
                btnSendGift.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        // Without a backpack id, the tap posts a panel-show event. With one, it
                        // sends a gift event built from every gift extra to targetId. Both post on
                        // the simple event bus under their tags, and the activity then finishes.
                        if (TextUtils.isEmpty(intent.getStringExtra("backpackId"))) {
                            EventBus.getDefault().post(new GiftPanelShowEvent(3), "GiftPanelShowEvent");
                        } else {
                            EventBus.getDefault().post(new SendGiftEvent(
                                    targetId,
                                    intent.getStringExtra("giftId"),
                                    intent.getStringExtra("giftImg"),
                                    intent.getStringExtra("giftGolds"),
                                    intent.getStringExtra("giftName"),
                                    intent.getStringExtra("giftSvga"),
                                    intent.getStringExtra("giftNum"),
                                    intent.getStringExtra("backpackId")
                            ), "SendGiftEvent");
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
        // Each time the screen resumes, it hides the floating message, call and match prompts.
        MessageNoticeHelper.getInstance().hide();
        CallNoticeHelper.getInstance().hide();
        FateMatchPromptHelper.getInstance().hide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Once initListener has run, unit is at least an empty string, while gold may still be
        // null.
        Map<String, String> infoMap = new HashMap();
        infoMap.put("unit", unit);
        infoMap.put("gold", gold);

        // The register type posts finish_register with an empty payload. Each of the five
        // profile-editing types posts the unit and gold map under edit_red_bag. Any other type
        // posts nothing.
        if (TYPE_REGISTER.equals(packetType)) {
            org.simple.eventbus.EventBus.getDefault().post("", "finish_register");
        } else if ("voiceSignatures".equals(packetType)) {
            org.simple.eventbus.EventBus.getDefault().post(infoMap, "edit_red_bag");
        } else if ("photoAlbum".equals(packetType)) {
            org.simple.eventbus.EventBus.getDefault().post(infoMap, "edit_red_bag");
        } else if ("information".equals(packetType)) {
            org.simple.eventbus.EventBus.getDefault().post(infoMap, "edit_red_bag");
        } else if ("informationMore".equals(packetType)) {
            org.simple.eventbus.EventBus.getDefault().post(infoMap, "edit_red_bag");
        } else if ("editInterest".equals(packetType)) {
            org.simple.eventbus.EventBus.getDefault().post(infoMap, "edit_red_bag");
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // Handles only operate type 0, the same first argument the open button passes to
        // lotteryByChat, and casts the result to a JsonObject.
        if (operate_type == 0) {
            JsonObject json = (JsonObject) obj;
            // Without a "golds" field nothing changes and the packet stays closed. With it, the
            // amount is shown, the flip starts and toUserId is posted under the lotteryByChat tag.
            if (json.has("golds")) {
                mTvRedPacketGold.setText(json.get("golds").getAsString());
                flip(mLinearCloseState, mLinearOpenState);
                org.simple.eventbus.EventBus.getDefault().post(toUserId, "lotteryByChat");
            }
        }
    }

    private void flip(final View viewClose, final View viewOpen) {

        // The closed view turns from 0 to -90 degrees about Y while it shrinks to half size; the
        // open view then turns from 90 to 0 while it grows back.
        ObjectAnimator animClose = ObjectAnimator.ofPropertyValuesHolder(viewClose,
                PropertyValuesHolder.ofFloat("rotationY", 0f, -90f),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0.5f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.5f)
        );

        ObjectAnimator animOpen = ObjectAnimator.ofPropertyValuesHolder(viewOpen,
                PropertyValuesHolder.ofFloat("rotationY", 90f, 0f),
                PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f)
        );

        animClose.setInterpolator(new LinearInterpolator());
        animOpen.setInterpolator(new LinearInterpolator());

        // Each half lasts 300 ms, and the before() call below plays them one after the other, 600
        // ms in all.
        animClose.setDuration(300);
        animOpen.setDuration(300);

        animClose.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The visibility swap happens when the closing half ends, that is, when the closed
                // view is edge-on. The claim control chosen here matches the one bindView styled.
                if (payOrderId > 0) {
                    ivReceive.setVisibility(View.VISIBLE);
                } else {
                    mBtnReceiveGold.setVisibility(View.VISIBLE);
                }
                mTvInvite.setVisibility(View.INVISIBLE);
                viewClose.setVisibility(View.INVISIBLE);
                viewOpen.setVisibility(View.VISIBLE);
                // Only the scale is restored. rotationY stays at -90 on the now invisible closed
                // view; a later flip would still start from 0, because ofFloat is given explicit
                // start values.
                viewClose.setScaleX(1);
                viewClose.setScaleY(1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        AnimatorSet set = new AnimatorSet();
        set.play(animClose).before(animOpen);
        set.start();
    }

    /**
     * 点击关闭按钮之后的处理
     *
     * @param view 关闭按钮
     */
    private void close(View view) {
        // Male users, and any tap after the first, finish at once without type-specific
        // navigation.
        if (LoginUserService.getInstance().isMale() || isJump) {
            killMyself();
            return;
        }

        if (TextUtils.equals(packetType, TYPE_REGISTER)) {
            // After 3000 ms, the posted runnable jumps to the main screen from whatever activity
            // AppManager reports as current and posts guide value 1. This activity is finished
            // immediately, without waiting for the delay.
            view.postDelayed(() -> {
                RouterHelper.jumpMainActivity(AppManager.getAppManager().getCurrentActivity(), 3, 1);
                org.simple.eventbus.EventBus.getDefault().post(1, "event_show_guide_dialog");
            }, 3000);

            killMyself();
        }else  if (TextUtils.equals(packetType, "firstReply")) {
            // firstReply and realCertification wait 100 ms, then jump to the main screen, post
            // guide values 2 and 5 respectively, and finish inside the delayed block.
            view.postDelayed(() -> {
                RouterHelper.jumpMainActivity(RedPacketActivity.this, 3, 1);
                org.simple.eventbus.EventBus.getDefault().post(2, "event_show_guide_dialog");
                killMyself();
            }, 100);
        }else  if (TextUtils.equals(packetType, "realCertification")) {
            view.postDelayed(() -> {
                RouterHelper.jumpMainActivity(RedPacketActivity.this, 3, 1);
                org.simple.eventbus.EventBus.getDefault().post(5, "event_show_guide_dialog");
                killMyself();
            }, 100);
        }else  if (TextUtils.equals(packetType, "CommonLanguage")) {
            // CommonLanguage posts guide value 6 immediately and finishes 100 ms later.
            org.simple.eventbus.EventBus.getDefault().post(6, "event_show_guide_dialog");
            view.postDelayed(this::killMyself, 100);
        } else {
            killMyself();
        }
        isJump = true;
    }

    private void giftClose(){
        // Returns when the reward layout was never inflated, because ivGiftPhoto is only assigned
        // in the chat branch of initListener.
        if(ivGiftPhoto == null)return;
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        ivGiftPhoto = (ImageView) findViewById(R.id.iv_gift_photo);
        tvGiftName = (TextView) findViewById(R.id.tv_gift_name);
        btnSendGift = (Button) findViewById(R.id.btn_send_gift);
        btCancel = (ImageButton) findViewById(R.id.bt_cancel);
        ImageView ivBg = (ImageView) findViewById(R.id.iv_bg);

        // The title, content, gift name, send button, cancel button and background fade to
        // transparent together over 500 ms, while the gift photo runs its own 1000 ms path.
        ObjectAnimator animTitle = ObjectAnimator.ofFloat(tvTitle, "alpha", 1, 0f);
        ObjectAnimator animTv = ObjectAnimator.ofFloat(tvContent, "alpha", 1, 0f);
        ObjectAnimator animName = ObjectAnimator.ofFloat(tvGiftName, "alpha", 1, 0f);
        ObjectAnimator animBtn = ObjectAnimator.ofFloat(btnSendGift, "alpha", 1, 0f);
        ObjectAnimator animClose = ObjectAnimator.ofFloat(btCancel, "alpha", 1, 0f);
        ObjectAnimator animBg = ObjectAnimator.ofFloat(ivBg, "alpha", 1, 0f);

        AnimatorSet set = new AnimatorSet();
        set.play(animTitle).with(animTv).with(animName).with(animBtn).with(animClose).with(animBg);
        set.setDuration(500);
        set.start();

        int height = DeviceUtils.getScreenHeight(getApplicationContext());
        int width = DeviceUtils.getScreenWidth(getApplicationContext());

        // Five evenly spaced keyframes over 1000 ms give four 250 ms steps. The photo holds its X,
        // rises 200 px, then drops to a quarter and then half of the screen height; with a 2000 px
        // screen these are 500 and 1000 px. Meanwhile it drifts 200 px right, and its scale pops
        // to 1.2 and back before shrinking to 0 at 750 ms.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(ivGiftPhoto, "translationX",
                0.0f, 0, 100,200, 200);

        ObjectAnimator translationY = ObjectAnimator.ofFloat(ivGiftPhoto, "translationY",
                0.0f, -200, DeviceUtils.getScreenHeight(getApplicationContext())/4.0f,
                DeviceUtils.getScreenHeight(getApplicationContext())/2.0f,
                DeviceUtils.getScreenHeight(getApplicationContext())/2.0f);


        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivGiftPhoto, "scaleX",
                1, 1.2f, 1,
                0f, 0f);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivGiftPhoto, "scaleY",
                1, 1.2f, 1f,
                0f, 0f);

        AnimatorSet set1 = new AnimatorSet();
        set1.play(translationX).with(translationY).with(scaleX).with(scaleY);
        set1.setDuration(1000);
        set1.setInterpolator(new LinearInterpolator());
        set1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only after the photo path ends does it post the panel-show event and finish, so
                // the whole fly-away plays first.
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
        set1.start();
    }

    @Override
    public void finish() {
        // Every exit, including killMyself, runs through here. After finishing, it looks the main
        // activity class up by name and launches the main screen when AppManager reports no live
        // instance. A missing class prints a stack trace and skips the jump.
        super.finish();
        try
        {
            Class activityClass = Class.forName("com.mirovia.chat.mvp.ui.activity.MainActivity");
            if(!AppManager.getAppManager().activityClassIsLive(activityClass)){
                RouterHelper.jumpMainActivity(RedPacketActivity.this, 0);
            }
        }
        catch(ClassNotFoundException e)
        {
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
        // Delegates to finish, so the main-screen check also runs for every delayed or direct
        // close.
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int resourceId) {
        return super.getStringById(resourceId);
    }
}
