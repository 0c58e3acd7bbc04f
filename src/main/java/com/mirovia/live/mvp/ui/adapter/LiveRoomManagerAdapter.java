/*
 * Lists room administrators, or one placeholder row when there are none, and gives each row an
 * action button whose look and label depend on a mode value. The constructor and onRefreshDatas
 * both set the mode and the list. Mode 2 shows a grey outlined cancel-admin button; any other
 * value shows a filled set-manager button. A tap on the button or on the row goes to the
 * OnItemViewClickListener with the tapped view, the position, the current mode and the admin.
 */
package com.mirovia.live.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.recylerview.EmptyViewHolder;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemViewClickListener;
import com.mirovia.live.R;
import com.mirovia.uikit.chat.base.entity.RoomAdmin;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.MessageFormat;
import java.util.List;

public class LiveRoomManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_DATA = 1;
    /**
     * Read on every bind and every tap: 2 selects the cancel-admin button and any other value the
     * set-manager button.
     */
    private int mType = 2;

    /**
     * Kept by reference from the caller and must not be null, since getItemCount calls size on it.
     * Changes to that list appear only after a notify call.
     */
    private List<RoomAdmin> managers;

    private OnItemViewClickListener<RoomAdmin> onItemClickListener;

    public LiveRoomManagerAdapter(int type, List<RoomAdmin> managers) {
        this.managers = managers;
        mType = type;
    }

    /**
     * Swaps mode and list together and redraws every row, so buttons already on screen take on the
     * new mode.
     */
    public void onRefreshDatas(int type, List<RoomAdmin> managers) {
        mType = type;
        this.managers = managers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_DATA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_manager, parent, false);
            return new ManagerHolder(view);
        } else {
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Shows the empty-admin image 60dp down with the not-set-admin text and a blank tip line.
        // The second setImageResource call decides the final image.
        if (getItemViewType(position) == TYPE_EMPTY) {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            emptyHolder.ivEmpty.setImageResource(R.drawable.ic_empty_live_room);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emptyHolder.ivEmpty.getLayoutParams();
            params.topMargin = ScreenUtil.getPxByDp(60);
            emptyHolder.ivEmpty.setLayoutParams(params);

            emptyHolder.ivEmpty.setImageResource(R.drawable.ic_live_room_empty_admin);
            emptyHolder.tvEmpty.setText(R.string.empty_not_set_admin);
            emptyHolder.tvTip.setText("");
        } else {
            ManagerHolder managerHolder = (ManagerHolder) holder;
            RoomAdmin user = managers.get(position);

            GlideUtil.loadRoundImage(user.getAvatar(), managerHolder.ivAvatar, ArmsUtils.dip2px(managerHolder.ivAvatar.getContext(), 8));
            managerHolder.tvNickname.setText(user.getNickname());
            managerHolder.tvId.setText(MessageFormat.format("ID：{0}", user.getUserId()));
            managerHolder.btnSetting.setBackgroundResource(mType == 2 ? R.drawable.selector_btn_bg_stroke_grey : R.drawable.selector_btn_bg_primary);
            managerHolder.btnSetting.setTextColor(managerHolder.btnSetting.getResources().getColor(mType == 2 ? R.color.color_999999 : R.color.color_FFFFFF));
            managerHolder.btnSetting.setText(mType == 2 ? R.string.cancel_admin : R.string.set_manager);
            // The position is fixed when the row is bound, but mType is read at tap time, so a tap
            // after onRefreshDatas reports the new mode.
            managerHolder.btnSetting.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(managerHolder.btnSetting, position, mType, user);
                    }
                }
            });

            // The whole row uses the same listener; the first argument, the tapped view, tells it
            // apart from the button.
            managerHolder.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(managerHolder.itemView, position, mType, user);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemViewClickListener<RoomAdmin> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The placeholder appears only when the list is empty, and it is then the single row at
        // position 0.
        return managers.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }


    @Override
    public int getItemCount() {
        return managers.size() == 0 ? 1 : managers.size();
    }

    /**
     * Holds a manager row's views, each looked up once per holder.
     */
    protected static class ManagerHolder extends RecyclerView.ViewHolder {
        TextView tvResult;
        ImageView ivAvatar;
        TextView tvNickname;
        TextView tvId;
        Button btnSetting;

        public ManagerHolder(View itemView) {
            super(itemView);

            tvResult = itemView.findViewById(R.id.tvResult);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            tvId = itemView.findViewById(R.id.tvId);
            btnSetting = itemView.findViewById(R.id.btnSetting);
        }
    }
}
