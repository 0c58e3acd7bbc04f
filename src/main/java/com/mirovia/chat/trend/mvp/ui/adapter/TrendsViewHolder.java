/*
 * Binds one feed post (a TrendsBean) into a recycled list row. The constructor looks up every
 * child view once, and setData resets and refills them on each bind. Its branches depend on
 * whether the author is the logged-in user, the viewer's and author's sex, membership flags and
 * the post's content type. Most control clicks go to the base holder's mOnViewClickListener
 * together with the adapter position. The accost button may open a private chat directly, the
 * voice-room card opens the room, and image taps post a ViewBigImage event on the EventBus.
 * setAccost and setSelect let the adapter change the accost button after a bind.
 */
package com.mirovia.chat.trend.mvp.ui.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonres.util.DensityUtils;
import com.mirovia.chat.commonsdk.db.dao.PickupListDao;
import com.mirovia.chat.commonsdk.db.dao.TrendsLikeDao;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.widget.ExpandTextView;
import com.mirovia.chat.commonsdk.widget.MultiImageView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.VoicePlayView;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.model.ImageBean;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.expose.model.VideoBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.surpport.ImageFormat;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.mvp.model.entity.ViewBigImage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * trends 列表中adapter 的viewholder
 */
public class TrendsViewHolder extends BaseHolder<TrendsBean> {

    /**
     * Fixed in the constructor. When true, the user's own posts show the accost button relabelled
     * as a delete button. When false, that button is hidden on the user's own posts.
     */
    private boolean showDelete;
    /**
     * These tag values are stored on tvAccost so its click handler knows which action the button
     * stands for. Only TAG_CHAT is handled inside this holder, where it opens a chat. Every other
     * tag is passed to the listener, which has to read the tag from the view itself. setAccost
     * writes the literal 1, which equals TAG_CHAT.
     */
    private int TAG_CHAT = 1;
    private int TAG_DELETE = 2;
    private int TAG_NEW = 3;
    private int TAG_ACCOUNT = 4;
    /**
     * When the page type is 2, a post with a topic shows the topic label instead of time and
     * location. The value is also copied into every ViewBigImage this holder posts.
     */
    private int mPageType = 2;
    /**
     * Not used for layout; it is only copied into ViewBigImage events.
     */
    private int mSubject = 0;
    /**
     * Holds the full ImageBean list of the image post bound last. The image-tap lambda reads this
     * field, so the big-image viewer receives the beans with their original URLs rather than the
     * thumbnail strings given to multiImg.
     */
    private ArrayList<ImageBean> mImageUrlList = new ArrayList<>();

    /**
     * 朋友圈显示及处理
     */
    LinearLayout mLlFriendsShip;

    //-------------------------用来展示新动态的----------------------------
    ImageView ivHead;
    CardView cardOffice;
    ImageView ivAvatarFrame;
    TextView tvNickname;
    ImageView ivNobleMedal;
    ImageView ivMedal;
    TextView tvAuth;
    ImageView ivLabel;
    TextView tvUserInfo;
    TextView tvUserAddress;//地址
    TextView tvAccost;
    ExpandTextView etvContent;
    VoicePlayView voicePlayView;
    ConstraintLayout layoutLink;
    ImageView ivLinkImg;
    TextView tvLinkTitle;
    TextView tvLinkDesc;
    MultiImageView multiImg;
    FrameLayout layoutVideo;
    ImageView ivVideoThumb;
    ImageView ivVideoPlayState;
    TextView tvTime;
    TextView tvLocation;
    TextView tvLike;
    TextView tvComment;
    ImageView ivHint;
    TextView tvOnLine;
    LinearLayout layoutLabelLove;
    TextView tvLoveLabelTitle;
    ImageView ivLoveLabelIcon;
    LinearLayout mLLGreat;//点赞按钮整体布局
    TextView tvGift;
    ImageView ivSerderHead;//发赞免费礼物头像
    TextView tvTips;//文案提示
    ImageView ivOnLine;
    TextView tv_chat;

