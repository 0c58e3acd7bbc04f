/*
 * Builds the top bar of a live room: it inflates one layout, caches its child views and routes
 * their clicks through a single onClick to an OnTitleBarClickListener. Setters fill in the owner
 * avatar and frame, topic, hot value, group entry, top-three ranking avatars and waiting-guest
 * count, and others toggle optional controls. Group id, avatar and name are kept in fields so that
 * a tap on the group area can pass them back. Until a listener is set with
 * setOnTitleBarClickListener, clicks are only reported to analytics.
 */
package com.mirovia.uikit.chat.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.live.R;
import com.mirovia.live.mvp.model.entity.RankingUser;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.MessageFormat;
import java.util.List;

/**
 * 直播间顶部view
 */
public class LiveTitleBarLayout extends ConstraintLayout implements View.OnClickListener {
    /**
     * Receives every click dispatched by onClick; while it is null, taps are only tracked and no
     * callback runs.
     */
    private OnTitleBarClickListener mOnTitleBarClickListener;
    //顶部view
    private ImageView ivOwnerAvatar;
    private ImageView ivAvatarFrame;
    private TextView tvTopic;
    private TextView tvHotValue;
    private TextView tvOnlineNum;
    private ImageView btnEditTopic;
    private LinearLayout layoutRoomNotice;
    private LinearLayout layoutGroupInfo;
    private ImageView ivGroupIcon;
    private TextView tvGroupName;
    private LinearLayout layoutWaitGuestNum;

    private ImageView ivShare;
    private ImageView ivMore;
    private ImageView ivHide;
    private LinearLayout layoutRanking;
    private FrameLayout layoutRankingThird;
    private FrameLayout layoutRankingSecond;
    private FrameLayout layoutRankingFirst;
    private ImageView ivRankingThird;
    private ImageView ivRankingSecond;
    private ImageView ivRankingFirst;

    /**
     * These three are cached by setGroupInfo only so onClick can hand them to onClickGroup; they
     * stay null until setGroupInfo is called.
     */
    private String mGroupId;
    private String mGroupAvatar;
    private String mGroupName;

    public LiveTitleBarLayout(Context context) {
        super(context);
        initViews(context);
    }

    public LiveTitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LiveTitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Runs from every constructor; the inflate must come first because each findViewById below
     * searches the views it attaches to this layout.
     */
    public void initViews(Context context) {
        inflate(context, R.layout.live_chat_titlebar_layout, this);
        // Top padding is the status-bar height plus 10dp converted to pixels, keeping the content
        // clear of the status bar; the other three sides get no padding.
        this.setPadding(0, ScreenUtil.getStatusBarHeight() + ScreenUtil.getPxByDp(10), 0, 0);
        ivOwnerAvatar = findViewById(R.id.ivOwnerAvatar);
        ivAvatarFrame = findViewById(R.id.ivAvatarFrame);
        // tvTopic and tvOnlineNum are bound to ids named differently from the fields (tvStateDesc
        // and tvWaitGuestNum), so searches by field name will not find them in the layout.
        tvTopic = findViewById(R.id.tvStateDesc);
        tvHotValue = findViewById(R.id.tvHotValue);
        btnEditTopic = findViewById(R.id.btnEditTopic);
        ivShare = findViewById(R.id.ivShare);
        ivMore = findViewById(R.id.ivMore);
        ivHide = findViewById(R.id.ivHide);
        layoutRoomNotice = findViewById(R.id.layoutRoomNotice);
        layoutGroupInfo = findViewById(R.id.layoutGroupInfo);
        ivGroupIcon = findViewById(R.id.ivGroupIcon);
        tvGroupName = findViewById(R.id.tvGroupName);
        layoutWaitGuestNum = findViewById(R.id.layoutWaitGuestNum);
        tvOnlineNum = findViewById(R.id.tvWaitGuestNum);
        layoutRanking = findViewById(R.id.layoutRanking);
        layoutRankingThird = findViewById(R.id.layoutRankingThird);
        ivRankingThird = findViewById(R.id.ivRankingThird);
        layoutRankingSecond = findViewById(R.id.layoutRankingSecond);
        ivRankingSecond = findViewById(R.id.ivRankingSecond);
        layoutRankingFirst = findViewById(R.id.layoutRankingFirst);
        ivRankingFirst = findViewById(R.id.ivRankingFirst);
        // Listeners are attached only after every lookup, since initListeners dereferences these
        // fields.
        initListeners();
    }

