/*
 * Shows one user's profile card in a dialog anchored to the bottom of the screen, with avatar,
 * nickname, badges, rankings, seal, level icons, auction count and action buttons, and sends
 * button taps to a Callback. The caller fills a nested Builder and passes it to updateView, which
 * stores it and redraws. onViewCreated finds the views, wires the click listeners and redraws from
 * whatever Builder is already stored, so the Builder may be given before or after the dialog is
 * shown. A fragment handed to showGiftViewGroup is attached into the gift container when the view
 * is created. While its view exists the dialog listens on the event bus and closes on the
 * "dialog_close" tag.
 */
package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonres.R;
import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.chat.commonres.widget.StarLevelView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.text.MessageFormat;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Each tap that is handled dismisses the dialog. The lifecycle overrides at the end also report to
 * an analytics tracking helper after calling super.
 */
public class UserInfoPopup extends DialogFragment implements View.OnClickListener {
    /**
     * Holds the last data passed to updateView. refreshUI, onClick and getUserInfo all read it. It
     * stays null until updateView runs, and while it is null a tap is only tracked.
     */
    private Builder builder;
    /**
     * May be null. When it is, onClick only tracks the tap and leaves the dialog open.
     */
    private Callback callback;
    private FrameLayout flGift;
    private ImageView ivCardBg;
    private StarLevelView starLevelView;
    private TextView tvGenderOld, tvRole,
            tvRankingRich, tvRankingCharm, btnSeat,
            btnMore, tvAitUser, tvSendGift,
            tvSealFrom,
            tvSealName, tvPrivateChat, tvGroupPrivateChat, tvReport, tvViewInfo;

    private ImageView ivAvatarAuth, ivMedial, ivAvatar, ivAvatarFrame, ivSealIcon, ivSealBg,
            ivRichLevel, ivCharmLevel, ivNobleLevel;
    private ConstraintLayout layoutAuction;
    private TextView tvNickname, tvAuctionNum;
    private Group groupSeal;

