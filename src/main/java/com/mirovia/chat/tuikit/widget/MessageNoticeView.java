/*
 * Shows a floating in-app card for an incoming chat message or call invite, and opens the matching
 * chat or call screen when it is tapped. updateView(MessageInfo, V2TIMMessage) filters a message
 * and sets the target conversation and reward state. updateView(CallRoomInfo) switches to a
 * full-height video-invite layout instead. Both end in the private updateView, which fills the
 * views, vibrates, shows the card and schedules a 5-second hide. onClick reads the shared
 * conversation fields, isGroup, mReplyReward and mCallRoomInfo to choose a route, and a
 * ViewDragHelper lets the user swipe the card away. The isVideo flag keeps a video invite on
 * screen through a content tap, a drag release or a finished settle, and "stop"/"start" events
 * tagged "match_sign" bracket the time an invite is shown.
 */
package com.mirovia.chat.tuikit.widget;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonres.util.DateTimeUtil;
import com.mirovia.chat.commonres.util.DensityUtils;
import com.mirovia.chat.commonsdk.model.ConfigService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.model.GetChatIdEvent;
import com.mirovia.chat.expose.model.group.ChatGroupBaseBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.ui.widget.CornerTransform;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgUserInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.GoldPigNoticeMessage;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Date;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Holds the state of the card now on screen; each new notice overwrites the fields that onClick
 * later reads.
 */
public class MessageNoticeView extends ConstraintLayout implements View.OnClickListener {
    private Context mContext;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvMessage;
    private TextView tvBtn;
    private View line;
    private ImageView ivAvatar;
    private TextView mTvTime;
    private ViewDragHelper mViewDragHelper;
    private Handler mHandler;
    /**
     * Set only by updateView(CallRoomInfo) and cleared by each message update; when non-null on a
     * one-to-one tap without a reward, the tap opens the call room instead of a chat.
     */
    private CallRoomInfo mCallRoomInfo;

    private String groupType;
    private String conversationId;
    private String conversationName;
    private String conversationAvatar;
    /**
     * Non-null only when the parsed sender info carries a reward with a positive valid time and
     * the user is not male; it makes a tap open the chat with a reward deadline.
     */
    private CustomMsgUserInfo.ReplyReward mReplyReward;
    private GoldPigNoticeMessage goldPigNoticeMessage;
    /**
     * Reward valid time shown as a countdown label; zero hides the label.
     */
    private int mReplyTime = 0;
    /**
     * Chooses between the one-to-one and group routes in onClick; each update path sets it before
     * showing the card.
     */
    private boolean isGroup;