    /**
     * Makes this view the one click handler for nine tappable parts; onClick tells them apart by
     * view id.
     */
    private void initListeners() {
        ivOwnerAvatar.setOnClickListener(this);
        btnEditTopic.setOnClickListener(this);
        ivHide.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        layoutRoomNotice.setOnClickListener(this);
        layoutGroupInfo.setOnClickListener(this);
        layoutRanking.setOnClickListener(this);
        layoutWaitGuestNum.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The early return keeps the branches below from calling through a null listener, but the
        // click is still tracked first.
        if (mOnTitleBarClickListener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Dispatch compares ids, so it relies on these views having distinct ids; if two shared
        // one, the earlier branch would always win.
        int i = v.getId();
        if (i == ivOwnerAvatar.getId()) {
            mOnTitleBarClickListener.onClickRoomOwner();
        } else if (i == btnEditTopic.getId()) {
            mOnTitleBarClickListener.onClickEditTopic();
        } else if (i == ivHide.getId()) {
            mOnTitleBarClickListener.onClickHide();
        } else if (i == ivShare.getId()) {
            mOnTitleBarClickListener.onClickShare();
        } else if (i == ivMore.getId()) {
            mOnTitleBarClickListener.onClickMore();
        } else if (i == layoutRoomNotice.getId()) {
            // Only this callback receives the clicked view itself.
            mOnTitleBarClickListener.onClickRoomNotice(v);
        } else if (i == layoutGroupInfo.getId()) {
            mOnTitleBarClickListener.onClickGroup(mGroupId, mGroupAvatar, mGroupName);
        } else if (i == layoutRanking.getId()) {
            mOnTitleBarClickListener.onClickHotRanking();
        } else if (i == layoutWaitGuestNum.getId()) {
            mOnTitleBarClickListener.onClickWaitGuestNum();
        }
        // Tracking runs after the callback, and also for a click whose id matches none of the
        // branches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void showEditTopicButton(boolean isShow) {
        btnEditTopic.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showOwnGroupLayout(boolean isShow) {
        layoutGroupInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Each value is applied only when non-empty, so null or "" leaves the current owner avatar,
     * topic and hot value as they were; only the avatar frame is actively cleared.
     */
    public void setRoomTopic(String avatarFrame, String ownerAvatar, String roomTopic, String hotValue) {
        if (!TextUtils.isEmpty(avatarFrame)) {
            GlideUtil.load(ivAvatarFrame, avatarFrame);
        } else {
            // Resource 0 removes the image, so a frame from an earlier call does not stay visible
            // when the new one is empty.
            ivAvatarFrame.setImageResource(0);
        }

        if (!TextUtils.isEmpty(ownerAvatar)) {
            // Corner radius is 4dp converted to pixels.
            GlideUtil.loadRoundImage(ownerAvatar, ivOwnerAvatar, ScreenUtil.getPxByDp(4));
        }

        if (!TextUtils.isEmpty(roomTopic)) {
            tvTopic.setText(roomTopic);
        }

        if (!TextUtils.isEmpty(hotValue)) {
            tvHotValue.setText(hotValue);
        }
    }

    /**
     * Values are stored for the click callback even when the entry is hidden, e.g.
     * setGroupInfo("g1", icon, "") hides the group layout but a later click path would still carry
     * "g1".
     */
    public void setGroupInfo(String groupId, String groupIcon, String groupName) {
        mGroupId = groupId;
        mGroupAvatar = groupIcon;
        mGroupName = groupName;
        showOwnGroupLayout(!TextUtils.isEmpty(groupName));
        tvGroupName.setText(groupName);
    }

    /**
     * Fills the three podium slots from list positions 0, 1 and 2; a slot with no matching entry
     * gets its centered default drawable. With two users, the first and second slots show cropped
     * circular avatars and the third falls back. A null list leaves all slots untouched, an empty
     * one resets all three, and entries past index 2 are ignored.
     */
    public void setHotRanking(List<RankingUser> hotRanking) {
        if (hotRanking == null) {
            return;
        }

        int nums = hotRanking.size();
        // Slots are handled third to first, but each check is independent, so the order does not
        // change the result.
        if (nums > 2) {
            ivRankingThird.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.loadCircleImage(hotRanking.get(2).getAvatar(), ivRankingThird);
        } else {
            ivRankingThird.setScaleType(ImageView.ScaleType.CENTER);
            ivRankingThird.setImageResource(R.drawable.ic_live_room_hot_third_default);
        }

        if (nums > 1) {
            ivRankingSecond.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.loadCircleImage(hotRanking.get(1).getAvatar(), ivRankingSecond);
        } else {
            ivRankingSecond.setScaleType(ImageView.ScaleType.CENTER);
            ivRankingSecond.setImageResource(R.drawable.ic_live_room_hot_second_default);
        }

        if (nums > 0) {
            ivRankingFirst.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.loadCircleImage(hotRanking.get(0).getAvatar(), ivRankingFirst);
        } else {
            ivRankingFirst.setScaleType(ImageView.ScaleType.CENTER);
            ivRankingFirst.setImageResource(R.drawable.ic_live_room_hot_first_default);
        }
    }

    /**
     * Same slot rules as setHotRanking, but the list holds avatar URLs directly instead of
     * RankingUser objects.
     */
    public void setRankTop3(List<String> ranking) {
        if (ranking == null){
            return;
        }

        int nums = ranking.size();
        if (nums > 2) {
            ivRankingThird.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.loadCircleImage(ranking.get(2), ivRankingThird);
        } else {
            ivRankingThird.setScaleType(ImageView.ScaleType.CENTER);
            ivRankingThird.setImageResource(R.drawable.ic_live_room_hot_third_default);
        }

        if (nums > 1) {
            ivRankingSecond.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.loadCircleImage(ranking.get(1), ivRankingSecond);
        } else {
            ivRankingSecond.setScaleType(ImageView.ScaleType.CENTER);
            ivRankingSecond.setImageResource(R.drawable.ic_live_room_hot_second_default);
        }

        if (nums > 0) {
            ivRankingFirst.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.loadCircleImage(ranking.get(0), ivRankingFirst);
        } else {
            ivRankingFirst.setScaleType(ImageView.ScaleType.CENTER);
            ivRankingFirst.setImageResource(R.drawable.ic_live_room_hot_first_default);
        }
    }

    /**
     * true shows the hide button; false makes it GONE so it takes no space in the bar.
     */
    public void showHideButton(boolean isHide) {
        ivHide.setVisibility(isHide ? View.VISIBLE : View.GONE);
    }

    public void setWaitGuestNum(long onlineNum) {
        // MessageFormat fills the resource's placeholder; a plain {0} renders the long with the
        // default locale's grouping, so 1234 shows as 1,234 in an English locale, and single
        // quotes in the resource act as quoting.
        tvOnlineNum.setText(MessageFormat.format(getContext().getString(R.string.wait_guest_num), onlineNum));
    }

    public void showWaitGuestNum(boolean visible) {
        layoutWaitGuestNum.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces any earlier listener; passing null returns clicks to tracking only.
     */
    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        mOnTitleBarClickListener = listener;
    }

    public interface OnTitleBarClickListener {
        void onClickRoomOwner();

        void onClickEditTopic();

        void onClickHide();

        void onClickShare();

        void onClickMore();

        void onClickRoomNotice(View v);

        void onClickGroup(String groupId, String groupAvatar, String groupName);

        void onClickHotRanking();

        void onClickWaitGuestNum();
    }
}
