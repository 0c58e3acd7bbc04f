/*
 * Popup that lets the user pick an auction content, a duration in days and a gift from a
 * LiveRoomAuctionSetting, then reports the three choices through OnAuctionSettingListener. The
 * constructor builds three lists: two horizontal ContentAdapter rows and a three-column
 * GiftAdapter grid that does not scroll by itself. Each adapter keeps its own copy of the data and
 * a selected index, and selects the first item when it has data. Text submitted from the custom
 * field with the done action is added to the front of the content list. The confirm button reads
 * the current selection from all three adapters.
 */
package com.mirovia.live.mvp.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.recylerview.GridDivItemDecoration;
import com.mirovia.chat.commonsdk.widget.recylerview.HorizontalDivItemDecoration;
import com.mirovia.live.R;
import com.mirovia.live.mvp.model.entity.LiveRoomAuctionSetting;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class AuctionSettingPopup extends BasePopupWindow {

    /**
     * Null until setOnAuctionSettingListener is called; a confirm tap then fires no callback but
     * is still recorded by the tracking helper.
     */
    OnAuctionSettingListener onAuctionSettingListener;

    /**
     * auctionSetting itself must be non-null because its getters are called directly; a null or
     * empty list from it only leaves that adapter empty with nothing selected.
     */
    public AuctionSettingPopup(Context context, LiveRoomAuctionSetting auctionSetting) {
        super(context);
        EditText etCustomContent = findViewById(R.id.etCustomContent);
        RecyclerView recyclerViewContent = findViewById(R.id.recyclerViewContent);
        RecyclerView recyclerViewDay = findViewById(R.id.recyclerViewDay);
        RecyclerView recyclerViewGift = findViewById(R.id.recyclerViewGift);
        Button btnConfirm = findViewById(R.id.btnConfirm);

        recyclerViewContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewContent.addItemDecoration(new HorizontalDivItemDecoration(
                false, ScreenUtil.getPxByDp(14)));
        ContentAdapter contentAdapter = new ContentAdapter(false, auctionSetting.getContent());
        recyclerViewContent.setAdapter(contentAdapter);

        recyclerViewDay.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewDay.addItemDecoration(new HorizontalDivItemDecoration(
                true, ScreenUtil.getPxByDp(14)));
        // The true flag makes this adapter append the unit_day string to each value when binding,
        // so a duration of "3" is shown as 3 followed by that unit, while getSelected still
        // returns the bare "3".
        ContentAdapter dayAdapter = new ContentAdapter(true, auctionSetting.getDuration());
        recyclerViewDay.setAdapter(dayAdapter);

        // Vertical scrolling is switched off so the gift grid does not scroll on its own inside
        // the popup.
        recyclerViewGift.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The fourth argument shrinks with screen width: at 3 px per dp on a 1080 px wide screen,
        // 348 dp is 1044 px, giving (1080 - 1044) / 3 = 12 px with integer division.
        recyclerViewGift.addItemDecoration(new GridDivItemDecoration(
                3, ScreenUtil.getPxByDp(10), ScreenUtil.getPxByDp(14), (ScreenUtil.getScreenWidth(context) - ScreenUtil.getPxByDp(348)) / 3, ScreenUtil.getPxByDp(12)));
        GiftAdapter giftAdapter = new GiftAdapter(auctionSetting.getGiftList());
        recyclerViewGift.setAdapter(giftAdapter);

        // Only the done action adds content, blank or whitespace-only input is ignored, and the
        // text is trimmed before it is inserted. Returning false leaves the action unconsumed, so
        // the IME's default handling for it still runs.
        etCustomContent.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!TextUtils.isEmpty(v.getText().toString().trim())) {
                    contentAdapter.addContent(v.getText().toString().trim());
                    etCustomContent.setText("");
                }
            }
            return false;
        });

        // Each of the three values is an empty string when its list has no selection. This handler
        // does not dismiss the popup.
        btnConfirm.setOnClickListener(v -> {
            if (onAuctionSettingListener != null) {
                onAuctionSettingListener.onConfirmSetting(contentAdapter.getSelected(), dayAdapter.getSelected(), giftAdapter.getSelectedGiftId());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOnAuctionSettingListener(OnAuctionSettingListener onAuctionSettingListener) {
        this.onAuctionSettingListener = onAuctionSettingListener;
    }

    /**
     * Receives the selected content text, the selected duration value without the day unit, and
     * the selected gift's id.
     */
    public interface OnAuctionSettingListener {
        void onConfirmSetting(String content, String day, String giftId);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_auction_setting);
    }

    /**
     * Non-static so that onBindViewHolder can call the popup's getContext to look up the day unit
     * string.
     */
    private class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentHolder> {
        /**
         * A separate list: addContent changes only this copy, never the list passed in from
         * LiveRoomAuctionSetting.
         */
        List<String> dataSource = new ArrayList<>();

        boolean isDay;
        /**
         * -1 means nothing is selected; the constructor sets it to 0 only when it receives a
         * non-empty list.
         */
        int selectedPosition = -1;

        public ContentAdapter(boolean isDay, List<String> dataSource) {
            this.isDay = isDay;
            if (dataSource != null && dataSource.size() > 0) {
                this.dataSource.addAll(dataSource);
                selectedPosition = 0;
            }
        }

        /**
         * Inserting at 0 moves existing rows down, and selectedPosition moves with them, so the
         * selection still marks the same item.
         */
        public void addContent(String content) {
            dataSource.add(0, content);
            if (selectedPosition >= 0) {
                selectedPosition++;
            }
            notifyItemInserted(0);
            notifyDataSetChanged();
        }

        public String getSelected() {
            // Both bounds are checked; an empty list returns "" because selectedPosition stays -1,
            // so get is never called with -1.
            if (selectedPosition >= 0 && selectedPosition < dataSource.size()) {
                return dataSource.get(selectedPosition);
            }
            return "";
        }

        @NonNull
        @Override
        public ContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ContentHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.popup_item_auction_setting_content, parent, false)
            );
        }

        @Override
        public void onBindViewHolder(@NonNull ContentHolder holder, int position) {
            if (isDay) {
                holder.tvContent.setText(MessageFormat.format("{0}{1}", dataSource.get(position), getContext().getString(R.string.unit_day)));
            } else {
                holder.tvContent.setText(dataSource.get(position));
            }
            // The selected row gets the highlight colour and background and every other row the
            // normal pair. Both are set on every bind because recycled holders may still carry the
            // other style.
            holder.tvContent.setTextColor(Color.parseColor(selectedPosition == position ? "#9800FF" : "#555555"));
            holder.tvContent.setBackgroundResource(selectedPosition == position ? R.drawable.bg_auction_setting_selected : R.drawable.bg_auction_setting_normal);
            // The listener captures the position from this bind. A full refresh follows so that
            // the previously selected row is redrawn in the normal style.
            holder.itemView.setOnClickListener(v -> {
                selectedPosition = position;
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public int getItemCount() {
            return dataSource.size();
        }

        class ContentHolder extends RecyclerView.ViewHolder {

            TextView tvContent;

            public ContentHolder(@NonNull View itemView) {
                super(itemView);
                tvContent = itemView.findViewById(R.id.tvContent);
            }
        }
    }

    /**
     * Static, unlike ContentAdapter, because it needs nothing from the popup. It tracks one
     * selected gift the same way, with -1 meaning none.
     */
    static class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftHolder> {
        List<LiveRoomAuctionSetting.AuctionGift> dataSource = new ArrayList<>();

        int selectedPosition = -1;

        public GiftAdapter(List<LiveRoomAuctionSetting.AuctionGift> dataSource) {
            if (dataSource != null && dataSource.size() > 0) {
                this.dataSource.addAll(dataSource);
                selectedPosition = 0;
            }
        }

        /**
         * Returns the id of the selected gift, or "" when the constructor got a null or empty
         * list.
         */
        public String getSelectedGiftId() {
            if (selectedPosition >= 0 && selectedPosition < dataSource.size()) {
                return dataSource.get(selectedPosition).getGiftId();
            }
            return "";
        }

        @NonNull
        @Override
        public GiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GiftHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.popup_item_auction_setting_gift, parent, false)
            );
        }

        @Override
        public void onBindViewHolder(@NonNull GiftHolder holder, int position) {
            LiveRoomAuctionSetting.AuctionGift giftResp = dataSource.get(position);
            GlideUtil.load(holder.ivGiftImg, giftResp.getGiftImg());
            holder.tvGiftName.setText(giftResp.getGiftName());
            holder.tvGiftPrice.setText(giftResp.getCoin());
            // Passing resource id 0 removes the background, so only the selected cell shows the
            // highlight drawable.
            holder.itemView.setBackgroundResource(selectedPosition == position ? R.drawable.bg_auction_setting_gift_selected : 0);
            holder.itemView.setOnClickListener(v -> {
                selectedPosition = position;
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public int getItemCount() {
            return dataSource.size();
        }

        static class GiftHolder extends RecyclerView.ViewHolder {

            ImageView ivGiftImg;
            TextView tvGiftName;
            TextView tvGiftPrice;

            public GiftHolder(@NonNull View itemView) {
                super(itemView);
                ivGiftImg = itemView.findViewById(R.id.ivGiftImg);
                tvGiftName = itemView.findViewById(R.id.tvGiftName);
                tvGiftPrice = itemView.findViewById(R.id.tvGiftPrice);
            }
        }
    }
}
