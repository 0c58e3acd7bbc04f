package com.mirovia.live.mvp.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.live.R;
import com.mirovia.live.mvp.model.entity.LiveRoomSeatApply;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup listing seat applications; owners and admins see agree and refuse buttons, other users see
 * a waiting tip and may cancel their own application.
 */
public class ApplyVerifyPopup extends BasePopupWindow {

    private OnApplyVerifyListener onApplyVerifyListener;

    /**
     * These field initializers run after the BasePopupWindow constructor returns, so the content
     * view from onCreateContentView already exists when they look up views.
     */
    TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    Button btnCancel;

    ApplyAdapter mAdapter;

    public ApplyVerifyPopup(Context context) {
        super(context);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> {
            if (onApplyVerifyListener != null) {
                onApplyVerifyListener.onCancel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Shows a count of 0 until setDataSource supplies the real list.
        tvTitle.setText(MessageFormat.format(context.getResources().getString(R.string.live_room_seat_apply_num), 0));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        mAdapter = new ApplyAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Hides cancel for owners and admins or when the user has not applied; it never shows the
     * button, which only setDataSource does once the user is found in the list.
     */
    public void setData(boolean isOwnerOrAdmin, boolean isApply) {
        if (isOwnerOrAdmin || !isApply) {
            btnCancel.setVisibility(View.GONE);
        }
        mAdapter.setRoleType(isOwnerOrAdmin);
    }

    /**
     * A null list is treated as empty, so the adapter shows its "no more" state instead of the
     * loading spinner.
     */
    public void setDataSource(List<LiveRoomSeatApply> dataSource) {
        if (dataSource == null) {
            mAdapter.setDataSource(new ArrayList<>());
        } else {
            mAdapter.setDataSource(dataSource);
            // 判断报名用户中自己是否存在
            for (LiveRoomSeatApply liveRoomSeat : dataSource) {
                if (LoginUserService.getInstance().isSelf(liveRoomSeat.getUserId())) {
                    btnCancel.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        // The count is read back from the adapter's copy, so a null input gives 0.
        tvTitle.setText(MessageFormat.format(tvTitle.getResources().getString(R.string.live_room_seat_apply_num), mAdapter.getDatas().size()));
    }

    /**
     * Removal goes through the adapter first so that the title count below reflects the shortened
     * list.
     */
    public void removeUser(String userId) {
        mAdapter.removeUser(userId);

        // 移除成功后，判断移除的用户是否是自己，如果移除的用户是自己，则不可以取消报名
        if (LoginUserService.getInstance().isSelf(userId)) {
            btnCancel.setVisibility(View.GONE);
        }

        tvTitle.setText(MessageFormat.format(tvTitle.getResources().getString(R.string.live_room_seat_apply_num), mAdapter.getDatas().size()));
    }

    public interface OnApplyVerifyListener {
        void onReload();

        void onAgree(String userId);

        void onRefuse(String userId);

        void onCancel();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_live_room_apply_verify);
    }

    public void setOnApplyVerifyListener(OnApplyVerifyListener onApplyVerifyListener) {
        this.onApplyVerifyListener = onApplyVerifyListener;
    }

    /**
     * Shows one placeholder row while the list is empty (a spinner during loading, otherwise a
     * tappable message); in every other state it shows one row per applicant.
     */
    private class ApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_EMPTY = 0;
        private static final int TYPE_DATA = 1;
        /**
         * Starts true so the placeholder shows a spinner until the first setDataSource call.
         */
        private boolean isLoading = true;
        private boolean isNoMore = false;
        private boolean isOwnerOrAdmin = false;
        private List<LiveRoomSeatApply> datas;

        public ApplyAdapter() {
            datas = new ArrayList<>();
        }

        public List<LiveRoomSeatApply> getDatas() {
            return datas;
        }

        public void setRoleType(boolean isOwnerOrAdmin) {
            this.isOwnerOrAdmin = isOwnerOrAdmin;
            notifyDataSetChanged();
        }

        /**
         * Only position 0 is refreshed because the spinner exists only in the single placeholder
         * row.
         */
        public void setShowLoading(boolean isLoading) {
            this.isLoading = isLoading;
            notifyItemChanged(0);
        }

        /**
         * Copies the entries into its own list, so later changes to the caller's list do not alter
         * the rows shown.
         */
        public void setDataSource(List<LiveRoomSeatApply> dataSource) {
            isLoading = false;
            // An empty result switches the placeholder text from "reload" to "no more".
            isNoMore = dataSource.isEmpty();
            this.datas.clear();
            this.datas.addAll(dataSource);
            notifyDataSetChanged();
        }

        /**
         * Removes every entry with a matching id, not just the first. The index still advances
         * after a removal, so an adjacent duplicate can be skipped.
         */
        public void removeUser(String userId) {
            for (int i = 0; i < datas.size(); i++) {
                if (TextUtils.equals(userId, datas.get(i).getUserId())) {
                    datas.remove(i);
                    isNoMore = datas.isEmpty();
                    notifyItemRemoved(i);
                    // The full refresh follows because removing the last entry turns the list back
                    // into the single placeholder row.
                    notifyDataSetChanged();
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_EMPTY) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_with_loading, parent, false);
                return new EmptyHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_live_room_apply_verify_item, parent, false);
                return new DataHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type == TYPE_EMPTY) {
                EmptyHolder emptyHolder = (EmptyHolder) holder;

                emptyHolder.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                emptyHolder.tvEmpty.setVisibility(isLoading ? View.GONE : View.VISIBLE);
                emptyHolder.tvEmpty.setText(isNoMore ? R.string.empty_no_more : R.string.empty_reload);

                // A tap shows the spinner at once and asks the listener to reload; the real state
                // returns with the next setDataSource call.
                emptyHolder.tvEmpty.setOnClickListener(v -> {
                    emptyHolder.progressBar.setVisibility(View.VISIBLE);
                    emptyHolder.tvEmpty.setVisibility(View.GONE);

                    if (onApplyVerifyListener != null) {
                        onApplyVerifyListener.onReload();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (type == TYPE_DATA) {
                DataHolder dataHolder = (DataHolder) holder;
                LiveRoomSeatApply seatApply = datas.get(position);

                if (isOwnerOrAdmin) {
                    dataHolder.btnAgree.setVisibility(View.VISIBLE);
                    dataHolder.btnRefuse.setVisibility(View.VISIBLE);
                    dataHolder.tvWaitTips.setVisibility(View.GONE);
                } else {
                    dataHolder.btnAgree.setVisibility(View.GONE);
                    dataHolder.btnRefuse.setVisibility(View.GONE);
                    dataHolder.tvWaitTips.setVisibility(View.VISIBLE);
                }

                GlideUtil.loadRoundImage(seatApply.getAvatar(), dataHolder.ivUserAvatar, ScreenUtil.getPxByDp(12));
                dataHolder.tvUserName.setText(seatApply.getNickname());
                // The default name colour is reset on every bind because a recycled row may still
                // carry a previous user's adornment colour.
                dataHolder.tvUserName.setTextColor(dataHolder.itemView.getContext().getResources().getColor(R.color.color_333333));
                dataHolder.tvUserGender.setText(seatApply.getAge());
                // Gender 1 shows the boy badge; every other value shows the girl badge.
                dataHolder.tvUserGender.setBackgroundResource(seatApply.getGender() == 1 ? R.drawable.ic_live_room_gender_boy : R.drawable.ic_live_room_gender_girl);
                dataHolder.ivUserRealAuth.setVisibility(seatApply.isReal() ? View.VISIBLE : View.GONE);
                // The seat label is shown only when the seat number is positive.
                dataHolder.tvSeatNum.setVisibility(seatApply.getSeatNum() > 0 ? View.VISIBLE : View.GONE);
                dataHolder.tvSeatNum.setText(MessageFormat.format(dataHolder.itemView.getContext().getString(R.string.mike_seat_num), seatApply.getSeatNum()));
                if (seatApply.getAdornment() != null) {
                    Adornment adornment = seatApply.getAdornment();
                    if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                        GlideUtil.load(dataHolder.ivAvatarFrame, adornment.getAvatarFrameUrl());
                    }
                    if (!TextUtils.isEmpty(adornment.getNameColor())) {
                        try {
                            dataHolder.tvUserName.setTextColor(Color.parseColor(adornment.getNameColor()));
                        } catch (IllegalArgumentException e) {
                            // Keeps the colour set above when the value cannot be parsed.
                        }
                    }
                }

                dataHolder.ivUserAvatar.setOnClickListener(v -> {
                    RouterHelper.jumpUserDetailsActivity(holder.itemView.getContext(), seatApply.getUserId(), seatApply.getAvatar(), seatApply.getNickname(), "other");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                dataHolder.btnAgree.setOnClickListener(v -> {
                    if (onApplyVerifyListener != null) {
                        onApplyVerifyListener.onAgree(seatApply.getUserId());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                dataHolder.btnRefuse.setOnClickListener(v -> {
                    if (onApplyVerifyListener != null) {
                        onApplyVerifyListener.onRefuse(seatApply.getUserId());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (datas.size() == 0) {
                return TYPE_EMPTY;
            } else {
                return TYPE_DATA;
            }
        }

        @Override
        public int getItemCount() {
            // Reports one row when empty so the placeholder appears; getItemViewType uses the same
            // size check.
            return datas.size() == 0 ? 1 : datas.size();
        }

        class EmptyHolder extends RecyclerView.ViewHolder {
            private ProgressBar progressBar;
            private TextView tvEmpty;

            public EmptyHolder(@NonNull View itemView) {
                super(itemView);
                progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
                tvEmpty = (TextView) itemView.findViewById(R.id.tvEmpty);
            }
        }

        class DataHolder extends RecyclerView.ViewHolder {
            ImageView ivUserAvatar;
            ImageView ivAvatarFrame;
            TextView tvUserName;
            TextView tvUserGender;
            ImageView ivUserRealAuth;
            TextView tvSeatNum;
            TextView btnAgree;
            TextView btnRefuse;
            TextView tvWaitTips;

            public DataHolder(@NonNull View itemView) {
                super(itemView);
                ivUserAvatar = (ImageView) itemView.findViewById(R.id.ivUserAvatar);
                ivAvatarFrame = (ImageView) itemView.findViewById(R.id.ivAvatarFrame);
                tvUserName = (TextView) itemView.findViewById(R.id.tvUserName);
                tvUserGender = (TextView) itemView.findViewById(R.id.tvUserGender);
                ivUserRealAuth = (ImageView) itemView.findViewById(R.id.ivUserRealAuth);
                tvSeatNum = (TextView) itemView.findViewById(R.id.tvSeatNum);
                btnAgree = (TextView) itemView.findViewById(R.id.btnAgree);
                btnRefuse = (TextView) itemView.findViewById(R.id.btnRefuse);
                tvWaitTips = (TextView) itemView.findViewById(R.id.tvWaitTips);
            }
        }
    }
}
