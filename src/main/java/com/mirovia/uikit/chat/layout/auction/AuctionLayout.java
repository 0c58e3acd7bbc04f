/*
 * Draws a live-room auction panel with a host seat, a guest seat, three bidder seats and a closing
 * deal card, and sends taps back to a listener. Everything it shows is held in one VPAuction
 * snapshot plus owner and admin flags. updateAllViews sets that snapshot, and so does
 * notifyPending. Seat updates return early while it is null, and notifyBidding,
 * notifyWitnessRelationship and several click branches use it without a null check. Role checks
 * compare seat user ids with the logged-in id from LoginUserService, and those results decide
 * which buttons are disabled and which notice text appears. Stream sound levels start and stop the
 * per-seat wave animations.
 */
package com.mirovia.uikit.chat.layout.auction;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.surpport.ImageFormat;
import com.mirovia.live.R;
import com.mirovia.uikit.chat.base.entity.BiddingProcess;
import com.mirovia.uikit.chat.base.entity.VPAuction;
import com.mirovia.uikit.chat.layout.seat.adapter.MikeSeatInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.MessageFormat;
import java.util.List;

/**
 * Adds state and behaviour to the inherited auction views, and is the single click handler for all
 * of them.
 */
public class AuctionLayout extends AuctionLayoutUI implements View.OnClickListener {

    /**
     * Current auction snapshot, null until updateAllViews or notifyPending runs. The seat update
     * methods and the notify methods change it in place, and every role check reads it.
     */
    private VPAuction mAuction;

    /**
     * Set only by updateAllViews. Together with isAdmin it decides the end and join button states,
     * and which notice text is shown when a seat is empty.
     */
    private boolean isOwner;
    private boolean isAdmin;

    /**
     * May be null. Every click branch checks it before calling, so taps are ignored until a
     * listener is set.
     */
    private OnAuctionClickListener onClickListener;

    public AuctionLayout(Context context) {
        super(context);
    }

    public AuctionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuctionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Listeners are registered after the parent's initView, because initListener dereferences each
     * inherited view field.
     */
    @Override
    protected void initView(Context context) {
        super.initView(context);
        initListener();
    }

    /**
     * Each of these views routes to this object's onClick, which tells them apart by view id.
     */
    private void initListener() {
        ivHostAvatar.setOnClickListener(this);
        btnEnd.setOnClickListener(this);
        btnJoin.setOnClickListener(this);
        ivIntro.setOnClickListener(this);
        ivGuestAvatar.setOnClickListener(this);
        btnSetUp.setOnClickListener(this);
        ivBidderOneAvatar.setOnClickListener(this);
        ivBidderTwoAvatar.setOnClickListener(this);
        ivBidderThreeAvatar.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
        btnMarkupOne.setOnClickListener(this);
        btnMarkupTen.setOnClickListener(this);
        ivBuyerAvatar.setOnClickListener(this);
        ivSellerAvatar.setOnClickListener(this);
        btnSendGift.setOnClickListener(this);
    }

    /**
     * The snapshot and flags are stored before any seat update, because the seat updates return
     * early on a null snapshot and the role checks read it. The status must be non-null, since
     * equals is called on it. A status other than the three handled here only refreshes the host
     * and guest seats.
     */
    public void updateAllViews(boolean isOwner, boolean isAdmin, VPAuction auction) {
        this.mAuction = auction;
        this.isOwner = isOwner;
        this.isAdmin = isAdmin;

        updateHostSeat(auction.getHost());
        // A full refresh is rebuilt into the same BiddingProcess shape that a live event carries,
        // so one method draws the deal card in both cases. The guest and bidder seats are not
        // refreshed on this path.
        if (auction.getStatus().equals("WITNESS_RELATIONSHIP")) {
            notifyWitnessRelationship(new BiddingProcess()
                    .setAuctionStatus("WITNESS_RELATIONSHIP")
                    .setContent(auction.getContent())
                    .setDays(auction.getDays())
                    .setGiftImg(auction.getGiftImg())
                    .setGiftName(auction.getGiftName())
                    .setGiftPrice(auction.getGiftCoin())
                    .setAmount(auction.getAmount())
                    .setNumOfAuctions(auction.getNumOfAuctions())
                    .setFromUserId(auction.getFromUserId())
                    .setFromUserAvatar(auction.getFromUserAvatar())
                    .setFromUserNickname(auction.getFromUserNickname())
                    .setToUserId(auction.getToUserId())
                    .setToUserAvatar(auction.getToUserAvatar())
                    .setToUserNickname(auction.getToUserNickname())
                    .setSessionId(auction.getSessionId()));
        } else {
            updateGuestSeat(auction.getGuest());
            if (auction.getStatus().equals("PENDING")) {
                pending();
            } else if (auction.getStatus().equals("BIDDING")) {
                // Bidders are stored before notifyBidding, so the role checks and notice text that
                // follow see the current seat list.
                updateBidSeats(auction.getBidder());
                notifyBidding(new BiddingProcess()
                        .setAuctionStatus(auction.getStatus())
                        .setContent(auction.getContent())
                        .setDays(auction.getDays())
                        .setGiftImg(auction.getGiftImg())
                        .setGiftName(auction.getGiftName())
                        .setGiftPrice(auction.getGiftCoin())
                        .setSessionId(auction.getSessionId()));
                // Passes the snapshot's own count back through the count path, so a viewer who is
                // neither host nor guest sees it on the set-up button.
                notifyMyNumOfAuctions(mAuction.getMyNumOfAuctions());
            }
        }
    }

