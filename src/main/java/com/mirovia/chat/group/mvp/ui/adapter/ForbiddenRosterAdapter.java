/*
 * Shows a roster of users, each with an avatar, an optional seal badge, the text from
 * getForbid_send_expire_text and a remark line, with an optional multi-select mode. Rows come in
 * through onRefreshData, which replaces them, and onLoadMoreData, which appends them. Selection is
 * kept both as each bean's selected flag and in mSelectMemberList. getSelectMembers rebuilds the
 * selection from the flags, while getSelectMemberList returns the list itself. Taps toggle
 * selection only when no OnItemViewClickListener is set; with a listener set, each tap is
 * forwarded to it instead.
 */
package com.mirovia.chat.group.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemViewClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.mvp.model.entity.ForbiddenUserBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 禁言用户列表 Adapter
 */
public class ForbiddenRosterAdapter extends RecyclerView.Adapter<ForbiddenRosterAdapter.GroupViewHolder> {
    // 是否在进行多选
    private boolean isChooseModel = false;
    private List<ForbiddenUserBean> infos = new ArrayList<>();
    private List<ForbiddenUserBean> mSelectMemberList = new ArrayList<>();
    private OnItemViewClickListener onItemViewClickListener;

    private boolean isChatRoom;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * 是否进行多选
     *
     * @param isChooseModel 是否进行多选
     */
    public void setChooseModel(boolean isChooseModel) {
        // A call with the same mode returns early. A real switch clears every flag and the list,
        // so the new mode starts with nothing picked.
        if (this.isChooseModel == isChooseModel) {
            return;
        }
        this.isChooseModel = isChooseModel;
        for (ForbiddenUserBean bean : infos) {
            bean.setSelected(false);
        }
        mSelectMemberList.clear();
        notifyDataSetChanged();
    }

