/*
 * Shows a chat user's profile card as a popup and routes taps on its buttons to a caller-supplied
 * Callback. The constructor looks up every view once, right after the superclass constructor has
 * built the layout returned by onCreateContentView. updateView then copies a Builder's fields onto
 * those views, hiding or clearing most elements whose data is empty or zero. The same Builder
 * stays as shared state: onClick reads its user id, nickname, avatar, seat number and permission
 * list to pick and fill a callback, then dismisses. Call setCallback and updateView before the
 * card can be tapped, because otherwise a tap only reaches the analytics tracker.
 */
package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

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

import java.text.MessageFormat;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class UserInfoCardPopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * Last Builder passed to updateView, null until the first call; onClick ignores taps while it
     * is null, and getUserInfo returns it.
     */
    private Builder builder;

    private ImageView ivCardBg;
    private ImageView ivAvatar;
    private ImageView ivAvatarFrame;
    private TextView tvNickname;
    private TextView tvReport;
    private TextView tvViewInfo;
    private ImageView ivAvatarAuth;
    private TextView tvGenderOld;
    private StarLevelView starLevelView;
    private TextView tvRole;
    private ImageView ivMedial;
    private TextView tvRankingRich;
    private TextView tvRankingCharm;
    private Group groupSeal;
    private TextView tvSealFrom;
    private ImageView ivSealBg;
    private ImageView ivSealIcon;
    private TextView tvSealName;

    private ImageView ivRichLevel;
    private ImageView ivCharmLevel;
    private ImageView ivNobleLevel;

    private Button btnSeat;
    private Button btnMore;
    private TextView tvAitUser;
    private TextView tvSendGift;
    private TextView tvPrivateChat;
    private TextView tvGroupPrivateChat;

    /**
     * While null, taps neither reach a handler nor dismiss the popup; they are only tracked.
     */
    private Callback callback;

    public UserInfoCardPopup(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Stores the builder before the guard, so even a null builder replaces the previous one seen
     * by onClick and getUserInfo. The avatar and nickname are only written when non-empty, so a
     * reused card keeps the previous user's picture or name when the new values are empty.
     */
    public void updateView(Builder builder) {
        this.builder = builder;
        if (builder == null || ivCardBg == null) return;
        if (!TextUtils.isEmpty(builder.cardBgUrl)) {
            Glide.with(ivCardBg.getContext()).load(builder.cardBgUrl).apply(new RequestOptions().transform(new FitCenter())).into(ivCardBg);
        } else {
            // Resource id 0 clears the image, so an empty URL does not leave the previous user's
            // background showing.
            ivCardBg.setImageResource(0);
        }
        if (!TextUtils.isEmpty(builder.avatarFrame)) {
            Glide.with(ivAvatarFrame.getContext()).load(builder.avatarFrame).apply(new RequestOptions().transform(new FitCenter())).into(ivAvatarFrame);
        } else {
            ivAvatarFrame.setImageResource(0);
        }
        if (!TextUtils.isEmpty(builder.avatar)) {
            // The placeholder shows while loading; the avatar is center-cropped and then given
            // corners of 10dp converted to pixels, e.g. 30px on a 3x density screen.
            Glide.with(ivAvatar.getContext()).load(builder.avatar).apply(new RequestOptions().placeholder(R.drawable.ic_default_conner).transform(new CenterCrop(), new RoundedCorners((int) DeviceUtils.dpToPixel(ivAvatar.getContext(), 10f)))).into(ivAvatar);
        }
        if (!TextUtils.isEmpty(builder.nickName)) {
            tvNickname.setText(builder.nickName);
        }
        // The VIP color is overwritten just below, by a parsable nameColor or else by the default
        // gray, so it shows only when nameColor cannot be parsed.
        if (builder.isVip) {
            tvNickname.setTextColor(getContext().getResources().getColor(R.color.color_VIP));
        }
        if (!TextUtils.isEmpty(builder.nameColor)) {
            try {
                tvNickname.setTextColor(Color.parseColor(builder.nameColor));
            } catch (IllegalArgumentException e) {
                // Keeps the VIP or current colour when the value cannot be parsed.
            }
        } else {
            tvNickname.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
        // The anchor badge wins over the avatar-auth badge when both flags are set; with neither,
        // the badge is removed from the layout.
        if (builder.isAnchor) {
            ivAvatarAuth.setVisibility(View.VISIBLE);
            ivAvatarAuth.setImageResource(R.drawable.ic_label_auth_anchor_light);
        } else if (builder.isAvatarAuth) {
            ivAvatarAuth.setVisibility(View.VISIBLE);
            ivAvatarAuth.setImageResource(R.drawable.ic_label_my_head_bg_without_trea);
        } else {
            ivAvatarAuth.setVisibility(View.GONE);
        }
        // Only gender 1 selects the view; 0, 2 or any other value leaves it unselected.
        tvGenderOld.setSelected(builder.gender == 1);
        tvGenderOld.setText(builder.age);
        // Zero or negative star levels hide the star view.
        if (builder.goldStar > 0) {
            starLevelView.setVisibility(View.VISIBLE);
            starLevelView.setStarLevel(builder.goldStar);
        } else {
            starLevelView.setVisibility(View.GONE);
        }
        // The role badge needs both a label and a background drawable; a resource id of 0 counts
        // as no background and hides it.
        if (!TextUtils.isEmpty(builder.roleText) && builder.roleBgResId != 0) {
            tvRole.setVisibility(View.VISIBLE);
            tvRole.setText(builder.roleText);
            tvRole.setBackgroundResource(builder.roleBgResId);
        } else {
            tvRole.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.medalIcon)) {
            Glide.with(ivMedial.getContext()).load(builder.medalIcon).apply(new RequestOptions().transform(new FitCenter())).into(ivMedial);
            ivMedial.setVisibility(View.VISIBLE);
        } else {
            ivMedial.setVisibility(View.GONE);
        }
        // A ranking of 0 hides the label. MessageFormat formats the number with the locale's
        // grouping, so a ranking of 1234 may appear as "1,234" in the pattern.
        if (builder.richRanking != 0) {
            tvRankingRich.setVisibility(View.VISIBLE);
            tvRankingRich.setText(MessageFormat.format(getContext().getString(R.string.pattern_day_ranking), builder.richRanking));
        } else {
            tvRankingRich.setVisibility(View.GONE);
        }
        if (builder.charmRanking != 0) {
            tvRankingCharm.setVisibility(View.VISIBLE);
            tvRankingCharm.setText(MessageFormat.format(getContext().getString(R.string.pattern_day_ranking), builder.charmRanking));
        } else {
            tvRankingCharm.setVisibility(View.GONE);
        }
        // All four seal strings must be present. INVISIBLE rather than GONE keeps the group's
        // space in the layout, so neighbouring views do not shift.
        if (TextUtils.isEmpty(builder.sealFrom) || TextUtils.isEmpty(builder.sealImg) || TextUtils.isEmpty(builder.sealBgImg) || TextUtils.isEmpty(builder.sealName)) {
            groupSeal.setVisibility(View.INVISIBLE);
        } else {
            groupSeal.setVisibility(View.VISIBLE);
            tvSealFrom.setText(builder.sealFrom);
            tvSealName.setText(builder.sealName);
            tvSealName.getPaint().setFakeBoldText(true);//设为粗体
            // Falls back to white when no color is given. Unlike nameColor, this parse has no
            // catch, so a non-empty sealTextColor must be a color string Color.parseColor accepts,
            // such as "#FFCC00".
            tvSealName.setTextColor(Color.parseColor(TextUtils.isEmpty(builder.sealTextColor) ? "#FFFFFF" : builder.sealTextColor));
            Glide.with(ivSealIcon).load(builder.sealImg).apply(new RequestOptions().transform(new FitCenter())).into(ivSealIcon);
            // The background is rounded with a 6dp radius, converted to pixels like the avatar
            // corners.
            Glide.with(ivSealBg).load(builder.sealBgImg).apply(new RequestOptions().transform(new RoundedCorners((int) DeviceUtils.dpToPixel(ivAvatar.getContext(), 6f)))).into(ivSealBg);
        }
        // Unlike the avatar, an empty level icon clears the previous image, including any
        // pending load.
        if (!TextUtils.isEmpty(builder.richLevelIcon)) {
            Glide.with(ivRichLevel).load(builder.richLevelIcon).apply(new RequestOptions().transform(new FitCenter())).into(ivRichLevel);
        } else {
            Glide.with(ivRichLevel).clear(ivRichLevel);
        }
        if (!TextUtils.isEmpty(builder.charmLevelIcon)) {
            Glide.with(ivCharmLevel).load(builder.charmLevelIcon).apply(new RequestOptions().transform(new FitCenter())).into(ivCharmLevel);
        } else {
            Glide.with(ivCharmLevel).clear(ivCharmLevel);
        }
        if (!TextUtils.isEmpty(builder.nobleLevelIcon)) {
            Glide.with(ivNobleLevel).load(builder.nobleLevelIcon).apply(new RequestOptions().transform(new FitCenter())).into(ivNobleLevel);
        } else {
            Glide.with(ivNobleLevel).clear(ivNobleLevel);
        }
        // Each optional action is removed from the layout when its flag is false.
        tvReport.setVisibility(builder.isShowReportBtn ? View.VISIBLE : View.GONE);
        tvAitUser.setVisibility(builder.isShowAitBtn ? View.VISIBLE : View.GONE);
        tvPrivateChat.setVisibility(builder.isShowPrivateChatBtn ? View.VISIBLE : View.GONE);
        tvGroupPrivateChat.setVisibility(builder.isShowGroupPrivateChatBtn ? View.VISIBLE : View.GONE);
        // Invite wins over leave, but the Builder setters already keep at most one of the two set.
        // With neither, the button keeps the invite label but is disabled.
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
        // The seat button is also shown when only the more button is, so that case shows a
        // disabled invite button beside More.
        btnSeat.setVisibility(builder.isShowInviteSeatBtn || builder.isShowLeaveSeatBtn || builder.isShowMoreBtn ? View.VISIBLE : View.GONE);
        btnMore.setVisibility(builder.isShowMoreBtn ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the Builder from the last updateView call, or null if there was none.
     */
    public Builder getUserInfo() {
        return builder;
    }

    /**
     * Runs once from the constructor; every lookup must succeed before the listeners below are
     * attached, or registering them throws a NullPointerException.
     */
    private void initViews(Context context) {

        ivCardBg = findViewById(R.id.ivCardBg);
        ivAvatar = findViewById(R.id.ivAvatar);
        ivAvatarFrame = findViewById(R.id.ivAvatarFrame);
        tvNickname = findViewById(R.id.tvNickname);
        tvReport = findViewById(R.id.tvReport);
        tvViewInfo = findViewById(R.id.tvViewInfo);
        ivAvatarAuth = findViewById(R.id.ivAvatarAuth);
        tvGenderOld = findViewById(R.id.tvGenderOld);
        starLevelView = findViewById(R.id.starLevelView);
        tvRole = findViewById(R.id.tvRole);
        ivMedial = findViewById(R.id.ivMedial);
        tvRankingRich = findViewById(R.id.tvRankingRich);
        tvRankingCharm = findViewById(R.id.tvRankingCharm);
        groupSeal = findViewById(R.id.groupSeal);
        tvSealFrom = findViewById(R.id.tvSealFrom);
        ivSealBg = findViewById(R.id.ivSealBg);
        ivSealIcon = findViewById(R.id.ivSealIcon);
        tvSealName = findViewById(R.id.tvSealName);
        ivRichLevel = findViewById(R.id.ivRichLevel);
        ivCharmLevel = findViewById(R.id.ivCharmLevel);
        ivNobleLevel = findViewById(R.id.ivNobleLevel);
        btnSeat = findViewById(R.id.btnSeat);
        btnMore = findViewById(R.id.btnMore);
        tvAitUser = findViewById(R.id.tvAitUser);
        tvSendGift = findViewById(R.id.tvSendGift);
        tvPrivateChat = findViewById(R.id.tvPrivateChat);
        tvGroupPrivateChat = findViewById(R.id.tvGroupPrivateChat);

        // Fixes the star row height at 10dp in pixels.
        starLevelView.setHeight(ArmsUtils.dip2px(getContext(), 10));

        // Builds the two-line group-chat label: the first line in 14dp dark text, the second in
        // 10dp gray text. If preStr were "Chat\n" (5 chars), the first spans cover [0,5) and the
        // second [5,5+n). This local SpannableStringBuilder shadows the builder field, which stays
        // untouched here.
        String preStr = context.getResources().getString(R.string.chat_user_more_group_private_chat) + "\n";
        String strOnlyBothVisible = context.getResources().getString(R.string.only_both_visible);
        SpannableStringBuilder builder = new SpannableStringBuilder(preStr + strOnlyBothVisible);
        AbsoluteSizeSpan sizeSpanNormal = new AbsoluteSizeSpan(14, true);
        AbsoluteSizeSpan sizeSpanSmall = new AbsoluteSizeSpan(10, true);
        builder.setSpan(sizeSpanNormal, 0, preStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(sizeSpanSmall, preStr.length(), preStr.length() + strOnlyBothVisible.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpanNormal = new ForegroundColorSpan(context.getResources().getColor(R.color.color_333333));
        ForegroundColorSpan colorSpanSmall = new ForegroundColorSpan(context.getResources().getColor(R.color.color_999999));
        builder.setSpan(colorSpanNormal, 0, preStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(colorSpanSmall, preStr.length(), preStr.length() + strOnlyBothVisible.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvGroupPrivateChat.setText(builder);

        // All ten clickable views share this listener; the avatar, the avatar frame and the
        // view-info label all lead to the same viewInfo callback.
        ivAvatar.setOnClickListener(this);
        ivAvatarFrame.setOnClickListener(this);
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
        if (callback != null && builder != null) {
            if (v.getId() == tvReport.getId()) {
                callback.report(builder.userId, builder.nickName);
            } else if (v.getId() == ivAvatarFrame.getId() || v.getId() == tvViewInfo.getId() || v.getId() == ivAvatar.getId()) {
                callback.viewInfo(builder.userId, builder.nickName, builder.avatar);
            } else if (v.getId() == btnSeat.getId()) {
                // Re-checks the Builder flags at tap time, so the seat action follows the same
                // invite-then-leave order as the button label.
                if (builder.isShowInviteSeatBtn) {
                    callback.inviteSeat(builder.userId, builder.seatNum);
                } else if (builder.isShowLeaveSeatBtn) {
                    callback.leaveSeat(builder.userId, builder.seatNum);
                }
            } else if (v.getId() == btnMore.getId()) {
                callback.more(builder.userId, builder.nickName, builder.seatNum, builder.morePower);
            } else if (v.getId() == tvAitUser.getId()) {
                callback.aitUser(builder.userId, builder.nickName);
            } else if (v.getId() == tvSendGift.getId()) {
                callback.sendGift(builder.userId, builder.nickName, builder.avatar);
            } else if (v.getId() == tvPrivateChat.getId()) {
                callback.privateChat(builder.userId, builder.nickName, builder.avatar);
            } else if (v.getId() == tvGroupPrivateChat.getId()) {
                callback.groupPrivateChat(builder.userId, builder.nickName);
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives values read from the current Builder at tap time; any of the strings may be null if
     * the Builder never set them.
     */
    public interface Callback {
        void report(String userId, String nickName);

        void sendGift(String userId, String nickName, String avatar);

        void viewInfo(String userId, String nickName, String avatar);

        void inviteSeat(String userId, int seatNum);

        void leaveSeat(String userId, int seatNum);

        /**
         * morePower is the list given to setShowMoreBtn and may be null.
         */
        void more(String userId, String nickName, int seatNum, List<TextEntity> morePower);

        void aitUser(String userId, String nickName);

        void privateChat(String userId, String nickName, String avatar);

        void groupPrivateChat(String userId, String nickName);
    }

    @Override
    public View onCreateContentView() {
        // Supplies the card layout; the views looked up in initViews come from this layout.
        return createPopupById(R.layout.popup_user_info_card);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The card enters and leaves with the enter_bottom and exit_bottom animation resources.
        return AnimationUtils.loadAnimation(getContext(), R.anim.enter_bottom);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.exit_bottom);
    }

    /**
     * Mutable holder of everything the card shows, filled through chained setters and passed
     * straight to updateView with no build step. Unset fields keep Java defaults (null, 0 or
     * false), which updateView mostly treats as hide or clear.
     */
    public static class Builder {
        //卡片背景
        private String cardBgUrl;
        //用户ID
        private String userId;
        //头像url
        private String avatar;
        //头像框url
        private String avatarFrame;
        //是否主播
        private boolean isAnchor;
        //是否头像认证
        private boolean isAvatarAuth;
        //昵称
        private String nickName;
        //昵称颜色
        private String nameColor;
        //年龄
        private String age;
        //是否VIP
        private boolean isVip;
        //性别 1=男
        private int gender;
        //黄金之星等级
        private int goldStar;
        //职位
        private String roleText;
        /**
         * Drawable resource id for the role badge background; 0 hides the badge.
         */
        private int roleBgResId;
        //平台日富豪榜排名
        private int richRanking;
        //平台日魅力榜排名
        private int charmRanking;
        //勋章url
        private String medalIcon;
        //印章
        private String sealFrom;
        /**
         * The seal shows only when sealFrom, sealName, sealImg and sealBgImg are all non-empty;
         * sealTextColor is optional.
         */
        private String sealName;
        private String sealImg;
        private String sealBgImg;
        private String sealTextColor;
        //富豪榜等级
        private String richLevelIcon;
        //魅力榜等级
        private String charmLevelIcon;
        //贵族等级
        private String nobleLevelIcon;
        //第几个麦位
        private int seatNum;
        //麦位类型
        private String seatType;
        //是否显示举报按钮
        private boolean isShowReportBtn;
        //是否显示邀请上麦
        private boolean isShowInviteSeatBtn;
        //是否显示下麦
        private boolean isShowLeaveSeatBtn;
        //是否显示更多权限
        private boolean isShowMoreBtn;
        //是否显示@他
        private boolean isShowAitBtn;
        //是否显示私聊
        private boolean isShowPrivateChatBtn;
        //是否显示公屏对话
        private boolean isShowGroupPrivateChatBtn;
        //更多权限操作
        private List<TextEntity> morePower;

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

        public Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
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

        /**
         * A value of 1 selects the gender view; any other value leaves it unselected.
         */
        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        /**
         * Values above 0 show the star view with this level.
         */
        public Builder setGoldStar(int goldStar) {
            this.goldStar = goldStar;
            return this;
        }

        public int getGoldStar() {
            return goldStar;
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

        public Builder setShowReportBtn(boolean showReportBtn) {
            isShowReportBtn = showReportBtn;
            return this;
        }

        /**
         * Clears the leave flag, so at most one seat action is set and the last call wins. For
         * example, setShowLeaveSeatBtn(2, true) followed by setShowInviteSeatBtn(2, false) leaves
         * both flags false and the seat button disabled.
         */
        public Builder setShowInviteSeatBtn(int seatNum, boolean showInviteSeatBtn) {
            this.seatNum = seatNum;
            this.isShowInviteSeatBtn = showInviteSeatBtn;
            this.isShowLeaveSeatBtn = false;
            return this;
        }

        /**
         * Mirrors setShowInviteSeatBtn: it clears the invite flag, so the last of the two calls
         * decides the seat action and seatNum.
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
         * The permission list is stored even when the flag is false; onClick passes it on only
         * when the more button is tapped.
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

    }
}
