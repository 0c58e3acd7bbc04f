/*
 * Binds visitor records to item_visitor rows as tip rows or profile cards. Items of type 2 become
 * a tip row; every other item becomes a profile card whose fields depend on the visitor's sex and
 * on need_vague. Callers load pages through update and may register an OnChildClickListener, which
 * receives heartbeat taps. Taps on the card root open the user details screen directly through
 * RouterHelper. Whether a visitor already got a heartbeat is read from both the bean's clip flag
 * and UserClipDao for the logged-in user's id.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.db.dao.UserClipDao;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.module.entity.VisitorData;

import java.text.MessageFormat;

/**
 * Rows are recycled, so each branch of convert sets the visibility of every view it owns rather
 * than relying on the layout defaults.
 */
public class VisitorAdapter extends BaseQuickAdapter<VisitorData.VisitorBean, BaseViewHolder> {
    private OnChildClickListener mOnChildClickListener;

    public VisitorAdapter() {
        super(R.layout.item_visitor);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorData.VisitorBean item) {
        // In this library, setGone(id, flag) shows the view when flag is true and sets it to GONE
        // otherwise. A type 2 item hides the card and shows only the tip text.
        if (item.getType() == 2) {
            helper.setGone(R.id.include_tips, true).setGone(R.id.cl_content, false);
            helper.setText(R.id.tv_more_hint, item.getTips());
            helper.setGone(R.id.tv_open_tips, false);
            item.getTips().equals(mContext.getString(R.string.more_visitor));
        } else {
            TextView tvNickname = helper.getView(R.id.tv_nickname);

            String date;
            try {
                // Drops the first five characters of created_at. A null value or one shorter than
                // five characters throws, which leaves date empty and hides the date views below.
                date = item.getCreated_at().substring(5);
            } catch (Exception e) {
                e.printStackTrace();
                date = "";
            }

            helper.setGone(R.id.include_tips, false).setGone(R.id.cl_content, true);

            // Sex 1 cards show noble medal, level, VIP icon and time. Other cards show city,
            // verification, age, date and distance instead.
            if (item.getSex() == 1) {
                helper.setGone(R.id.tv_city, false)
                        .setGone(R.id.iv_auth_icon, false)
                        .setGone(R.id.tv_distance, false)
                        .setGone(R.id.tv_old, false)
                        .setGone(R.id.tv_date, false);

                // 贵族勋章
                if (item.getAdornment() != null &&
                        !TextUtils.isEmpty(item.getAdornment().getNobleMedalUrl())) {
                    helper.setGone(R.id.iv_noble, true);
                    GlideUtil.load(helper.getView(R.id.iv_noble), item.getAdornment().getNobleMedalUrl());
                } else {
                    helper.setGone(R.id.iv_noble, false);
                }

                // 等级标签
                if (item.getTuhaov() > 0) {
                    helper.setGone(R.id.tv_level, true)
                            .setText(R.id.tv_level, "LV" + item.getTuhaov());
                } else {
                    helper.setGone(R.id.tv_level, false);
                }

                // VIP 图标
                helper.setGone(R.id.iv_vip_icon, item.getIs_vip() == 1)
                        .setGone(R.id.tv_time, !TextUtils.isEmpty(date))
                        .setText(R.id.tv_time, date);
            } else {
                // btn_heartbeat is hidden here, and the check below sets it to GONE again for any
                // visitor whose sex is not 1.
                helper.setGone(R.id.iv_noble, false)
                        .setGone(R.id.tv_level, false)
                        .setGone(R.id.iv_vip_icon, false)
                        .setGone(R.id.tv_time, false)
                        .setGone(R.id.btn_heartbeat, false)
                        .setGone(R.id.tv_city, !TextUtils.isEmpty(item.getCity()))
                        .setGone(R.id.iv_auth_icon, (item).getReal_verify_status() == 1)
                        .setGone(R.id.tv_old, (item).getOld() > 0)
                        .setText(R.id.tv_old, MessageFormat.format(mContext.getString(R.string.user_old), item.getOld()))
                        .setText(R.id.tv_city, MessageFormat.format(mContext.getString(R.string.user_city), item.getCity()))
                        .setGone(R.id.tv_date, !TextUtils.isEmpty(date))
                        .setText(R.id.tv_date, date);

                // The distance is bucketed: 12.7 shows as "12km |" (truncated by the int cast),
                // 0.4 or exactly 1 shows "<1km |", and 0, negative or 50 and above hide the label.
                if (item.getDistance() > 1 && item.getDistance() < 50) {
                    helper.setGone(R.id.tv_distance, true);
                    helper.setText(R.id.tv_distance, (int) (item.getDistance()) + "km |");
                } else if (item.getDistance() > 0 && item.getDistance() <= 1) {
                    helper.setGone(R.id.tv_distance, true);
                    helper.setText(R.id.tv_distance, "<1km |");
                } else {
                    helper.setGone(R.id.tv_distance, false);
                }
            }

            // The heartbeat button appears only when the logged-in user is not male, the visitor's
            // sex is 1 and the card is not blurred.
            if (!LoginUserService.getInstance().isMale() && item.getSex() == 1 && item.getNeed_vague() == 0) {
                helper.getView(R.id.btn_heartbeat).setVisibility(View.VISIBLE);

                Button btnHeartbeat = helper.getView(R.id.btn_heartbeat);
                btnHeartbeat.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        // Repeats the already-clipped check when tapped, because a clip may be
                        // recorded in UserClipDao after the row was bound. The position is read at
                        // tap time so it matches the row's current place in the list.
                        if (mOnChildClickListener != null && !item.isClip() &&
                                !UserClipDao.getInstance().isClap(LoginUserService.getInstance().getId(), item.getId()))
                            mOnChildClickListener.onClick(btnHeartbeat, item, helper.getAbsoluteAdapterPosition());
                    }
                });

