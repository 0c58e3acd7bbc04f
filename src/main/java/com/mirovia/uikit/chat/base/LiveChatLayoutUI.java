/*
 * Inflates the shared live chat room layout into this ConstraintLayout and binds its child views
 * to fields that subclasses and callers reach through getters. All three constructors run the same
 * binding, so the fields are set once construction ends, as long as the layout holds each id. The
 * banner is set up here to load BannerEntity images with Glide and, on tap, to open the entity's
 * link through the router together with the current group id. Group info is only stored here, and
 * showAuctionModel and showMikeSeatModel switch the room between the auction panel and the mic
 * seat panel.
 */
package com.mirovia.uikit.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.tuikit.widget.AirdropFloatView;
import com.mirovia.live.R;
import com.mirovia.uikit.chat.base.entity.BannerEntity;
import com.mirovia.uikit.chat.interfaces.ILiveChatLayout;
import com.mirovia.uikit.chat.layout.LiveTitleBarLayout;
import com.mirovia.uikit.chat.layout.OnlineMemberLayout;
import com.mirovia.uikit.chat.layout.RedPacketFloatView;
import com.mirovia.uikit.chat.layout.auction.AuctionAnimControlLayout;
import com.mirovia.uikit.chat.layout.auction.AuctionLayout;
import com.mirovia.uikit.chat.layout.input.LiveInputLayout;
import com.mirovia.uikit.chat.layout.message.LiveMessageLayout;
import com.mirovia.uikit.chat.layout.seat.MikeSeatLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.JoinRoomLayout;
import com.tencent.qcloud.tim.uikit.modules.group.GroupInfo;
import com.tencent.qcloud.tim.uikit.widget.LowGiftLayout;
import com.tencent.qcloud.tim.uikit.widget.MiddleGiftLayout;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

/**
 * Declared abstract, so only subclasses are instantiated; they reach the bound views directly
 * through the protected fields.
 */
public abstract class LiveChatLayoutUI extends ConstraintLayout implements ILiveChatLayout {

    protected LiveTitleBarLayout titleBar;
    protected MikeSeatLayout mikeSeatLayout;
    protected AuctionLayout auctionLayout;
    protected AuctionAnimControlLayout auctionAnimControlLayout;
    protected OnlineMemberLayout onlineMemberLayout;
    protected LiveMessageLayout messageLayout;
    protected JoinRoomLayout admissionLayout;
    protected LiveInputLayout inputLayout;
    protected Banner bannerView;
    protected SVGAImageView svgaImage;
    protected LowGiftLayout mGiftContainer;
    protected MiddleGiftLayout mMiddleGiftLayout;
    protected TextView tvNotice;
    private FrameLayout layoutGroupGift;

    protected ImageView ivRedbag;
    protected TextView tvTimer;
    private RedPacketFloatView redPaketFloatView;//红包
    private AirdropFloatView airdropFloatView;//空投

    private SmartRefreshLayout refreshLayout;

    protected ImageView iconBackground;//背景图

    /**
     * The banner click handler reads this field at tap time, so a value set after construction
     * still reaches clicks. It stays null until setGroupInfo is called.
     */
    protected GroupInfo mGroupInfo;

    /**
     * Each constructor calls initViews after super, so the inflated children exist before any
     * getter or mode switch is used.
     */
    public LiveChatLayoutUI(Context context) {
        super(context);
        initViews(context);
    }