    /**
     * The page type, subject and delete flag stay fixed for the holder's lifetime. All view
     * lookups happen here once, so setData only updates views and does not search the tree on
     * every bind.
     */
    public TrendsViewHolder(View view, int page_type, int subject, boolean showDelete) {
        super(view);
        mPageType = page_type;
        mSubject = subject;
        this.showDelete = showDelete;
        mLlFriendsShip = view.findViewById(R.id.ll_friends_ship);
        ivHead = view.findViewById(R.id.ivHead);
        cardOffice = view.findViewById(R.id.cardOffical);
        ivAvatarFrame = view.findViewById(R.id.ivAvatarFrame);
        tvNickname = view.findViewById(R.id.tvNickname);
        ivNobleMedal = view.findViewById(R.id.ivNobleMedal);
        ivMedal = view.findViewById(R.id.ivMedal);
        tvAuth = view.findViewById(R.id.tvAuth);
        ivLabel = view.findViewById(R.id.ivLabel);
        tvUserInfo = view.findViewById(R.id.tvUserInfo);
        tvUserAddress = view.findViewById(R.id.tv_address);
        tvAccost = view.findViewById(R.id.tvAccost);
        etvContent = view.findViewById(R.id.etvContent);
        voicePlayView = view.findViewById(R.id.voicePlayView);
        layoutLink = view.findViewById(R.id.layoutLink);
        ivLinkImg = view.findViewById(R.id.ivLinkImg);
        tvLinkTitle = view.findViewById(R.id.tvLinkTitle);
        tvLinkDesc = view.findViewById(R.id.tvLinkDesc);
        multiImg = view.findViewById(R.id.multiImg);
        layoutVideo = view.findViewById(R.id.flVideo);
        ivVideoThumb = view.findViewById(R.id.ivVideo);
        ivVideoPlayState = view.findViewById(R.id.ivVideoPlayState);
        tvTime = view.findViewById(R.id.tvTime);
        tvLocation = view.findViewById(R.id.tvLocation);
        tvLike = view.findViewById(R.id.tvLike);
        tvComment = view.findViewById(R.id.tvComment);
        ivHint = view.findViewById(R.id.iv_hint);
        tvOnLine = view.findViewById(R.id.tv_online);
        layoutLabelLove = view.findViewById(R.id.layoutLabelLove);
        tvLoveLabelTitle = view.findViewById(R.id.tvLoveLabelTitle);
        ivLoveLabelIcon = view.findViewById(R.id.ivLoveLabelIcon);
        mLLGreat = view.findViewById(R.id.ll_great);
        tvGift = view.findViewById(R.id.tvGift);
        ivSerderHead = view.findViewById(R.id.iv_sender_head);
        tvTips = view.findViewById(R.id.tv_grab_top);
        ivOnLine = view.findViewById(R.id.iv_online);
        this.tv_chat = view.findViewById(R.id.tv_chat);
    }

