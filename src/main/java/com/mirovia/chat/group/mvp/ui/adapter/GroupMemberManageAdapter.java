/*
 * Binds group members to rows in a RecyclerView list and turns row taps into a selection count
 * plus callbacks. onRefreshData replaces the list and sets the viewer's role and the sort type,
 * and onLoadMoreData appends to it. onBindViewHolder renders each member: avatar, a voice-room
 * GIF, a role icon chosen by type and sex, age, contribution or online-time text chosen by sort
 * type, seal badge, avatar frame and name colour. A row tap compares the viewer's role with the
 * member's type. It either toggles the member's selected flag and reports action 0 with the bean,
 * or reports action 1. Until onRefreshData has supplied a role, no row can be selected.
 */
package com.mirovia.chat.group.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Glide;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemViewClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊成员管理adapter
 */
public class GroupMemberManageAdapter extends RecyclerView.Adapter<GroupMemberManageAdapter.GroupViewHolder> {
    private Context mContext;
    /**
     * The sort type is "day" until onRefreshData overrides it. mSelfRole stays null until then,
     * and every click-rule branch tests it against a literal role, so a null role lands in the
     * final branch.
     */
    private String mSortType = "day", mSelfRole;//当前用户角色
    private boolean mIsSingle;
    private OnItemViewClickListener<GroupMemberBean> onItemViewClickListener;
    private List<GroupMemberBean> infos = new ArrayList<>();
    /**
     * Only item clicks raise or lower this count, by one per toggle. onClearSelected and
     * onRefreshData reset it to zero, while removeMember and onLoadMoreData leave it as it is.
     */
    private int mSelectedNum = 0;//勾选数量