    public LiveChatLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LiveChatLayoutUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates R.layout.live_chat_layout with this view as the root, so the children attach
     * directly and findViewById searches only this view's tree. An id missing from the layout
     * leaves its field null, and a null bannerView would fail at the setup below.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.live_chat_layout, this);
        iconBackground = findViewById(R.id.iconBackground);
        mMiddleGiftLayout = findViewById(R.id.ll_middle_gift_container);
        mGiftContainer = findViewById(R.id.ll_gift_container);
        titleBar = findViewById(R.id.titleBar);
        mikeSeatLayout = findViewById(R.id.mikeSeatLayout);
        auctionLayout = findViewById(R.id.auctionLayout);
        onlineMemberLayout = findViewById(R.id.onlineMemberLayout);
        airdropFloatView = findViewById(R.id.airdropFloatView);
        redPaketFloatView = findViewById(R.id.redPaketFloatView);
        bannerView = findViewById(R.id.banner);
        messageLayout = findViewById(R.id.messageLayout);
        refreshLayout = findViewById(R.id.refreshLayout);
        svgaImage = findViewById(R.id.svgaImage);
        admissionLayout = findViewById(R.id.admissionLayout);
        inputLayout = findViewById(R.id.inputLayout);
        tvNotice = findViewById(R.id.tvGiftNotice);
        layoutGroupGift = findViewById(R.id.layoutGroupGift);
        ivRedbag = findViewById(R.id.iv_redbag);
        tvTimer = findViewById(R.id.tv_timer);
        auctionAnimControlLayout = findViewById(R.id.auctionAnimControlLayout);

        // Style value 1 and a delay of 5000 are passed to the Banner library as given; the loader
        // below decides how each item is drawn.
        bannerView.setBannerStyle(1);
        bannerView.setDelayTime(5000);
        bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The cast assumes every item handed to the banner is a BannerEntity; any other
                // type throws ClassCastException when that page is displayed.
                BannerEntity banner = (BannerEntity) path;
                Glide.with(context).load(banner.getImg()).into(imageView);
                // A new listener is set each time a page is bound and replaces the previous one,
                // so a reused ImageView opens the link of the entity it currently shows.
                imageView.setOnClickListener(v -> {
                    // With no group info the group id falls back to an empty string. The empty
                    // second argument is passed as is.
                    RouterHelper.jumpWebActivityFromVCRoom(context, banner.getLink(), "", mGroupInfo != null ? mGroupInfo.getId() : "");
                    // Reports the click to Sensors Data analytics after the navigation call has
                    // been made.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        });
    }

    /**
     * Loads the URL into the background image with center-crop scaling through the shared Glide
     * helper.
     */
    public void setBackgroundIcon(String bgIconUrl) {
        GlideUtil.loadCenterCropImage(iconBackground, bgIconUrl);
    }

    @Override
    public GroupInfo getGroupInfo() {
        return mGroupInfo;
    }

    @Override
    public void setGroupInfo(GroupInfo mGroupInfo) {
        this.mGroupInfo = mGroupInfo;
    }

    @Override
    public LiveTitleBarLayout getTitleBarLayout() {
        return titleBar;
    }

    @Override
    public MikeSeatLayout getMikeSeatLayout() {
        return mikeSeatLayout;
    }

    public OnlineMemberLayout getOnlineMemberLayout() {
        return onlineMemberLayout;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Hides the mic seats and the gift notice text and shows the auction panel; showMikeSeatModel
     * reverses exactly these three visibilities.
     */
    public void showAuctionModel() {
        mikeSeatLayout.setVisibility(GONE);
        tvNotice.setVisibility(GONE);
        auctionLayout.setVisibility(VISIBLE);
    }

    public void showMikeSeatModel() {
        mikeSeatLayout.setVisibility(VISIBLE);
        tvNotice.setVisibility(VISIBLE);
        auctionLayout.setVisibility(GONE);
    }

    /**
     * Forwards the flag straight to the auction panel whether or not that panel is currently
     * shown.
     */
    public void notifyApplyState(boolean apply) {
        auctionLayout.notifyApplyState(apply);
    }

    @Override
    public LiveMessageLayout getMessageLayout() {
        return messageLayout;
    }

    public AuctionLayout getAuctionLayout() {
        return auctionLayout;
    }

    @Override
    public LiveInputLayout getInputLayout() {
        return inputLayout;
    }

    public AirdropFloatView getAirdropFloatView() {
        return airdropFloatView;
    }

    public RedPacketFloatView getRedPaketFloatView() {
        return redPaketFloatView;
    }

    public JoinRoomLayout getAdmissionLayout() {
        return admissionLayout;
    }

    public Banner getBannerView() {
        return bannerView;
    }

    public TextView getNoticeView() {
        return tvNotice;
    }

    public FrameLayout getLayoutGroupGift() {
        return layoutGroupGift;
    }

    public TextView getTvTimer() {
        return tvTimer;
    }

    public ImageView getIvRed() {
        return ivRedbag;
    }
}
