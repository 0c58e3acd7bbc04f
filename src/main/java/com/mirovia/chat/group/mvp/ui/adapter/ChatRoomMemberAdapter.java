/*
 * Drives a member list for a group or chat room in which a row whose user_id is "-1" stands for
 * all members, with an optional multi-select mode. Rows arrive through onRefreshData, which
 * replaces them and resets selection, or onLoadMoreData, which appends without touching selection.
 * Selection is held in two places that the methods keep in step: each bean's selected flag, which
 * binding reads, and mSelectMemberList, which callers get through getSelectMemberList. Each change
 * to the selection posts a count on EventBus under the tag "select_num", and a click on the
 * all-members row finally posts allMemberCount or 0 instead of the list size.
 */
package com.mirovia.chat.group.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Html;
import android.text.InputFilter;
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
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemViewClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 信聊房 群成员
 */
public class ChatRoomMemberAdapter extends RecyclerView.Adapter<ChatRoomMemberAdapter.GroupViewHolder> {
    // 是否在进行多选
    private boolean isChooseModel = false;
    /**
     * Rows in display order. The all-members row, when present, is expected at index 0, because
     * setChooseModel, setSelectAll and the click handler only look for it there.
     */
    private List<GroupMemberBean> infos = new ArrayList<>();
    /**
     * Beans the user has picked. A click on an individual member drops a picked all-members row,
     * and a click on the all-members row drops every individual member, so a click never leaves
     * both kinds here.
     */
    private List<GroupMemberBean> mSelectMemberList = new ArrayList<>();
    private OnItemViewClickListener<GroupMemberBean> onItemViewClickListener;

    private boolean isVisitor;
    private boolean isChatRoom;
    /**
     * Total shown on the all-members row and posted as the selection count when that row is
     * picked. The caller sets it, and it is not derived from infos.
     */
    private int allMemberCount;

    public ChatRoomMemberAdapter(boolean isChatRoom) {
        this.isChatRoom = isChatRoom;
    }

