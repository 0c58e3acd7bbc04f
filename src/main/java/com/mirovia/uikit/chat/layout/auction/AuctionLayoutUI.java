/*
 * Builds the auction seat panel for a live room: it inflates one fixed layout, binds every child
 * view into protected fields, and lets subclasses fill seats and drive the auction through three
 * phase methods. The reset methods return single seats to placeholders; pending, bidding and
 * witnessRelationship restyle the shared step indicator, the ViewSwitcher and the action buttons.
 * The disable flags set through the public setters are read again by bidding(), so a hidden button
 * stays hidden when the auction enters bidding. The bid tip is shown at most once per app data
 * store, tracked through SPHelper.
 */
package com.mirovia.uikit.chat.layout.auction;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.live.R;
import com.mirovia.uikit.chat.layout.seat.WaveView;

/**
 * @Purpose 直播间拍卖麦位
 */
public class AuctionLayoutUI extends ConstraintLayout {

    /**
     * Protected so subclasses can bind seat data directly; all of these are assigned in initView,
     * which runs inside the constructor, so they are non-null once construction finishes, provided
     * the layout defines each id.
     */
    protected ImageView ivHostAvatar, ivHostAvatarFrame, ivGuestAvatar, ivGuestAvatarFrame,
            ivBidderOneAvatar, ivBidderOneAvatarFrame, ivBidderTwoAvatar, ivBidderTwoAvatarFrame,
            ivBidderThreeAvatar, ivBidderThreeAvatarFrame, ivAuctionGift, ivBuyerAvatar, ivSellerAvatar, ivDealGift, ivIntro,
            ivHostMikeStatus, ivGuestMikeStatus, ivBidderOneMikeStatus, ivBidderTwoMikeStatus, ivBidderThreeMikeStatus;
    /**
     * Text views for the seat names, phase labels, lot details, per-bidder markup and rank badges,
     * deal summary and seat state labels.
     */
    protected TextView tvHostNickname, tvHostNotice, tvGuestNickname, tvAuctionPreparing, tvAuctionBidding, tvAuctionWitnessRelationship, tvAuctionNotice, tvBidNotice,
            tvAuctionContent, tvAuctionDays, tvAuctionPrice, tvBidderOneMarkup, tvBidderFirst, tvBidderOneNickname, tvBidderTwoMarkup, tvBidderSecond, tvBidderTwoNickname,
            tvBidderThreeMarkup, tvBidderThird, tvBidderThreeNickname, tvSellContent, tvBuyerNickname, tvSellerNickname, tvDealPrice, tvDealGiftNum, tvGuestState,
            tvBidderFirstState, tvBidderSecondState, tvBidderThirdState;
    /**
     * Action buttons; visibility of several is controlled both by the disable setters and by the
     * phase methods.
     */
    protected Button btnEnd, btnJoin, btnSetUp, btnNextStep, btnMarkupOne, btnMarkupTen, btnSendGift;

    public AuctionLayoutUI(Context context) {
        // Every constructor funnels into the three-argument one, so initView runs exactly once
        // whichever constructor the inflater or caller uses.
        this(context, null);
    }

