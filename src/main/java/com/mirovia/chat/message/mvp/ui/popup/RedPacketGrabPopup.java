/*
 * Shows an incoming red packet and lets the user grab it once its grab time is close. updateView
 * fills in the sender avatar, title and name. If getGrabAt is still ahead it starts a one-second
 * CountDownTimer; otherwise it shows the audience label at once. The timer and the grab button
 * share one 10-second threshold: beyond it, a countdown and a shake are shown; within it, the
 * button dismisses the popup and hands the packet to the OnClickGrabRedPacketListener. onDismiss
 * cancels the timer so that it stops writing to the views.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.message.R;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 描    述：红包抢红包的弹窗
 */
public class RedPacketGrabPopup extends BasePopupWindow {
    private TextView mTvRedPacketFrom;
    private TextView mTvRedPacketName;
    private TextView mTvRedPacketType;
    private TextView mTvRedPacketFollowTips;
    private ImageView mIvRedPacketBg;
    private ImageView mIvRedPacketHead;
    private ImageView mBtnRedPacketGrab;
    /**
     * Receives the packet only when grab is pressed within 10 seconds of getGrabAt. It may stay
     * null, and then the press only closes the popup.
     */
    private OnClickGrabRedPacketListener mOnClickListener;
    /**
     * Set only by updateView when the grab time is still ahead; it is null otherwise and after
     * dismissal.
     */
    private CountDownTimer mTimer;


    /**
     * updateView must be called after construction; until then the views show only their layout
     * content and the grab button has no listener.
     */
    public RedPacketGrabPopup(Context context) {
        super(context);
        bindView();
    }