    @Override
    public void setData(TrendsBean data, int position) {
        tvGift.setVisibility(View.VISIBLE);//先设置送礼物控件可见
        // Puts the gift icon at the start of tvGift. setDrawableSize bounds the drawable by its
        // intrinsic size.
        setDrawableSize(tvGift.getContext(), R.drawable.ic_trends_gift_n, tvGift, ArmsUtils.dip2px(tvLike.getContext(), 28f));
        // Hidden up front because only content type 4 shows the link card again. Any other type
        // leaves it hidden after a recycled bind.
        layoutLink.setVisibility(View.GONE);
        // The avatar URL is passed through ImageFormat.formatWebp before Glide loads it with 10dp
        // rounded corners.
        String avatar = ImageFormat.formatWebp(data.getAvatar());
        GlideUtil.loadRoundImage(avatar, ivHead, DensityUtils.dip2px(ivHead.getContext(), 10f));
        // The holder itself is the listener here, so taps on the avatar and nickname go through
        // the base holder's onClick instead of a per-bind lambda.
        ivHead.setOnClickListener(this);
        tvNickname.setText(data.getNickname());
        tvNickname.getPaint().setFakeBoldText(true);
        tvNickname.setOnClickListener(this);
        // An is_vip value of 1 selects the VIP colour and any other value selects the default. An
        // adornment name colour applied further down can still replace either one.
        if(data.getIs_vip() == 1){
            tvNickname.setTextColor(tvNickname.getContext().getResources().getColor(R.color.color_VIP));
        }else {
            tvNickname.setTextColor(tvNickname.getContext().getResources().getColor(R.color.color_333333));
        }

        //如果不是自己，显示发赞免费礼物的头像
        if (!TextUtils.equals(data.getU_id(), LoginUserService.getInstance().getId())) {//不是自己更新数据
            // With at least one like, the first liker's avatar is shown if the bean has one,
            // together with the grab_top text. With zero likes, no avatar is shown and the text
            // becomes grab_first_great.
            if (data.getLikes() > 0) {
                if (!TextUtils.isEmpty(data.getFirstUserAvatar())) {
                    ivSerderHead.setVisibility(View.VISIBLE);
                    GlideUtil.loadRoundImage(data.getFirstUserAvatar(), ivSerderHead, QMUIDisplayHelper.dpToPx(3));
                } else {
                    ivSerderHead.setVisibility(View.GONE);
                }
                tvTips.setText(itemView.getContext().getString(R.string.grab_top));
            } else {
                ivSerderHead.setVisibility(View.GONE);
                tvTips.setText(itemView.getContext().getString(R.string.grab_first_great));
            }
            tv_chat.setVisibility(View.VISIBLE);
            mLLGreat.setVisibility(View.VISIBLE);
        } else {
            tv_chat.setVisibility(View.GONE);
            // For the user's own posts the like bar is hidden. Posts by other users turn it
            // visible again above, so a recycled holder does not keep an earlier bind's state.
            mLLGreat.setVisibility(View.GONE);
        }

        // The adornment name color is applied after the VIP color so that it wins. An unparsable
        // color string keeps the VIP or default color.
        if (data.getAdornment() != null) {
            Adornment adornment = data.getAdornment();
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                // Setting resource 0 in the branches below clears the frame, so a recycled row
                // does not keep the frame of the previous post.
                GlideUtil.load(ivAvatarFrame, adornment.getAvatarFrameUrl());
            } else {
                ivAvatarFrame.setImageResource(0);
            }
            if (!TextUtils.isEmpty(adornment.getNameColor())) {
                try {
                    tvNickname.setTextColor(Color.parseColor(adornment.getNameColor()));
                } catch (IllegalArgumentException e) {
                    // Keeps the VIP or default color set above.
                }
            }

        } else {
            ivAvatarFrame.setImageResource(0);
        }
        // The combined check must come first. A user with both cards gets the svip icon, one card
        // gives its own icon, and neither card hides the medal.
        if (data.isVideoVipCard() && data.isChatVipCard()) {
            ivNobleMedal.setVisibility(View.VISIBLE);
            GlideUtil.load(ivNobleMedal, R.drawable.ic_label_member_svip);
        } else if (data.isVideoVipCard()) {
            ivNobleMedal.setVisibility(View.VISIBLE);
            GlideUtil.load(ivNobleMedal, R.drawable.ic_label_video_vip);
        } else if (data.isChatVipCard()) {
            ivNobleMedal.setVisibility(View.VISIBLE);
            GlideUtil.load(ivNobleMedal, R.drawable.ic_label_chat_vip);
        } else {
            ivNobleMedal.setVisibility(View.GONE);
        }

