/*
 * Shows profession categories in a RecyclerView and marks the row at onChoosePosition with a
 * highlight text colour and a different background. The list comes from the constructor. Each
 * row's text view shares one ItemClickListener, which reads the position and bean tagged on it
 * during binding and reports them to the OnChoiceCallBack. The selection changes only through
 * setOnChoosePosition followed by a refresh from the caller.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.utils.beans.ProfessionTypeBean;
import com.mirovia.chat.user.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ChoiceProfessionTypeAdapter extends RecyclerView.Adapter<ChoiceProfessionTypeAdapter.ViewHolder> {
    private final View.OnClickListener clickListener;
    private List<ProfessionTypeBean> professionTypeBeans;
    private final OnChoiceCallBack callBack;
    /**
     * Defaults to 0, so the first category is highlighted before any choice is made.
     */
    private int onChoosePosition;

    public ChoiceProfessionTypeAdapter(List<ProfessionTypeBean> professionTypeBeans, OnChoiceCallBack callBack) {
        this.professionTypeBeans = professionTypeBeans;
        this.callBack = callBack;
        this.clickListener = new ItemClickListener();
    }

    public void setOnChoosePosition(int position) {
        this.onChoosePosition = position;
    }

    public int getOnChoosePosition() {
        return this.onChoosePosition;
    }

    @NonNull
    @Override
    public ChoiceProfessionTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_profession, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceProfessionTypeAdapter.ViewHolder holder, int position) {
        ProfessionTypeBean bean = professionTypeBeans.get(position);
        holder.setData(position, bean);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return null == professionTypeBeans ? 0 : professionTypeBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProfession;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProfession = itemView.findViewById(R.id.tv_profession);
        }

        public void setData(int position, ProfessionTypeBean bean) {
            // Both colour and background are set in each branch, so a recycled row loses the
            // previous row's highlight.
            if (position == onChoosePosition) {
                tvProfession.setTextColor(Color.parseColor("#951AFF"));
                tvProfession.setBackgroundResource(R.color.color_F5F5F5);
            } else {
                tvProfession.setTextColor(tvProfession.getResources().getColor(R.color.color_333333));
                tvProfession.setBackgroundResource(R.color.color_FFFFFF);
            }
            tvProfession.setText(bean.getName());
            tvProfession.setOnClickListener(clickListener);
            // Position and bean are tagged again on every bind, so the shared listener reads this
            // row's values.
            tvProfession.setTag(R.id.click_tag_1, position);
            tvProfession.setTag(R.id.click_tag_2, bean);
        }
    }

    public interface OnChoiceCallBack {
        void onChoice(int selectPosition, ProfessionTypeBean bean);
    }

    private class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Integer selectPosition = (Integer) v.getTag(R.id.click_tag_1);
            ProfessionTypeBean bean = (ProfessionTypeBean) v.getTag(R.id.click_tag_2);
            // Reports the choice before the analytics call. The highlight moves only after
            // setOnChoosePosition and a refresh.
            callBack.onChoice(selectPosition, bean);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