    public ChatRoomMemberAdapter(boolean isChatRoom, boolean isVisitor) {
        this.isChatRoom = isChatRoom;
        this.isVisitor = isVisitor;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener<GroupMemberBean> onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * 是否进行多选
     *
     * @param isChooseModel 是否进行多选
     */
    public void setChooseModel(boolean isChooseModel) {
        // Returns early when the mode is unchanged, so a repeated call neither clears the
        // selection nor posts a count. onRefreshData flips the flag first so that this check
        // passes.
        if (this.isChooseModel == isChooseModel) {
            return;
        }
        this.isChooseModel = isChooseModel;
        for (GroupMemberBean bean : infos) {
            bean.setSelected(false);
        }
        // Leaving multi-select drops the all-members row from the head of the list, so in normal
        // mode that row is hidden. Turning choose mode back on does not re-add it; only a later
        // refresh made in choose mode keeps it.
        if (!isChooseModel) {
            if (infos.size() != 0 && TextUtils.equals(infos.get(0).getUser_id(), "-1")) {
                infos.remove(0);
            }
        }
        mSelectMemberList.clear();
        // Posts 0, since the list was just cleared.
        EventBus.getDefault().post(mSelectMemberList.size(), "select_num");
        notifyDataSetChanged();
    }

    public void setAllMemberCount(int memberCount) {
        this.allMemberCount = memberCount;
    }

    /**
     * Marks every row except the all-members row, which is always left unselected here.
     */
    public void setSelectAll(boolean selectAll) {
        for (GroupMemberBean bean : infos) {
            if (!TextUtils.equals(bean.getUser_id(), "-1")) {
                bean.setSelected(selectAll);
            } else {
                bean.setSelected(false);
            }
        }
        // The list is rebuilt from infos, and the all-members row is removed only if it sits at
        // index 0. For example, rows [-1, A, B] give a list of [A, B] and a posted count of 2.
        if (selectAll) {
            mSelectMemberList.clear();
            mSelectMemberList.addAll(infos);
            if (mSelectMemberList.size() != 0) {
                GroupMemberBean members = mSelectMemberList.get(0);
                if (TextUtils.equals(members.getUser_id(), "-1")) {
                    mSelectMemberList.remove(members);
                }
            }
        } else {
            mSelectMemberList.clear();
        }
        EventBus.getDefault().post(mSelectMemberList.size(), "select_num");
        notifyDataSetChanged();
    }

    public void onRefreshData(List<GroupMemberBean> roomBeans) {
        infos.clear();
        infos.addAll(roomBeans);
        // 先翻转状态再还原，强制按当前模式重置选中状态
        boolean isChooseModel = this.isChooseModel;
        this.isChooseModel = !isChooseModel;
        setChooseModel(isChooseModel);
        notifyDataSetChanged();
        mSelectMemberList.clear();
        EventBus.getDefault().post(mSelectMemberList.size(), "select_num");
    }

    /**
     * Appended rows keep whatever selected flag they carry and are not added to mSelectMemberList.
     * Only the new range is notified, so existing rows are not rebound.
     */
    public void onLoadMoreData(List<GroupMemberBean> imRoomBean) {
        int index = infos.size();
        infos.addAll(imRoomBean);
        notifyItemRangeInserted(index, imRoomBean.size());
    }

    /**
     * Returns the live list, not a copy. Later selection changes show through it, and edits by the
     * caller change the adapter's state.
     */
    public List<GroupMemberBean> getSelectMemberList() {
        return mSelectMemberList;
    }


    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_room_member, parent, false);
        return new GroupViewHolder(view);
    }

    /**
     * Each view state is set on both branches because holders are recycled; leaving one out would
     * show the previous row's checkbox, frame or colour. The checkbox shows checked only when
     * choose mode is on and the bean is selected.
     */
    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        GroupMemberBean bean = infos.get(position);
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
        // The all-members row gets a fixed icon with 12dp corners, a 30-character limit, a string
        // parsed as HTML and the allMemberCount total. Regular rows get 8dp corners and a
        // 7-character limit. The filter is reset on each bind because a recycled holder may still
        // carry the other kind's limit.
        if (TextUtils.equals(bean.getUser_id(), "-1")) {
            GlideUtil.loadRoundImage(R.drawable.ic_message_all_member_room, holder.mIvGroupHead, ArmsUtils.dip2px(holder.itemView.getContext(), 12));
            holder.mTvGroupName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            holder.mTvGroupName.setText(Html.fromHtml(holder.mTvGroupName.getResources().getString(R.string.group_member_all)));
            holder.mTvGroupOld.setVisibility(View.GONE);
            holder.mTvGroupPrestige.setText(MessageFormat.format(holder.mTvGroupPrestige.getResources().getString(R.string.group_member_num), allMemberCount));
            holder.mTvGroupOnlineTime.setText("");
        } else {
            GlideUtil.loadRoundImage(bean.getAvatar(), holder.mIvGroupHead, ArmsUtils.dip2px(holder.itemView.getContext(), 8));
            holder.mTvGroupName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
            holder.mTvGroupName.setText(bean.getNickname());
            holder.mTvGroupOld.setVisibility(View.VISIBLE);
            // Visitors see only the online time, placed in the prestige field, with the second
            // text blanked. Other users see the group_dedicate_day label in a chat room, or
            // group_dedicate_total otherwise, followed by getWeiwang(), with the online time
            // below.
            if (isVisitor) {
                holder.mTvGroupPrestige.setText(bean.getOnlineTimestampFormat());
                holder.mTvGroupOnlineTime.setText("");
            } else if (isChatRoom) {
                holder.mTvGroupPrestige.setText(R.string.group_dedicate_day);
                holder.mTvGroupPrestige.append("：" + bean.getWeiwang());
                holder.mTvGroupOnlineTime.setText(bean.getOnlineTimestampFormat());
            } else {
                holder.mTvGroupPrestige.setText(R.string.group_dedicate_total);
                holder.mTvGroupPrestige.append("：" + bean.getWeiwang());
                holder.mTvGroupOnlineTime.setText(bean.getOnlineTimestampFormat());
            }
        }

        // The VIP or default colour is set first so that a parsable adornment name colour below
        // can override it.
        if (bean.getIs_vip() == 1) {
            holder.mIvGroupVipTab.setVisibility(View.VISIBLE);
            holder.mTvGroupName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_VIP));
        } else {
            holder.mIvGroupVipTab.setVisibility(View.GONE);
            holder.mTvGroupName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_333333));
        }
        // The selected state on the age view marks sex "1"; any other value, including null,
        // leaves it unselected.
        holder.mTvGroupOld.setSelected(TextUtils.equals(bean.getSex(), "1"));
        // Shown only when the member is new and the logged-in user is male.
        holder.mTvNewUserTab.setVisibility(bean.isNewUser() && LoginUserService.getInstance().isMale() ? View.VISIBLE : View.GONE);

        if (bean.getAdornment() != null) {
            Adornment adornment = bean.getAdornment();
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                GlideUtil.load(holder.mIvAvatarFrame, adornment.getAvatarFrameUrl());
            } else {
                // Resource 0 clears the frame so a recycled holder does not keep the previous
                // member's frame.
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
        holder.mTvGroupOld.setText(bean.getOld());
        holder.mTvNewMemberTab.setVisibility(View.GONE);
        holder.mTvGroupStar.setVisibility(bean.getIsGroupStar() == 1 ? View.VISIBLE : View.GONE);
        // Without a listener, each click opens the member's details page, even in choose mode.
        // With a listener, choose mode toggles selection here, and normal mode forwards the click
        // with the position captured at bind time.
        holder.itemView.setOnClickListener(view -> {
            if (onItemViewClickListener != null) {
                if (isChooseModel) {
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    bean.setSelected(holder.checkBox.isChecked());
                    if (bean.isSelected()) {
                        mSelectMemberList.add(bean);
                    } else {
                        mSelectMemberList.remove(bean);
                    }
                    // 判断是点击的 [全部成员]
                    if (!TextUtils.equals(bean.getUser_id(), "-1")) {
                        // Picking an individual member drops a selected all-members row from both
                        // its flag and the list, then rebinds index 0, where that row is assumed
                        // to sit.
                        for (GroupMemberBean roomBean : infos) {
                            if (TextUtils.equals(roomBean.getUser_id(), "-1")) {
                                if (roomBean.isSelected()) {
                                    roomBean.setSelected(false);
                                    mSelectMemberList.remove(roomBean);
                                    notifyItemChanged(0);
                                    break;
                                }
                            }
                        }
                        EventBus.getDefault().post(mSelectMemberList.size(), "select_num");
                    } else {
                        // Picking the all-members row clears every selection through
                        // setSelectAll(false), which also posts 0, then restores this row's flag
                        // so the list holds only it. The count posted afterwards is allMemberCount
                        // when the row is selected, for example 120 for a room of 120, and 0
                        // otherwise.
                        boolean isSelected = bean.isSelected();
                        setSelectAll(false);
                        bean.setSelected(isSelected);
                        mSelectMemberList.clear();
                        if (isSelected) {
                            mSelectMemberList.add(bean);
                        }
                        EventBus.getDefault().post(isSelected ? allMemberCount : 0, "select_num");
                    }
                } else {
                    onItemViewClickListener.onItemClick(view, position, getItemViewType(position), bean);
                }
            } else {
                RouterHelper.jumpUserDetailsActivity(holder.itemView.getContext(), bean.getUser_id(), bean.getAvatar(), "", "group_members");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    /**
     * Holds the item views, looked up once when the holder is created so that binding does not
     * search the view tree each time.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        ImageView mIvGroupHead;
        ImageView mIvAvatarFrame;
        TextView mTvGroupName;
        ImageView mIvGroupVipTab;
        TextView mTvGroupOld;
        TextView mTvGroupPrestige;
        TextView mTvGroupStar;
        TextView mTvNewMemberTab;
        TextView mTvNewUserTab;
        TextView mTvGroupOnlineTime;
        View mLine;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
            mIvGroupHead = itemView.findViewById(R.id.ivGroupHead);
            mIvAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
            mTvGroupName = itemView.findViewById(R.id.tvGroupName);
            mIvGroupVipTab = itemView.findViewById(R.id.ivGroupVipTab);
            mTvGroupOld = itemView.findViewById(R.id.tvGroupOld);
            mTvGroupPrestige = itemView.findViewById(R.id.tvGroupPrestige);
            mTvNewMemberTab = itemView.findViewById(R.id.tvNewMemberTab);
            mTvNewUserTab = itemView.findViewById(R.id.tvNewUserTab);
            mTvGroupStar = itemView.findViewById(R.id.tvGroupStar);
            mTvGroupOnlineTime = itemView.findViewById(R.id.tvGroupOnlineTime);
            mLine = itemView.findViewById(R.id.view_line);
        }
    }
}
