/*
 * Lists users applying to join a group, each row with a checkbox, and keeps a running count of
 * checked rows. The checked state lives on each GroupApplyMemberBean. mSelectedNum is kept in step
 * with it by onRefreshData, setSelectedAll, onClearSelected and the row click handler, so callers
 * read getSelectedNum instead of counting. onBindViewHolder builds each row from its bean, and a
 * divider is hidden on the last row.
 */
package com.mirovia.chat.group.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemViewClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.model.group.GroupApplyMemberBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupVerifyApplyAdapter extends RecyclerView.Adapter<GroupVerifyApplyAdapter.GroupViewHolder> {

    /**
     * Adapter-owned list created in the constructor; getDatas returns it directly, so callers see
     * the same beans whose checked flags the adapter changes.
     */
    private List<GroupApplyMemberBean> infos;

    private Context mContext;
    /**
     * Count of checked rows, moved alongside the beans' checked flags rather than recomputed from
     * them.
     */
    private int mSelectedNum = 0;
    private OnItemViewClickListener onItemViewClickListener;

    public GroupVerifyApplyAdapter(Context context) {
        infos = new ArrayList<>();
        mContext = context;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void onRefreshData(List<GroupApplyMemberBean> list) {
        // The count resets to zero before the beans are replaced; a null list throws from addAll.
        mSelectedNum = 0;
        infos.clear();
        infos.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * @param isSelectedAll 全选
     */
    public void setSelectedAll(boolean isSelectedAll) {
        for (GroupApplyMemberBean bean : infos) {
            bean.setChecked(isSelectedAll);
        }
        // With every row checked the count equals the row count, so 7 beans give 7; unchecking all
        // gives 0.
        mSelectedNum = isSelectedAll ? infos.size() : 0;
        notifyDataSetChanged();

    }

    public List<GroupApplyMemberBean> getDatas() {
        return infos;
    }

    /**
     * Unchecks every bean and resets the count, then redraws so the checkboxes match.
     */
    public void onClearSelected() {
        mSelectedNum = 0;
        for (GroupApplyMemberBean bean : infos) {
            bean.setChecked(false);
        }
        notifyDataSetChanged();
    }

    public int getSelectedNum() {
        return mSelectedNum;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_apply_member, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GroupViewHolder holder, final int position) {
        final GroupApplyMemberBean data = infos.get(position);

        Context context = holder.mTvGroupName.getContext();

        GlideUtil.loadRoundImage(data.getAvatar(), holder.mIvGroupHead, ArmsUtils.dip2px(mContext, 14));

        holder.mTvGroupName.setText(data.getNickname());

        // The name colour is set on every bind, so a recycled row never keeps the previous user's
        // colour: the VIP colour only when is_vip is exactly "1", otherwise color_333333.
        if (TextUtils.equals(data.getIs_vip(), "1")) {
            holder.mTvGroupName.setTextColor(mContext.getResources().getColor(R.color.color_VIP));
        } else {
            holder.mTvGroupName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }

        if (data.getAdornment() != null) {
            Adornment adornment = data.getAdornment();
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                GlideUtil.load(holder.mIvAvatarFrame, adornment.getAvatarFrameUrl());
            } else {
                // Clearing with resource 0 stops a recycled row from keeping another user's frame;
                // the same is done when there is no adornment at all.
                holder.mIvAvatarFrame.setImageResource(0);
            }

            // A custom name colour overrides the VIP or default colour. Color.parseColor accepts
            // forms such as #RRGGBB and throws IllegalArgumentException on anything else.
            if(!TextUtils.isEmpty(adornment.getNameColor())){
                try {
                    holder.mTvGroupName.setTextColor(Color.parseColor(adornment.getNameColor()));
                } catch (IllegalArgumentException e) {
                    // Keeps the colour set above when the value cannot be parsed.
                }
            }
        } else {
            holder.mIvAvatarFrame.setImageResource(0);
        }

        // Builds the info line as sex, age and optional city joined by " | ". Sex "1" gives the
        // man string and any other value, null included, gives the lady string, so a "1" user aged
        // 25 with no city reads man | 25.
        StringBuilder builder = new StringBuilder();
        if (TextUtils.equals(data.getSex(), "1")) {
            builder.append(context.getString(R.string.man));
        } else {
            builder.append(context.getString(R.string.lady));
        }

        builder.append(" | ");
        builder.append(data.getOld());

        if (!TextUtils.isEmpty(data.getCity())) {
            builder.append(" | ");
            builder.append(data.getCity());
        }

        holder.mTvUserInfo.setText(builder.toString());

        holder.userVerifyStatus.setVisibility(data.isRealVerify() ? View.VISIBLE : View.GONE);

        // A level of 0 is shown as 1; any other value passes to the format string unchanged.
        holder.userTuhaoLevelText.setText(context.getString(R.string.group_apply_tuhao, data.getTuhaov() == 0 ? 1 : data.getTuhaov()));
        holder.userMeiliLevelText.setText(context.getString(R.string.group_apply_meili, data.getMeiliLevel() == 0 ? 1 : data.getMeiliLevel()));

        holder.mTvGroupApplyResult.setText(data.getReason());

        // The checkbox mirrors the bean, so the state survives recycling and the bulk changes made
        // through notifyDataSetChanged.
        holder.mCheckBox.setChecked(data.isChecked());

        // Tapping the avatar opens the applicant's profile; the avatar consumes that click, so the
        // row is not toggled.
        holder.mIvGroupHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.jumpUserDetailsActivity(holder.itemView.getContext(), data.getId(), data.getAvatar(), "", "groupVerify");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A tap anywhere else on the row toggles the bean, updates the checkbox directly without a
        // rebind and moves the count by one. It then passes the position, RecyclerView's default
        // view type and the bean to the listener, if one is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setChecked(!data.isChecked());
                holder.mCheckBox.setChecked(data.isChecked());
                if (data.isChecked()) {
                    mSelectedNum++;
                } else {
                    mSelectedNum--;
                }
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(v, position, getItemViewType(position), data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The divider is hidden only on the final row, so with 4 rows only position 3 hides it.
        if(position >= getItemCount() - 1){
            holder.line.setVisibility(View.GONE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }

    /**
     * Caches the views of one inflated item_group_apply_member so binding does not search the
     * layout again.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {

        CheckBox mCheckBox;
        ImageView mIvGroupHead;
        ImageView mIvAvatarFrame;
        TextView mTvGroupName;
        TextView mTvUserInfo;
        TextView mTvGroupApplyResult;
        ImageView userVerifyStatus;
        TextView userTuhaoLevelText;
        TextView userMeiliLevelText;
        View line;

        public GroupViewHolder(View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.checkbox);
            mIvGroupHead = itemView.findViewById(R.id.ivGroupHead);
            mIvAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
            mTvGroupName = itemView.findViewById(R.id.tvGroupName);
            mTvUserInfo = itemView.findViewById(R.id.tv_user_info);
            mTvGroupApplyResult = itemView.findViewById(R.id.tvGroupApplyResult);
            userVerifyStatus = itemView.findViewById(R.id.user_verify_status);
            userTuhaoLevelText = itemView.findViewById(R.id.user_tuhao_level_text);
            userMeiliLevelText = itemView.findViewById(R.id.user_meili_level_text);
            line = itemView.findViewById(R.id.line);
        }
    }
}
