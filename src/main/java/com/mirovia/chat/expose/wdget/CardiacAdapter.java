/*
 * Shows a list of selectable types as check boxes, one per row, and keeps each row's checked state
 * in its data item so that the state survives view recycling. onBindViewHolder copies the item's
 * flag into the box and writes changes back to the item. getSelectTypes later reads those flags to
 * build a comma-separated key string, and onRefreshData swaps in a new set of items.
 */
package com.mirovia.chat.expose.wdget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.expose.R;
import com.mirovia.chat.expose.model.HeartMatchBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 心动匹配
 */
public class CardiacAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference from the constructor, so onRefreshData clears and refills the caller's
     * list rather than a copy.
     */
    private List<HeartMatchBean.TypeDTO> datas;

    public CardiacAdapter(List<HeartMatchBean.TypeDTO> moreSquareBeans, Context context) {
        this.mContext = context;
        this.datas = moreSquareBeans;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardiacHolder) {
            CardiacHolder cardiacHolder = (CardiacHolder) holder;
            // The listener is removed before setChecked so that restoring the stored state on a
            // recycled box does not fire the previous row's listener and overwrite that row's
            // flag.
            cardiacHolder.cbCardiacName.setOnCheckedChangeListener(null);
            cardiacHolder.cbCardiacName.setChecked(datas.get(position).isSelect());
            cardiacHolder.cbCardiacName.setText(datas.get(position).getTitle());
            cardiacHolder.cbCardiacName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    cardiacHolder.cbCardiacName.setChecked(isChecked);
                    datas.get(position).setSelect(isChecked);
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });
        }
    }

    /**
     * Joins the keys of selected items in list order and adds a comma only once something is
     * already appended. With keys a, b and c, and only a and c selected, the result is "a,c"; with
     * nothing selected it is an empty string.
     */
    public String getSelectTypes() {
        StringBuilder types = new StringBuilder();
        for (HeartMatchBean.TypeDTO data : datas) {
            if (data.isSelect()) {
                if (!TextUtils.isEmpty(types)) {
                    types.append(",");
                }
                types.append(data.getKey());
            }
        }
        return types.toString();
    }

    /**
     * A null result leaves the current items in place; otherwise the whole list is replaced and
     * every row is rebound.
     */
    public void onRefreshData(List<HeartMatchBean.TypeDTO> result) {
        if (result != null) {
            this.datas.clear();
            this.datas.addAll(result);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cardiac, parent, false);
        return new CardiacHolder(view);
    }

    static class CardiacHolder extends RecyclerView.ViewHolder {
        public CheckBox cbCardiacName;

        public CardiacHolder(@NonNull View itemView) {
            super(itemView);
            cbCardiacName = (CheckBox) itemView.findViewById(R.id.tvCardiacName);
        }
    }

}
