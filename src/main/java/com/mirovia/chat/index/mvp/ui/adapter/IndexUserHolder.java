/*
 * Binds one user entry of the index list to a recycled row: avatar, name colour, decoration frame,
 * membership medal, verification badge, profile tags, online state, a voice-room wave animation
 * and an accost or chat button. The constructor looks up the child views once. setData sets
 * visibility and content for most of them on every bind, so a reused row does not keep the
 * previous user's state. It also stores the bound UserInfoBean, which the click handlers and
 * setAccost read later. A button click either opens a one-to-one chat or is passed, with the
 * position, to the adapter's view click listener, and setAccost then marks the user as contacted.
 */
package com.mirovia.chat.index.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonres.util.DensityUtils;
import com.mirovia.chat.commonres.widget.StarLevelView;
import com.mirovia.chat.commonsdk.db.dao.PickupListDao;
import com.mirovia.chat.commonsdk.db.dao.UserClipDao;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.AudioWaveView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.SPHelper;
import com.mirovia.chat.index.R;
import com.mirovia.chat.index.mvp.model.entity.IndexContentBean;
import com.mirovia.chat.index.mvp.model.entity.UserInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;

public class IndexUserHolder extends BaseHolder<IndexContentBean> {

    /**
     * The user from the most recent setData call. The click listeners read it when the click
     * happens, and setAccost writes to it, so setAccost must not be called before the first bind.
     */
    private UserInfoBean thisUserInfoBean;
    Group groupTuhao;
    TextView tvTuhao;
    ImageView ivTuhaoBg;
    ImageView ivTuhao;
    ImageView ivHead;
    ImageView ivAvatarFrame;
    ImageView ivNobleMedal;
    View vOnline;
    AudioWaveView waveView;
    TextView tvName;
    TextView tvAuth;
    TextView tvCity;
    TextView tvAge;
    TextView tvHeihgt;
    TextView tvOccupation;
    TextView tvSign;
    TextView tvHint;
    TextView tvAccost;//搭讪  私聊
    TextView tvOnlineTime;
    TextView tvRoomState;
    ImageView ivAccost;
    View line;  //分割线
    TextView accostHint;
    StarLevelView starLevelView;

    /**
     * Each lookup runs once per holder, and setData reuses these references for every user bound
     * to this row.
     */
    public IndexUserHolder(View itemView) {
        super(itemView);

        groupTuhao = itemView.findViewById(R.id.group_tuhao);
        tvTuhao = itemView.findViewById(R.id.tv_tuhao);
        ivTuhaoBg = itemView.findViewById(R.id.iv_tuhao_bg);
        ivTuhao = itemView.findViewById(R.id.iv_tuhao_icon);
        ivHead = itemView.findViewById(R.id.ivHead);
        ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
        ivNobleMedal = itemView.findViewById(R.id.ivNobleMedal);
        vOnline = itemView.findViewById(R.id.v_online);
        waveView = itemView.findViewById(R.id.waveView);
        tvName = itemView.findViewById(R.id.tvName);
        tvAuth = itemView.findViewById(R.id.tvAuth);
        tvCity = itemView.findViewById(R.id.tvCity);
        tvAge = itemView.findViewById(R.id.tv_age);
        tvHeihgt = itemView.findViewById(R.id.tv_height);
        tvOccupation = itemView.findViewById(R.id.tv_occupation);
        tvSign = itemView.findViewById(R.id.tvSign);
        tvHint = itemView.findViewById(R.id.tv_hint);
        tvAccost = itemView.findViewById(R.id.tvAccost);
        tvOnlineTime = itemView.findViewById(R.id.tvOnlineTime);
        tvRoomState = itemView.findViewById(R.id.tvRoomState);
        ivAccost = itemView.findViewById(R.id.iv_accost);
        line = itemView.findViewById(R.id.line);
        accostHint = itemView.findViewById(R.id.accost_hint);
        starLevelView = itemView.findViewById(R.id.starLevelView);
    }

    @Override
    protected void onRelease() {
        // Stops the wave animation when the holder is released, so a recycled row does not keep
        // animating.
        super.onRelease();
        if (waveView != null) {
            waveView.stopAnim();
        }
    }

    /**
     * setData makes the divider visible again at its start, so this must be called after setData
     * to stay in effect.
     */
    public void hintLine() {
        line.setVisibility(View.GONE);
    }

