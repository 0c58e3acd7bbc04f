/*
 * Grid adapter that shows users with avatar and nickname and lets the user toggle each one in or
 * out of a selection. Both lists are filled from the supplied users, and the selection starts with
 * every user chosen; update replaces the data and resets the selection to all users again. getView
 * binds each cell and sets a click handler that changes membership in selectedList and shows or
 * hides the avatar frame, and getSelectedUserList hands that same list to callers.
 */
package com.mirovia.chat.mvp.ui.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.model.UserBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GridLadyAdapter extends BaseAdapter {
    private List<UserBean> ladyList = new ArrayList<>();
    private Context context;

    /**
     * Selection is tracked with List.contains and remove, so it depends on UserBean.equals; its
     * entries are the same objects held in ladyList.
     */
    private List<UserBean> selectedList = new ArrayList<>();

    public GridLadyAdapter(Context context, List<UserBean> lady) {
        this.context = context;
        ladyList.addAll(lady);
        selectedList.addAll(ladyList);
    }

    public void update(List<UserBean> lady) {
        ladyList.clear();
        ladyList.addAll(lady);
        selectedList.clear();
        selectedList.addAll(ladyList);
        notifyDataSetChanged();
    }

    /**
     * 选中的用户，默认全选
     */
    public List<UserBean> getSelectedUserList() {
        // Returns the live internal list, not a copy, so later clicks change what the caller
        // holds, and changes made by the caller show up the next time a cell is bound.
        return selectedList;
    }

    @Override
    public int getCount() {
        return ladyList == null ? 0 : ladyList.size();
    }

    @Override
    public UserBean getItem(int position) {
        return ladyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_ladys, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserBean userBean = ladyList.get(position);
        // The avatar frame marks a selected user: it is visible when selected and gone when not.
        if (selectedList.contains(userBean)) {
            holder.ivAvatarFrame.setVisibility(View.VISIBLE);
        } else {
            holder.ivAvatarFrame.setVisibility(View.GONE);
        }
        GlideUtil.loadRoundImage(userBean.getAvatar(), holder.ivAvatar, ArmsUtils.dip2px(context, 12));
        holder.tvName.setText(userBean.getNickname());

        // A new listener is set on every bind because recycled cells are reused for other
        // positions; the lambda holds this row's userBean and holder. It updates the frame itself
        // instead of calling notifyDataSetChanged, so only this cell is redrawn.
        convertView.setOnClickListener(view -> {
            if (selectedList.contains(userBean)) {
                selectedList.remove(userBean);
                holder.ivAvatarFrame.setVisibility(View.GONE);
            } else {
                selectedList.add(userBean);
                holder.ivAvatarFrame.setVisibility(View.VISIBLE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return convertView;
    }

    class ViewHolder {
        private ImageView ivAvatar, ivAvatarFrame;
        private TextView tvName;

        public ViewHolder(View view) {
            ivAvatar = view.findViewById(R.id.ivAvatar);
            ivAvatarFrame = view.findViewById(R.id.ivAvatarFrame);
            tvName = view.findViewById(R.id.tvName);
        }
    }
}
