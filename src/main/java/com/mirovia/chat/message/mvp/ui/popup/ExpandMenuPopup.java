/*
 * Popup with two five-column grids of menu entries, one for feature items and one for quick
 * entries, each backed by its own inner adapter. updateDataSource pushes one list into each
 * adapter. Tapping an item routes it by its enter type to the caller's OnMenuClickListener, clears
 * its new flag through the dao when it is set, and then dismisses the popup. The light flag given
 * at construction fixes the background tint, the section label colours and every item title
 * colour.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.db.dao.ExpandMenuDao;
import com.mirovia.chat.commonsdk.db.entity.ExpandMenuEntity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ExpandMenuPopup extends BasePopupWindow {
    private ExpandMenuAdapter playAdapter;
    private ExpandMenuAdapter quickAdapter;


    public ExpandMenuPopup(Context context) {
        this(context, false);
    }

    /**
     * In light mode the root view's background tint is removed and both section labels turn dark
     * grey; the adapters get the same flag for item titles.
     */
    public ExpandMenuPopup(Context context, boolean isLightModel) {
        super(context);
        View rootView = findViewById(R.id.rootView);
        TextView tvCharacteristicPlay = findViewById(R.id.tvCharacteristicPlay);

        RecyclerView recyclerViewFeature = findViewById(R.id.recyclerViewFeature);
        TextView tvQuickEntrance = findViewById(R.id.tvQuickEntrance);
        RecyclerView recyclerViewQuick = findViewById(R.id.recyclerViewQuick);

        if (isLightModel) {
            rootView.setBackgroundTintList(null);
            tvCharacteristicPlay.setTextColor(context.getResources().getColor(R.color.color_333333));
            tvQuickEntrance.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

        // Five columns: seven items fill one row of five and a second row of two.
        recyclerViewFeature.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerViewFeature.setHasFixedSize(true);
        playAdapter = new ExpandMenuAdapter(isLightModel);
        recyclerViewFeature.setAdapter(playAdapter);

        recyclerViewQuick.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerViewQuick.setHasFixedSize(true);
        quickAdapter = new ExpandMenuAdapter(isLightModel);
        recyclerViewQuick.setAdapter(quickAdapter);
    }

    /**
     * Both lists must be non-null, because each adapter copies its list with addAll.
     */
    public void updateDataSource(List<ExpandMenuEntity> playMenuList, List<ExpandMenuEntity> quickMenuList) {
        playAdapter.updateDataSource(playMenuList);
        quickAdapter.updateDataSource(quickMenuList);

    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_expand_menu);
    }


    private class ExpandMenuAdapter extends RecyclerView.Adapter<ExpandMenuAdapter.ExpandMenuHolder> {
        /**
         * Updates copy entries into this list, so later changes to the caller's list are not seen
         * until the next update. The entities themselves are shared, so clearing isNew on click
         * also changes the caller's object.
         */
        private List<ExpandMenuEntity> menuList = new ArrayList<>();
        private boolean isLightModel;

        ExpandMenuAdapter(boolean isLightModel) {
            this.isLightModel = isLightModel;
        }

        /**
         * Replaces the whole content and redraws every row.
         */
        public void updateDataSource(List<ExpandMenuEntity> menuList) {
            this.menuList.clear();
            this.menuList.addAll(menuList);
            notifyDataSetChanged();
        }

        @Override
        public ExpandMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ExpandMenuHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_expand_menu_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ExpandMenuHolder holder, int position) {
            // Captured per bind, so the click handler below acts on the entity shown when the row
            // was bound.
            ExpandMenuEntity expandMenuEntity = menuList.get(position);
            GlideUtil.loadCenterImage(holder.ivIcon, expandMenuEntity.icon);
            holder.tvTitle.setText(expandMenuEntity.title);
            // Title colour follows the adapter's mode: dark grey in light mode, white otherwise.
            holder.tvTitle.setTextColor(holder.tvTitle.getResources().getColor(isLightModel ? R.color.color_333333 : R.color.color_FFFFFF));

            // Set on every bind so a recycled row does not keep a badge from an earlier item.
            holder.unreadCount.setVisibility(expandMenuEntity.isNew ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener((view) -> {
                // enterType 1 hands the entity to onClickOther, and type 2 matches enterLink
                // against redPacket and airdrop. Any other type or link is not routed, but the
                // badge is still cleared and the popup still dismisses.
                if (expandMenuEntity.enterType == 1) {
                    if (onMenuClickListener != null) {
                        onMenuClickListener.onClickOther(expandMenuEntity);
                    }
                } else if (expandMenuEntity.enterType == 2) {
                    if (TextUtils.equals(expandMenuEntity.enterLink, "redPacket")) {
                        //跳转 红包
                        if (onMenuClickListener != null) {
                            onMenuClickListener.onClickRedPacket();
                        }
                    } else if (TextUtils.equals(expandMenuEntity.enterLink, "airdrop")) {
                        //跳转 空投
                        if (onMenuClickListener != null) {
                            onMenuClickListener.onClickAirdrop();
                        }
                    }

                }

                // Clears the flag on the shared entity and writes it back through the dao so later
                // binds hide the badge; onUpdateNewState lets the caller refresh its own
                // indicator.
                if (expandMenuEntity.isNew) {
                    expandMenuEntity.isNew = false;
                    ExpandMenuDao.getInstance().put(expandMenuEntity);

                    if (onMenuClickListener != null) {
                        onMenuClickListener.onUpdateNewState();
                    }

                    holder.unreadCount.setVisibility(View.GONE);
                }
                // Dismisses on every click, whether or not the click was routed.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }


        @Override
        public int getItemCount() {
            return menuList.size();
        }

        class ExpandMenuHolder extends RecyclerView.ViewHolder {
            ImageView ivIcon;
            TextView tvTitle;
            TextView unreadCount;


            public ExpandMenuHolder(View itemView) {
                super(itemView);
                ivIcon = itemView.findViewById(R.id.ivIcon);
                unreadCount = itemView.findViewById(R.id.unreadCount);
                tvTitle = itemView.findViewById(R.id.tvTitle);
            }
        }
    }

    /**
     * Optional; every callback is skipped while it is null.
     */
    protected OnMenuClickListener onMenuClickListener;

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }


    public interface OnMenuClickListener {
        void onClickRedPacket();

        void onClickAirdrop();

        void onClickOther(ExpandMenuEntity expandMenuEntity);

        void onUpdateNewState();
    }

}