    /**
     * done=true marks the button selected, shows the applied text, and uses a filled shape tinted
     * white at alpha 0x33 (about 20 percent). done=false uses an outline shape with opaque white.
     * The selected flag is what onClick later passes to onClickJoin.
     */
    public void notifyApplyState(boolean done) {
        btnJoin.setSelected(done);
        btnJoin.setText(done ? R.string.auction_applied : R.string.auction_join);
        btnJoin.setBackgroundResource(done ? R.drawable.shape_c10_tint : R.drawable.shape_c10_stroke);
        btnJoin.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(done ? "#33FFFFFF" : "#FFFFFF")));
    }

    /**
     * Starts a fresh snapshot that keeps only the host seat, even when it was null. Guest, bidders
     * and count are not carried over, and the session id becomes an empty string. Only the
     * inherited pending() is called afterwards, so notice text and seats are left as they were.
     */
    public void notifyPending() {
        MikeSeatInfo host = mAuction == null ? null : mAuction.getHost();
        mAuction = new VPAuction();
        mAuction.setStatus("PENDING")
                .setHost(host)
                .setSessionId("");
        pending();
    }

    /**
     * Requires a non-null snapshot. Only status and session id are copied into it. Next step is
     * enabled only for the host, and the markup buttons are disabled for host and guest.
     */
    public void notifyBidding(BiddingProcess biddingProcess) {
        mAuction.setStatus(biddingProcess.getAuctionStatus())
                .setSessionId(biddingProcess.getSessionId());

        setDisableNextStepButton(!isHost());
        setDisableMarkupButton(isHost() || isGuest());
        bidding();

        // Must run after the status is set, because the notice logic branches on it.
        updateAuctionNotice();

        tvAuctionContent.setText(biddingProcess.getContent());
        // getDays is a string. For days "7", span [0,1) is 14dp and the unit suffix from index 1
        // to the end is 10dp, because AbsoluteSizeSpan with true measures in dp.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(biddingProcess.getDays() + getResources().getString(R.string.unit_day));
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, biddingProcess.getDays().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), biddingProcess.getDays().length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAuctionDays.setText(spannableString);
        GlideUtil.load(ivAuctionGift, biddingProcess.getGiftImg());
        // For gift "Rose" priced 10, the text is "Rose\n(10" plus the gold unit and ")". [0,4) is
        // 10dp, and everything from the newline on is 8dp.
        SpannableStringBuilder style = new SpannableStringBuilder(biddingProcess.getGiftName() + "\n" + "(" + biddingProcess.getGiftPrice() + getResources().getString(R.string.gold) + ")");
        style.setSpan(new AbsoluteSizeSpan(10, true), 0, biddingProcess.getGiftName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(8, true), biddingProcess.getGiftName().length(), style.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAuctionPrice.setText(style);
    }

    /**
     * Requires a non-null snapshot. Only the status is copied into it, so the session id is kept
     * from earlier.
     */
    public void notifyWitnessRelationship(BiddingProcess biddingProcess) {
        mAuction.setStatus(biddingProcess.getAuctionStatus());

        witnessRelationship();

        GlideUtil.loadRoundImage(biddingProcess.getFromUserAvatar(), ivBuyerAvatar, ScreenUtil.getPxByDp(18.0F));
        tvBuyerNickname.setText(biddingProcess.getFromUserNickname());
        // Content line, newline, days, unit. The +1 offsets skip the newline. For content "Friend"
        // (6 chars) and days "30", [0,6) is 10dp, [7,9) is 24dp, and [9,end) is 12dp.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(biddingProcess.getContent() + "\n" + biddingProcess.getDays() + getResources().getString(R.string.unit_day));
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, biddingProcess.getContent().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(24, true), biddingProcess.getContent().length() + 1, biddingProcess.getContent().length() + 1 + biddingProcess.getDays().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), biddingProcess.getContent().length() + 1 + biddingProcess.getDays().length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvSellContent.setText(spannableString);
        GlideUtil.loadRoundImage(biddingProcess.getToUserAvatar(), ivSellerAvatar, ScreenUtil.getPxByDp(18.0F));
        tvSellerNickname.setText(biddingProcess.getToUserNickname());
        // MessageFormat gets the auction count as argument 0 and the gift name as argument 1.
        tvDealGiftNum.setText(MessageFormat.format(getContext().getString(R.string.tips_auction_deal), biddingProcess.getNumOfAuctions(), biddingProcess.getGiftName()));
        GlideUtil.load(ivDealGift, biddingProcess.getGiftImg());
        tvDealPrice.setText(MessageFormat.format(getContext().getString(R.string.tips_auction_value), biddingProcess.getAmount()));

        // The send-gift button is shown only to the logged-in user whose id matches the deal's
        // from-user.
        btnSendGift.setVisibility(LoginUserService.getInstance().isSelf(biddingProcess.getFromUserId()) ? VISIBLE : GONE);
    }

    /**
     * True only when every link down to the host user is present, the id is non-empty, and it
     * equals the logged-in id. Because an empty id is excluded, an empty login id never counts as
     * the host.
     */
    public boolean isHost() {
        return mAuction != null
                && mAuction.getHost() != null
                && mAuction.getHost().getUser() != null
                && !TextUtils.isEmpty(mAuction.getHost().getUser().getUserId())
                && TextUtils.equals(mAuction.getHost().getUser().getUserId(), LoginUserService.getInstance().getId());
    }

    /**
     * The same test as isHost, plus the host seat's user status must be "CLOSE", the status that
     * shows the host mic indicator.
     */
    public boolean isHostMute() {
        return mAuction != null
                && mAuction.getHost() != null
                && mAuction.getHost().getUser() != null
                && !TextUtils.isEmpty(mAuction.getHost().getUser().getUserId())
                && TextUtils.equals(mAuction.getHost().getUser().getUserId(), LoginUserService.getInstance().getId())
                && TextUtils.equals(mAuction.getHost().getUser().getStatus(), "CLOSE");
    }

    /**
     * Mirrors isHost for the guest seat.
     */
    public boolean isGuest() {
        return mAuction != null
                && mAuction.getGuest() != null
                && mAuction.getGuest().getUser() != null
                && !TextUtils.isEmpty(mAuction.getGuest().getUser().getUserId())
                && TextUtils.equals(mAuction.getGuest().getUser().getUserId(), LoginUserService.getInstance().getId());
    }

    /**
     * Mirrors isHostMute for the guest seat.
     */
    public boolean isGuestMute() {
        return mAuction != null
                && mAuction.getGuest() != null
                && mAuction.getGuest().getUser() != null
                && !TextUtils.isEmpty(mAuction.getGuest().getUser().getUserId())
                && TextUtils.equals(mAuction.getGuest().getUser().getUserId(), LoginUserService.getInstance().getId())
                && TextUtils.equals(mAuction.getGuest().getUser().getStatus(), "CLOSE");
    }

    /**
     * Scans every bidder entry and returns true at the first one whose non-empty user id equals
     * the logged-in id.
     */
    public boolean isBidder() {
        if (mAuction != null && mAuction.getBidder() != null) {
            for (MikeSeatInfo seatInfo : mAuction.getBidder()) {
                if (seatInfo.getUser() != null && !TextUtils.isEmpty(seatInfo.getUser().getUserId()) && TextUtils.equals(seatInfo.getUser().getUserId(), LoginUserService.getInstance().getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Like isBidder, but the matching entry must also have the status "CLOSE".
     */
    public boolean isBidderMute() {
        if (mAuction != null && mAuction.getBidder() != null) {
            for (MikeSeatInfo seatInfo : mAuction.getBidder()) {
                if (seatInfo.getUser() != null && !TextUtils.isEmpty(seatInfo.getUser().getUserId()) && TextUtils.equals(seatInfo.getUser().getUserId(), LoginUserService.getInstance().getId()) && TextUtils.equals(seatInfo.getUser().getStatus(), "CLOSE")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the set-up button and the notice line from the snapshot. A null snapshot and any status
     * other than PENDING or BIDDING blank and disable both. In PENDING the button is live only for
     * the guest. In BIDDING it is always disabled and used as a read-only label.
     */
    private void updateAuctionNotice() {
        if (mAuction == null) {
            btnSetUp.setText("");
            btnSetUp.setEnabled(false);
            btnSetUp.setBackgroundResource(0);
            btnSetUp.getPaint().setFakeBoldText(false);
            tvAuctionNotice.setText("");
        } else if (mAuction.getStatus().equals("PENDING")) {
            if (mAuction.getHost() != null && mAuction.getHost().getUser() != null) {
                if (mAuction.getGuest() != null && mAuction.getGuest().getUser() != null) {
                    if (isGuest()) {
                        btnSetUp.setEnabled(true);
                        btnSetUp.getPaint().setFakeBoldText(true);
                        btnSetUp.setText(R.string.auction_set_reserve_price);
                        btnSetUp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        btnSetUp.setBackgroundResource(R.drawable.bg_auction_set_btn);
                        tvAuctionNotice.setText(R.string.tips_guest_seat_to_guest);
                    } else {
                        btnSetUp.setEnabled(false);
                        btnSetUp.getPaint().setFakeBoldText(false);
                        btnSetUp.setText(R.string.auction_setting_reserve_price);
                        btnSetUp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                        btnSetUp.setBackgroundResource(0);
                        tvAuctionNotice.setText(R.string.tips_guest_seat_to_other);
                    }
                } else {
                    btnSetUp.setText("");
                    btnSetUp.setEnabled(false);
                    btnSetUp.setBackgroundResource(0);
                    btnSetUp.getPaint().setFakeBoldText(false);
                    tvAuctionNotice.setText(getContext().getString((isOwner || isAdmin) ? R.string.tips_guest_seat_null_owner_admin : R.string.tips_guest_seat_null));
                }
            } else {
                if (isGuest()) {
                    btnSetUp.setEnabled(true);
                    btnSetUp.getPaint().setFakeBoldText(true);
                    btnSetUp.setText(R.string.auction_set_reserve_price);
                    btnSetUp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    btnSetUp.setBackgroundResource(R.drawable.bg_auction_set_btn);
                    tvAuctionNotice.setText(R.string.tips_guest_seat_to_guest);
                } else {
                    btnSetUp.setText("");
                    btnSetUp.setEnabled(false);
                    btnSetUp.setBackgroundResource(0);
                    btnSetUp.getPaint().setFakeBoldText(false);
                }
                if (isOwner || isAdmin) {
                    tvAuctionNotice.setText(getContext().getString(R.string.tips_host_seat_owner_admin));
                } else if (mAuction.getGuest() != null && mAuction.getGuest().getUser() != null) {
                    tvAuctionNotice.setText("");
                } else {
                    tvAuctionNotice.setText(R.string.tips_guest_seat_null);
                }
            }
        } else if (mAuction.getStatus().equals("BIDDING")) {
            // Host and guest never bid, so their label is blanked. Others see their stored count
            // when it is above zero, and the not-bid tip otherwise.
            if (isHost() || isGuest()) btnSetUp.setText("");
            else {
                if (mAuction.getMyNumOfAuctions() > 0) {
                    btnSetUp.setText(MessageFormat.format(getContext().getResources().getString(R.string.my_num_of_auction), mAuction.getMyNumOfAuctions()));
                } else {
                    btnSetUp.setText(R.string.tips_auction_not_bid);
                }
            }
            btnSetUp.setEnabled(false);
            btnSetUp.setBackgroundResource(0);
            btnSetUp.getPaint().setFakeBoldText(false);
            tvAuctionNotice.setText("");
        } else {
            btnSetUp.setText("");
            btnSetUp.setEnabled(false);
            btnSetUp.setBackgroundResource(0);
            btnSetUp.getPaint().setFakeBoldText(false);
            tvAuctionNotice.setText("");
        }
    }

    /**
     * No-op until a snapshot exists. The seat is stored first so that isHost reflects the new
     * occupant. End is enabled for the owner or the host. Join is disabled for the owner, host and
     * guest.
     */
    public void updateHostSeat(MikeSeatInfo hostSeat) {
        if (mAuction == null) return;
        this.mAuction.setHost(hostSeat);

        setDisableEndAuctionButton(!isOwner && !isHost());
        setDisableJoinAuctionButton(isOwner || isHost() || isGuest());

        updateAuctionNotice();

        if (hostSeat != null && hostSeat.getUser() != null) {
            MikeSeatInfo.SeatUser seatUser = hostSeat.getUser();
            // The avatar is requested as a thumbnail with 8dp rounded corners.
            GlideUtil.loadRoundImage(ImageFormat.formatThumbWebp(seatUser.getAvatar()), ivHostAvatar, ArmsUtils.dip2px(getContext(), 8));
            tvHostNickname.setText(seatUser.getNickname());
            ivHostMikeStatus.setVisibility(TextUtils.equals(seatUser.getStatus(), "CLOSE") ? VISIBLE : GONE);
            setUserAdornment(seatUser.getAdornment(), ivHostAvatarFrame, tvHostNickname);

            // During bidding the host's arrival or change re-evaluates who may press next step or
            // mark up.
            if (mAuction.getStatus().equals("BIDDING")) {
                setDisableNextStepButton(!isHost());
                setDisableMarkupButton(isHost() || isGuest());
            }

            tvHostNotice.setVisibility(View.GONE);
        } else {
            // With no host during bidding, next step is forced off for everyone. The owner and
            // admin are shown a notice about the empty host seat.
            if (mAuction.getStatus().equals("BIDDING")) {
                setDisableNextStepButton(true);
                setDisableMarkupButton(isHost() || isGuest());
            }

            resetHostSeat();
            tvHostNotice.setVisibility(isOwner || isAdmin ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * No-op until a snapshot exists. The notice is refreshed after storing the seat, because its
     * text depends on whether a guest sits and who it is.
     */
    public void updateGuestSeat(MikeSeatInfo guestSeat) {
        if (mAuction == null) return;
        this.mAuction.setGuest(guestSeat);

        updateAuctionNotice();

        setDisableJoinAuctionButton(isOwner || isHost() || isGuest());

        if (guestSeat != null && guestSeat.getUser() != null) {
            MikeSeatInfo.SeatUser seatUser = guestSeat.getUser();
            GlideUtil.loadRoundImage(ImageFormat.formatThumbWebp(seatUser.getAvatar()), ivGuestAvatar, ArmsUtils.dip2px(getContext(), 18));
            tvGuestNickname.setText(seatUser.getNickname());
            // "OFFLINE" shows the offline badge and "CLOSE" shows the mic-closed icon. Any other
            // status hides both.
            tvGuestState.setVisibility(TextUtils.equals(seatUser.getStatus(), "OFFLINE") ? VISIBLE : GONE);
            ivGuestMikeStatus.setVisibility(TextUtils.equals(seatUser.getStatus(), "CLOSE") ? VISIBLE : GONE);
            setUserAdornment(seatUser.getAdornment(), ivGuestAvatarFrame, tvGuestNickname);
        } else {
            resetGuestSeat();
        }
    }

    /**
     * Slot n shows list index n-1. Slot three is filled only when the list has exactly 3 entries.
     * Size 2 fills slots one and two and resets three. Size 4 also resets slot three. A null list
     * resets all three.
     */
    public void updateBidSeats(List<MikeSeatInfo> seatInfoList) {
        if (mAuction == null) return;
        this.mAuction.setBidder(seatInfoList);

        if (seatInfoList != null && seatInfoList.size() == 3) {
            updateBidThreeSeat(seatInfoList.get(2));
        } else {
            updateBidThreeSeat(null);
        }
        if (seatInfoList != null && seatInfoList.size() >= 2) {
            updateBidTwoSeat(seatInfoList.get(1));
        } else {
            updateBidTwoSeat(null);
        }
        if (seatInfoList != null && seatInfoList.size() >= 1) {
            updateBidOneSeat(seatInfoList.get(0));
        } else {
            updateBidOneSeat(null);
        }
    }

    /**
     * Shows the first bidder, or resets the slot when the entry or its user is null.
     */
    private void updateBidOneSeat(MikeSeatInfo seatInfo) {
        if (seatInfo != null && seatInfo.getUser() != null) {
            MikeSeatInfo.SeatUser seatUser = seatInfo.getUser();
            GlideUtil.loadRoundImage(ImageFormat.formatThumbWebp(seatUser.getAvatar()), ivBidderOneAvatar, ArmsUtils.dip2px(getContext(), 12));
            tvBidderOneNickname.setText(seatUser.getNickname());
            tvBidderFirst.setVisibility(VISIBLE);
            tvBidderOneMarkup.setVisibility(VISIBLE);
            // The count is formatted as number then unit. MessageFormat adds grouping, so 1234
            // appears as "1,234".
            tvBidderOneMarkup.setText(MessageFormat.format("{0}{1}", seatUser.getNumOfAuctions(), getResources().getString(R.string.unit_gift_num)));
            tvBidderFirstState.setVisibility(TextUtils.equals(seatUser.getStatus(), "OFFLINE") ? VISIBLE : GONE);
            ivBidderOneMikeStatus.setVisibility(TextUtils.equals(seatUser.getStatus(), "CLOSE") ? VISIBLE : GONE);
            // Any status other than "NORMAL" stops the wave here. For "NORMAL",
            // updateSeatSoundLevel alone starts and stops it.
            if (!TextUtils.equals(seatUser.getStatus(), "NORMAL"))
                waveViewBidderOne.stop();
            setUserAdornment(seatUser.getAdornment(), ivBidderOneAvatarFrame, tvBidderOneNickname);
        } else {
            resetBidOneSeat();
        }
    }

    /**
     * Same as slot one, for list index 1 and the second set of views.
     */
    private void updateBidTwoSeat(MikeSeatInfo seatInfo) {
        if (seatInfo != null && seatInfo.getUser() != null) {
            MikeSeatInfo.SeatUser seatUser = seatInfo.getUser();
            GlideUtil.loadRoundImage(ImageFormat.formatThumbWebp(seatUser.getAvatar()), ivBidderTwoAvatar, ArmsUtils.dip2px(getContext(), 12));
            tvBidderTwoNickname.setText(seatUser.getNickname());
            tvBidderSecond.setVisibility(VISIBLE);
            tvBidderTwoMarkup.setVisibility(VISIBLE);
            tvBidderTwoMarkup.setText(MessageFormat.format("{0}{1}", seatUser.getNumOfAuctions(), getResources().getString(R.string.unit_gift_num)));
            tvBidderSecondState.setVisibility(TextUtils.equals(seatUser.getStatus(), "OFFLINE") ? VISIBLE : GONE);
            ivBidderTwoMikeStatus.setVisibility(TextUtils.equals(seatUser.getStatus(), "CLOSE") ? VISIBLE : GONE);
            if (!TextUtils.equals(seatUser.getStatus(), "NORMAL"))
                waveViewBidderTwo.stop();
            setUserAdornment(seatUser.getAdornment(), ivBidderTwoAvatarFrame, tvBidderTwoNickname);
        } else {
            resetBidTwoSeat();
        }
    }

    /**
     * Same as slot one, for list index 2 and the third set of views.
     */
    private void updateBidThreeSeat(MikeSeatInfo seatInfo) {
        if (seatInfo != null && seatInfo.getUser() != null) {
            MikeSeatInfo.SeatUser seatUser = seatInfo.getUser();
            GlideUtil.loadRoundImage(ImageFormat.formatThumbWebp(seatUser.getAvatar()), ivBidderThreeAvatar, ArmsUtils.dip2px(getContext(), 12));
            tvBidderThreeNickname.setText(seatUser.getNickname());
            tvBidderThird.setVisibility(VISIBLE);
            tvBidderThreeMarkup.setVisibility(VISIBLE);
            tvBidderThreeMarkup.setText(MessageFormat.format("{0}{1}", seatUser.getNumOfAuctions(), getResources().getString(R.string.unit_gift_num)));
            tvBidderThirdState.setVisibility(TextUtils.equals(seatUser.getStatus(), "OFFLINE") ? VISIBLE : GONE);
            ivBidderThreeMikeStatus.setVisibility(TextUtils.equals(seatUser.getStatus(), "CLOSE") ? VISIBLE : GONE);
            if (!TextUtils.equals(seatUser.getStatus(), "NORMAL"))
                waveViewBidderThree.stop();
            setUserAdornment(seatUser.getAdornment(), ivBidderThreeAvatarFrame, tvBidderThreeNickname);
        } else {
            resetBidThreeSeat();
        }
    }

    /**
     * A null adornment clears the frame and resets the name to white. An empty frame url clears
     * the frame, and an empty colour resets the name to white.
     */
    private void setUserAdornment(Adornment adornment, ImageView frame, TextView nickname) {
        if (adornment == null) {
            frame.setImageResource(0);
            nickname.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                GlideUtil.load(frame, adornment.getAvatarFrameUrl());
            } else {
                frame.setImageResource(0);
            }
            if (!TextUtils.isEmpty(adornment.getNameColor())) {
                try {
                    nickname.setTextColor(Color.parseColor(adornment.getNameColor()));
                } catch (IllegalArgumentException e) {
                    // Keeps the text's current colour when the value cannot be parsed.
                }
            } else {
                nickname.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    /**
     * Dispatches on view id. Seat taps pass the status (empty when there is no snapshot), a seat
     * type and the seated user or null. The End, Next Step and markup branches read the session id
     * from the snapshot directly, so a snapshot must exist before those buttons are tapped.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivHostAvatar) {
            if (onClickListener != null) {
                MikeSeatInfo.SeatUser host = mAuction != null && mAuction.getHost() != null && mAuction.getHost().getUser() != null ? mAuction.getHost().getUser() : null;
                onClickListener.onClickSeat(mAuction != null ? mAuction.getStatus() : "", "host", host);
            }
        } else if (v.getId() == R.id.btnEnd) {
            if (onClickListener != null) onClickListener.onClickEnd(mAuction.getSessionId());
        } else if (v.getId() == R.id.btnJoin) {
            if (onClickListener != null) onClickListener.onClickJoin(btnJoin.isSelected());
        } else if (v.getId() == R.id.ivIntro) {
            if (onClickListener != null) onClickListener.onClickRule();
        } else if (v.getId() == R.id.ivGuestAvatar) {
            if (onClickListener != null) {
                MikeSeatInfo.SeatUser guest = mAuction != null && mAuction.getGuest() != null && mAuction.getGuest().getUser() != null ? mAuction.getGuest().getUser() : null;
                onClickListener.onClickSeat(mAuction != null ? mAuction.getStatus() : "", "guest", guest);
            }
        } else if (v.getId() == R.id.btnSetUp) {
            if (onClickListener != null) onClickListener.onClickSetPrice();
        } else if (v.getId() == R.id.ivBidderOneAvatar) {
            // The default "bidder1" is replaced by the list entry's own seat type whenever index 0
            // exists, even if no user sits there.
            if (onClickListener != null) {
                String seatType = "bidder1";
                MikeSeatInfo.SeatUser bidder = null;
                if (mAuction != null && mAuction.getBidder() != null) {
                    if (mAuction.getBidder().size() > 0 && mAuction.getBidder().get(0) != null) {
                        seatType = mAuction.getBidder().get(0).getSeatType();
                        if (mAuction.getBidder().get(0).getUser() != null)
                            bidder = mAuction.getBidder().get(0).getUser();
                    }
                }
                onClickListener.onClickSeat(mAuction != null ? mAuction.getStatus() : "", seatType, bidder);
            }
        } else if (v.getId() == R.id.ivBidderTwoAvatar) {
            // Same as the first bidder, for index 1 with default "bidder2".
            if (onClickListener != null) {
                String seatType = "bidder2";
                MikeSeatInfo.SeatUser bidder = null;
                if (mAuction != null && mAuction.getBidder() != null) {
                    if (mAuction.getBidder().size() > 1 && mAuction.getBidder().get(1) != null) {
                        seatType = mAuction.getBidder().get(1).getSeatType();
                        if (mAuction.getBidder().get(1).getUser() != null)
                            bidder = mAuction.getBidder().get(1).getUser();
                    }
                }
                onClickListener.onClickSeat(mAuction != null ? mAuction.getStatus() : "", seatType, bidder);
            }
        } else if (v.getId() == R.id.ivBidderThreeAvatar) {
            // Same as the first bidder, for index 2 with default "bidder3".
            if (onClickListener != null) {
                String seatType = "bidder3";
                MikeSeatInfo.SeatUser bidder = null;
                if (mAuction != null && mAuction.getBidder() != null) {
                    if (mAuction.getBidder().size() > 2 && mAuction.getBidder().get(2) != null) {
                        seatType = mAuction.getBidder().get(2).getSeatType();
                        if (mAuction.getBidder().get(2).getUser() != null)
                            bidder = mAuction.getBidder().get(2).getUser();
                    }
                }
                onClickListener.onClickSeat(mAuction != null ? mAuction.getStatus() : "", seatType, bidder);
            }
        } else if (v.getId() == R.id.btnNextStep) {
            if (onClickListener != null) onClickListener.onClickNextStep(mAuction.getSessionId());
        } else if (v.getId() == R.id.btnMarkupOne) {
            if (onClickListener != null) {
                // Bids a fixed 1 and then hides the bid tips. The tips are hidden only when a
                // listener took the bid.
                onClickListener.onClickBid(1, mAuction.getSessionId());
                hideBidTips();
            }
        } else if (v.getId() == R.id.btnMarkupTen) {
            if (onClickListener != null) {
                // Same as the one-step markup, with a fixed 10.
                onClickListener.onClickBid(10, mAuction.getSessionId());
                hideBidTips();
            }
        } else if (v.getId() == R.id.btnSendGift) {
            if (onClickListener != null) {
                onClickListener.onClickSendGift();
            }
        }
        // Runs for every tap, whether or not a branch matched or a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Host and guest are left untouched because their button shows no count. The text shows the
     * count passed in.
     */
    public void notifyMyNumOfAuctions(int numOfAuctions) {
        // The count is stored so that a later notice refresh in BIDDING shows the same number.
        // With no snapshot the label still updates but nothing is stored. 3 gives the formatted
        // count string, while 0 or a negative value gives the not-bid tip.
        if (!isHost() && !isGuest()) {
            if (mAuction != null) mAuction.setMyNumOfAuctions(numOfAuctions);
            if (numOfAuctions > 0) {
                btnSetUp.setText(MessageFormat.format(getContext().getResources().getString(R.string.my_num_of_auction), numOfAuctions));
            } else {
                btnSetUp.setText(R.string.tips_auction_not_bid);
            }
        }
    }

    /**
     * Replaces any earlier listener. Passing null silences every click callback.
     */
    public void setOnAuctionClickListener(OnAuctionClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * The stream id is tested for "host", then "guest", then "bidder", so an id containing both
     * "host" and "bidder" drives the host wave. A level above 5 starts a wave, and 5 or lower
     * stops it.
     */
    public void updateSeatSoundLevel(String streamId, float soundLevel) {
        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        if (streamId.contains("host")) {
            // The host wave starts only while the host user's status is "NORMAL". Any other state,
            // including an empty seat, stops it.
            if (soundLevel > 5 && mAuction != null && mAuction.getHost() != null && mAuction.getHost().getUser() != null && mAuction.getHost().getUser().getStatus().equals("NORMAL")) {
                waveViewHost.start();
            } else {
                waveViewHost.stop();
            }
        } else if (streamId.contains("guest")) {
            if (soundLevel > 5 && mAuction != null && mAuction.getGuest() != null && mAuction.getGuest().getUser() != null && mAuction.getGuest().getUser().getStatus().equals("NORMAL")) {
                waveViewGuest.start();
            } else {
                waveViewGuest.stop();
            }
        } else if (streamId.contains("bidder") && !TextUtils.isEmpty(streamId) && streamId.contains("_")) {
            // Anything from "?" on is dropped before splitting, so a query string never becomes
            // part of the id.
            if (streamId.contains("?")) {
                streamId = streamId.substring(0, streamId.indexOf("?"));
            }
            // "room_bidder_u42?x=1" becomes "room_bidder_u42", which splits into three parts. Part
            // "u42" is then matched against the bidder users.
            String[] userId = streamId.split("_");
            // the bidder's user id is the third part of the stream id
            if (userId.length < 3) return;

            String userId2 = userId[2];
            if (mAuction != null && mAuction.getBidder() != null) {
                // List position selects the wave. Indexes 0 to 2 map to slots one to three, and a
                // match at index 3 or higher animates nothing.
                for (int i = 0; i < mAuction.getBidder().size(); i++) {
                    MikeSeatInfo.SeatUser user = mAuction.getBidder().get(i).getUser();
                    if (user != null && TextUtils.equals(userId2, user.getUserId())) {
                        if (soundLevel > 5) {
                            if (i == 0) {
                                waveViewBidderOne.start();
                            } else if (i == 1) {
                                waveViewBidderTwo.start();
                            } else if (i == 2) {
                                waveViewBidderThree.start();
                            }
                        } else {
                            if (i == 0) {
                                waveViewBidderOne.stop();
                            } else if (i == 1) {
                                waveViewBidderTwo.stop();
                            } else if (i == 2) {
                                waveViewBidderThree.stop();
                            }
                        }
                        // Stops at the first bidder with that user id, so a duplicate entry later
                        // in the list is never animated.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Callbacks for the panel's taps. Session ids come from the current snapshot, and onClickJoin
     * receives the join button's selected state at the moment of the tap.
     */
    public interface OnAuctionClickListener {

        void onClickEnd(String sessionId);

        void onClickJoin(boolean done);

        void onClickRule();

        void onClickNextStep(String sessionId);

        void onClickSetPrice();

        void onClickSeat(String status, String seatType, MikeSeatInfo.SeatUser user);

        void onClickBid(int num, String sessionId);

        void onClickSendGift();
    }

}
