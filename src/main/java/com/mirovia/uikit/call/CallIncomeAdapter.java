/*
 * Shows an append-only list of TextEntity items in a RecyclerView. Each row is styled one of two
 * ways, depending on whether the item has subText.
 */
package com.mirovia.uikit.call;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.live.R;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;

public class CallIncomeAdapter extends RecyclerView.Adapter<CallIncomeAdapter.CallIncomeHolder> {

    private ArrayList<TextEntity> mDataSource = new ArrayList<>();

    /**
     * index is the size before the add, so with 3 items the new one lands at 3. A full
     * notifyDataSetChanged follows the range insert.
     */
    public void addHistory(TextEntity callIncome){
        int index = mDataSource.size();
        mDataSource.add(callIncome);
        notifyItemRangeInserted(index,1);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CallIncomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_income,parent,false);
        return new CallIncomeHolder(view);
    }

    @Override
    public void onBindViewHolder(CallIncomeHolder holder, int position) {
        // Holders are recycled, so both branches set every text, size, colour, padding and
        // background to clear the other style.
        TextEntity data = getItem(position);

        if (null != data){
            holder.tvIncomeText.setText(data.text);
            Drawable drawable = null;
            // White is only a default; each branch replaces it with the tint applied to the
            // background.
            int tili = Color.WHITE;
            // Empty or null subText gives the plain style: 12sp white text, 8dp padding and a
            // black tint on shape_c10_tint.
            if (TextUtils.isEmpty(data.subText)){
                holder.tvIncomeDesc.setText("");
                holder.tvIncomeText.getPaint().setFakeBoldText(false);
                holder.tvIncomeText.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                holder.tvIncomeText.setTextColor(Color.parseColor("#FFFFFF"));
                drawable = ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.shape_c10_tint);
                tili = ContextCompat.getColor(holder.itemView.getContext(),R.color.color_000000);
                holder.tvIncomeText.setPadding(ScreenUtil.getPxByDp(8),ScreenUtil.getPxByDp(8),ScreenUtil.getPxByDp(8),ScreenUtil.getPxByDp(8));
            }else {
                holder.tvIncomeDesc.setText(data.subText);
                holder.tvIncomeText.getPaint().setFakeBoldText(true);
                holder.tvIncomeText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                holder.tvIncomeText.setTextColor(Color.parseColor("#FFE468"));
                holder.tvIncomeText.setPadding(ScreenUtil.getPxByDp(4),ScreenUtil.getPxByDp(2),ScreenUtil.getPxByDp(4),ScreenUtil.getPxByDp(2));
                drawable = ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.shape_c16_tint);
                tili = Color.parseColor("#29000000");
            }

            // ContextCompat.getDrawable may return null, and without a background there is nothing
            // to tint.
            if (null != drawable){
                holder.tvIncomeText.setBackground(drawable);
                holder.tvIncomeText.getBackground().setColorFilter(tili, PorterDuff.Mode.DARKEN);
            }
        }

    }

    public TextEntity getItem(int position) {
        // Positions past the end give null, and onBindViewHolder then leaves the row as it is. A
        // negative position is not checked and throws from ArrayList.get.
        if (position >= mDataSource.size()) return null;
        return mDataSource.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    /**
     * Finds its two TextViews once so that binding does not repeat findViewById.
     */
    static class CallIncomeHolder extends RecyclerView.ViewHolder {
        private TextView tvIncomeText;
        private TextView tvIncomeDesc;

        public CallIncomeHolder(View view){
            super(view);
            tvIncomeText = view.findViewById(R.id.tvIncomeText);
            tvIncomeDesc = view.findViewById(R.id.tvIncomeDesc);
        }
    }
}
