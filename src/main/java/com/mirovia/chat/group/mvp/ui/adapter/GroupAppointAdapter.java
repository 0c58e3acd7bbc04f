/*
 * Shows a group's officers in an expandable list with three fixed sections: owner, vice-patriarchs
 * (limit 2) and elders (limit 5). refreshData and addMember sort members into three lists by their
 * type string, and the adapter works out the child rows from those lists. When a section is under
 * its limit and the viewing user's role allows it, the section gets one extra "appoint" row.
 * getChildType tells these rows apart from member rows, so getChildView inflates and reuses the
 * right layout for each. Callers get the member behind a row through getChildMember, which returns
 * null for an appoint row.
 */
package com.mirovia.chat.group.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;

import java.util.ArrayList;
import java.util.List;

public class GroupAppointAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    /**
     * Holds at most one entry that is shown: the owner section reports a single child whenever
     * this list is not empty.
     */
    private List<GroupMemberBean> mOwner = new ArrayList<>();
    private List<GroupMemberBean> mVicePatriarchList = new ArrayList<>();
    private List<GroupMemberBean> mElderList = new ArrayList<>();
    /**
     * Chooses which contribution label the member rows show. Only "day" and "all" are checked.
     */
    private String mType;
    /**
     * The role of the user viewing the list. It decides whether appoint rows appear: "Owner" can
     * add vice-patriarchs and elders, and "VicePatriarch" can add elders only.
     */
    private String mGroupRole;

    public GroupAppointAdapter(Context context, String groupRole) {
        mContext = context;
        this.mGroupRole = groupRole;
    }

    /**
     * Rebuilds all three sections from scratch, so the list passed in must not be null. Members
     * whose type is not "Owner", "VicePatriarch" or "Elder" are dropped.
     */
    public void refreshData(String type, List<GroupMemberBean> groupMemberBeans) {
        this.mType = type;
        this.mOwner.clear();
        this.mVicePatriarchList.clear();
        this.mElderList.clear();

        for (GroupMemberBean groupMemberBean : groupMemberBeans) {
            if (TextUtils.equals(groupMemberBean.getType(), "Owner")) {
                mOwner.add(groupMemberBean);
            } else if (TextUtils.equals(groupMemberBean.getType(), "VicePatriarch")) {
                mVicePatriarchList.add(groupMemberBean);
            } else if (TextUtils.equals(groupMemberBean.getType(), "Elder")) {
                mElderList.add(groupMemberBean);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Adds to the end of the matching section without checking the section limit or duplicates. A
     * member with an unknown type changes nothing, but the list is still redrawn.
     */
    public void addMember(GroupMemberBean groupMemberBean) {
        if (TextUtils.equals(groupMemberBean.getType(), "Owner")) {
            mOwner.add(groupMemberBean);
        } else if (TextUtils.equals(groupMemberBean.getType(), "VicePatriarch")) {
            mVicePatriarchList.add(groupMemberBean);
        } else if (TextUtils.equals(groupMemberBean.getType(), "Elder")) {
            mElderList.add(groupMemberBean);
        }
        notifyDataSetChanged();
    }

    /**
     * Matching uses the bean's equals. The member is removed from the first section that holds it,
     * and only its first occurrence is removed.
     */
    public void removeMember(GroupMemberBean groupMemberBean) {
        if (mOwner.contains(groupMemberBean)) {
            mOwner.remove(groupMemberBean);
        } else if (mVicePatriarchList.contains(groupMemberBean)) {
            mVicePatriarchList.remove(groupMemberBean);
        } else if (mElderList.contains(groupMemberBean)) {
            mElderList.remove(groupMemberBean);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // The section count is fixed, so all three headers show even when a section has no
        // members.
        return 3;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition == 0) {
            // The owner section has no appoint row, so it has 1 row if the list has any entry and
            // 0 otherwise.
            return mOwner.size() == 0 ? 0 : 1;
        } else if (groupPosition == 1) {

            // Example: with the viewer as "Owner" and one vice-patriarch, this returns 2. Row 0 is
            // the member and row 1 is the appoint row. With two vice-patriarchs, or with any other
            // role, it returns the plain list size.
            if (mVicePatriarchList.size() < 2 && TextUtils.equals(mGroupRole, "Owner")) {
                return mVicePatriarchList.size() + 1;
            }

            return mVicePatriarchList.size();
        }

        // The elder section works the same way with a limit of 5, and both owners and
        // vice-patriarchs get the appoint row. For example, 3 elders give 4 rows for those roles.
        if (mElderList.size() < 5 && (TextUtils.equals(mGroupRole, "Owner") ||
                TextUtils.equals(mGroupRole, "VicePatriarch"))) {
            return mElderList.size() + 1;
        }

        return mElderList.size();
    }

    @Override
    public int getChildTypeCount() {
        // Two view types, so the list hands back a recycled view only to rows of the same type.
        // This keeps each tag cast in getChildView matching its holder class.
        return 2;
    }

    /**
     * Returns null for an appoint row, since its position is past the end of its section's list.
     * The owner section always returns the first owner, whatever the child position.
     */
    public GroupMemberBean getChildMember(int groupPosition, int childPosition) {
        if (groupPosition == 0 && mOwner.size() > 0) {
            return mOwner.get(0);
        } else if (groupPosition == 1 && childPosition < mVicePatriarchList.size()) {
            return mVicePatriarchList.get(childPosition);
        } else if (groupPosition == 2 && childPosition < mElderList.size()) {
            return mElderList.get(childPosition);
        }
        return null;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // A position past the end of the list can only be the extra appoint row that
        // getChildrenCount added.
        if (groupPosition == 1) {
            if (childPosition < mVicePatriarchList.size())
                return 0;
            else
                return 1;
        } else if (groupPosition == 2) {
            if (childPosition < mElderList.size())
                return 0;
            else
                return 1;
        }

        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the position, not a member. getChildMember is how callers get the bean behind a
        // row.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupRoleViewHolder groupRoleViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_member_role, parent, false);
            groupRoleViewHolder = new GroupRoleViewHolder();
            groupRoleViewHolder.tvGroupRole = convertView.findViewById(R.id.tvGroupRole);
            convertView.setTag(groupRoleViewHolder);
        } else {
            groupRoleViewHolder = (GroupRoleViewHolder) convertView.getTag();
        }

        if (groupPosition == 0) {
            groupRoleViewHolder.tvGroupRole.setText(R.string.group_role_owner);
        } else if (groupPosition == 1) {
            groupRoleViewHolder.tvGroupRole.setText(R.string.group_role_vice_patriarch);
            // Appends the current count against the limit. For example, one vice-patriarch shows
            // "（ 1/2）" after the title.
            groupRoleViewHolder.tvGroupRole.append("（ " + mVicePatriarchList.size() + "/2）");
        } else {
            groupRoleViewHolder.tvGroupRole.setText(R.string.group_role_elder);
            groupRoleViewHolder.tvGroupRole.append("（ " + mElderList.size() + "/5）");
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Type 0 is a member row and type 1 is an appoint row. Each type inflates its own layout
        // and tags it with its own holder.
        if (getChildType(groupPosition, childPosition) == 0) {
            MemberViewHolder memberViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_group_member, parent, false);
                memberViewHolder = new MemberViewHolder();
                memberViewHolder.ivGroupHead = convertView.findViewById(R.id.ivGroupHead);
                memberViewHolder.ivAvatarFrame = convertView.findViewById(R.id.ivAvatarFrame);
                memberViewHolder.tvGroupName = convertView.findViewById(R.id.tvGroupName);
                memberViewHolder.tvGroupOld = convertView.findViewById(R.id.tvGroupOld);
                memberViewHolder.tvGroupPrestige = convertView.findViewById(R.id.tvGroupPrestige);
                memberViewHolder.tvNewUserTab = convertView.findViewById(R.id.tvNewUserTab);
                memberViewHolder.line = convertView.findViewById(R.id.view_line);
                convertView.setTag(memberViewHolder);
            } else {
                memberViewHolder = (MemberViewHolder) convertView.getTag();
            }

            GroupMemberBean groupMemberBean;
            Drawable drawable;
            if (groupPosition == 0) {
                groupMemberBean = mOwner.get(childPosition);
                drawable = mContext.getDrawable(TextUtils.equals(groupMemberBean.getSex(), "1") ? R.drawable.ic_group_role_man_owner : R.drawable.ic_group_role_woman_owner);
                // The owner section has one row, so the divider is always hidden there.
                memberViewHolder.line.setVisibility(View.GONE);
            } else if (groupPosition == 1) {
                groupMemberBean = mVicePatriarchList.get(childPosition);
                drawable = mContext.getDrawable(TextUtils.equals(groupMemberBean.getSex(), "1") ? R.drawable.ic_group_role_man_vice_patriarch : R.drawable.ic_group_role_woman_vice_patriarch);
                // The divider is hidden on position 1, the last possible vice-patriarch row, since
                // the limit is 2.
                if (childPosition == 1) {
                    memberViewHolder.line.setVisibility(View.GONE);
                } else {
                    memberViewHolder.line.setVisibility(View.VISIBLE);
                }
            } else {
                groupMemberBean = mElderList.get(childPosition);
                drawable = mContext.getDrawable(TextUtils.equals(groupMemberBean.getSex(), "1") ? R.drawable.ic_group_role_man_elder : R.drawable.ic_group_role_woman_elder);
                // Position 4 is the last possible elder row under the limit of 5, so its divider
                // is hidden.
                if (childPosition == 4) {
                    memberViewHolder.line.setVisibility(View.GONE);
                } else {
                    memberViewHolder.line.setVisibility(View.VISIBLE);
                }
            }

            // Uses a 12dp corner radius, converted to pixels for the screen density.
            GlideUtil.loadRoundImage(groupMemberBean.getAvatar(), memberViewHolder.ivGroupHead, ArmsUtils.dip2px(mContext, 12));

            memberViewHolder.tvGroupName.setText(groupMemberBean.getNickname());
            memberViewHolder.tvGroupName.setCompoundDrawablePadding(2);
            memberViewHolder.tvGroupName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            memberViewHolder.tvGroupOld.setText(groupMemberBean.getOld());
            // The age view is marked selected when the sex code is "1", the same value that picks
            // the "man" role icon above.
            memberViewHolder.tvGroupOld.setSelected(TextUtils.equals(groupMemberBean.getSex(), "1"));

            // For any mType other than "day" or "all", this row does not set the contribution
            // text.
            if (TextUtils.equals(mType, "day")) {
                memberViewHolder.tvGroupPrestige.setText(R.string.group_dedicate_day);
                memberViewHolder.tvGroupPrestige.append("：" + groupMemberBean.getWeiwang());
            } else if (TextUtils.equals(mType, "all")) {
                memberViewHolder.tvGroupPrestige.setText(R.string.group_dedicate_total);
                memberViewHolder.tvGroupPrestige.append("：" + groupMemberBean.getWeiwang());
            }

            // The new-user tag shows only when the member is new and the logged-in user is male.
            memberViewHolder.tvNewUserTab.setVisibility(groupMemberBean.isNewUser() && LoginUserService.getInstance().isMale() ? View.VISIBLE : View.GONE);
            // Resets the name colour before the adornment check, because a reused view may still
            // carry the previous member's custom colour.
            memberViewHolder.tvGroupName.setTextColor(memberViewHolder.tvGroupName.getResources().getColor(R.color.color_333333));

            if (groupMemberBean.getAdornment() != null) {
                Adornment adornment = groupMemberBean.getAdornment();
                if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                    GlideUtil.load(memberViewHolder.ivAvatarFrame, adornment.getAvatarFrameUrl());
                } else {
                    // Clears any frame left in a reused view when the member has no frame URL.
                    memberViewHolder.ivAvatarFrame.setImageResource(0);
                }
                if (!TextUtils.isEmpty(adornment.getNameColor())) {
                    try {
                        memberViewHolder.tvGroupName.setTextColor(Color.parseColor(adornment.getNameColor()));
                    } catch (IllegalArgumentException e) {
                        // Keeps the colour set above when the value cannot be parsed.
                    }
                }
            } else {
                memberViewHolder.ivAvatarFrame.setImageResource(0);
            }
        } else {
            AppointViewHolder appointViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_appoint, parent, false);
                appointViewHolder = new AppointViewHolder();
                appointViewHolder.tvGroupAppoint = convertView.findViewById(R.id.tvGroupAppoint);
                convertView.setTag(appointViewHolder);
            } else {
                appointViewHolder = (AppointViewHolder) convertView.getTag();
            }

            // Group 0 never has an appoint row, so only the two other sections set text here.
            if (groupPosition == 1) {
                appointViewHolder.tvGroupAppoint.setText(R.string.group_add_vice_patriarch);
            } else if (groupPosition == 2) {
                appointViewHolder.tvGroupAppoint.setText(R.string.group_add_elder);
            }
        }
        return convertView;
    }

    private static class GroupRoleViewHolder {
        private TextView tvGroupRole;
    }

    private static class MemberViewHolder {
        ImageView ivGroupHead;
        ImageView ivAvatarFrame;
        TextView tvGroupName;
        TextView tvGroupOld;
        TextView tvGroupPrestige;
        TextView tvNewUserTab;
        View line;
    }

    private static class AppointViewHolder {
        private TextView tvGroupAppoint;
    }
}