    private void bindView() {
        mIvRedPacketBg = findViewById(R.id.ivRedPacketBg);
        mIvRedPacketHead = findViewById(R.id.ivRedPacketHead);
        mTvRedPacketFrom = findViewById(R.id.tvRedPacketFrom);

        mTvRedPacketName = findViewById(R.id.tvRedPacketName);
        mTvRedPacketType = findViewById(R.id.tvRedPacketType);

        mBtnRedPacketGrab = findViewById(R.id.btnRedPacketGrab);
        mTvRedPacketFollowTips = findViewById(R.id.tvRedPacketFollowTips);

    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Cancelling stops onTick from calling setText on the views of a closed popup. Clearing
        // the field lets a later grab press skip the cancel.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private CustomMsgRedPacketData msgRedPacketData;

    public void updateView(CustomMsgRedPacketData redPacketData) {
        this.msgRedPacketData = redPacketData;

        // The background comes from the gift whose id is the literal 9999 in the list fetched with
        // argument 1. Its svga path is treated as a local file and loaded only if that file
        // exists; otherwise the layout background stays.
        List<GiftItem> giftList = CommonConfigService.getGiftList(getContext(), 1);
        if (giftList != null) {
            String imageUrl = "";
            for (GiftItem item : giftList) {
                if (TextUtils.equals(item.getId(), "9999")) {
                    imageUrl = item.getSvgaPath();
                    break;
                }
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                File file = new File(imageUrl);
                if (file.exists()) {
                    GlideUtil.load(mIvRedPacketBg, imageUrl);
                }
            }
        }

        GlideUtil.loadRoundImage(redPacketData.getSendAvatarUrl(), mIvRedPacketHead, ArmsUtils.dip2px(getContext(), 10));

        // A custom packet name takes priority; otherwise the red_packet_someone pattern is filled
        // with the sender name.
        if (!TextUtils.isEmpty(redPacketData.getRedPackageName())) {
            mTvRedPacketFrom.setText(redPacketData.getRedPackageName());
        } else {
            mTvRedPacketFrom.setText(MessageFormat.format(getContext().getString(R.string.red_packet_someone), redPacketData.getSenderName()));
        }

        if (TextUtils.isEmpty(redPacketData.getCustomName())) {
            mTvRedPacketName.setText(getContext().getString(R.string.red_packet_default_title));
        } else {
            mTvRedPacketName.setText(redPacketData.getCustomName());
        }

        // Milliseconds left until grabbing opens. Zero or negative means it is already open, so no
        // timer is created.
        long mInterval = redPacketData.getGrabAt() - System.currentTimeMillis();
        if (mInterval > 0) {
            mTimer = new CountDownTimer(mInterval, 1000) {
                public void onTick(long millisUntilFinished) {
                    if (mTvRedPacketType == null && getContext() == null) {
                        return;
                    }
                    // Example: with 75,000 ms left this gives 75 seconds, minute 1 and second 15,
                    // shown as 01:15 inside the airdrop_ontime_will_grab text. At 9,000 ms the
                    // else branch replaces the countdown with the audience label.
                    long seconds = millisUntilFinished / 1000;
                    long minute = seconds / 60;
                    long second = seconds % 60;
                    if (millisUntilFinished > 10000 || millisUntilFinished <= 0) {
                        // Each part is zero-padded to two digits by hand. Minutes are not capped,
                        // so 3,600,000 ms shows as 60:00.
                        String minutes = minute < 10 ? "0" + minute : String.valueOf(minute);
                        String seconds2 = second < 10 ? "0" + second : String.valueOf(second);
                        String timeString = minutes + ":" + seconds2;
                        mTvRedPacketType.setText(MessageFormat.format(getContext().getString(R.string.airdrop_ontime_will_grab), timeString));
                        setTvRedPacketFollowTips(redPacketData.getRedType(), redPacketData.getVpOwnerName());
                    } else {
                        setRedPacketType(redPacketData.getRedType(), redPacketData.getSex());
                        setTvRedPacketFollowTips(redPacketData.getRedType(), redPacketData.getVpOwnerName());
                    }
                }

                public void onFinish() {
                }
            }.start();
        } else {
            // The grab time has already passed, so the follow tip and the audience label are shown
            // straight away.
            setTvRedPacketFollowTips(redPacketData.getRedType(), redPacketData.getVpOwnerName());
            setRedPacketType(redPacketData.getRedType(), redPacketData.getSex());
        }


        // Opens the sender's profile with redPacketStatus as the source tag; the popup stays open.
        mIvRedPacketHead.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpUserDetailsActivity(getContext(), redPacketData.getSenderId(), redPacketData.getSendAvatarUrl(), "", "redPacketStatus");
            }
        });
        mBtnRedPacketGrab.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The clock is read again on each press, so this applies the same 10-second
                // threshold as onTick without depending on the timer having ticked.
                if ((redPacketData.getGrabAt() - System.currentTimeMillis()) > 10000) {
                    // More than 10 seconds early: the type text shakes 10 px sideways, three
                    // cycles in 300 ms, and the popup stays open.
                    Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
                    translateAnimation.setInterpolator(new CycleInterpolator(3));
                    translateAnimation.setDuration(300L);
                    mTvRedPacketType.startAnimation(translateAnimation);
                } else {
                    // Within 10 seconds: stop the countdown, close the popup, then pass the packet
                    // on, so the listener runs after dismiss.
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    dismiss();
                    if (mOnClickListener != null) {
                        mOnClickListener.onClickGrab(redPacketData);
                    }
                }
            }
        });
    }

    /**
     * Only the follow type shows the tip, filled with vpOwnerName. Group, reality, null and any
     * other type hide it.
     */
    private void setTvRedPacketFollowTips(String redType, String vpOwnerName) {
        if (TextUtils.equals(redType, "group")) {
            mTvRedPacketFollowTips.setVisibility(View.GONE);
        } else if (TextUtils.equals(redType, "reality")) {
            mTvRedPacketFollowTips.setVisibility(View.GONE);
        } else if (TextUtils.equals(redType, "follow")) {
            mTvRedPacketFollowTips.setText(MessageFormat.format(getContext().getString(R.string.tips_red_packet_follow), vpOwnerName));
            mTvRedPacketFollowTips.setVisibility(View.VISIBLE);
        } else {
            mTvRedPacketFollowTips.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the audience label by packet type and sex. A null sex counts as "unlimited", the
     * payload's default. Types other than group and reality share the follow texts.
     */
    private int getRedPacketTypeRes(String target, String sex) {
        int res_id = 0;
        // A switch on a null String throws NullPointerException, so the default is applied before
        // any switch runs.
        if (sex == null) sex = "unlimited";
        // Every branch ends in a default case, so this method always returns a non-zero string id.
        if (TextUtils.equals(target, "group")) { // 群内红包
            switch (sex) {
                case "male":
                    res_id = R.string.redpacket_type_only_group_man;
                    break;
                case "female":
                    res_id = R.string.redpacket_type_only_group_woman;
                    break;
                default:
                    res_id = R.string.redpacket_type_only_group;
                    break;
            }
        } else if (TextUtils.equals(target, "reality")) { // 附近红包
            switch (sex) {
                case "male":
                    res_id = R.string.redpacket_type_only_real_man;
                    break;
                case "female":
                    res_id = R.string.redpacket_type_only_real_woman;
                    break;
                default:
                    res_id = R.string.redpacket_type_only_real;
                    break;
            }
        } else if (TextUtils.equals(target, "follow")) {
            switch (sex) {
                case "male":
                    res_id = R.string.redpacket_type_only_man;
                    break;
                case "female":
                    res_id = R.string.redpacket_type_only_woman;
                    break;
                default:
                    res_id = R.string.redpacket_type_all;
                    break;
            }
            // 关注后领取
        } else {
            switch (sex) {
                case "male":
                    res_id = R.string.redpacket_type_only_man;
                    break;
                case "female":
                    res_id = R.string.redpacket_type_only_woman;
                    break;
                default:
                    res_id = R.string.redpacket_type_all;
                    break;
            }
        }
        return res_id;
    }

    /**
     * Hides the type text when the id is 0 and otherwise shows that string. onTick uses it in the
     * last 10 seconds, and updateView calls it directly when the grab time has passed.
     */
    private void setRedPacketType(String redType, String sex) {
        int res_id = getRedPacketTypeRes(redType, sex);
        if (res_id == 0) {
            mTvRedPacketType.setVisibility(View.GONE);
        } else {
            mTvRedPacketType.setVisibility(View.VISIBLE);
            mTvRedPacketType.setText(res_id);
        }
    }


    public void setOnClickListener(OnClickGrabRedPacketListener listener) {
        this.mOnClickListener = listener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_red_packet_grab);
    }

    /**
     * Called for each grab press that passes the 10-second check, after the popup is dismissed,
     * with the same data that was given to updateView.
     */
    public interface OnClickGrabRedPacketListener {
        void onClickGrab(CustomMsgRedPacketData redPacketData);
    }
}