    public AuctionLayoutUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionLayoutUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs before any subclass field initializers, so an overriding initView must not rely on
        // subclass fields being set yet.
        initView(context);
    }

    /**
     * Holds two children: index 0 is shown by pending() and index 1 by witnessRelationship().
     */
    protected ViewSwitcher viewSwitcher;
    /**
     * Connector lines of the step indicator; tinted together with their matching phase label to
     * mark a step active or inactive.
     */
    protected View lineAuctionBidding, lineAuctionWitnessRelationship;
    /**
     * Speaking indicators around each seat avatar; each is configured once in initView and stopped
     * by the matching reset method.
     */
    protected WaveView waveViewHost, waveViewGuest, waveViewBidderOne, waveViewBidderTwo, waveViewBidderThree;

    protected void initView(Context context) {
        // Inflates into this view itself, so every findViewById below searches the freshly added
        // children.
        inflate(context, R.layout.live_auction_layout, this);

        ivHostAvatar = findViewById(R.id.ivHostAvatar);
        ivHostAvatarFrame = findViewById(R.id.ivHostAvatarFrame);
        tvHostNickname = findViewById(R.id.tvHostNickname);
        tvHostNotice = findViewById(R.id.tvHostNotice);
        tvAuctionPreparing = findViewById(R.id.tvAuctionPreparing);
        lineAuctionBidding = findViewById(R.id.lineAuctionBidding);
        tvAuctionBidding = findViewById(R.id.tvAuctionBidding);
        lineAuctionWitnessRelationship = findViewById(R.id.lineAuctionWitnessRelationship);
        tvAuctionWitnessRelationship = findViewById(R.id.tvAuctionWitnessRelationship);
        btnEnd = findViewById(R.id.btnEnd);
        btnJoin = findViewById(R.id.btnJoin);
        ivIntro = findViewById(R.id.ivIntro);
        viewSwitcher = findViewById(R.id.viewSwitcher);
        ivGuestAvatar = findViewById(R.id.ivGuestAvatar);
        ivGuestAvatarFrame = findViewById(R.id.ivGuestAvatarFrame);
        tvGuestNickname = findViewById(R.id.tvGuestNickname);
        btnSetUp = findViewById(R.id.btnSetUp);
        tvAuctionContent = findViewById(R.id.tvAuctionContent);
        tvAuctionDays = findViewById(R.id.tvAuctionDays);
        ivAuctionGift = findViewById(R.id.ivAuctionGift);
        tvAuctionPrice = findViewById(R.id.tvAuctionPrice);
        ivBidderOneAvatar = findViewById(R.id.ivBidderOneAvatar);
        ivBidderOneAvatarFrame = findViewById(R.id.ivBidderOneAvatarFrame);
        tvBidderOneMarkup = findViewById(R.id.tvBidderOneMarkup);
        tvBidderFirst = findViewById(R.id.tvBidderFirst);
        tvBidderOneNickname = findViewById(R.id.tvBidderOneNickname);
        ivBidderTwoAvatar = findViewById(R.id.ivBidderTwoAvatar);
        ivBidderTwoAvatarFrame = findViewById(R.id.ivBidderTwoAvatarFrame);
        tvBidderTwoMarkup = findViewById(R.id.tvBidderTwoMarkup);
        tvBidderSecond = findViewById(R.id.tvBidderSecond);
        tvBidderTwoNickname = findViewById(R.id.tvBidderTwoNickname);
        ivBidderThreeAvatar = findViewById(R.id.ivBidderThreeAvatar);
        ivBidderThreeAvatarFrame = findViewById(R.id.ivBidderThreeAvatarFrame);
        tvBidderThreeMarkup = findViewById(R.id.tvBidderThreeMarkup);
        tvBidderThird = findViewById(R.id.tvBidderThird);
        tvBidderThreeNickname = findViewById(R.id.tvBidderThreeNickname);
        btnNextStep = findViewById(R.id.btnNextStep);
        btnMarkupOne = findViewById(R.id.btnMarkupOne);
        btnMarkupTen = findViewById(R.id.btnMarkupTen);
        tvBidNotice = findViewById(R.id.tvBidNotice);
        tvAuctionNotice = findViewById(R.id.tvAuctionNotice);
        tvSellContent = findViewById(R.id.tvSellContent);
        ivBuyerAvatar = findViewById(R.id.ivBuyerAvatar);
        tvBuyerNickname = findViewById(R.id.tvBuyerNickname);
        ivSellerAvatar = findViewById(R.id.ivSellerAvatar);
        tvSellerNickname = findViewById(R.id.tvSellerNickname);
        tvDealGiftNum = findViewById(R.id.tvDealGiftNum);
        ivDealGift = findViewById(R.id.ivDealGift);
        tvDealPrice = findViewById(R.id.tvDealPrice);
        tvGuestState = findViewById(R.id.tvGuestState);
        tvBidderFirstState = findViewById(R.id.tvBidderFirstState);
        tvBidderSecondState = findViewById(R.id.tvBidderSecondState);
        tvBidderThirdState = findViewById(R.id.tvBidderThirdState);

        waveViewHost = findViewById(R.id.waveViewHost);
        waveViewGuest = findViewById(R.id.waveViewGuest);
        waveViewBidderOne = findViewById(R.id.waveViewBidderOne);
        waveViewBidderTwo = findViewById(R.id.waveViewBidderTwo);
        waveViewBidderThree = findViewById(R.id.waveViewBidderThree);

        btnSendGift = findViewById(R.id.btnSendGift);

        // Host gets the smallest wave (radius 8, initial width 30), the guest the largest (18,
        // 60), and the three bidder seats share identical settings (12, 46); all are white.
        waveViewHost.setRadius(8);
        waveViewHost.setInitialWidth(30);
        waveViewHost.setColor(Color.parseColor("#FFFFFF"));
        waveViewGuest.setRadius(18);
        waveViewGuest.setInitialWidth(60);
        waveViewGuest.setColor(Color.parseColor("#FFFFFF"));
        waveViewBidderOne.setRadius(12);
        waveViewBidderOne.setInitialWidth(46);
        waveViewBidderOne.setColor(Color.parseColor("#FFFFFF"));
        waveViewBidderTwo.setRadius(12);
        waveViewBidderTwo.setInitialWidth(46);
        waveViewBidderTwo.setColor(Color.parseColor("#FFFFFF"));
        waveViewBidderThree.setRadius(12);
        waveViewBidderThree.setInitialWidth(46);
        waveViewBidderThree.setColor(Color.parseColor("#FFFFFF"));

        // Mic status icons are bound after the wave setup; the reset methods hide them, so a
        // subclass must make them visible when a seat is occupied.
        ivHostMikeStatus = findViewById(R.id.ivHostMikeStatus);
        ivGuestMikeStatus = findViewById(R.id.ivGuestMikeStatus);
        ivBidderOneMikeStatus = findViewById(R.id.ivBidderOneMikeStatus);
        ivBidderTwoMikeStatus = findViewById(R.id.ivBidderTwoMikeStatus);
        ivBidderThreeMikeStatus = findViewById(R.id.ivBidderThreeMikeStatus);
    }

    /**
     * Restores the host seat to its empty look: default avatar, frame cleared (resource id 0
     * leaves the ImageView without a drawable), placeholder name in white, mic icon hidden and
     * wave stopped.
     */
    protected void resetHostSeat() {
        ivHostAvatar.setImageResource(R.drawable.ic_live_room_auction_host_default);
        ivHostAvatarFrame.setImageResource(0);
        tvHostNickname.setText(R.string.auction_buyer_seat);
        tvHostNickname.setTextColor(Color.parseColor("#FFFFFF"));
        ivHostMikeStatus.setVisibility(View.GONE);
        waveViewHost.stop();

    }

    /**
     * Same as the host reset, plus hiding the guest state label, which the host seat does not
     * have.
     */
    protected void resetGuestSeat() {
        ivGuestAvatar.setImageResource(R.drawable.ic_live_room_auction_guest_default);
        ivGuestAvatarFrame.setImageResource(0);
        tvGuestNickname.setTextColor(Color.parseColor("#FFFFFF"));
        tvGuestNickname.setText(R.string.auction_guest_seat);
        tvGuestState.setVisibility(View.GONE);
        ivGuestMikeStatus.setVisibility(View.GONE);
        waveViewGuest.stop();
    }

    /**
     * Resets bidder seat one and also hides its markup amount and first-place badge, so a later
     * bid round starts with no ranking shown; the two other bidder resets mirror this for their
     * own views.
     */
    protected void resetBidOneSeat() {
        ivBidderOneAvatar.setImageResource(R.drawable.ic_live_room_auction_bidder_default);
        ivBidderOneAvatarFrame.setImageResource(0);
        tvBidderOneNickname.setText(R.string.auction_buyer_seat);
        tvBidderOneNickname.setTextColor(Color.parseColor("#FFFFFF"));
        tvBidderOneMarkup.setVisibility(View.GONE);
        tvBidderFirst.setVisibility(View.GONE);
        tvBidderFirstState.setVisibility(View.GONE);
        ivBidderOneMikeStatus.setVisibility(View.GONE);
        waveViewBidderOne.stop();
    }

    protected void resetBidTwoSeat() {
        ivBidderTwoAvatar.setImageResource(R.drawable.ic_live_room_auction_bidder_default);
        ivBidderTwoAvatarFrame.setImageResource(0);
        tvBidderTwoNickname.setText(R.string.auction_buyer_seat);
        tvBidderTwoNickname.setTextColor(Color.parseColor("#FFFFFF"));
        tvBidderTwoMarkup.setVisibility(View.GONE);
        tvBidderSecond.setVisibility(View.GONE);
        tvBidderSecondState.setVisibility(View.GONE);
        ivBidderTwoMikeStatus.setVisibility(View.GONE);
        waveViewBidderTwo.stop();
    }

    protected void resetBidThreeSeat() {
        ivBidderThreeAvatar.setImageResource(R.drawable.ic_live_room_auction_bidder_default);
        ivBidderThreeAvatarFrame.setImageResource(0);
        tvBidderThreeNickname.setText(R.string.auction_buyer_seat);
        tvBidderThreeNickname.setTextColor(Color.parseColor("#FFFFFF"));
        tvBidderThreeMarkup.setVisibility(View.GONE);
        tvBidderThird.setVisibility(View.GONE);
        tvBidderThirdState.setVisibility(View.GONE);
        ivBidderThreeMikeStatus.setVisibility(View.GONE);
        waveViewBidderThree.stop();
    }

    /**
     * @Purpose 准备中
     */
    protected void pending() {
        // Shows the first child of the switcher; bidding() does not change the child, so it shows
        // whatever pending() or witnessRelationship() last selected.
        viewSwitcher.setDisplayedChild(0);

        // One tint (#33FFFFFF) with purple text is applied to both step labels and lines, which
        // styles the bidding and witness steps as not yet reached.
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#33FFFFFF"));
        lineAuctionBidding.setBackgroundTintList(colorStateList);
        tvAuctionBidding.setBackgroundTintList(colorStateList);
        tvAuctionBidding.setTextColor(Color.parseColor("#9A3BFB"));

        lineAuctionWitnessRelationship.setBackgroundTintList(colorStateList);
        tvAuctionWitnessRelationship.setBackgroundTintList(colorStateList);
        tvAuctionWitnessRelationship.setTextColor(Color.parseColor("#9A3BFB"));

        // Clears the lot details back to placeholders at 10sp and hides the gift icon; bidding()
        // shows the icon again but does not restore these texts, so a subclass must fill them.
        tvAuctionContent.setText(R.string.auction_content);
        tvAuctionDays.setText(R.string.none);
        tvAuctionDays.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        ivAuctionGift.setVisibility(GONE);
        tvAuctionPrice.setText(R.string.none);
        tvAuctionPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        // Hidden unconditionally here regardless of the disable flags; only bidding() or a disable
        // setter called with false makes them visible again.
        btnNextStep.setVisibility(View.GONE);
        btnMarkupOne.setVisibility(View.GONE);
        btnMarkupTen.setVisibility(View.GONE);

        // The auction notice is visible only in this phase; bidding() hides it.
        tvAuctionNotice.setVisibility(View.VISIBLE);
    }

    /**
     * @Purpose 拍卖中
     */
    protected void bidding() {
        // Marks the bidding step active with a #26FFFFFF tint and white text, while the witness
        // step keeps the inactive styling from pending().
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#26FFFFFF"));
        lineAuctionBidding.setBackgroundTintList(colorStateList);
        tvAuctionBidding.setBackgroundTintList(colorStateList);
        tvAuctionBidding.setTextColor(Color.parseColor("#FFFFFF"));

        colorStateList = ColorStateList.valueOf(Color.parseColor("#33FFFFFF"));
        lineAuctionWitnessRelationship.setBackgroundTintList(colorStateList);
        tvAuctionWitnessRelationship.setBackgroundTintList(colorStateList);
        tvAuctionWitnessRelationship.setTextColor(Color.parseColor("#9A3BFB"));

        ivAuctionGift.setVisibility(View.VISIBLE);

        // Turns off the fake-bold paint flag and shrinks the set-up button text to 8sp; neither
        // pending() nor witnessRelationship() restores them.
        btnSetUp.getPaint().setFakeBoldText(false);
        btnSetUp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);

        // Each button reappears only if its disable flag is false, so a setter call made before
        // bidding starts keeps that button hidden through this phase.
        if (!disableNextStepButton) {
            btnNextStep.setVisibility(View.VISIBLE);
        }
        if (!disableMarkupOneButton) {
            btnMarkupOne.setVisibility(View.VISIBLE);
        }
        if (!disableMarkupTenButton) {
            btnMarkupTen.setVisibility(View.VISIBLE);
        }

        tvAuctionNotice.setVisibility(View.GONE);

        // Shows the first-time bid hint; it does nothing when the hint has already been shown
        // once.
        showBidTips();
    }

    /**
     * @Purpose 见证关系
     */
    protected void witnessRelationship() {
        // Switches to the second child and paints both steps with the active style, meaning
        // bidding is complete and the witness step is current.
        viewSwitcher.setDisplayedChild(1);

        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#26FFFFFF"));
        lineAuctionBidding.setBackgroundTintList(colorStateList);
        tvAuctionBidding.setBackgroundTintList(colorStateList);
        tvAuctionBidding.setTextColor(Color.parseColor("#FFFFFF"));

        lineAuctionWitnessRelationship.setBackgroundTintList(colorStateList);
        tvAuctionWitnessRelationship.setBackgroundTintList(colorStateList);
        tvAuctionWitnessRelationship.setTextColor(Color.parseColor("#FFFFFF"));

        // Hides the bid hint if its five-second timer has not yet run out.
        hideBidTips();
    }

    /**
     * Flags remembered by the setters below; bidding() reads the next-step and two markup flags
     * when deciding which buttons to show.
     */
    private boolean disableEndAuctionButton, disableJoinAuctionButton, disableSetUpButton, disableNextStepButton, disableMarkupOneButton, disableMarkupTenButton;

    public void setDisableEndAuctionButton(boolean isDisable) {
        disableEndAuctionButton = isDisable;
        // Applies the visibility at once, independent of the current phase; for example passing
        // false shows the end button even while pending.
        btnEnd.setVisibility(disableEndAuctionButton ? GONE : VISIBLE);
    }

    public void setDisableJoinAuctionButton(boolean isDisable) {
        disableJoinAuctionButton = isDisable;
        btnJoin.setVisibility(disableJoinAuctionButton ? GONE : VISIBLE);
    }

    public void setDisableSetUpButton(boolean isDisable) {
        disableSetUpButton = isDisable;
        btnSetUp.setVisibility(disableSetUpButton ? GONE : VISIBLE);
    }

    public void setDisableNextStepButton(boolean isDisable) {
        disableNextStepButton = isDisable;
        // Passing false shows the button immediately even in the pending phase; the next pending()
        // call hides it again.
        btnNextStep.setVisibility(disableNextStepButton ? GONE : VISIBLE);
    }

    /**
     * A single setter drives both markup flags, so the one and ten markup buttons are always shown
     * or hidden together.
     */
    public void setDisableMarkupButton(boolean isDisable) {
        disableMarkupOneButton = isDisable;
        disableMarkupTenButton = isDisable;
        btnMarkupOne.setVisibility(disableMarkupOneButton ? GONE : VISIBLE);
        btnMarkupTen.setVisibility(disableMarkupTenButton ? GONE : VISIBLE);
    }

    public void showBidTips() {
        // Uses the application context so the flag lives in the app's shared storage rather than
        // being tied to this view's host.
        if (SPHelper.getBooleanSF(getContext().getApplicationContext(), "auction_bid_notice_show", false))
            return;
        // The flag is written before the hint appears, so even if the view is detached within the
        // five seconds the hint is never offered again.
        SPHelper.setBooleanSF(getContext().getApplicationContext(), "auction_bid_notice_show", true);

        tvBidNotice.setVisibility(VISIBLE);
        // The delayed hide is posted on this view; hideBidTips does not remove it, so it still
        // runs later and sets GONE again.
        postDelayed(() -> tvBidNotice.setVisibility(GONE), 5000);
    }

    public void hideBidTips() {
        // Returns early when the hint is already gone, which is the common case after the first
        // auction.
        if (tvBidNotice.getVisibility() == View.GONE) {
            return;
        }
        tvBidNotice.setVisibility(GONE);
    }
}