    @Override
    public void onClick(View view) {
        // The next button only dismisses the card; it keeps the pending hide task and the
        // conversation fields.
        if(view.getId()==R.id.tv_next){
            setVisibility(GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (!isGroup) {
            if (mReplyReward != null) {
                // The deadline passed on is the reward time plus its valid time, e.g. 1000 + 60
                // gives 1060.
                RouterHelper.jumpC2CChatActivity(mContext, conversationId, conversationName, conversationAvatar,
                         mReplyReward.getReplyRewardTime() + mReplyReward.getRewardValidTime(),
                        mReplyReward.getNote(), "notice");
            } else {
                if (mCallRoomInfo != null) {
                    RouterHelper.jumpC2cCallRoomActivity(mContext, "waiting", "notice_float"
                            , mCallRoomInfo);
                } else {
                    RouterHelper.jumpC2CChatActivity(mContext, conversationId, conversationName, conversationAvatar, "notice");
                }
            }
        } else {
            if (ConversationUtils.isTemporaryGroup(conversationId)) {
                RouterHelper.jumpTemporaryGroupChatActivity(mContext, conversationId, conversationName);
            } else if (ConversationUtils.isChatRoom(conversationId)) {
                RouterHelper.jumpGroupChatActivity(mContext, conversationId, conversationName, conversationAvatar, false);
            } else {
                // A red-packet notice routes by its own group fields rather than conversationId.
                if (goldPigNoticeMessage != null && goldPigNoticeMessage.pigRed != null) {
                    RouterHelper.jumpGroupChatActivity(mContext, goldPigNoticeMessage.pigRed.groupId, goldPigNoticeMessage.pigRed.groupName, goldPigNoticeMessage.pigRed.avatar, false);
                } else {
                    // Any other group opens through a one-item list, with index 0 selecting that
                    // group.
                    ChatGroupBaseBean bean = new ChatGroupBaseBean();
                    bean.setGroupId(conversationId);
                    bean.setName(conversationName);
                    bean.setFaceUrl(conversationAvatar);
                    bean.setType(groupType);
                    ArrayList<ChatGroupBaseBean> beans = new ArrayList<>();
                    beans.add(bean);
                    RouterHelper.jumpGroupChatActivity(mContext, 0, beans);
                }
            }
        }
        // Cancels the 5-second hide so it cannot fire after the tap has already handled the card.
        mHandler.removeCallbacksAndMessages(null);
        // A video invite stays visible so its layout remains while the call room opens; other
        // cards close.
        if (!isVideo) {
            setVisibility(GONE);
        }
        // Cleared so that a later tap on a card that has not been refilled routes nowhere stale.
        groupType = "";
        conversationId = "";
        conversationName = "";
        conversationAvatar = "";
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public MessageNoticeView(Context context) {
        this(context, null);
    }

    public MessageNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains here, so initView runs exactly once per instance.
     */
    public MessageNoticeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    TextView tv_next;
    /**
     * Inflates the card layout into this view and sends taps on all content areas to onClick. The
     * Handler binds to the looper of the thread that builds the view, which is where the hide task
     * runs.
     */
    public void initView(Context context) {
        mContext = context;
        View view = inflate(context, R.layout.float_msg_notice, this);
        tvPrice = view.findViewById(R.id.tvPrice);
        tv_next = view.findViewById(R.id.tv_next);
        ivAvatar = view.findViewById(R.id.ivAvatar);
        tvName = view.findViewById(R.id.tvName);
        tvTime = view.findViewById(R.id.tvTime);
        tvMessage = view.findViewById(R.id.tvMessage);
        tvBtn = view.findViewById(R.id.tv_btn);
        line = view.findViewById(R.id.line);
        mTvTime = view.findViewById(R.id.tv_time);
        view.findViewById(R.id.viewClick).setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tvMessage.setOnClickListener(this);
        tvBtn.setOnClickListener(this);
        fl_accept = findViewById(R.id.fl_accept);
        fl_accept.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        mHandler = new Handler();
        // Sensitivity 1.0 is the helper's default touch slop. The callback lets any child be
        // dragged and turns a release into a swipe-away or a snap-back.
        mViewDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            private int mTop;
            private int mLeft;

            private int mReleaseLeft;
            private int mReleaseTop;

            @Override
            public void onViewDragStateChanged(int state) {
                super.onViewDragStateChanged(state);
                // Idle is reached when a settle ends, so a finished swipe or snap-back hides a
                // non-video card.
                if (state == ViewDragHelper.STATE_IDLE) {
                    if (!isVideo) {
                        setVisibility(GONE);
                    }
                }
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
                // The start position is recorded so the release distances can be measured from it.
                mLeft = capturedChild.getLeft();
                mTop = capturedChild.getTop();
                Timber.d("=============onViewCaptured left：" + mLeft + " top：" + mTop);
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                Timber.d("=============clampViewPositionHorizontal left：" + left + "  dx：" + dx);
                // The callback's default clamp returns 0, so the child's left edge stays at 0.
                return super.clampViewPositionHorizontal(child, left, dx);
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                Timber.d("=============clampViewPositionVertical top：" + top + "  dy：" + dy);
                // A downward move gets the default clamp of 0, pinning the card at the top. An
                // upward move follows the finger, and that top is kept in mReleaseTop for the
                // release test.
                if (dy > 0) {
                    return super.clampViewPositionVertical(child, top, dy);
                } else {
                    return mReleaseTop = top;
                }
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                // A video invite is not settled, so a release leaves it where it is.
                if (isVideo) {
                    return;
                }
                // Sideways travel of at least a third of the width settles the card off that side,
                // e.g. a width of 900 needs 300. Otherwise upward travel of at least half the
                // height, e.g. 150 of 300, settles it above the top. Anything less returns it to
                // its start.
                if (Math.abs(mReleaseLeft - mLeft) >= releasedChild.getMeasuredWidth() / 3) {
                    mViewDragHelper.settleCapturedViewAt(mReleaseLeft > 0 ? releasedChild.getMeasuredWidth() : -releasedChild.getMeasuredWidth(), mTop);
                } else if (Math.abs(mReleaseTop - mTop) >= releasedChild.getMeasuredHeight() / 2) {
                    mViewDragHelper.settleCapturedViewAt(mLeft, -releasedChild.getMeasuredHeight());
                } else {
                    mViewDragHelper.settleCapturedViewAt(mLeft, mTop);
                }

                // Starts the redraw cycle in which computeScroll advances the settle.
                invalidate();
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return child.getMeasuredHeight();
            }

            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return true;
            }
        });
        // 初始隐藏
        setVisibility(GONE);

        findViewById(R.id.iv_video_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post("start", "match_sign");
                setVisibility(GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the helper take the gesture from the clickable children once a drag starts.
        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //将触摸事件传递给ViewDragHelper，此操作必不可少
        mViewDragHelper.processTouchEvent(event);
        // Consuming every event keeps the rest of the gesture coming to the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        //滑动，算出移动位置，此方法必须重写
        if (null != mViewDragHelper && mViewDragHelper.continueSettling(true) && !isVideo) {
            // Keeps posting frames until the settle finishes; for a video invite no frames are
            // posted, so no settle animation runs.
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            super.computeScroll();
        }
    }

    /**
     * Shows a card for a message unless the user is already in that conversation. Notice messages
     * skip the push and sender checks, but all other messages must allow offline push and come
     * from another user, outside any group, from a non-official and non-secret sender, with
     * non-empty text.
     */
    public void updateView(MessageInfo message, V2TIMMessage v2TIMMessage) {
        Log.d("MessageNoticeView", message + "  ");
        // Switches back from the video layout and rebinds the avatar and name views, because
        // refreshVideo may have pointed them at the video views.
        findViewById(R.id.father2).setVisibility(View.VISIBLE);
        findViewById(R.id.father).setVisibility(View.GONE);
        ivAvatar = findViewById(R.id.ivAvatar);
        tvName = findViewById(R.id.tvName);
        ivAvatar.setOnClickListener(this);
        tvName.setOnClickListener(this);
        isVideo = false;

        if (message != null && message.isNoticeMsg()) {
        } else {
            if (v2TIMMessage.getOfflinePushInfo() == null || v2TIMMessage.getOfflinePushInfo().isDisablePush()
                    || v2TIMMessage.isSelf() || !TextUtils.isEmpty(v2TIMMessage.getGroupID())) {
                return;
            }
            if (ConversationUtils.isOfficial(v2TIMMessage.getUserID())) {
                return;
            }
            if (message == null || message.getExtra() == null || TextUtils.isEmpty(message.getExtra().toString()) || ConversationUtils.isSecret(message.getFromUser())) {
                return;
            }
        }
        // The countdown, the reply reward and the call info are reset on each message.
        mReplyTime = 0;
        mReplyReward = null;
        mCallRoomInfo = null;
        String extra = message.getExtra().toString();
        // The message time is in seconds and is multiplied by 1000 for Date; zero or less shows no
        // time.
        final String time = message.getMsgTime() > 0 ? DateTimeUtil.getTimeFormatText(new Date(message.getMsgTime() * 1000)) : "";
        if (!TextUtils.isEmpty(message.getAttachUserInfo())) {
            CustomMsgUserInfo customMsgUserInfo = null;
            // A parse failure leaves the info null, so the card shows with no reward.
            try {
                customMsgUserInfo = new Gson().fromJson(message.getAttachUserInfo(), CustomMsgUserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (customMsgUserInfo != null && customMsgUserInfo.getReplyReward() != null
                    && customMsgUserInfo.getReplyReward().getRewardValidTime() > 0 && !LoginUserService.getInstance().isMale()) {
                mReplyReward = customMsgUserInfo.getReplyReward();
                mReplyTime = customMsgUserInfo.getReplyReward().getRewardValidTime();
            }
        }
        if (!TextUtils.isEmpty(v2TIMMessage.getGroupID())) {
            // No card is shown while that group's chat is the current one. The card otherwise
            // shows without setting the conversation fields.
            if (GroupChatManagerKit.getInstance().getCurrentChatInfo() != null && GroupChatManagerKit.getInstance().getCurrentChatInfo().getId().equals(v2TIMMessage.getGroupID())) {
                return;
            } else {
                updateView(v2TIMMessage.getFaceUrl(), v2TIMMessage.getNickName(), extra, time, "");
            }
        } else {
            // The card shows unless the open one-to-one chat belongs to this user. An empty user
            // id always shows it.
            if (TextUtils.isEmpty(v2TIMMessage.getUserID()) || C2CChatManagerKit.getInstance().getCurrentChatInfo() == null || !C2CChatManagerKit.getInstance().getCurrentChatInfo().getId().equals(v2TIMMessage.getUserID())) {
                isGroup = false;
                conversationId = v2TIMMessage.getSender();
                conversationName = v2TIMMessage.getNickName();
                conversationAvatar = v2TIMMessage.getFaceUrl();
                if (message.isChatUp()) {
                    extra = getContext().getString(R.string.notice_chat_up) + extra;
                    updateView(v2TIMMessage.getFaceUrl(), v2TIMMessage.getNickName(), extra, time, "");
                } else if (message.isHand()) {
                    extra = getContext().getString(R.string.notice_hand) + extra;
                    updateView(v2TIMMessage.getFaceUrl(), v2TIMMessage.getNickName(), extra, time, "");
                } else if (message.isNoticeMsg()) {
                    if (message.getExtraData() instanceof GoldPigNoticeMessage) {
                        GoldPigNoticeMessage pigNotice = (GoldPigNoticeMessage) message.getExtraData();
                        if (pigNotice.pigRed != null) {
                            GetChatIdEvent chatIdEvent = new GetChatIdEvent();
                            // The event is read back after it is posted, so its front flag and
                            // chat id come from whatever handled it. The card is skipped only when
                            // that group's chat is in front.
                            org.greenrobot.eventbus.EventBus.getDefault().post(chatIdEvent);
                            if (!chatIdEvent.isFront() || !TextUtils.equals(chatIdEvent.getChatId(), pigNotice.pigRed.groupId)) {
                                isGroup = true;
                                conversationId = pigNotice.pigRed.groupId;
                                conversationName = pigNotice.pigRed.groupName;
                                conversationAvatar = pigNotice.pigRed.avatar;
                                updateView(pigNotice.pigRed.avatar, pigNotice.pigRed.title, pigNotice.pigRed.desc, time, pigNotice.pigRed.btnTilte);
                            }
                        }
                    }
                } else {
                    // A message whose text equals this fixed invite string only vibrates, and only
                    // if vibration is on and the ringer is not silent; no card is shown.
                    if ("邀请你进行视频通话".equals(message.getExtra())) {
                        if (ConfigService.isOpenVibration(getContext().getApplicationContext())) {
                            if (((AudioManager) mContext.getSystemService(mContext.AUDIO_SERVICE)).getRingerMode() != AudioManager.RINGER_MODE_SILENT) { // 静音
                                ((Vibrator) mContext.getSystemService(mContext.VIBRATOR_SERVICE))
                                        .vibrate(new long[]{0, 100, 100, 100}, -1);
                            }
                        }
                    } else {
                        updateView(v2TIMMessage.getFaceUrl(), v2TIMMessage.getNickName(), extra, time, "");
                    }
                }
            }
        }
    }

    /**
     * True while the video-invite layout is active; it blocks hiding by a content tap, a drag and
     * a settle.
     */
    boolean isVideo = false;
    View fl_accept;

    /**
     * Posts "stop" with tag "match_sign" to pair with the "start" that the close button or hide
     * task posts. It then swaps to the video layout and rebinds the avatar and name so the shared
     * updateView fills the video views.
     */
    private void refreshVideo() {
        EventBus.getDefault().post("stop", "match_sign");
        findViewById(R.id.father2).setVisibility(View.GONE);
        findViewById(R.id.father).setVisibility(View.VISIBLE);
        isVideo = true;
        ivAvatar = findViewById(R.id.ivAvatarVideo);
        tvName = findViewById(R.id.tvNameVideo);
        ivAvatar.setOnClickListener(this);
        tvName.setOnClickListener(this);

        View father = findViewById(R.id.father);
        TextView tv = findViewById(R.id.tv_video_tips);
        // A positive video-card count shows one tip text and hides the price; otherwise the other
        // text shows with the price.
        if(LoginUserService.getInstance().getLoginUerInfo().getVideoCard()>0){
            tv.setText("免费视频");
            tvPrice.setVisibility(GONE);
        }else{
            tv.setText("接受视频");
            tvPrice.setVisibility(VISIBLE);
        }
        if (father == null) {
            return;
        }
        // Stretches the video layout to full screen height.
        if (father.getLayoutParams() == null) {
            father.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(getContext())));
        } else {
            father.getLayoutParams().height = ScreenUtil.getScreenHeight(getContext());
        }
        invalidate();
    }

    /**
     * Stores the call so onClick routes to the call room. The button text makes the private
     * updateView show the button in place of the time.
     */
    public void updateView(CallRoomInfo roomInfo) {
        Log.d("MessageNoticeView", roomInfo + " " + this);
        this.mCallRoomInfo = roomInfo;
        isGroup = false;
        refreshVideo();
        updateView(roomInfo.getCallUser().getAvatar(), roomInfo.getCallUser().getNickname(), roomInfo.getText(), "", getContext().getString(R.string.answer_now));
    }

    private TextView tvPrice;

    /**
     * Each call restarts the 5-second window: it cancels any earlier hide and posts a new one.
     */
    private void updateView(String icon, String title, String message, String time, String btn) {
        CornerTransform transformationWithRadius = new CornerTransform(mContext,  ArmsUtils.dip2px(mContext, 12));
        transformationWithRadius.setNeedCorner(true, true, false, false);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_default_conner)
                .error(R.drawable.ic_default_conner).transform(transformationWithRadius);
        // The avatar is loaded with 8dp rounded corners.
        GlideUtil.loadRoundImage(icon, ivAvatar,DensityUtils.dip2px(mContext,8));

        tvName.setText(title);
        FaceManager.handlerEmojiText(tvMessage, message, false);
        // For example, a valid time of 30 shows a label starting "30s".
        if (mReplyTime > 0) {
            mTvTime.setVisibility(VISIBLE);
            mTvTime.setText(mReplyTime + "s内回复领额外奖励");
        } else {
            mTvTime.setVisibility(GONE);
        }

        if (ConfigService.isOpenVibration(getContext().getApplicationContext())) {
            // Vibration pattern: no delay, 100ms on, 100ms off, 100ms on, and -1 means it plays
            // once.
            if (((AudioManager) mContext.getSystemService(mContext.AUDIO_SERVICE)).getRingerMode() != AudioManager.RINGER_MODE_SILENT) { // 静音
                ((Vibrator) mContext.getSystemService(mContext.VIBRATOR_SERVICE))
                        .vibrate(new long[]{0, 100, 100, 100}, -1);
            }
        }
        // A button text swaps the time for the button; without one, the time shows and the button
        // is hidden, keeping its space.
        if (!TextUtils.isEmpty(btn)) {
            tvTime.setVisibility(INVISIBLE);
            line.setVisibility(INVISIBLE);
            tvBtn.setVisibility(VISIBLE);
            tvBtn.setText(btn);
        } else {
            tvTime.setVisibility(VISIBLE);
            line.setVisibility(INVISIBLE);
            tvBtn.setVisibility(INVISIBLE);
        }

        setVisibility(VISIBLE);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The hide task also drops the reply reward and the red-packet notice, so a later
                // tap cannot reuse them. Hiding a shown video invite posts "start"/"match_sign",
                // as its close button does, to undo the "stop" that refreshVideo posted.
                if (isVideo && getVisibility() == VISIBLE) {
                    EventBus.getDefault().post("start", "match_sign");
                }
                MessageNoticeView.this.setVisibility(MessageNoticeView.GONE);
                groupType = "";
                conversationId = "";
                conversationName = "";
                conversationAvatar = "";
                mReplyReward = null;
                goldPigNoticeMessage = null;
            }
        }, 5000);
        // The price is blanked first and set only for a positive charge. Message cards leave this
        // text as it was.
        if (tvPrice != null && mCallRoomInfo != null) {
            tvPrice.setText("");
           if(mCallRoomInfo.getCharge()>0){
               tvPrice.setText(mCallRoomInfo.getCharge()+"金币");
           }
        }
    }
}