                // The button's look is decided only while binding. A clip recorded later shows the
                // check mark only after the row is bound again.
                if (!item.isClip() &&
                        !UserClipDao.getInstance().isClap(LoginUserService.getInstance().getId(), item.getId())) {
                    btnHeartbeat.setBackgroundResource(R.drawable.shape_user_heartbeat_bg);
                    btnHeartbeat.setText(R.string.heart_beat);
                } else {
                    btnHeartbeat.setBackgroundResource(R.drawable.shape_user_clip_success);
                    btnHeartbeat.setText("√");
                }
            } else {
                helper.getView(R.id.btn_heartbeat).setVisibility(View.GONE);
            }

            if (item.getNeed_vague() == 0) {
                // The corner radius of 15dp is converted to pixels for the current screen density.
                GlideUtil.loadRoundImage(item.getAvatar(), helper.getView(R.id.iv_avatar), (int) DeviceUtils.dpToPixel(helper.itemView.getContext(), 15f));
                // 昵称不模糊，关闭软件绘制层
                tvNickname.setLayerType(View.LAYER_TYPE_NONE, null);
                tvNickname.setText(item.getNickname());
                helper.getView(R.id.fl_root).setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        RouterHelper.jumpUserDetailsActivity(mContext, item.getId(), item.getAvatar(),
                                "", "visitor_history");
                    }
                });
            } else {
                // Blurred cards load the avatar without rounding and show a placeholder while it
                // loads.
                Glide.with(helper.getView(R.id.iv_avatar))
                        .load(item.getAvatar())
                        .placeholder(R.drawable.ic_default_conner)
                        .into((ImageView) helper.getView(R.id.iv_avatar));

                // 昵称使用软件绘制层
                tvNickname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                tvNickname.setText(new SpannableString(item.getNickname()));
                // The root click is set in both branches so a recycled row never keeps the handler
                // of its previous item.
                helper.getView(R.id.fl_root).setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        RouterHelper.jumpUserDetailsActivity(mContext, item.getId(), item.getAvatar(),
                                "", "visitor_history");
                    }
                });
            }
        }
    }

    /**
     * A null, missing or empty list returns without touching the data. A refresh that brings no
     * visitors therefore keeps the old rows. Otherwise, refresh replaces all rows and a later page
     * is appended.
     */
    public void update(VisitorData visitorData, boolean isRefresh) {
        if (visitorData == null || visitorData.getList() == null || visitorData.getList().isEmpty())
            return;

        if (isRefresh)
            setNewData(visitorData.getList());
        else
            addData(visitorData.getList());
    }

    /**
     * Only one listener is kept, and a new call replaces it. With no listener set, heartbeat taps
     * do nothing.
     */
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.mOnChildClickListener = onChildClickListener;
    }

    /**
     * Receives the tapped button, its visitor and the row's adapter position.
     */
    public interface OnChildClickListener {
        void onClick(View v, VisitorData.VisitorBean visitBean, int position);
    }
}