    /**
     * isSingleSelected only decides whether checkboxes are shown; the click rules in
     * onBindViewHolder do not read it.
     */
    public GroupMemberManageAdapter(Context context, boolean isSingleSelected) {
        this.mContext = context;
        this.mIsSingle = isSingleSelected;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener<GroupMemberBean> onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Clears the flag stored on every bean as well as the counter, then rebinds all rows so each
     * checkbox reads the cleared flag.
     */
    public void onClearSelected() {
        mSelectedNum = 0;
        for (GroupMemberBean bean : infos) {
            bean.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to groupMemberList do
     * not reach the adapter. The count is reset, but any selected flags the new beans already
     * carry are kept and shown.
     */
    public void onRefreshData(String selfRole, String sortType, List<GroupMemberBean> groupMemberList) {
        this.mSelfRole = selfRole;
        this.mSortType = sortType;
        mSelectedNum = 0;
        infos.clear();
        infos.addAll(groupMemberList);
        notifyDataSetChanged();
    }

    /**
     * Only the appended range is announced, starting at the old size; for example, 20 rows plus a
     * page of 10 reports 10 inserts at index 20. Role and sort type stay as the last refresh set
     * them.
     */
    public void onLoadMoreData(List<GroupMemberBean> list) {
        int startPosition = infos.size();
        infos.addAll(list);
        notifyItemRangeInserted(startPosition, list.size());
    }

    /**
     * The full refresh after the removal notice rebinds every row. Click listeners capture the
     * position at bind time, so without the rebind, rows below the removed one would report stale
     * indexes.
     */
    public void removeMember(int position) {
        infos.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's live list rather than a copy, so a caller's edits change the rows
     * without any notify call.
     */
    public List<GroupMemberBean> getGroupMembers() {
        return this.infos;
    }

    public int getSelectedNum() {
        return mSelectedNum;
    }

    /**
     * Clears the Glide request on the wave view so a recycled row does not keep animating the
     * previous member's voice GIF.
     */
    @Override
    public void onViewRecycled(@NonNull GroupViewHolder holder) {
        super.onViewRecycled(holder);
        Glide.with(holder.waveView).clear(holder.waveView);
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_member_manage, parent, false);

        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        // Every view is set on each bind, in both branches, because holders are reused across
        // members. Otherwise a recycled row would keep the previous member's wave, frame, seal or
        // colour.
        final GroupMemberBean data = infos.get(position);

        //群成员头像
        GlideUtil.loadRoundImage(data.getAvatar(), holder.mIvGroupHead, ArmsUtils.dip2px(mContext, 4));

        //语音聊天室水波纹特效
        //不在房间内则隐藏水波纹动效
        if( TextUtils.isEmpty(data.getRoomId()) ){
            holder.waveView.setVisibility(View.GONE);
        }else{
            holder.waveView.setVisibility(View.VISIBLE);
            Glide.with(holder.waveView).asGif()
                    .load(R.drawable.ic_voice_state)
                    .into(holder.waveView);
        }

        //群成员昵称
        holder.mTvGroupName.setText(data.getNickname());

        // The padding is in pixels and separates the role icon from the nickname.
        holder.mTvGroupName.setCompoundDrawablePadding(2);
        //群成员角色
        final String type = data.getType();
        Drawable roleDrawable;
        // Sex "1" picks the male icon, and any other value, including null, picks the female one.
        // A type outside the four known roles, or a null type, gets the visitor icon; for example,
        // type "Elder" with sex "2" shows the female elder icon.
        if (TextUtils.equals(type, "Owner")) {//群主
            roleDrawable = holder.mTvGroupName.getContext().getDrawable(TextUtils.equals(data.getSex(), "1") ? R.drawable.ic_group_role_man_owner : R.drawable.ic_group_role_woman_owner);
        } else if (TextUtils.equals(type, "VicePatriarch")) {//副族长
            roleDrawable = holder.mTvGroupName.getContext().getDrawable(TextUtils.equals(data.getSex(), "1") ? R.drawable.ic_group_role_man_vice_patriarch : R.drawable.ic_group_role_woman_vice_patriarch);
        } else if (TextUtils.equals(type, "Elder")) {//族老
            roleDrawable = holder.mTvGroupName.getContext().getDrawable(TextUtils.equals(data.getSex(), "1") ? R.drawable.ic_group_role_man_elder : R.drawable.ic_group_role_woman_elder);
        } else if (TextUtils.equals(type, "Member")) {//成员
            roleDrawable = holder.mTvGroupName.getContext().getDrawable(TextUtils.equals(data.getSex(), "1") ? R.drawable.ic_group_role_man_member : R.drawable.ic_group_role_woman_member);
        } else {//游客
            roleDrawable = holder.mTvGroupName.getContext().getDrawable(TextUtils.equals(data.getSex(), "1") ? R.drawable.ic_group_role_man_visitor : R.drawable.ic_group_role_woman_visitor);
        }
        holder.mTvGroupName.setCompoundDrawablesWithIntrinsicBounds(roleDrawable, null, null, null);

        //年龄
        holder.mTvGroupOld.setSelected(TextUtils.equals(data.getSex(), "1"));
        // The selected state follows the same sex test, so a state-based drawable on the age view
        // can differ for sex "1".
        holder.mTvGroupOld.setText(data.getOld());

        //贡献/在线时间
        if (TextUtils.equals(mSortType, "day")) {//今日的贡献时间
            holder.mTvGroupPrestige.setText(R.string.group_dedicate_day);
            holder.mTvGroupPrestige.append("：" + data.getWeiwang());
            holder.mTvGroupOnlineTime.setText(data.getOnlineTimestampFormat());
        } else if (TextUtils.equals(mSortType, "all")) {//总的贡献时间
            holder.mTvGroupPrestige.setText(R.string.group_dedicate_total);
            holder.mTvGroupPrestige.append("：" + data.getWeiwang());
            holder.mTvGroupOnlineTime.setText(data.getOnlineTimestampFormat());
        } else if (TextUtils.equals(mSortType, "visitor")) {//游客模式
            //游客模式下在贡献字段显示上次在线时间
            holder.mTvGroupPrestige.setText(data.getOnlineTimestampFormat());
            holder.mTvGroupOnlineTime.setText("");
        }

        //勋章
        if (data.getSeal() == null || TextUtils.isEmpty(data.getSeal().getSealName())
                || TextUtils.isEmpty(data.getSeal().getSealImg())
                || TextUtils.isEmpty(data.getSeal().getBgImg())) {
            // The badge is hidden unless a seal exists and its name, image and background are all
            // non-empty.
            holder.mLayoutSeal.setVisibility(View.GONE);
        } else {
            holder.mLayoutSeal.setVisibility(View.VISIBLE);
            holder.mTvSealName.setText(data.getSeal().getSealName());
            holder.mTvSealName.getPaint().setFakeBoldText(true);
            // An empty text colour falls back to white.
            holder.mTvSealName.setTextColor(Color.parseColor(TextUtils.isEmpty(data.getSeal().getTextColor()) ? "#FFFFFF" : data.getSeal().getTextColor()));
            GlideUtil.loadCenterImage(holder.mIvSealBg, data.getSeal().getBgImg());
            GlideUtil.loadCenterImage(holder.mIvSealLogo, data.getSeal().getSealImg());
        }

        //头像框+昵称颜色
        holder.mTvGroupName.setTextColor(holder.mTvGroupName.getResources().getColor(R.color.color_333333));
        // The name colour is first reset to the default grey so a reused row cannot keep an
        // earlier member's adornment colour. A missing adornment, or one without a frame URL,
        // clears the frame image by setting resource 0.
        if (data.getAdornment() != null) {
            Adornment adornment = data.getAdornment();
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                GlideUtil.load(holder.mIvAvatarFrame, adornment.getAvatarFrameUrl());
            } else {
                holder.mIvAvatarFrame.setImageResource(0);
            }
            if (!TextUtils.isEmpty(adornment.getNameColor())) {
                try {
                    holder.mTvGroupName.setTextColor(Color.parseColor(adornment.getNameColor()));
                } catch (IllegalArgumentException e) {
                    // Keeps the colour set above when the value cannot be parsed.
                }
            }
        } else {
            holder.mIvAvatarFrame.setImageResource(0);
        }

        //单项选择时隐藏勾选框
        holder.mCheckBox.setVisibility(mIsSingle ? View.GONE : View.VISIBLE);
        // The checkbox reads the flag stored on the bean, so the selection survives scrolling and
        // view reuse.
        holder.mCheckBox.setChecked(data.isSelected());

        //头像
        holder.mIvGroupHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A member with a room id opens that live room; everyone else opens the
                // user-details screen tagged with the "group_members" source. The click is tracked
                // for analytics in both cases.
                if( !TextUtils.isEmpty(data.getRoomId()) )
                {//在房间(跳转语音房间)
                    RouterHelper.jumpLiveRoomActivity(holder.itemView.getContext(), 1, data.getRoomId(), "", "", "");
                }
                else
                {
                    RouterHelper.jumpUserDetailsActivity(holder.itemView.getContext(),
                            data.getUser_id(), data.getAvatar(), "", "group_members");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        //item点击
        holder.itemView.setOnClickListener(view -> {
            // A toggle is allowed when the viewer's role may manage the member's type. Owner may
            // manage anyone except Owner, VicePatriarch anyone except Owner and VicePatriarch, and
            // Elder only Member and Visitor. A toggle flips the bean's flag, the checkbox and the
            // count, then reports action 0 with the bean. For example, an Elder tapping another
            // Elder row falls to the last branch and reports action 1 with null.
            if (TextUtils.equals(mSelfRole, "Owner")
                    && !TextUtils.equals(data.getType(), "Owner")) {//群主可勾选除群主以外的所有成员
                data.setSelected(!data.isSelected());
                holder.mCheckBox.setChecked(data.isSelected());
                if (data.isSelected()) {
                    mSelectedNum++;
                } else {
                    mSelectedNum--;
                }

                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(view, position, 0, data);
                }

            } else if (TextUtils.equals(mSelfRole, "VicePatriarch")
                    && !TextUtils.equals(data.getType(), "Owner")
                    && !TextUtils.equals(data.getType(), "VicePatriarch")) {//副族长可勾选除群主/副族长以外的所有成员

                data.setSelected(!data.isSelected());
                holder.mCheckBox.setChecked(data.isSelected());
                if (data.isSelected()) {
                    mSelectedNum++;
                } else {
                    mSelectedNum--;
                }

                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(view, position, 0, data);
                }

            } else if (TextUtils.equals(mSelfRole, "Elder")
                    && (TextUtils.equals(data.getType(), "Member") || TextUtils.equals(data.getType(), "Visitor"))) {//族老可勾选成员和游客

                data.setSelected(!data.isSelected());
                holder.mCheckBox.setChecked(data.isSelected());
                if (data.isSelected()) {
                    mSelectedNum++;
                } else {
                    mSelectedNum--;
                }
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(view, position, 0, data);
                }

            } else if (TextUtils.equals(mSelfRole, "Owner")
                    && TextUtils.equals(data.getType(), "Owner")) {//群主点击自己
                // The owner tapping their own row is not a toggle: it reports action 1 with the
                // bean so the listener can tell it apart from the null case below.
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(view, position, 1, data);
                }
            } else {

                // A null bean with action 1 marks a tap on a member this viewer may not select.
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(view, position, 1, null);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return this.infos.size();
    }

    /**
     * Looks up each child view once by id so binding does not search the layout again.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {
        CheckBox mCheckBox;
        ImageView mIvGroupHead;
        ImageView waveView;
        ImageView mIvAvatarFrame;
        TextView mTvGroupName;
        ConstraintLayout mLayoutSeal;
        TextView mTvSealName;
        ImageView mIvSealLogo;
        ImageView mIvSealBg;
        ImageView mIvGroupVipTab;
        TextView mTvGroupOld;
        TextView mTvGroupPrestige;
        TextView mTvGroupOnlineTime;
        View mLine;

        public GroupViewHolder(View view) {
            super(view);
            mCheckBox = view.findViewById(R.id.checkbox);
            mIvGroupHead = view.findViewById(R.id.ivGroupHead);
            waveView = view.findViewById(R.id.waveView);
            mIvAvatarFrame = view.findViewById(R.id.ivAvatarFrame);
            mTvGroupName = view.findViewById(R.id.tvGroupName);
            mLayoutSeal = view.findViewById(R.id.layoutSeal);
            mTvSealName = view.findViewById(R.id.tvSealName);
            mIvSealLogo = view.findViewById(R.id.ivSealIcon);
            mIvSealBg = view.findViewById(R.id.ivSealBg);
            mIvGroupVipTab = view.findViewById(R.id.ivGroupVipTab);
            mTvGroupOld = view.findViewById(R.id.tvGroupOld);
            mTvGroupPrestige = view.findViewById(R.id.tvGroupPrestige);
            mTvGroupOnlineTime = view.findViewById(R.id.tvGroupOnlineTime);
            mLine = view.findViewById(R.id.line);
        }
    }
}