    /**
     * There is no all-members row here, so select-all marks every row and the list becomes a copy
     * of infos; for example, 5 rows give 5 selected.
     */
    public void setSelectAll(boolean selectAll) {
        for (ForbiddenUserBean bean : infos) {
            bean.setSelected(selectAll);
        }
        if (selectAll) {
            mSelectMemberList.clear();
            mSelectMemberList.addAll(infos);
        } else {
            mSelectMemberList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Reads the flags rather than mSelectMemberList, so the result also covers beans that arrive
     * with their flag already set through onLoadMoreData. A new list is built on each call.
     */
    public List<ForbiddenUserBean> getSelectMembers() {
        List<ForbiddenUserBean> selectMembers = new ArrayList<>();
        for (ForbiddenUserBean bean : infos) {
            if (bean.isSelected()) {
                selectMembers.add(bean);
            }
        }
        return selectMembers;
    }

    /**
     * Rows are replaced without resetting choose mode or clearing mSelectMemberList;
     * getSelectMembers reads only the new rows.
     */
    public void onRefreshData(List<ForbiddenUserBean> roomBeans) {
        infos.clear();
        infos.addAll(roomBeans);
        notifyDataSetChanged();
    }

    public void onLoadMoreData(List<ForbiddenUserBean> imRoomBean) {
        int index = infos.size();
        infos.addAll(imRoomBean);
        notifyItemRangeInserted(index, imRoomBean.size());
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<ForbiddenUserBean> getSelectMemberList() {
        return mSelectMemberList;
    }


    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forbidden_user, parent, false);
        return new GroupViewHolder(view);
    }

    /**
     * Each bound state is set on both branches because holders are recycled. The checkbox shows
     * checked only in choose mode for a selected bean.
     */
    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        ForbiddenUserBean bean = infos.get(position);
        if (isChooseModel) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        if (isChooseModel && bean.isSelected()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        GlideUtil.loadRoundImage(bean.getAvatar(), holder.mIvGroupHead, ArmsUtils.dip2px(holder.itemView.getContext(), 12));
        holder.mTvGroupName.setText(bean.getNickname());

        if (bean.getIs_vip() == 1) {
            holder.mIvGroupVipTab.setVisibility(View.VISIBLE);
            holder.mTvGroupName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_VIP));
        } else {
            holder.mIvGroupVipTab.setVisibility(View.GONE);
            holder.mTvGroupName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_333333));
        }

        // Sex "1" gets the boy background; any other value, including null, gets the girl
        // background.
        if (TextUtils.equals(bean.getSex(), "1")) {
            holder.mTvGroupOld.setBackgroundResource(R.drawable.ic_label_sex_boy_bg);
        } else {
            holder.mTvGroupOld.setBackgroundResource(R.drawable.ic_label_sex_girl_bg);
        }

        // The seal badge shows only when the seal exists and its name, icon and background are all
        // non-empty. A missing text colour falls back to white.
        if (bean.getSeal() != null && !TextUtils.isEmpty(bean.getSeal().getSealName()) && !TextUtils.isEmpty(bean.getSeal().getSealImg()) && !TextUtils.isEmpty(bean.getSeal().getBgImg())) {
            holder.mLayoutSeal.setVisibility(View.VISIBLE);
            holder.mTvSealName.setText(bean.getSeal().getSealName());
            holder.mTvSealName.getPaint().setFakeBoldText(true);
            holder.mTvSealName.setTextColor(Color.parseColor(TextUtils.isEmpty(bean.getSeal().getTextColor()) ? "#FFFFFF" : bean.getSeal().getTextColor()));
            GlideUtil.loadCenterImage(holder.mIvSealBg, bean.getSeal().getBgImg());
            GlideUtil.loadCenterImage(holder.mIvSealLogo, bean.getSeal().getSealImg());
        } else {
            holder.mLayoutSeal.setVisibility(View.GONE);
        }

        holder.mTvGroupOld.setText(bean.getOld());
        holder.mTvGroupTips.setText(bean.getForbid_send_expire_text());
        // The remark line is the group_forbidden_remark label, a full-width colon and getNote();
        // for example, label L and note N give "L：N".
        holder.mTvGroupNote.setText(MessageFormat.format("{0}：{1}", holder.itemView.getContext().getText(R.string.group_forbidden_remark), bean.getNote()));

        if (bean.getAdornment() != null) {
            Adornment adornment = bean.getAdornment();
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                GlideUtil.load(holder.mIvAvatarFrame, adornment.getAvatarFrameUrl());
            } else {
                holder.mIvAvatarFrame.setImageResource(0);
            }
            // Overrides the VIP or default colour set above; an unparsable value keeps it.
            if (!TextUtils.isEmpty(adornment.getNameColor())) {
                try {
                    holder.mTvGroupName.setTextColor(Color.parseColor(adornment.getNameColor()));
                } catch (IllegalArgumentException e) {
                    // Keeps the colour set above when the value cannot be parsed.
                }
            }
        } else {
            // Clearing with resource 0 keeps a recycled holder from showing another user's frame.
            holder.mIvAvatarFrame.setImageResource(0);
        }
        // With a listener set, each tap is forwarded with the position captured at bind time and
        // nothing is toggled here. Otherwise, choose mode flips the checkbox and keeps the flag
        // and mSelectMemberList in step, and normal mode opens the user's details page.
        holder.itemView.setOnClickListener(view -> {
            if (onItemViewClickListener != null) {
                onItemViewClickListener.onItemClick(view, position, getItemViewType(position), bean);
            } else {
                if (isChooseModel) {
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    bean.setSelected(holder.checkBox.isChecked());
                    if (bean.isSelected()) {
                        mSelectMemberList.add(bean);
                    } else {
                        mSelectMemberList.remove(bean);
                    }
                } else {
                    RouterHelper.jumpUserDetailsActivity(holder.itemView.getContext(), bean.getUser_id(), bean.getAvatar(), "", "forbiddenRoster");
                }
            }

            // The tap is reported to the analytics SDK whichever branch ran.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    /**
     * Item views are found once when the holder is created; the view with id ivSealIcon backs
     * mIvSealLogo.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        ImageView mIvGroupHead;
        ImageView mIvAvatarFrame;
        TextView mTvGroupName;
        ImageView mIvGroupVipTab;
        ConstraintLayout mLayoutSeal;
        TextView mTvSealName;
        ImageView mIvSealLogo;
        ImageView mIvSealBg;
        TextView mTvGroupOld;
        TextView mTvGroupTips;
        TextView mTvGroupNote;
        View mLine;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
            mIvGroupHead = itemView.findViewById(R.id.ivGroupHead);
            mIvAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
            mTvGroupName = itemView.findViewById(R.id.tvGroupName);
            mIvGroupVipTab = itemView.findViewById(R.id.ivGroupVipTab);
            mLayoutSeal = itemView.findViewById(R.id.layoutSeal);
            mTvSealName = itemView.findViewById(R.id.tvSealName);
            mIvSealLogo = itemView.findViewById(R.id.ivSealIcon);
            mIvSealBg = itemView.findViewById(R.id.ivSealBg);
            mTvGroupOld = itemView.findViewById(R.id.tvGroupOld);
            mTvGroupTips = itemView.findViewById(R.id.tvGroupTips);
            mTvGroupNote = itemView.findViewById(R.id.tvGroupNote);
            mLine = itemView.findViewById(R.id.view_line);
        }
    }
}
