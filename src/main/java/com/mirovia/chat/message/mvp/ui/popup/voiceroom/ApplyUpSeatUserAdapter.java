/*
 * Shows the users who have applied for a seat as RecyclerView rows. Each row has a 1-based rank,
 * nickname, rounded avatar, verified badge and role-and-gender icon, plus accept and refuse
 * buttons. The adapter owns its list: setDatas replaces it, while removeData and clearDatas shrink
 * it, and each is followed by a full redraw. Button taps go to the single OnClickAcceptListener
 * with the user id, the bound position and the adapter itself, so the receiver can call removeData
 * on it. setOnClickAcceptListener has to be called before rows are tapped, because the click
 * handlers call the listener directly.
 */
package com.mirovia.chat.message.mvp.ui.popup.voiceroom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.voiceroom.VoiceRoomApplyUserBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ApplyUpSeatUserAdapter extends RecyclerView.Adapter<ApplyUpSeatUserAdapter.ApplyWheatHolder> {

    private Context mContext;

    /**
     * Created empty in the constructor and never replaced, so setDatas copies entries into it
     * rather than keeping the caller's list.
     */
    private List<VoiceRoomApplyUserBean> mUserList;

    private OnClickAcceptListener mOnClickAcceptListener;

    public ApplyUpSeatUserAdapter(Context context) {
        this.mUserList = new ArrayList<>();
        this.mContext = context;
    }

    @Override
    public ApplyWheatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row its layout params from
        // the RecyclerView and leaves adding it to the RecyclerView.
        return new ApplyWheatHolder(LayoutInflater.from(mContext).inflate(R.layout.item_apply_wheat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ApplyWheatHolder viewHolder, int position) {
        // A null entry skips all binding, so a recycled row keeps showing whatever it last
        // displayed.
        VoiceRoomApplyUserBean user = mUserList.get(position);
        if (user != null) {

            // The rank is position plus one, so the first applicant shows "1", and the
            // empty-string concatenation turns the sum into text.
            viewHolder.tvCount.setText(position + 1 + "");
            viewHolder.tvName.setText(user.getNickname());
            // The corner radius is 6 dp converted to pixels for the row's device.
            GlideUtil.loadRoundImage(user.getAvatar(), viewHolder.ivAvatar, ArmsUtils.dip2px(viewHolder.itemView.getContext(), 6));

            if (user.getVerified()) {
                viewHolder.tvAvatar.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvAvatar.setVisibility(View.GONE);
            }

            // An empty or null role leaves ivGender untouched, so a recycled row keeps its
            // previous icon.
            String roles = user.getRoles();
            if (!TextUtils.isEmpty(roles)) {
                Drawable drawable = null;
                // Gender is compared as text: only a value whose string form is "1" picks the man
                // variant, and any other value picks the woman variant. A role other than the four
                // named falls through to the visitor icon.
                if (TextUtils.equals(roles, "Owner")) { // 群主
                    drawable = viewHolder.ivGender.getContext().getDrawable(TextUtils.equals(user.getGender() + "", "1") ? R.drawable.group_role_man_owner : R.drawable.group_role_woman_owner);
                } else if (TextUtils.equals(roles, "VicePatriarch")) { // 副族长
                    drawable = viewHolder.ivGender.getContext().getDrawable(TextUtils.equals(user.getGender() + "", "1") ? R.drawable.group_role_man_vice_patriarch : R.drawable.group_role_woman_vice_patriarch);
                } else if (TextUtils.equals(roles, "Elder")) { // 长老
                    drawable = viewHolder.ivGender.getContext().getDrawable(TextUtils.equals(user.getGender() + "", "1") ? R.drawable.group_role_man_elder : R.drawable.group_role_woman_elder);
                } else if (TextUtils.equals(roles, "Member")) { // 成员
                    drawable = viewHolder.ivGender.getContext().getDrawable(TextUtils.equals(user.getGender() + "", "1") ? R.drawable.group_role_man_member : R.drawable.group_role_woman_member);
                } else { // 游客
                    drawable = viewHolder.ivGender.getContext().getDrawable(TextUtils.equals(user.getGender() + "", "1") ? R.drawable.group_role_man_visitor : R.drawable.group_role_woman_visitor);
                }
                GlideUtil.load(viewHolder.ivGender, drawable);
            }

            // The handler captures this bind's user and position, and the full redraw after a
            // removal rebinds rows so their captured positions match the shrunken list.
            viewHolder.tvAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickAcceptListener.onAcceptClick(user.getUserId(), position, ApplyUpSeatUserAdapter.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            viewHolder.tvRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickAcceptListener.onRefuseClick(user.getUserId(), position, ApplyUpSeatUserAdapter.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }

    public void removeData(int position) {

        // Positions at or past the end are ignored, e.g. with 3 users removeData(3) does nothing.
        if (position >= mUserList.size()) {
            return;
        }
        mUserList.remove(position);
        // A full redraw rebinds every row so rank numbers shift down after a removal.
        notifyDataSetChanged();
    }

    public void clearDatas() {
        mUserList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mUserList.size();
    }

    public void setOnClickAcceptListener(OnClickAcceptListener mOnClickAcceptListener) {
        this.mOnClickAcceptListener = mOnClickAcceptListener;
    }

    /**
     * Replaces the whole list with the given entries, and later changes to the caller's list don't
     * reach the adapter.
     */
    public void setDatas(List<VoiceRoomApplyUserBean> apply) {
        mUserList.clear();
        mUserList.addAll(apply);
        notifyDataSetChanged();
    }

    /**
     * Looks each view up once when the row is created, so binding needs no further findViewById
     * calls.
     */
    static class ApplyWheatHolder extends RecyclerView.ViewHolder {

        private TextView tvCount;
        private ImageView ivAvatar;
        private ImageView ivGender;
        private TextView tvName;
        private TextView tvAvatar;
        private TextView tvAccept;
        private TextView tvRefuse;

        public ApplyWheatHolder(View itemView) {
            super(itemView);

            tvCount = itemView.findViewById(R.id.tv_count);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            ivGender = itemView.findViewById(R.id.iv_gender);
            tvName = itemView.findViewById(R.id.tv_name);
            // tvAvatar holds the view with id tvAuth, which onBindViewHolder shows only for
            // verified users.
            tvAvatar = itemView.findViewById(R.id.tvAuth);
            tvAccept = itemView.findViewById(R.id.tv_accept);
            tvRefuse = itemView.findViewById(R.id.tv_refuse);
        }
    }

}
