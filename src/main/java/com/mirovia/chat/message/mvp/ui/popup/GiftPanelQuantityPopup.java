package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonres.listener.OnItemClickListener;
import com.mirovia.chat.message.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Quantity list of the gift panel, opened above its count button: the usual gift quantities with
 * their meaning, plus an "all" row for the number of the selected gift the user holds (when
 * maxNum is above 0). Picking a row hands {@code {"quantity": n}} to the listener and closes the
 * list.
 */
public class GiftPanelQuantityPopup extends PopupWindow {

    private final View mContentView;
    private final boolean isDarkMode;
    private OnItemClickListener<Map<String, Object>> mOnItemClickListener;

    /**
     * @param isDarkMode dark panel (voice rooms, group chats) or light panel
     * @param maxNum     how many of the selected gift the user holds; 0 hides the "all" row
     */
    public GiftPanelQuantityPopup(Context context, boolean isDarkMode, int maxNum) {
        super(context);
        this.isDarkMode = isDarkMode;
        mContentView = LayoutInflater.from(context).inflate(R.layout.popup_gift_panel_quantity, null, false);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(isDarkMode ? Color.parseColor("#E6262626") : Color.WHITE);
        background.setCornerRadius(8 * density);
        mContentView.setBackground(background);

        List<int[]> rows = new ArrayList<>();
        if (maxNum > 0) {
            rows.add(new int[]{maxNum, -1});
        }
        int[] quantities = context.getResources().getIntArray(R.array.gift_panel_quantities);
        for (int i = 0; i < quantities.length; i++) {
            rows.add(new int[]{quantities[i], i});
        }
        RecyclerView recyclerView = mContentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new QuantityAdapter(context, rows));

        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable lets outside touches and back press dismiss the list.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnItemClickListener(OnItemClickListener<Map<String, Object>> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Shows the list above the anchor, its right edge on the anchor's right edge.
     */
    public void showAsDropUp(View anchor) {
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0] + anchor.getWidth() - mContentView.getMeasuredWidth();
        int y = location[1] - mContentView.getMeasuredHeight();
        showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    private void onPick(int quantity) {
        if (mOnItemClickListener != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("quantity", quantity);
            mOnItemClickListener.onClick(data);
        }
        dismiss();
    }

    /**
     * Rows are {quantity, index of the meaning in R.array.gift_panel_quantity_texts}, -1 for the
     * "all" row.
     */
    private class QuantityAdapter extends RecyclerView.Adapter<QuantityAdapter.Holder> {
        private final List<int[]> mRows;
        private final String[] mTexts;
        private final Context mContext;

        QuantityAdapter(Context context, List<int[]> rows) {
            this.mContext = context;
            this.mRows = rows;
            this.mTexts = context.getResources().getStringArray(R.array.gift_panel_quantity_texts);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_gift_panel_quantity, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            int[] row = mRows.get(position);
            int textColor = isDarkMode ? Color.WHITE : Color.parseColor("#333333");
            holder.tvQuantity.setText(String.valueOf(row[0]));
            holder.tvQuantity.setTextColor(textColor);
            holder.tvText.setTextColor(isDarkMode ? Color.parseColor("#B3FFFFFF") : Color.parseColor("#999999"));
            if (row[1] < 0) {
                holder.tvLabel.setVisibility(View.VISIBLE);
                holder.tvLabel.setText(R.string.gift_panel_quantity_all);
                holder.tvText.setText(R.string.gift_panel_quantity_all_text);
            } else {
                holder.tvLabel.setVisibility(View.GONE);
                holder.tvText.setText(row[1] < mTexts.length ? mTexts[row[1]] : "");
            }
            holder.itemView.setOnClickListener(v -> onPick(row[0]));
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvLabel;
            TextView tvQuantity;
            TextView tvText;

            Holder(@NonNull View itemView) {
                super(itemView);
                tvLabel = itemView.findViewById(R.id.tv_label);
                tvQuantity = itemView.findViewById(R.id.tv_quantity);
                tvText = itemView.findViewById(R.id.tv_text);
            }
        }
    }
}