        if (data.getSendGiftTotal() > 0) {
            // The count is capped for display. For example, 1000 shows "999+", 42 shows "42", and
            // zero or less shows the send_gift label.
            tvGift.setText(data.getSendGiftTotal() > 999 ? "999+" : String.valueOf(data.getSendGiftTotal()));
        } else {
            tvGift.setText(itemView.getContext().getString(R.string.send_gift));
        }
        if (!TextUtils.isEmpty(data.getMedalIcon())) {
            ivMedal.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).load(data.getMedalIcon()).into(ivMedal);
        } else {
            ivMedal.setVisibility(View.GONE);
        }
        cardOffice.setVisibility(isOfficial(itemView.getContext(), data.getU_id()) ? View.VISIBLE : View.GONE);
        // Only a status of exactly 3 shows the verification badge; every other value hides it.
        if (data.getReal_verify_status() == 3) {
            tvAuth.setVisibility(View.VISIBLE);
        } else {
            tvAuth.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getUserFeedTab())) {
            ivLabel.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).load(data.getUserFeedTab()).into(ivLabel);
            // tvOnLine gets 4dp of left padding only when the label image sits before it. The else
            // branch resets the padding to 0 so recycled rows lose it.
            tvOnLine.setPadding(QMUIDisplayHelper.dpToPx(4), 0, 0, 0);
        } else {
            ivLabel.setVisibility(View.GONE);
            tvOnLine.setPadding(0, 0, 0, 0);
        }
        StringBuilder userInfo = new StringBuilder();
        // Male styling is used only for the string "1". Any other value, including null
        // (TextUtils.equals accepts null), gets the female colour, icon and background.
        if (TextUtils.equals(data.getSex(), "1")) {
            setDrawableSize(tvUserInfo.getContext(), R.drawable.ic_sex_man, tvUserInfo, 45);
            tvUserInfo.setTextColor(Color.parseColor("#0091ff"));
            tvUserInfo.setBackgroundResource(R.drawable.bg_user_info_man);
        } else {
            tvUserInfo.setTextColor(Color.parseColor("#ff4d94"));
            setDrawableSize(tvUserInfo.getContext(), R.drawable.ic_sex_woman, tvUserInfo, 45);
            tvUserInfo.setBackgroundResource(R.drawable.bg_user_info);
        }
        // The age is built as the number followed by the user_ege suffix. For example, 25 becomes
        // "25" plus that resource text.
        userInfo.append("" + data.getOld()).append(itemView.getContext().getString(R.string.user_ege));
        tvUserInfo.setText(userInfo);
        if (!TextUtils.isEmpty(data.getUserPosition())) {
            setDrawableSize(tvUserAddress.getContext(), R.drawable.ic_address, tvUserAddress, 45);
            tvUserAddress.setText(data.getUserPosition());
            tvUserAddress.setVisibility(View.VISIBLE);
        } else {
            tvUserAddress.setVisibility(View.GONE);
        }

        // The default background is reset on every bind because the branches below replace it with
        // different drawables.
        tvAccost.setBackgroundResource(R.drawable.selector_trend_accost_chat_bg);
        // There are three cases: the user's own post, which shows a delete button or nothing; a
        // new author seen by a male viewer, tagged TAG_NEW; and all other posts. In the last case
        // a male viewer gets TAG_ACCOUNT and a female viewer gets TAG_CHAT.
        if (!TextUtils.isEmpty(data.getU_id()) && data.getU_id().equals(LoginUserService.getInstance().getId())) {//自己的
            if (showDelete) {
                tvAccost.setVisibility(View.VISIBLE);
                tvAccost.setText(R.string.btn_delete);
                tvAccost.setTag(TAG_DELETE);
                //去除招呼按钮的图标
                tvAccost.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                tvAccost.setVisibility(View.GONE);
            }
        } else if (data.isNewUser() && LoginUserService.getInstance().isMale()) {
            tvAccost.setVisibility(View.VISIBLE);
            tvAccost.setBackgroundResource(R.drawable.index_ic_new);
            tvAccost.setTag(TAG_NEW);
            tvAccost.setText(R.string.user_new);
        } else {
            tvAccost.setVisibility(View.VISIBLE);
            if (LoginUserService.getInstance().isMale()) {
                tvAccost.setBackgroundResource(R.drawable.index_ic_accost);
                tvAccost.setTag(TAG_ACCOUNT);
                tvAccost.setText(R.string.user_accost);
            } else {
                // With TAG_CHAT, the click handler opens the chat directly instead of notifying
                // the listener.
                tvAccost.setText(R.string.heart_beat);
                tvAccost.setBackgroundResource(R.drawable.index_ic_chat);
                tvAccost.setTag(TAG_CHAT);
            }
        }
        // The text is still set when the view is hidden, so ExpandTextView always holds the
        // current post's content.
        if (TextUtils.isEmpty(data.getContent())) {
            etvContent.setVisibility(View.GONE);
        } else {
            etvContent.setVisibility(View.VISIBLE);
        }
        etvContent.setText(data.getContent());
        // This lambda and the ones below capture data and position from this bind. They are
        // reinstalled on every bind, so a recycled row never reports the previous item. Expand and
        // collapse changes are reported as a click on etvContent.
        etvContent.setExpandStatusListener(is_expand -> {
            if (mOnViewClickListener != null)
                mOnViewClickListener.onViewClick(etvContent, position);
        });

        // The like bar and gift button use OnSingleClickListener and only forward the clicked view
        // and position.
        mLLGreat.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(mLLGreat, position);
                }
            }
        });

        tvGift.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(tvGift, position);
                }
            }
        });

        // voice_time is read as milliseconds. A non-numeric value leaves 0. For example, "1500"
        // with a voice path shows a 1500 ms player, while "abc" with no path hides it.
        int voiceDurationMils = 0;
        if (!TextUtils.isEmpty(data.getVoice_time())) {
            try {
                voiceDurationMils = Integer.parseInt(data.getVoice_time());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            //语音路径为空且时长小于1s时隐藏语音控件
            if (TextUtils.isEmpty(data.getVoice()) && voiceDurationMils < 1000) {
                voicePlayView.setVisibility(View.GONE);
            } else {
                voicePlayView.setVisibility(View.VISIBLE);
                voicePlayView.setDuration(voiceDurationMils);
                voicePlayView.setPath(data.getVoice());
            }
        } else {
            voicePlayView.setVisibility(View.GONE);
        }
        // Only a played event reaches the listener. Stopping playback is ignored.
        voicePlayView.setOnVoiceViewStateListener(new VoicePlayView.OnVoiceViewStateListener() {
            @Override
            public void onVoicePlayed() {
                if (mOnViewClickListener != null)
                    mOnViewClickListener.onViewClick(voicePlayView, position);
            }

            @Override
            public void onVoiceStop() {

            }
        });

        // The content type picks the media block. Type 1 is images, 2 is video, 3 turns off
        // images, video and the friends-circle block, 4 is a voice-room link, and 5 is a
        // friends-circle card.
        switch (data.getC_type()) {
            case 1://图片
                // The two lists are built in the same order, so index i of the thumbnail URLs
                // matches index i of the reality flags. The thumbnails are sized from each bean's
                // width and height.
                if (data.getImgs() != null && data.getImgs().size() > 0) {
                    multiImg.setVisibility(View.VISIBLE);
                    List<String> list = new ArrayList<>();
                    List<Integer> isRealityList = new ArrayList<>();
                    mImageUrlList.clear();
                    mImageUrlList.addAll(data.getImgs());
                    for (ImageBean bean : data.getImgs()) {
                        list.add(ImageFormat.formatThumbWebp(bean.getUrl(), bean.getWidth(), bean.getHeight()));
                    }
                    for (ImageBean bean : data.getImgs()) {
                        isRealityList.add(bean.getIsReality());
                    }
                    multiImg.setList(list, isRealityList);
                } else {
                    multiImg.setVisibility(View.GONE);
                }
                mLlFriendsShip.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.GONE);
                layoutLink.setVisibility(View.GONE);
                break;
            case 2://视频
                multiImg.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.VISIBLE);
                layoutLink.setVisibility(View.GONE);
                mLlFriendsShip.setVisibility(View.GONE);

                if (data.getVideo() != null) {
                    // The container is sized from the video's dimensions before the thumbnail
                    // loads into it with 12dp corners.
                    setVideoWidthHeight(layoutVideo, data.getVideo());
                    String thumb = ImageFormat.formatThumbWebp(data.getVideo().getThumb());
                    GlideUtil.loadRoundImage(thumb, ivVideoThumb, ArmsUtils.dip2px(ivVideoThumb.getContext(), 12f));
                }

                break;
            case 3:
                multiImg.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.GONE);
                mLlFriendsShip.setVisibility(View.GONE);

                break;
            case 4://语音房链接
                multiImg.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.GONE);
                layoutLink.setVisibility(View.VISIBLE);
                mLlFriendsShip.setVisibility(View.GONE);

                GlideUtil.loadRoundImage(data.getVroomAvatar(), ivLinkImg, ArmsUtils.dip2px(itemView.getContext(), 12));
                tvLinkTitle.setText(data.getVroomTitle());
                tvLinkDesc.setText(data.getVroomDesc());
                // This listener is installed only for link posts. Tapping it opens the voice room
                // through RouterHelper with the room id, title, owner and avatar, then reports the
                // click to analytics.
                layoutLink.setOnClickListener(v -> {
                    RouterHelper.jumpLiveRoomActivity(itemView.getContext(), 1, data.getVroomID(), data.getVroomTitle(), data.getVroomOwner(), data.getVroomAvatar());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 5://朋友圈
                multiImg.setVisibility(View.GONE);
                etvContent.setVisibility(View.GONE);
                layoutLink.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.GONE);
                mLlFriendsShip.setVisibility(View.VISIBLE);
                // These two views are looked up on each bind instead of in the constructor. The
                // content goes into tvTrend while etvContent stays hidden.
                TextView tvTrend = itemView.findViewById(R.id.tv_trend);
                ImageView ivTips = itemView.findViewById(R.id.iv_tips);
                if (data.getSex().equals("1")) {
                    mLlFriendsShip.setBackgroundResource(R.drawable.bg_motto_boy);
                } else {
                    mLlFriendsShip.setBackgroundResource(R.drawable.bg_motto_girl);
                }
                tvTrend.setText(data.getContent());
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                break;
            default:
                break;
        }

        // The listener is notified only when the post has a video with a non-empty URL. The
        // analytics call runs for every tap.
        layoutVideo.setOnClickListener(v -> {
            if (data.getVideo() != null && !TextUtils.isEmpty(data.getVideo().getUrl()) && mOnViewClickListener != null)
                mOnViewClickListener.onViewClick(v, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // On page type 2, a topic with an id above 0 replaces the time and location. Every other
        // case shows the time, plus the topic when one exists. For example, page 2 with no topic
        // falls to the else branch and shows the time.
        if (mPageType == 2 && (data.getSubject_tabs() != null && data.getSubject_tabs().getId() > 0)) {
            layoutLabelLove.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.GONE);
            tvLocation.setVisibility(View.GONE);
            // The title is wrapped in hashes, so "Travel" becomes "#Travel#".
            tvLoveLabelTitle.setText(MessageFormat.format("#{0}#", data.getSubject_tabs().getTitle()));
            GlideUtil.load(ivLoveLabelIcon, data.getSubject_tabs().getLogo());
        } else {
            if (data.getSubject_tabs() != null && data.getSubject_tabs().getId() > 0) {
                layoutLabelLove.setVisibility(View.VISIBLE);
                tvLoveLabelTitle.setText(MessageFormat.format("#{0}#", data.getSubject_tabs().getTitle()));
                GlideUtil.load(ivLoveLabelIcon, data.getSubject_tabs().getLogo());
            } else {
                layoutLabelLove.setVisibility(View.GONE);
            }
            tvTime.setVisibility(View.VISIBLE);
            // The post time is in seconds, because getTimeStateNew multiplies it by 1000. Only
            // positive values are formatted.
            if (data.getTime() > 0) {
                tvTime.setText(TrendsViewHolder.getTimeStateNew(itemView.getContext(), data.getTime()));
            }
            if (!TextUtils.isEmpty(data.getPosition())) {
                tvLocation.setVisibility(View.VISIBLE);
                // The location is appended after the time with a " | " separator.
                tvLocation.setText(MessageFormat.format(" | {0}", data.getPosition()));
            } else {
                tvLocation.setVisibility(View.GONE);
            }

        }
        layoutLabelLove.setOnClickListener(v -> {
            if (mOnViewClickListener != null) mOnViewClickListener.onViewClick(v, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_chat.setOnClickListener(v -> {
            if (mOnViewClickListener != null) mOnViewClickListener.onViewClick(v, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        String likeNumbers = itemView.getContext().getString(R.string.like);
        if (data.getLikes() > 0) {
            // This uses the same 999 cap as the gift count. Zero likes shows the like label
            // instead of a number.
            likeNumbers = data.getLikes() > 999 ? "999+" : String.valueOf(data.getLikes());
        }
        tvLike.setText(likeNumbers);
        setDrawableSize(tvLike.getContext(), R.drawable.selector_trend_like, tvLike, ArmsUtils.dip2px(tvLike.getContext(), 28f));

        // A post counts as liked when the server sends is_like 2 or TrendsLikeDao has a local
        // record for this viewer. A liked button is selected and disabled, and the click listener
        // is installed only when the post is not liked.
        if (data.getIs_like() == 2 || TrendsLikeDao.getInstance().isLike(LoginUserService.getInstance().getId(), data.getId())) {
            tvLike.setSelected(true);
            tvLike.setEnabled(false);
        } else {
            tvLike.setSelected(false);
            tvLike.setEnabled(true);
            tvLike.setOnClickListener(v -> {
                if (mOnViewClickListener != null)
                    mOnViewClickListener.onViewClick(v, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // An online author gets the dot and the tab_online text. Otherwise the server-formatted
        // last-online text is shown without the dot. If neither applies, both views are hidden.
        if (data.isOnLine()) {
            ivOnLine.setVisibility(View.VISIBLE);
            tvOnLine.setVisibility(View.VISIBLE);
            tvOnLine.setText(itemView.getContext().getString(R.string.tab_online));
        } else {
            if (!TextUtils.isEmpty(data.getOnline_timestamp_format())) {
                ivOnLine.setVisibility(View.GONE);
                tvOnLine.setVisibility(View.VISIBLE);
                tvOnLine.setText(data.getOnline_timestamp_format());
            } else {
                ivOnLine.setVisibility(View.GONE);
                tvOnLine.setVisibility(View.GONE);
            }
        }

        String commentNumbers = itemView.getContext().getString(R.string.comment);
        if (data.getComments() > 0) {
            // Same 999 cap as likes. Zero comments shows the comment label.
            commentNumbers = data.getComments() > 999 ? "999+" : String.valueOf(data.getComments());
        }
        tvComment.setText(commentNumbers);
        tvComment.setOnClickListener(this);

        if (!TextUtils.isEmpty(data.getU_id())) {
            // Selected when PickupListDao holds a record for the current viewer and this author.
            if (PickupListDao.getInstance().isPickup(LoginUserService.getInstance().getId(), data.getU_id())) {
                tvAccost.setSelected(true);
            } else {
                tvAccost.setSelected(false);
            }
        }
        // The scale animation runs first. The tag comparison boxes TAG_CHAT to an Integer, so
        // equals compares values. A chat tag opens a C2C chat with the "trendList" source; any
        // other tag, including delete, new and accost, goes to the listener.
        tvAccost.setOnClickListener(v -> {
            executeAnimation(v);
            if (tvAccost.getTag() != null && tvAccost.getTag().equals(TAG_CHAT)) {//私聊
                RouterHelper.jumpC2CChatActivity(itemView.getContext(), data.getU_id(), data.getNickname(), data.getAvatar(), "trendList");
            } else {
                if (mOnViewClickListener != null)
                    mOnViewClickListener.onViewClick(v, position);

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // position1 is the tapped image index. The event carries the trend id, that index, the
        // full image beans, the adapter position, the page type and the subject. Subscribers
        // registered for the "trends_view_big_image" tag receive it.
        multiImg.setOnItemClickListener((view1, position1) -> {
            //动态列表页查看大图
            ViewBigImage viewBigImage = new ViewBigImage();
            viewBigImage.setTrendId(data.getId());
            viewBigImage.setIndex(position1);
            viewBigImage.setUrls(mImageUrlList);
            viewBigImage.setTrendsPosition(position);
            viewBigImage.setPage_type(mPageType);
            viewBigImage.setSubject(mSubject);
            EventBus.getDefault().post(viewBigImage, "trends_view_big_image");
        });

        if (data.firstOpposite) {
            ivHint.setVisibility(View.GONE);
        } else {
            ivHint.setVisibility(View.GONE);
        }

    }


    /**
     * Loads the resource and sets it as the left compound drawable, bounded by its intrinsic width
     * and height. The top, right and bottom drawables are set to null.
     */
    private void setDrawableSize(Context mContext, int res, TextView textView, int size) {
        Drawable drawable = mContext.getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    private void setDrawableRestSize(Context mContext, int res, TextView textView, int size) {
        Drawable drawable = mContext.getResources().getDrawable(res);
        drawable.setBounds(0, 0, res, size);
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 判断是否是官方账号(官方 id 为 1000 开头的5位数)
     *
     * @param context context
     * @param groupId 会话 id
     * @return true:是官方账号
     */
    public static boolean isOfficial(Context context, String groupId) {
        // A non-empty id is official only when it has exactly five characters and starts with
        // "1000". For example, "10001" is official, while "100012" and "20001" are not. A null or
        // empty id falls back to checking the configured official group list.
        if (!TextUtils.isEmpty(groupId)) {
            return groupId.length() == 5 && groupId.startsWith("1000");
        } else {
            return CommonConfigService.getOfficialGroup(context).contains(groupId);
        }
    }

    /**
     * Switches the button to the private-chat state. The tag value 1 equals TAG_CHAT, so the next
     * click opens the chat directly. The next setData call resets the button.
     */
    public void setAccost() {
        tvAccost.setSelected(true);
        tvAccost.setText(R.string.user_private_chat);
        tvAccost.setBackgroundResource(R.drawable.index_ic_chat);
        tvAccost.setTag(1);//tag 设置为1，点击后直接私聊
    }

    /**
     * 设置视频宽高
     *
     * @param view  视频容器
     * @param video 视频信息
     */
    private void setVideoWidthHeight(View view, VideoBean video) {
        // The longer side is fixed at 220dp and the other side keeps the aspect ratio. Width and
        // height arrive as strings, and a parse failure leaves 0, which selects the square case.
        int size = (int) DeviceUtils.dpToPixel(view.getContext(), 220);
        int videoWidth = 0, videoHeight = 0;
        try {
            videoWidth = Integer.parseInt(video.getWidth());
            videoHeight = Integer.parseInt(video.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Zero or equal dimensions give a square of the full size.
        if (videoWidth == 0 || videoHeight == 0 || videoWidth == videoHeight) {
            int width = size;
            int height = size;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            // New FrameLayout params replace the thumbnail's layout params completely, so any
            // gravity or margins from the layout file no longer apply.
            FrameLayout.LayoutParams marginLayoutParams = new FrameLayout.LayoutParams(width, height);
            ivVideoThumb.setLayoutParams(marginLayoutParams);
            return;
        } else if (videoWidth > videoHeight) {
            int width = size;
            // For example, if 220dp is 660px, a 1920x1080 video gets 660 by 660*1080/1920 = 371.
            // Integer division truncates the result.
            int height = size * videoHeight / videoWidth;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            FrameLayout.LayoutParams marginLayoutParams = new FrameLayout.LayoutParams(width, height);
            ivVideoThumb.setLayoutParams(marginLayoutParams);
            return;
        } else {
            // A portrait 1080x1920 video at the same 660px gets width 371 and height 660.
            int width = size * videoWidth / videoHeight;
            int height = size;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            FrameLayout.LayoutParams marginLayoutParams = new FrameLayout.LayoutParams(width, height);
            ivVideoThumb.setLayoutParams(marginLayoutParams);
            return;
        }

    }

    /**
     * Only marks the button selected; its text, background and tag are left unchanged.
     */
    public void setSelect() {
        tvAccost.setSelected(true);
    }

    /**
     * 执行动画
     *
     * @param animationView 执行缩放动画的控件
     */
    private void executeAnimation(View animationView) {
        // Each axis scales through the keyframes: it shrinks to 0.6, overshoots to 1.25 and
        // settles back at 1.0. Both axes run together over 560 ms.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(animationView, "ScaleX", 1.0f, 0.8F, 0.6F, 0.816F, 1.033F, 1.25F, 1.125F, 1.0F);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(animationView, "ScaleY", 1.0f, 0.8F, 0.6F, 0.816F, 1.033F, 1.25F, 1.125F, 1.0F);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator1, objectAnimator2);
        animatorSet.setDuration(560);
        animatorSet.start();
    }

    /**
     * long_time is in seconds. Under one day, whole hours of at least 1 give hours plus
     * hour_front. Otherwise 10 or more minutes give minutes plus min_front, and anything shorter
     * gives the just text. Older posts use the "MM-dd HH:mm" pattern in the default time zone.
     */
    public static String getTimeStateNew(Context context, long long_time) {
        String timeFt = "";
        Timestamp updateCourseTime = new Timestamp(long_time * 1000L);
        Timestamp now = new Timestamp(System.currentTimeMillis());

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        long timediff = now.getTime() - updateCourseTime.getTime();
        // Integer division truncates. For example, 90 minutes ago gives 1 hour and "1" plus
        // hour_front, and 9 minutes ago gives just. A future time yields a negative difference,
        // which also falls through to just.
        if (timediff / (1000 * 60 * 60 * 24) < 1) {
            long hours = timediff / (1000 * 60 * 60);
            if (hours >= 1) {
                timeFt = hours + context.getString(R.string.hour_front);
                return timeFt;
            } else {
                long minutes = timediff / (1000 * 60);
                if (minutes >= 10) {
                    timeFt = minutes + context.getString(R.string.min_front);
                    return timeFt;
                } else {
                    timeFt = context.getString(R.string.just);
                    return timeFt;
                }
            }
        } else {
            timeFt = sdf.format(updateCourseTime);
            return timeFt;
        }
    }
}