    /**
     * Set by showGiftViewGroup and read only in onViewCreated, so it must be set before the view
     * is created to be attached.
     */
    private Fragment mFragment;
    private static final String FRAGMENT_TAG_GIFT = "dialog_input_gift";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_user_info, container, false);
    }

    /**
     * Safe to call before the view exists: refreshUI then returns early, and onViewCreated draws
     * the stored builder later.
     */
    public void updateView(Builder builder) {
        this.builder = builder;
        refreshUI(builder);
    }

    private void refreshUI(Builder builder) {
        // A null ivCardBg means initViews has not run yet. A fragment that is not added has no
        // context for requireContext and getString below, so drawing stops here too.
        if (builder == null || ivCardBg == null || !this.isAdded()) return;
        if (!TextUtils.isEmpty(builder.cardBgUrl)) {
            Glide.with(ivCardBg.getContext())
                    .load(builder.cardBgUrl)
                    .into(ivCardBg);
        } else {
            // Resource 0 clears any image loaded for an earlier builder, so reusing the dialog
            // does not show the previous user's background.
            ivCardBg.setImageResource(0);
        }

        if (!TextUtils.isEmpty(builder.avatarFrame)) {
            Glide.with(ivAvatarFrame.getContext())
                    .load(builder.avatarFrame)
                    .apply(new RequestOptions().transform(new FitCenter()))
                    .into(ivAvatarFrame);
        } else {
            ivAvatarFrame.setImageResource(0);
        }

        // Unlike the card background and frame, an empty avatar or nickname leaves the previous
        // value in place.
        if (!TextUtils.isEmpty(builder.avatar)) {
            Glide.with(ivAvatar.getContext())
                    .load(builder.avatar)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_default_conner).transform(new CenterCrop(), new RoundedCorners((int) DeviceUtils.dpToPixel(ivAvatar.getContext(), 10f))))
                    .into(ivAvatar);
        }
        if (!TextUtils.isEmpty(builder.nickName)) {
            tvNickname.setText(builder.nickName);
        }

        if (builder.isVip) {
            // Applies the VIP colour first; the block below may replace it.
            tvNickname.setTextColor(requireContext().getResources().getColor(R.color.color_VIP));
        }

        // A non-empty nameColor overrides the VIP colour set just above; only when it is empty and
        // the user is not VIP is the default color_333333 used. A value Color.parseColor cannot
        // parse, such as "red1" or "#12", keeps the VIP or current colour.
        if (!TextUtils.isEmpty(builder.nameColor)) {
            try {
                tvNickname.setTextColor(Color.parseColor(builder.nameColor));
            } catch (IllegalArgumentException e) {
                // Keeps the VIP or current colour when the value cannot be parsed.
            }
        } else if (!builder.isVip) {
            tvNickname.setTextColor(requireContext().getResources().getColor(R.color.color_333333));
        }

        // The anchor badge wins: if both isAnchor and isAvatarAuth are true, only the anchor icon
        // is shown.
        if (builder.isAnchor) {
            ivAvatarAuth.setVisibility(View.VISIBLE);
            ivAvatarAuth.setImageResource(R.drawable.ic_label_auth_anchor_light);
        } else if (builder.isAvatarAuth) {
            ivAvatarAuth.setVisibility(View.VISIBLE);
            ivAvatarAuth.setImageResource(R.drawable.ic_label_my_head_bg_without_trea);
        } else {
            ivAvatarAuth.setVisibility(View.GONE);
        }

        // The view is selected only when gender is 1; any other value clears the selected state.
        // The age string is shown as given.
        tvGenderOld.setSelected(builder.gender == 1);
        tvGenderOld.setText(builder.age);

        // Zero or a negative count hides the stars; otherwise the count is passed straight to the
        // view.
        if (builder.goldStar > 0) {
            starLevelView.setVisibility(View.VISIBLE);
            starLevelView.setStarLevel(builder.goldStar);
        } else {
            starLevelView.setVisibility(View.GONE);
        }

        // The role tag needs both a non-empty text and a non-zero background resource, because 0
        // is not a valid resource ID.
        if (!TextUtils.isEmpty(builder.roleText) && builder.roleBgResId != 0) {
            tvRole.setVisibility(View.VISIBLE);
            tvRole.setText(builder.roleText);
            tvRole.setBackgroundResource(builder.roleBgResId);
        } else {
            tvRole.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.medalIcon)) {
            Glide.with(ivMedial.getContext())
                    .load(builder.medalIcon)
                    .apply(new RequestOptions().transform(new FitCenter()))
                    .into(ivMedial);
            ivMedial.setVisibility(View.VISIBLE);
        } else {
            ivMedial.setVisibility(View.GONE);
        }

        // Only 0 hides the rich ranking, so a negative value is still shown. MessageFormat fills
        // the pattern's argument and groups digits by locale, for example 1234 becomes "1,234" in
        // an English locale.
        if (builder.richRanking != 0) {
            tvRankingRich.setVisibility(View.VISIBLE);
            tvRankingRich.setText((MessageFormat.format(getContext().getString(R.string.pattern_day_ranking), builder.richRanking)));
        } else {
            tvRankingRich.setVisibility(View.GONE);
        }

        // Same rule as the rich ranking: the label is hidden only when the value is 0.
        if (builder.charmRanking != 0) {
            tvRankingCharm.setVisibility(View.VISIBLE);
            tvRankingCharm.setText(MessageFormat.format(getContext().getString(R.string.pattern_day_ranking), builder.charmRanking));
        } else {
            tvRankingCharm.setVisibility(View.GONE);
        }

        // The seal block needs all four strings. INVISIBLE rather than GONE keeps the group's
        // space in the layout, so the views around it do not move.
        if (TextUtils.isEmpty(builder.sealFrom) || TextUtils.isEmpty(builder.sealImg)
                || TextUtils.isEmpty(builder.sealBgImg) || TextUtils.isEmpty(builder.sealName)) {
            groupSeal.setVisibility(View.INVISIBLE);
        } else {
            groupSeal.setVisibility(View.VISIBLE);
            tvSealFrom.setText(builder.sealFrom);
            tvSealName.setText(builder.sealName);
            tvSealName.getPaint().setFakeBoldText(true);

            String sealTextColor = builder.sealTextColor;
            // With no colour given, the seal name is drawn in white.
            if (TextUtils.isEmpty(sealTextColor)) {
                sealTextColor = "#FFFFFF";
            }
            tvSealName.setTextColor(Color.parseColor(sealTextColor));

            Glide.with(ivSealIcon).load(builder.sealImg)
                    .apply(new RequestOptions().transform(new FitCenter()))
                    .into(ivSealIcon);
            // The seal background has 6dp rounded corners. The dp value is converted with the
            // avatar view's context, which has the same display metrics.
            Glide.with(ivSealBg).load(builder.sealBgImg)
                    .apply(new RequestOptions().transform(new RoundedCorners((int) DeviceUtils.dpToPixel(ivAvatar.getContext(), 6f))))
                    .into(ivSealBg);
        }

        // The rich and charm level icons are hidden when empty and shown with the image scaled to
        // fit when present.
        if (!TextUtils.isEmpty(builder.richLevelIcon)) {
            ivRichLevel.setVisibility(View.VISIBLE);
            Glide.with(ivRichLevel).load(builder.richLevelIcon).apply(new RequestOptions().transform(new FitCenter())).into(ivRichLevel);
        } else {
            ivRichLevel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.charmLevelIcon)) {
            ivCharmLevel.setVisibility(View.VISIBLE);
            Glide.with(ivCharmLevel).load(builder.charmLevelIcon).apply(new RequestOptions().transform(new FitCenter())).into(ivCharmLevel);
        } else {
            ivCharmLevel.setVisibility(View.GONE);
        }

        // Unlike the two icons above, the noble icon's visibility is never changed. An empty value
        // cancels any pending load and clears the view in place.
        if (!TextUtils.isEmpty(builder.nobleLevelIcon)) {
            Glide.with(ivNobleLevel).load(builder.nobleLevelIcon).apply(new RequestOptions().transform(new FitCenter())).into(ivNobleLevel);
        } else {
            Glide.with(ivNobleLevel).clear(ivNobleLevel);
        }

        if (builder.isShowAuctionLayout) {
            layoutAuction.setVisibility(View.VISIBLE);
            // The integer is concatenated before the unit string, so 12 becomes "12" followed by
            // the unit text.
            tvAuctionNum.setText(String.valueOf(builder.auctionNum + getString(R.string.unit_num)));
        } else {
            layoutAuction.setVisibility(View.GONE);
        }

        // Each flag maps directly to VISIBLE or GONE. Builder fields that were never set are
        // false, so these buttons start hidden.
        tvReport.setVisibility(builder.isShowReportBtn ? View.VISIBLE : View.GONE);
        tvAitUser.setVisibility(builder.isShowAitBtn ? View.VISIBLE : View.GONE);
        tvPrivateChat.setVisibility(builder.isShowPrivateChatBtn ? View.VISIBLE : View.GONE);
        tvGroupPrivateChat.setVisibility(builder.isShowGroupPrivateChatBtn ? View.VISIBLE : View.GONE);

        // The Builder's seat setters keep the invite and leave flags from both being true. Invite
        // is checked first, so its label wins if both were ever set some other way.
        if (builder.isShowInviteSeatBtn) {
            btnSeat.setText(R.string.voice_room_more_invite_seat);
            btnSeat.setEnabled(true);
        } else if (builder.isShowLeaveSeatBtn) {
            btnSeat.setText(R.string.voice_room_more_down_seat);
            btnSeat.setEnabled(true);
        } else {
            btnSeat.setText(R.string.voice_room_more_invite_seat);
            btnSeat.setEnabled(false);
        }
        btnSeat.setVisibility(builder.isShowInviteSeatBtn || builder.isShowLeaveSeatBtn ? View.VISIBLE : View.GONE);
        btnMore.setVisibility(builder.isShowMoreBtn ? View.VISIBLE : View.GONE);
    }


    /**
     * Returns the same Builder instance last passed to updateView, or null before then.
     */
    public Builder getUserInfo() {
        return builder;
    }

    /**
     * Must run before refreshUI can draw, because refreshUI uses every view field looked up here.
     */
    private void initViews(Context context, View view) {
        flGift = view.findViewById(R.id.fl_gift);
        ivCardBg = view.findViewById(R.id.ivCardBg);
        ivAvatar = view.findViewById(R.id.ivAvatar);
        ivAvatarFrame = view.findViewById(R.id.ivAvatarFrame);
        tvNickname = view.findViewById(R.id.tvNickname);
        tvReport = view.findViewById(R.id.tvReport);
        tvViewInfo = view.findViewById(R.id.tvViewInfo);
        ivAvatarAuth = view.findViewById(R.id.ivAvatarAuth);
        tvGenderOld = view.findViewById(R.id.tvGenderOld);
        starLevelView = view.findViewById(R.id.starLevelView);
        tvRole = view.findViewById(R.id.tvRole);
        ivMedial = view.findViewById(R.id.ivMedial);
        tvRankingRich = view.findViewById(R.id.tvRankingRich);
        tvRankingCharm = view.findViewById(R.id.tvRankingCharm);
        groupSeal = view.findViewById(R.id.groupSeal);
        tvSealFrom = view.findViewById(R.id.tvSealFrom);
        ivSealBg = view.findViewById(R.id.ivSealBg);
        ivSealIcon = view.findViewById(R.id.ivSealIcon);
        tvSealName = view.findViewById(R.id.tvSealName);
        ivRichLevel = view.findViewById(R.id.ivRichLevel);
        ivCharmLevel = view.findViewById(R.id.ivCharmLevel);
        ivNobleLevel = view.findViewById(R.id.ivNobleLevel);
        layoutAuction = view.findViewById(R.id.layoutAuction);
        tvAuctionNum = view.findViewById(R.id.tvAuctionNum);
        btnSeat = view.findViewById(R.id.btnSeat);
        btnMore = view.findViewById(R.id.btnMore);
        tvAitUser = view.findViewById(R.id.tvAitUser);
        tvSendGift = view.findViewById(R.id.tvSendGift);
        tvPrivateChat = view.findViewById(R.id.tvPrivateChat);
        tvGroupPrivateChat = view.findViewById(R.id.tvGroupPrivateChat);

        // Fixes the star row at 10dp high, converted to pixels for this screen.
        starLevelView.setHeight(ArmsUtils.dip2px(getContext(), 10));
        // The send-gift button is hidden here and refreshUI never shows it again.
        tvSendGift.setVisibility(View.GONE);
        //一句群私聊设置元素
        String stepAMsg = context.getResources().getString(R.string.chat_user_more_group_private_chat) + "\n";
        String stepBMsg = context.getResources().getString(R.string.only_both_visible);
        SpannableStringBuilder spannableStepMsg = new SpannableStringBuilder(stepAMsg + stepBMsg);
        // Passing true to AbsoluteSizeSpan makes the size density-independent (dip) rather than
        // raw pixels.
        spannableStepMsg.setSpan(new AbsoluteSizeSpan(14, true), 0, stepAMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStepMsg.setSpan(new AbsoluteSizeSpan(10, true), stepAMsg.length(), stepAMsg.length() + stepBMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStepMsg.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_333333)), 0, stepAMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStepMsg.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_999999)), stepAMsg.length(), stepAMsg.length() + stepBMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGroupPrivateChat.setText(spannableStepMsg);

        // The gift container must be visible to host the child fragment attached in onViewCreated.
        flGift.setVisibility(View.VISIBLE);
        ivAvatar.setOnClickListener(this);
        ivAvatarFrame.setOnClickListener(this);
        layoutAuction.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        tvViewInfo.setOnClickListener(this);
        btnSeat.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        tvAitUser.setOnClickListener(this);
        tvSendGift.setOnClickListener(this);
        tvPrivateChat.setOnClickListener(this);
        tvGroupPrivateChat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a callback or data there is nothing to report. The tap is tracked, and the
        // dialog stays open.
        if (callback == null || builder == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views are matched by ID. The avatar, its frame and the view-info text all lead to
        // viewInfo.
        if (v.getId() == tvReport.getId()) {
            callback.report(builder.userId, builder.nickName);
        } else if (v.getId() == ivAvatarFrame.getId() ||
                v.getId() == tvViewInfo.getId() ||
                v.getId() == ivAvatar.getId()) {
            callback.viewInfo(builder.userId, builder.nickName, builder.avatar);
        } else if (v.getId() == layoutAuction.getId()) {
            callback.auctionRecord(builder.userId);
        } else if (v.getId() == btnSeat.getId()) {
            // The seat action follows the same flags that chose the button label, so the tap
            // matches what the user saw. With neither flag set, the button is disabled and no
            // callback runs.
            if (builder.isShowInviteSeatBtn) {
                callback.inviteSeat(builder.userId, builder.seatNum);
            } else if (builder.isShowLeaveSeatBtn) {
                callback.leaveSeat(builder.userId, builder.seatNum);
            }
        } else if (v.getId() == btnMore.getId()) {
            callback.more(builder.userId, builder.nickName, builder.seatNum, builder.morePower);
        } else if (v.getId() == tvAitUser.getId()) {
            callback.aitUser(builder.userId, builder.nickName);
        } else if (v.getId() == tvPrivateChat.getId()) {
            callback.privateChat(builder.userId, builder.nickName, builder.avatar);
        } else if (v.getId() == tvGroupPrivateChat.getId()) {
            callback.groupPrivateChat(builder.userId, builder.nickName);
        }

        // Reached for every tap once callback and builder are set, including taps on views with no
        // branch above, such as tvSendGift, which simply close the dialog.
        dismiss();
        // Tracking runs after dismiss, on this path and on the early return, so every tap is
        // recorded once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here is balanced by unregister in onDestroyView. A recreated view registers
        // again after the earlier unregister.
        EventBus.getDefault().register(this);//注册
        initViews(requireContext(), view);
        // Draws any Builder stored by updateView before the view existed.
        refreshUI(builder);
        //弹窗宽度占满、底部显示、背景透明
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                final Window window = getDialog().getWindow();
                // Zero decor padding removes the window's default inset, so the MATCH_PARENT width
                // reaches both screen edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
                final WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(attributes);
                window.setGravity(Gravity.BOTTOM);

                // The caller's listener is chained here, after the window setup, because the
                // dialog's single OnShowListener slot is already taken by this code.
                if (onShowListener != null) {
                    onShowListener.onShow(dialog);
                }
            }
        });
        // Before attaching the gift fragment, every existing child fragment (for example ones
        // restored by the system) is removed in one transaction.
        if (mFragment != null) {
            final FragmentManager childFragmentManager = getChildFragmentManager();
            List<Fragment> fragments = childFragmentManager.getFragments();
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                fragmentTransaction.remove(fragment);
            }
            // The removal transaction is committed only when there was something to remove.
            if (!fragments.isEmpty()) {
                fragmentTransaction.commit();
            }
            if (!mFragment.isAdded()) {
                // commitAllowingStateLoss lets the add and show go ahead even after state is
                // saved, at the cost of that change being lost if the fragment is restored.
                getChildFragmentManager().beginTransaction().add(R.id.fl_gift, mFragment).commitAllowingStateLoss();
            }
            if (mFragment.isHidden()) {
                getChildFragmentManager().beginTransaction().show(mFragment).commitAllowingStateLoss();
            }
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Does nothing for a null or destroyed manager. Any exception from showing, such as an
     * IllegalStateException after state is saved, is printed and swallowed, so the dialog simply
     * does not appear. The tag is the class's simple name, "UserInfoPopup".
     */
    public void show(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        if (fragmentManager.isDestroyed()) {
            return;
        }
        try {
            super.show(fragmentManager, UserInfoPopup.class.getSimpleName());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Optional external show listener. It is called from the listener set in onViewCreated, after
     * the window has been laid out.
     */
    private DialogInterface.OnShowListener onShowListener;

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        this.onShowListener = listener;
    }

    /**
     * Only stores the fragment. It is attached on the next onViewCreated, so calling this after
     * the view exists has no visible effect until then.
     */
    public void showGiftViewGroup(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Any post with the tag "dialog_close" closes this dialog. The payload's value is ignored.
     */
    @Subscriber(tag = "dialog_close")
    public void onEvent(Object isClose) {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops close events from reaching a fragment whose view is gone.
        EventBus.getDefault().unregister(this);//解除注册
    }

    /**
     * One method per action button. onClick fills every argument from the stored Builder and
     * dismisses the dialog after the call returns.
     */
    public interface Callback {
        void report(String userId, String nickName);

        void viewInfo(String userId, String nickName, String avatar);

        void auctionRecord(String userId);

        /**
         * toSeatNum is the seat number given to setShowInviteSeatBtn.
         */
        void inviteSeat(String userId, int toSeatNum);

        /**
         * fromSeatNum is the seat number given to setShowLeaveSeatBtn.
         */
        void leaveSeat(String userId, int fromSeatNum);

        /**
         * morePower is the same list reference passed to setShowMoreBtn, and it may be null.
         */
        void more(String userId, String nickName, int fromSeatNum, List<TextEntity> morePower);

        void aitUser(String userId, String nickName);

        void privateChat(String userId, String nickName, String avatar);

        void groupPrivateChat(String userId, String nickName);
    }

    /**
     * A mutable holder with chained setters and no build step: the popup reads its private fields
     * directly. Fields never set keep Java defaults (null, 0, false), so every optional part of
     * the card starts hidden or cleared.
     */
    public static class Builder {
        private String userId;
        private String avatar;
        private String nickName;
        private String nameColor;
        private String cardBgUrl;
        private String avatarFrame;
        private boolean isAnchor;
        private boolean isAvatarAuth;
        private String age;
        private int gender;
        private String roleText;
        private int roleBgResId;
        private int richRanking;
        private int charmRanking;
        private String medalIcon;
        private String sealFrom;
        private String sealImg;
        private String sealBgImg;
        private String sealName;
        private String sealTextColor;

        private String richLevelIcon;
        private String charmLevelIcon;
        private String nobleLevelIcon;
        private int auctionNum;

        private boolean isShowReportBtn;
        private boolean isShowInviteSeatBtn;
        private boolean isShowLeaveSeatBtn;
        private int seatNum;
        private String seatType;
        private boolean isShowMoreBtn;
        private boolean isShowAitBtn;
        private boolean isShowAuctionLayout;
        private List<TextEntity> morePower;
        private boolean isShowPrivateChatBtn;
        private boolean isShowGroupPrivateChatBtn;
        private int goldStar;
        private boolean isVip;

        public boolean isAnchor() {
            return isAnchor;
        }

        public Builder setAnchor(boolean anchor) {
            isAnchor = anchor;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public String getUserId() {
            return userId;
        }

        public Builder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public String getAvatar() {
            return avatar;
        }

        public Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public String getNickName() {
            return nickName;
        }

        public Builder setNameColor(String nameColor) {
            this.nameColor = nameColor;
            return this;
        }

        public Builder setCardBgUrl(String cardBgUrl) {
            this.cardBgUrl = cardBgUrl;
            return this;
        }

        public Builder setAvatarFrame(String avatarFrame) {
            this.avatarFrame = avatarFrame;
            return this;
        }

        public Builder setAvatarAuth(boolean avatarAuth) {
            isAvatarAuth = avatarAuth;
            return this;
        }

        public Builder setAge(String age) {
            this.age = age;
            return this;
        }

        public Builder setVip(boolean vip) {
            isVip = vip;
            return this;
        }

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder setRoleText(String roleText) {
            this.roleText = roleText;
            return this;
        }

        public Builder setRoleBgResId(int roleBgResId) {
            this.roleBgResId = roleBgResId;
            return this;
        }

        public Builder setRichRanking(int richRanking) {
            this.richRanking = richRanking;
            return this;
        }

        public Builder setCharmRanking(int charmRanking) {
            this.charmRanking = charmRanking;
            return this;
        }

        public Builder setMedalIcon(String medalIcon) {
            this.medalIcon = medalIcon;
            return this;
        }


        public Builder setSealFrom(String sealFrom) {
            this.sealFrom = sealFrom;
            return this;
        }

        public Builder setSealName(String sealName) {
            this.sealName = sealName;
            return this;
        }

        public Builder setSealImg(String sealImg) {
            this.sealImg = sealImg;
            return this;
        }

        public Builder setSealBgImg(String sealBgImg) {
            this.sealBgImg = sealBgImg;
            return this;
        }

        public Builder setSealTextColor(String sealTextColor) {
            this.sealTextColor = sealTextColor;
            return this;
        }

        public Builder setRichLevelIcon(String richLevelIcon) {
            this.richLevelIcon = richLevelIcon;
            return this;
        }

        public Builder setCharmLevelIcon(String charmLevelIcon) {
            this.charmLevelIcon = charmLevelIcon;
            return this;
        }

        public Builder setNobleLevelIcon(String nobleLevelIcon) {
            this.nobleLevelIcon = nobleLevelIcon;
            return this;
        }

        public Builder setAuctionNum(int auctionNum) {
            this.auctionNum = auctionNum;
            return this;
        }

        public Builder setShowReportBtn(boolean showReportBtn) {
            isShowReportBtn = showReportBtn;
            return this;
        }

        /**
         * Also clears the leave flag, so of the two seat setters the last one called decides the
         * button. Both setters overwrite seatNum.
         */
        public Builder setShowInviteSeatBtn(int seatNum, boolean showInviteSeatBtn) {
            this.seatNum = seatNum;
            this.isShowInviteSeatBtn = showInviteSeatBtn;
            this.isShowLeaveSeatBtn = false;
            return this;
        }

        /**
         * Mirrors setShowInviteSeatBtn: it clears the invite flag and overwrites seatNum.
         */
        public Builder setShowLeaveSeatBtn(int seatNum, boolean showLeaveSeatBtn) {
            this.seatNum = seatNum;
            this.isShowInviteSeatBtn = false;
            this.isShowLeaveSeatBtn = showLeaveSeatBtn;
            return this;
        }

        public Builder setSeatType(String seatType) {
            this.seatType = seatType;
            return this;
        }

        /**
         * The list is stored even when showMoreBtn is false. It is only passed on when the more
         * button is tapped.
         */
        public Builder setShowMoreBtn(boolean showMoreBtn, List<TextEntity> morePower) {
            isShowMoreBtn = showMoreBtn;
            this.morePower = morePower;
            return this;
        }

        public Builder setShowAitBtn(boolean showAitBtn) {
            isShowAitBtn = showAitBtn;
            return this;
        }

        public Builder setShowPrivateChatBtn(boolean showPrivateChatBtn) {
            isShowPrivateChatBtn = showPrivateChatBtn;
            return this;
        }

        public Builder setShowGroupPrivateChatBtn(boolean showGroupPrivateChatBtn) {
            isShowGroupPrivateChatBtn = showGroupPrivateChatBtn;
            return this;
        }

        public Builder setShowAuctionLayout(boolean showAuctionLayout) {
            isShowAuctionLayout = showAuctionLayout;
            return this;
        }

        public Builder setGoldStar(int goldStar) {
            this.goldStar = goldStar;
            return this;
        }

        public int getGoldStar() {
            return goldStar;
        }

    }

    /**
     * This override and the three after it call super first, then report the state change to the
     * analytics helper.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