    @Override
    public void setData(IndexContentBean indexContentBean, int position) {

        Context context = itemView.getContext();

        // Restores the divider that hintLine may have hidden for the user previously bound to this
        // row.
        line.setVisibility(View.VISIBLE);
        thisUserInfoBean = indexContentBean.userInfoBean;

        // Loads the avatar with corners of 10 dp, converted to pixels for the current screen
        // density.
        GlideUtil.loadRoundImage(thisUserInfoBean.getAvatar(), ivHead, DensityUtils.dip2px(context, 10));
        tvName.getPaint().setFakeBoldText(true);
        tvName.setText(thisUserInfoBean.getNickname());
        if (thisUserInfoBean.isShowHint()) {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(thisUserInfoBean.getHintTips());
        } else {
            tvHint.setVisibility(View.GONE);
        }

        // This is the default name colour. A parseable adornment name colour replaces it further
        // down.
        if (thisUserInfoBean.getIs_vip() == 1) {
            tvName.setTextColor(context.getResources().getColor(R.color.color_VIP));
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

        // The hint appears only on the first row, only for a male viewer, and only while the
        // shared preference "hasChatUp" is still false.
        if (position == 0 && LoginUserService.getInstance().isMale() && !SPHelper.getBooleanSF(context, "hasChatUp", false)) {
            accostHint.setVisibility(View.VISIBLE);
        } else {
            accostHint.setVisibility(View.GONE);
        }

        // A roomId takes priority over vpRoomId. In the vpRoomId branch tvAccost, tvRoomState and
        // the tvSign colour are set as for a user without a room.
        if (!TextUtils.isEmpty(thisUserInfoBean.getRoomId())) {
            tvAccost.setVisibility(View.GONE);
            tvRoomState.setVisibility(View.VISIBLE);
            waveView.setVisibility(View.VISIBLE);
            // The seven bar heights rise and fall symmetrically: 3, 6, 9, 12, 9, 6, 3 dp. At a
            // density of 2 they are about 6, 12, 18, 24, 18, 12 and 6 px.
            waveView.setArray(new int[]{ArmsUtils.dip2px(context, 3), ArmsUtils.dip2px(context, 6), ArmsUtils.dip2px(context, 9), ArmsUtils.dip2px(context, 12), ArmsUtils.dip2px(context, 9), ArmsUtils.dip2px(context, 6), ArmsUtils.dip2px(context, 3)}, "#FFFFFF");
            waveView.setSpaceAndMinHeight(5, 3);
            // Starts the animation only if it is not already running, so rebinding the same row
            // does not restart it.
            if (!waveView.isAnim()) {
                waveView.startAnim();
            }
            tvSign.setTextColor(Color.parseColor("#B630F8"));
        } else if (!TextUtils.isEmpty(thisUserInfoBean.getVpRoomId())) {
            tvAccost.setVisibility(View.VISIBLE);
            tvRoomState.setVisibility(View.GONE);
            tvSign.setTextColor(Color.parseColor("#999999"));
            waveView.setVisibility(View.VISIBLE);
            waveView.setArray(new int[]{ArmsUtils.dip2px(context, 3), ArmsUtils.dip2px(context, 6), ArmsUtils.dip2px(context, 9), ArmsUtils.dip2px(context, 12), ArmsUtils.dip2px(context, 9), ArmsUtils.dip2px(context, 6), ArmsUtils.dip2px(context, 3)}, "#FFFFFF");
            waveView.setSpaceAndMinHeight(5, 3);
            if (!waveView.isAnim()) {
                waveView.startAnim();
            }
        } else {
            tvAccost.setVisibility(View.VISIBLE);
            waveView.setVisibility(View.GONE);
            tvRoomState.setVisibility(View.GONE);
            // Hiding the view alone would leave the animation running, so it is also stopped here.
            waveView.stopAnim();
            tvSign.setTextColor(Color.parseColor("#999999"));
        }
        // The frame is cleared with resource 0 both when there is no adornment and when its frame
        // URL is empty, so a reused row never shows the previous user's frame.
        if (thisUserInfoBean.getAdornment() != null) {
            Adornment adornmentBean = thisUserInfoBean.getAdornment();
            if (!TextUtils.isEmpty(adornmentBean.getAvatarFrameUrl())) {
                GlideUtil.load(ivAvatarFrame, adornmentBean.getAvatarFrameUrl());
            } else {
                ivAvatarFrame.setImageResource(0);
            }
            if (!TextUtils.isEmpty(adornmentBean.getNameColor())) {
                try {
                    tvName.setTextColor(Color.parseColor(adornmentBean.getNameColor()));
                } catch (IllegalArgumentException e) {
                    // Keeps the colour set above when the value cannot be parsed.
                }
            }
        } else {
            ivAvatarFrame.setImageResource(0);
        }


        /*视频会员、聊天会员标记*/
        if (thisUserInfoBean.isVideoVipCard() && thisUserInfoBean.isChatVipCard()) {
            ivNobleMedal.setVisibility(View.VISIBLE);
            GlideUtil.load(ivNobleMedal, R.drawable.ic_label_member_svip);
        } else if (thisUserInfoBean.isVideoVipCard()) {
            ivNobleMedal.setVisibility(View.VISIBLE);
            GlideUtil.load(ivNobleMedal, R.drawable.ic_label_video_vip);
        } else if (thisUserInfoBean.isChatVipCard()) {
            ivNobleMedal.setVisibility(View.VISIBLE);
            GlideUtil.load(ivNobleMedal, R.drawable.ic_label_chat_vip);
        } else {
            ivNobleMedal.setVisibility(View.GONE);
        }
        // The verified badge is hidden when sex is "1". For any other value it shows only when
        // real_verify_status is 3.
        if (TextUtils.equals(thisUserInfoBean.getSex(), "1")) {
            tvAuth.setVisibility(View.GONE);
        } else {
            if (thisUserInfoBean.getReal_verify_status() == 3) {
                tvAuth.setVisibility(View.VISIBLE);
            } else {
                tvAuth.setVisibility(View.GONE);
            }
        }
        // An empty intro clears the text as well as hiding the view.
        if (TextUtils.isEmpty(thisUserInfoBean.getIntro())) {
            tvSign.setText("");
            tvSign.setVisibility(View.GONE);
        } else {
            tvSign.setVisibility(View.VISIBLE);
            tvSign.setText(thisUserInfoBean.getIntro());
        }

        /*城市，年龄，身高，角标，显示逻辑*/
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(thisUserInfoBean.getCity())) {
            builder.append(thisUserInfoBean.getCity()).append(" | ");
        }
        builder.append(MessageFormat.format("{0}{1}", thisUserInfoBean.getOld(), context.getString(R.string.user_ege)));

        if (thisUserInfoBean.getHeight() > 140) {
            builder.append(" | ").append(MessageFormat.format("{0}cm", thisUserInfoBean.getHeight()));
        }


        // The age tag needs a non-empty sex. "2" gets the woman icon in pink, and any other
        // non-empty value gets the man icon in blue.
        if (!TextUtils.isEmpty(thisUserInfoBean.getSex())) {

            tvAge.setVisibility(View.VISIBLE);
            if (TextUtils.equals(thisUserInfoBean.getSex(), "2")) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_sex_woman);
                // setCompoundDrawables uses the drawable's own bounds, so they are set to the
                // intrinsic size first; otherwise the icon could be drawn with empty bounds.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvAge.setCompoundDrawables(drawable, null, null, null);
                tvAge.setBackgroundResource(R.drawable.bg_user_info);
                tvAge.setTextColor(Color.parseColor("#FF4D94"));
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_sex_man);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvAge.setCompoundDrawables(drawable, null, null, null);
                tvAge.setBackgroundResource(R.drawable.bg_user_info_man);
                tvAge.setTextColor(Color.parseColor("#0091FF"));
            }
            if (!TextUtils.isEmpty(thisUserInfoBean.getOld())) {
                tvAge.setText(thisUserInfoBean.getOld());
            }
        } else {
            tvAge.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(thisUserInfoBean.getCity())) {
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(thisUserInfoBean.getCity());
        } else {
            tvCity.setVisibility(View.GONE);
        }
        // Any non-zero height is shown with a "cm" suffix. For example, a height of 170 gives
        // "170cm".
        if (thisUserInfoBean.getHeight() != 0) {
            tvHeihgt.setVisibility(View.VISIBLE);
            tvHeihgt.setText(thisUserInfoBean.getHeight() + "cm");
        } else {
            tvHeihgt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(thisUserInfoBean.getProfession())) {
            tvOccupation.setVisibility(View.VISIBLE);
            tvOccupation.setText(thisUserInfoBean.getProfession());
        } else {
            tvOccupation.setVisibility(View.GONE);
        }
        // An online user gets the dot. An offline user gets the formatted last-online time
        // instead.
        if (thisUserInfoBean.isOnLine()) {
            vOnline.setVisibility(View.VISIBLE);
            tvOnlineTime.setVisibility(View.GONE);
        } else {
            vOnline.setVisibility(View.GONE);
            tvOnlineTime.setVisibility(View.VISIBLE);
            tvOnlineTime.setText(thisUserInfoBean.getOnlineTimestampFormat());
        }

        // For a male viewer, the user counts as already contacted when is_accost is 1 or when
        // there is a pickup record for the pair (viewer id, user id). In that case the button
        // becomes a selected private-chat button.
        if (LoginUserService.getInstance().isMale()) {
            if (thisUserInfoBean.getIs_accost() == 1 || PickupListDao.getInstance().isPickup(LoginUserService.getInstance().getId(), thisUserInfoBean.getU_id())) {//是否已经搭讪过
                tvAccost.setText(R.string.user_private_chat);
                ivAccost.setVisibility(View.GONE);
                tvAccost.setBackgroundResource(R.drawable.index_ic_chat);
                tvAccost.setSelected(true);
            } else {
                // Before the position check below, a new user gets the "new" label and anyone else
                // gets the accost label.
                if (thisUserInfoBean.isNewUser()) {
                    tvAccost.setText(R.string.user_new);
                    tvAccost.setBackgroundResource(R.drawable.index_ic_new);
                } else {
                    tvAccost.setText(R.string.user_accost);
                    tvAccost.setBackgroundResource(R.drawable.index_ic_accost);
                }

                // The first row shows the extra accost icon, but only for a user who is not new.
                // The label is set to accost again here. Every other row hides the icon and clears
                // its image.
                if (position == 0 && !thisUserInfoBean.isNewUser()) {
                    ivAccost.setVisibility(View.VISIBLE);
                    tvAccost.setBackgroundResource(R.drawable.index_ic_accost);
                    tvAccost.setText(R.string.user_accost);
                } else {
                    ivAccost.setVisibility(View.GONE);
                    ivAccost.setImageResource(0);
                }
                tvAccost.setSelected(false);
            }
        } else {
            // For any viewer who is not male, the clap record is checked instead of the pickup
            // record. Both states use the chat background, and only the label and the selected
            // state tell them apart.
            if (thisUserInfoBean.getIs_accost() == 1 || UserClipDao.getInstance().isClap(LoginUserService.getInstance().getId(), thisUserInfoBean.getU_id())) {//是否已经拍过
                tvAccost.setText(R.string.user_private_chat);
                tvAccost.setBackgroundResource(R.drawable.index_ic_chat);
                tvAccost.setSelected(true);
            } else {
                tvAccost.setText(R.string.user_clap);
                tvAccost.setBackgroundResource(R.drawable.index_ic_chat);
                tvAccost.setSelected(false);
            }
        }

        // The star height is set on every bind, before the star level is decided.
        starLevelView.setHeight(ArmsUtils.dip2px(itemView.getContext(), 10));
        //金星等级
        if (LoginUserService.getInstance().getSex() == 2 && thisUserInfoBean.getGoldStar() > 0) {
            starLevelView.setVisibility(View.VISIBLE);
            starLevelView.setStarLevel(thisUserInfoBean.getGoldStar());
        } else {
            starLevelView.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind so they capture the current position. This check
        // repeats the test used for the label: the pickup record for a male viewer and the clap
        // record for any other viewer.
        tvAccost.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The contact state is read again when the click happens, not when the row was
                // bound. A record or is_accost change after the bind therefore changes what the
                // click does.
                if ((thisUserInfoBean.getIs_accost() == 1 || (LoginUserService.getInstance().isMale() ? PickupListDao.getInstance().isPickup(LoginUserService.getInstance().getId(), thisUserInfoBean.getU_id()) : UserClipDao.getInstance().isClap(LoginUserService.getInstance().getId(), thisUserInfoBean.getU_id())))) {//是否已经搭讪过
                    // An already contacted user opens the one-to-one chat directly, passing
                    // "indexOnline" as the source tag. The adapter listener is not called in this
                    // case.
                    RouterHelper.jumpC2CChatActivity(itemView.getContext(),
                            thisUserInfoBean.getU_id(),
                            thisUserInfoBean.getNickname(),
                            thisUserInfoBean.getAvatar(),
                            "indexOnline");
                } else {
                    // Otherwise the click goes to the adapter's listener with tvAccost and the row
                    // position. Nothing happens if no listener is set.
                    if (mOnViewClickListener != null) {
                        mOnViewClickListener.onViewClick(tvAccost, position);
                    }
                }
            }
        });

        // Avatar clicks are forwarded with the row position and then reported to the Sensors
        // analytics SDK.
        ivHead.setOnClickListener(v -> {
            if (mOnViewClickListener != null) {
                mOnViewClickListener.onViewClick(v, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Hint clicks are handled the same way as avatar clicks.
        tvHint.setOnClickListener(v -> {
            if (mOnViewClickListener != null) {
                mOnViewClickListener.onViewClick(v, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Switches the button to the private-chat label and background and hides the accost icon,
     * without rebinding the row.
     */
    public void setAccost() {

        ivAccost.setVisibility(View.GONE);
        tvAccost.setText(R.string.user_private_chat);
        tvAccost.setBackgroundResource(R.drawable.index_ic_chat);

        // Setting is_accost to 1 on the bound bean makes later clicks open the chat directly. It
        // also keeps the chat state when this bean is bound again.
        thisUserInfoBean.setIs_accost(1);
    }

}
