/*
 * Binds a chat message that carries a user profile card into a reusable list row: avatar,
 * nickname, membership medal, verification badge, a distance, city or compatibility line, a hint
 * line, basic-info chips, a tag cloud and a horizontal photo strip. layoutViews drives each bind
 * and calls addView, setTags and setImages in turn. Each of these keeps the child views it made on
 * earlier binds and rewrites, adds or trims them instead of clearing its container. Every
 * clickable view is tagged with the current MessageInfo under click_tag_1, and one shared
 * ClickListener turns the clicked view's id into a numbered CustomUserCardClickEvent.
 * initVariableViews has to run before layoutViews, because binding works through the views it
 * looks up.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.content.ContextCompat;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.LogUtils;
import com.mirovia.chat.commonres.widget.StarLevelView;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.ProfessionTypeUtils;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.utils.beans.ProfessionTypeBean;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIFloatLayout;
import com.mirovia.chat.expose.model.UserPhotoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomUserCardClickEvent;
import com.tencent.qcloud.tim.uikit.modules.message.custom.UserDetailCardData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MessageUserDetailCardHolder extends MessageEmptyHolder {

    /**
     * Number of album photos shown as tiles; an album of this size or larger shows its first
     * maxAlbumCount photos followed by a tail tile.
     */
    private int maxAlbumCount = 9;
    /**
     * Fixed ids for tiles that setImages creates inside llImages. Every photo tile shares
     * IMAGE_ITEM_ID, while the two tail ids let findViewById find a leftover tail and let
     * ClickListener pick its event.
     */
    private static final int IMAGE_ITEM_ID = 256;
    private static final int IMAGE_ITEM_MORE = 257;
    private static final int IMAGE_ITEM_INVITE = 258;

    private TextView tvRealVerify, tvInviteVerify, tvCheckDetail;
    private TextView tvTagHint;
    private StarLevelView starLevelView;
    private TextView tvCity;
    private ViewGroup rootView;
    private QMUIFloatLayout qmFloatTag;
    private TextView tvInviteUploadImage;
    private HorizontalScrollView svImage;
    private LinearLayout llImages;
    private ImageView ivHead;
    private TextView tvNickName;
    private TextView tvAuth;
    private ImageView ivNobleMedal;
    private ImageView iv_basic_info;

    //信息
    private Flow mFlow;
    /**
     * Basic-info chips that addView creates on the first bind and keeps for the life of the
     * holder; mFlow arranges them by their generated ids.
     */
    private TextView tvHometown;
    private TextView tvAge;
    private TextView tvHeight;
    private TextView tvCityName;

    public MessageUserDetailCardHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_custom_user_detail;
    }

    @Override
    public void initVariableViews() {
        mFlow = itemView.findViewById(R.id.flow_basic_info);
        ivNobleMedal = itemView.findViewById(R.id.ivNobleMedal);
        rootView = itemView.findViewById(R.id.user_detail);
        tvRealVerify = itemView.findViewById(R.id.tv_real_verify);
        tvInviteVerify = itemView.findViewById(R.id.tv_invite_verify);
        tvCheckDetail = itemView.findViewById(R.id.tv_check_detail);
        tvTagHint = itemView.findViewById(R.id.tv_tag_hint);
        starLevelView = itemView.findViewById(R.id.starLevelView);
        qmFloatTag = itemView.findViewById(R.id.qm_float_tag);
        tvCity = itemView.findViewById(R.id.tv_city);
        tvCityName = itemView.findViewById(R.id.tv_cityName);
        tvInviteUploadImage = itemView.findViewById(R.id.tv_invite_upload_image);
        svImage = itemView.findViewById(R.id.sv_image);
        llImages = itemView.findViewById(R.id.ll_images);
        iv_basic_info = itemView.findViewById(R.id.iv_basic_info);
        ivHead = itemView.findViewById(R.id.iv_head);
        tvNickName = itemView.findViewById(R.id.tv_nick_name);
        tvAuth = itemView.findViewById(R.id.tvAuth);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        // The sender's avatar is loaded before the payload check, so it is set even when the card
        // below is hidden.
        GlideUtil.loadCircleImage(msg.getFromUser(), iv_basic_info);
        // No card payload: the whole card is hidden and the rest of the bind is skipped.
        if (msg.getExtraData() == null) {
            rootView.setVisibility(View.GONE);
            return;
        } else {
            // Set back to visible because this reused row may have been hidden for an earlier
            // message that had no payload.
            rootView.setVisibility(View.VISIBLE);
        }
        // The payload is assumed to be a UserDetailCardData; any other type throws
        // ClassCastException here.
        UserDetailCardData data = (UserDetailCardData) msg.getExtraData();
        LogUtils.debugInfo("item消息:" + data.toString());

        // Cleared when there is no avatar URL, so a reused row does not keep the previous user's
        // picture.
        if (!TextUtils.isEmpty(data.getAvatar()))
            GlideUtil.loadRoundImage(data.getAvatar(), ivHead, 1);
        else
            ivHead.setImageDrawable(null);
        // Both VIP flags together take precedence and show the combined medal; otherwise one flag
        // picks its medal, and with neither the medal is removed from layout.
        if (data.isVideoVipCard() && data.isChatVipCard()) {
            ivNobleMedal.setVisibility(View.VISIBLE);
            GlideUtil.load(ivNobleMedal, R.drawable.ic_label_member_svip);
        } else if (data.isVideoVipCard()) {
            ivNobleMedal.setVisibility(View.VISIBLE);
            GlideUtil.load(ivNobleMedal, R.drawable.ic_label_video_vip);
        } else if (data.isChatVipCard()) {
            ivNobleMedal.setVisibility(View.VISIBLE);
            GlideUtil.load(ivNobleMedal, R.drawable.ic_label_chat_vip);
        } else
            ivNobleMedal.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(data.getNickname()))
            tvNickName.setText(data.getNickname());
        else
            tvNickName.setText("");
        // Only the status string "3" shows the badge; TextUtils.equals also lets a null status
        // hide it.
        if (TextUtils.equals(data.getRealVerifyStatus(), "3")) {
            tvAuth.setVisibility(View.VISIBLE);
        } else {
            tvAuth.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getCityName())) {
            tvCityName.setVisibility(View.VISIBLE);
            tvCityName.setText("我在:" + data.getCityName());
        } else {
            tvCityName.setVisibility(View.GONE);
        }

        // The holder is reused across rows, so each clickable view carries the message of the
        // current bind and ClickListener reads it from the view rather than from a field.
        tvInviteVerify.setTag(R.id.click_tag_1, msg);
        tvCheckDetail.setTag(R.id.click_tag_1, msg);
        tvInviteUploadImage.setTag(R.id.click_tag_1, msg);
        tvCity.setTag(R.id.click_tag_1, msg);

        // Runs on every bind, but adds its chips to rootView only the first time.
        addView(data, rootView.getContext());
        //距离
        if (data.getDistance() > 0 && data.getDistance() <= 20) {
            // Reached only for a distance in (0, 20], which wins over the same-city check; 0,
            // negative or larger distances fall through, e.g. 25 with a matching city shows the
            // city line.
            tvCity.setTextColor(Color.parseColor("#FFFE4835"));
            tvCity.setText(MessageFormat.format(rootView.getContext().getString(R.string.message_card_distance), data.getDistance()));
        } else if (!TextUtils.isEmpty(data.getCityName())
                && data.getCityName().equals(LoginUserService.getInstance().getCity())) {//同城
            // Same city means the card's cityName equals the logged-in user's city exactly.
            tvCity.setTextColor(Color.parseColor("#FF666666"));
            tvCity.setText(MessageFormat.format(rootView.getContext().getString(R.string.message_card_city), data.getCityName()));
        } else {
            // Fallback when neither the distance nor the city rule applies: the compatibility
            // value fills the message_compatibility pattern.
            tvCity.setText(MessageFormat.format(rootView.getContext().getString(R.string.message_compatibility), data.getCompatibility()));
        }
        //缘分
        if (LoginUserService.getInstance().getSex() == 2 && data.getGoldStar() > 0) {
            tvTagHint.setVisibility(View.VISIBLE);
            tvTagHint.setText(R.string.recommendation_index);
            starLevelView.setStarLevel(data.getGoldStar());
        } else if (data.getTopic() != null && data.getTopic().size() > 0) {//有话题
            tvTagHint.setVisibility(View.VISIBLE);
            // Each non-empty topic is appended as 、"topic", so the result starts with one extra
            // separator that replaceFirst strips below.
            StringBuilder builder = new StringBuilder();
            for (String item : data.getTopic()) {
                if (TextUtils.isEmpty(item))
                    continue;
                builder.append("、");
                builder.append("\"");
                builder.append(item);
                builder.append("\"");
            }
            // Example: topics ["a", "", "b"] build 、"a"、"b" and become "a"、"b". The separator has
            // no special regex meaning, so replaceFirst matches it literally. If every topic is
            // empty, talk is an empty string but the hint still shows.
            String talk = builder.toString().replaceFirst("、", "");
            String name;
            // Pronoun from the card user's sex code: 1 and 2 pick localized strings, and any other
            // code falls back to the literal Ta.
            if (data.getSex() == 1) {//对方男
                name = rootView.getContext().getString(R.string.he);
            } else if (data.getSex() == 2) {//对方女
                name = rootView.getContext().getString(R.string.she);
            } else {
                name = "Ta";
            }
            tvTagHint.setText(MessageFormat.format(rootView.getContext().getString(R.string.message_topic), name, talk));
            starLevelView.setStarLevel(0);
        } else {
            tvTagHint.setVisibility(View.GONE);
            starLevelView.setStarLevel(0);
        }

        // Both helpers reuse child views left in their containers by earlier binds.
        setTags(data);
        setImages(msg, data);

        // Resets the horizontal strip, so a reused row starts at the first photo instead of the
        // previous scroll position.
        svImage.scrollTo(0, 0);


        // One listener instance serves every view; it dispatches on the clicked view's id.
        tvCity.setOnClickListener(clickListener);

        rootView.setOnClickListener(clickListener);
        tvInviteVerify.setOnClickListener(clickListener);
        tvCheckDetail.setOnClickListener(clickListener);
        tvInviteUploadImage.setOnClickListener(clickListener);
    }

    /**
     * Missing values make a chip INVISIBLE rather than GONE, so in the ConstraintLayout Flow it
     * keeps its slot instead of being skipped.
     */
    private void addView(UserDetailCardData data, Context context) {
        // Each chip is built once per holder; later binds only change its text, colors and
        // visibility.
        if (tvHometown == null)//户籍
            tvHometown = addItem(context);
        if (tvAge == null)//年龄
            tvAge = addItem(context);
        if (tvHeight == null)//身高
            tvHeight = addItem(context);

        if (!TextUtils.isEmpty(data.getHometown())) {
            tvHometown.setVisibility(View.VISIBLE);
            tvHometown.setTextColor(ContextCompat.getColor(tvHometown.getContext(), R.color.cl_73768F));
            tvHometown.setText(MessageFormat.format(context.getString(R.string.user_hometown), data.getHometown()));
        } else {
            tvHometown.setVisibility(View.INVISIBLE);
        }

        // The age chip's icon, background and text color follow the card user's sex code: 2 gets
        // the woman style, and any other code, 0 included, gets the man style. setBounds is needed
        // because setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses the
        // drawable's existing bounds.
        if (data.getSex() == 2) {
            Drawable drawableTop = ContextCompat.getDrawable(context, com.mirovia.chat.commonres.R.drawable.ic_sex_woman);
            drawableTop.setBounds(0, 0, drawableTop.getIntrinsicWidth(), drawableTop.getIntrinsicHeight());
            tvAge.setCompoundDrawables(drawableTop, null, null, null);
            tvAge.setBackgroundResource(R.drawable.bg_user_info);
            tvAge.setTextColor(Color.parseColor("#FF4D94"));
        } else {
            Drawable drawableTop = ContextCompat.getDrawable(context, com.mirovia.chat.commonres.R.drawable.ic_sex_man);
            drawableTop.setBounds(0, 0, drawableTop.getIntrinsicWidth(), drawableTop.getIntrinsicHeight());
            tvAge.setCompoundDrawables(drawableTop, null, null, null);
            tvAge.setBackgroundResource(R.drawable.bg_user_info_man);
            tvAge.setTextColor(Color.parseColor("#0091FF"));
        }

        // An age of 0 or below hides the chip but keeps the styling just applied.
        if (data.getOld() > 0) {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText(MessageFormat.format(context.getString(R.string.user_old),data.getOld()));
        } else {
            tvAge.setVisibility(View.INVISIBLE);
        }
        if (data.getHeight() > 0) {
            tvHeight.setVisibility(View.VISIBLE);
            tvHeight.setTextColor(ContextCompat.getColor(tvHometown.getContext(), R.color.cl_73768F));
            tvHeight.setText(MessageFormat.format(context.getString(R.string.user_height), data.getHeight()));
        } else {
            tvHeight.setVisibility(View.INVISIBLE);
        }
        // Reorders the Flow: with age and hometown both visible the order is age, hometown,
        // height; otherwise height moves ahead of hometown, e.g. with no hometown the invisible
        // hometown chip goes last.
        if(tvAge.getVisibility() == View.VISIBLE && tvHometown.getVisibility() ==View.VISIBLE ){
            int[] layoutId = new int[]{tvAge.getId(),
                    tvHometown.getId(), tvHeight.getId()};
            mFlow.setReferencedIds(layoutId);
        }else{
            int[] layoutId = new int[]{tvAge.getId(),
                    tvHeight.getId(), tvHometown.getId()};
            mFlow.setReferencedIds(layoutId);
        }
    }

    /**
     * Creates one 24dp-high chip with 8dp side padding and adds it straight to rootView. The
     * generated id is what mFlow references, since a Flow only arranges sibling views named by id.
     * The initial text is overwritten by addView whenever the chip is shown.
     */
    private TextView addItem(Context context) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                QMUIDisplayHelper.dpToPx(24));

        TextView tvItem = new TextView(context);
        tvItem.setLayoutParams(layoutParams);
        tvItem.setGravity(Gravity.CENTER);
        tvItem.setPadding(QMUIDisplayHelper.dpToPx(8),
                tvItem.getPaddingTop(),
                QMUIDisplayHelper.dpToPx(8),
                tvItem.getPaddingBottom());
        tvItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tvItem.setText(R.string.real_person_auth);
        tvItem.setId(TextView.generateViewId());
        tvItem.setBackgroundResource(R.drawable.shape_user_detail_bg);
        rootView.addView(tvItem);
        return tvItem;
    }

    /**
     * Holds no per-view state, so this one instance can serve tiles created later as well; each
     * view carries its own tags.
     */
    private ClickListener clickListener = new ClickListener();

    private void setImages(MessageInfo messageInfo, UserDetailCardData data) {
        List<UserPhotoBean> items = data.getAlbum();
        // A null album, or one with zero or one photo, hides the strip and returns without
        // touching llImages, so its children stay for a later bind to reuse.
        if (items != null) {
            if (items.size() > 1) {
                svImage.setVisibility(View.VISIBLE);
            } else {
                svImage.setVisibility(View.GONE);
                return;
            }
        } else {
            svImage.setVisibility(View.GONE);
            return;
        }

        // hasTail: a tail view left from an earlier bind is the last child of llImages and is
        // excluded from the reusable photo slots. isMax: the album fills every slot, so a tail
        // view follows the photos.
        boolean hasTail = llImages.findViewById(IMAGE_ITEM_MORE) != null || llImages.findViewById(IMAGE_ITEM_INVITE) != null;
        boolean isMax = false;
        if (items.size() >= maxAlbumCount) {
            isMax = true;
        }
        // i is the photo's album position. Positions before the tail reuse existing tiles; later
        // positions get new tiles appended.
        for (int i = 0; i < Math.min(items.size(), maxAlbumCount); i++) {
            UserPhotoBean photo = items.get(i);
            // Reused tiles get a fresh message tag and index, because the holder may now show a
            // different message.
            if (i < llImages.getChildCount() - (hasTail ? 1 : 0)) {
                //已经有这个View,直接更新数据
                if (llImages.getChildAt(i) instanceof ImageView) {
                    ImageView ivItem = (ImageView) llImages.getChildAt(i);
                    ivItem.setTag(R.id.click_tag_1, messageInfo);
                    ivItem.setTag(R.id.click_tag_2, i);
                    ivItem.setOnClickListener(clickListener);
                    GlideUtil.loadRoundImage(photo.getUrl(), ivItem, (int) DeviceUtils.dpToPixel(llImages.getContext(), 8));
                }
            } else {
                // A new tile is appended after the existing children, so with no tail present the
                // photos stay in album order.
                ImageView itemView = createImageView(llImages, photo.getUrl());
                itemView.setTag(R.id.click_tag_1, messageInfo);
                itemView.setTag(R.id.click_tag_2, i);
                itemView.setOnClickListener(clickListener);
                llImages.addView(itemView);
            }
        }
        //删除多余的视图
        int showViewsCount = llImages.getChildCount() - (isMax ? 1 : 0);
        if (showViewsCount > items.size()) {
            int delSetpCount = showViewsCount - items.size();
            for (int i = showViewsCount - 1 - (isMax ? 1 : 0); i >= showViewsCount - delSetpCount; i--) {
                llImages.removeViewAt(i);
            }
        }
        // Below maxAlbumCount no tail is wanted, so a leftover tail of either kind is removed.
        if (!isMax) {
            View itemView = llImages.findViewById(IMAGE_ITEM_INVITE);
            if (itemView != null)
                llImages.removeView(itemView);
            itemView = llImages.findViewById(IMAGE_ITEM_MORE);
            if (itemView != null)
                llImages.removeView(itemView);
        } else {
            // At maxAlbumCount or more, a tail is added only if none is left over. items.size() >=
            // maxAlbumCount holds in this branch, so createLastView builds the "more" tile.
            if (llImages.findViewById(IMAGE_ITEM_MORE) == null && llImages.findViewById(IMAGE_ITEM_INVITE) == null) {
                View moreView = createLastView(llImages, messageInfo, items.size() >= maxAlbumCount);
                llImages.addView(moreView);
            } else {
                // The tail kept from an earlier bind now stands for this message.
                llImages.getChildAt(llImages.getChildCount() - 1).setTag(R.id.click_tag_1, messageInfo);
            }
        }
    }

    /**
     * Builds a tail tile with the same 50dp size and 10dp end margin as a photo tile. isMore picks
     * the label, top icon and id, which ClickListener maps to event 6 for more or event 3 for
     * invite.
     */
    private View createLastView(View view, MessageInfo messageInfo, boolean isMore) {
        TextView tvMSg = new TextView(view.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) DeviceUtils.dpToPixel(view.getContext(), 50), (int) DeviceUtils.dpToPixel(view.getContext(), 50));
        layoutParams.setMarginEnd((int) DeviceUtils.dpToPixel(view.getContext(), 10));
        tvMSg.setLayoutParams(layoutParams);
        if (isMore) {
            tvMSg.setText(R.string.message_card_more_detail);
            tvMSg.setId(IMAGE_ITEM_MORE);
            tvMSg.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_message_card_check, 0, 0);
        } else {
            tvMSg.setText(R.string.message_card_invite_image);
            tvMSg.setId(IMAGE_ITEM_INVITE);
            tvMSg.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_message_card_invite, 0, 0);
        }

        tvMSg.setTag(R.id.click_tag_1, messageInfo);
        tvMSg.setOnClickListener(clickListener);
        tvMSg.setGravity(Gravity.CENTER);
        tvMSg.setTextColor(Color.parseColor("#951AFF"));
        tvMSg.setTextSize(10);
        tvMSg.setBackgroundResource(R.drawable.bg_card_album_defaule);
        return tvMSg;
    }

    private final class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The message comes from the clicked view's tag set during the latest bind; without
            // it, or without an item click listener, no event is sent.
            MessageInfo msg = (MessageInfo) view.getTag(R.id.click_tag_1);
            if (onItemClickListener != null && msg != null) {
                // Event codes by view id: invite verify 1, check detail or card root 2,
                // upload-image button or invite tile 3, photo 4, more tile 6. Every event is
                // reported against rootView with position 0.
                if (view.getId() == R.id.tv_invite_verify) {
                    CustomUserCardClickEvent event = new CustomUserCardClickEvent(1, (UserDetailCardData) msg.getExtraData());
                    onItemClickListener.onMessageCardClick(rootView, event, 0, msg);
                } else if (view.getId() == R.id.tv_check_detail || view.getId() == R.id.user_detail) {
                    CustomUserCardClickEvent event = new CustomUserCardClickEvent(2, (UserDetailCardData) msg.getExtraData());
                    onItemClickListener.onMessageCardClick(rootView, event, 0, msg);
                } else if (view.getId() == R.id.tv_invite_upload_image) {
                    CustomUserCardClickEvent event = new CustomUserCardClickEvent(3, (UserDetailCardData) msg.getExtraData());
                    onItemClickListener.onMessageCardClick(rootView, event, 0, msg);
                } else if (view.getId() == IMAGE_ITEM_INVITE) { //邀请相册
                    CustomUserCardClickEvent event = new CustomUserCardClickEvent(3, (UserDetailCardData) msg.getExtraData());
                    onItemClickListener.onMessageCardClick(rootView, event, 0, msg);
                } else if (view.getId() == IMAGE_ITEM_ID) {//显示图片
                    CustomUserCardClickEvent event = new CustomUserCardClickEvent(4, (UserDetailCardData) msg.getExtraData());
                    // All photos share IMAGE_ITEM_ID, so the clicked photo's index comes from
                    // click_tag_2.
                    event.clickImagePosition = (Integer) view.getTag(R.id.click_tag_2);
                    onItemClickListener.onMessageCardClick(rootView, event, 0, msg);
                } else if (view.getId() == IMAGE_ITEM_MORE) {//更多
                    CustomUserCardClickEvent event = new CustomUserCardClickEvent(6, (UserDetailCardData) msg.getExtraData());
                    onItemClickListener.onMessageCardClick(rootView, event, 0, msg);
                }
            }
            // Analytics tracking runs on every click, whether or not an event was sent above.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Photo tiles all share one id, so they are told apart only by position or by their
     * click_tag_2 index.
     */
    private ImageView createImageView(View view, String uri) {
        ImageView imageView = new ImageView(view.getContext());
        imageView.setId(IMAGE_ITEM_ID);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) DeviceUtils.dpToPixel(view.getContext(), 50), (int) DeviceUtils.dpToPixel(view.getContext(), 50));
        layoutParams.setMarginEnd((int) DeviceUtils.dpToPixel(view.getContext(), 10));
        imageView.setLayoutParams(layoutParams);
        GlideUtil.loadRoundImage(uri, imageView, 1);
        return imageView;
    }

    /**
     * Collects profile tags in a fixed order (cohabitation, dating, age, height, profession,
     * education), skipping zero values and unmapped codes, and shows the cloud only when at least
     * two tags remain.
     */
    private void setTags(UserDetailCardData data) {
        List<String> tags = new ArrayList<>();
        if (data.getTongju() != 0) {
            // Array codes are 1-based; getStringByNum returns null outside the array, and the
            // isEmpty check drops that.
            String tag = getStringByNum(qmFloatTag.getContext(), R.array.user_detail_premarital_cohabitation, data.getTongju());
            if (!TextUtils.isEmpty(tag))
                tags.add(tag);
        }
        if (data.getYuehui() != 0) {
            String tag = getStringByNum(qmFloatTag.getContext(), R.array.user_detail_appointments, data.getYuehui());
            if (!TextUtils.isEmpty(tag))
                tags.add(tag);
        }
        if (data.getOld() != 0) {
            // The age number is followed by the localized user_ege suffix, e.g. 25 plus that
            // suffix.
            tags.add(String.valueOf(data.getOld()) + qmFloatTag.getContext().getString(R.string.user_ege));
        }

        if (data.getHeight() > 0) {
            // MessageFormat fills the height, e.g. 170 gives 170cm.
            tags.add(MessageFormat.format("{0}cm", data.getHeight()));
        }

        if (data.getProfessionV2() != 0) {//职业
            // The profession code is passed as a child id string, and only the first sub-entry's
            // name is used. A missing bean or an empty sub-list adds no tag.
            ProfessionTypeBean bean = ProfessionTypeUtils.getProfessionTypeBeanWithChildId(tvCity.getContext(), String.valueOf(data.getProfessionV2()));
            if (bean != null && bean.getSubDatas() != null && bean.getSubDatas().size() != 0) {
                tags.add(bean.getSubDatas().get(0).getName());
            }
        }

        if (data.getEducation() != 0) {//学历
            String tag = getStringByNum(qmFloatTag.getContext(), R.array.mine_education, data.getEducation());
            if (!TextUtils.isEmpty(tag))
                tags.add(tag);
        }

        // Children are reused by index and cast to TextView, so qmFloatTag must hold only chips
        // from createTagView. Example: 4 old chips and 2 tags rewrite chips 0 and 1, then remove
        // indexes 3 and 2.
        if (tags.size() >= 2) {
            qmFloatTag.setVisibility(View.VISIBLE);
            for (int i = 0; i < tags.size(); i++) {
                String msg = tags.get(i);
                if (i < qmFloatTag.getChildCount()) {
                    TextView itemView = (TextView) qmFloatTag.getChildAt(i);
                    itemView.setText(msg);
                } else {
                    TextView itemView = createTagView(qmFloatTag, msg);
                    qmFloatTag.addView(itemView);
                }
            }

            int showViewsCount = qmFloatTag.getChildCount();
            if (showViewsCount > tags.size()) {
                int delSetpCount = showViewsCount - tags.size();
                for (int i = showViewsCount - 1; i >= showViewsCount - delSetpCount; i--) {
                    qmFloatTag.removeViewAt(i);
                }
            }
        } else {
            // Hidden when fewer than two tags remain; its children are kept for a later bind to
            // reuse.
            qmFloatTag.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one tag chip with 6dp start and end padding and a tint over the rounded background.
     */
    private TextView createTagView(View view, String msg) {
        TextView tv = new TextView(view.getContext());
        tv.setText(msg);
        tv.setTextColor(view.getContext().getResources().getColor(R.color.color_333333));
        tv.setTextSize(14);
        tv.setBackgroundResource(R.drawable.shape_round_f5f5f5);
        tv.setPaddingRelative(ArmsUtils.dip2px(view.getContext(), 6), ArmsUtils.dip2px(view.getContext(), 0), ArmsUtils.dip2px(view.getContext(), 6), ArmsUtils.dip2px(view.getContext(), 0));
        tv.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F5F7")));
        tv.setTextColor(view.getResources().getColor(R.color.color_333333));
        return tv;
    }

    /**
     * Maps a 1-based code to a string array entry: num 1 gives element 0, while 0, negatives or
     * values above the array length give null.
     */
    private String getStringByNum(Context context, @ArrayRes int id, int num) {
        String[] array = context.getResources().getStringArray(id);
        if (num > 0 && num <= array.length) {
            return array[num - 1];
        } else {
            return null;
        }
    }
}
