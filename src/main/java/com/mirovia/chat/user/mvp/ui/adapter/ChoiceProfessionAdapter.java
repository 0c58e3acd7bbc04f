/*
 * Shows a list of professions in a RecyclerView and highlights the row at onChoosePosition. Every
 * row shares one ItemClickListener. At bind time each text view is tagged with its position and
 * bean, and a click reads those tags and passes them to the OnChoiceCallBack. The adapter never
 * changes onChoosePosition or redraws by itself, so the caller sets the position and list and then
 * refreshes the adapter.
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

public class ChoiceProfessionAdapter extends RecyclerView.Adapter<ChoiceProfessionAdapter.ViewHolder> {
    private final View.OnClickListener clickListener;
    private List<ProfessionTypeBean.ProfessionBean> professionBeans;
    private final OnChoiceCallBack choiceCallBack;
    /**
     * Row index drawn highlighted; it defaults to 0, so the first row is highlighted until set.
     */
    private int onChoosePosition;

    /**
     * Replaces the list reference without notifying, so rows change only after the caller triggers
     * a refresh.
     */
    public void setProfessionBeans(List<ProfessionTypeBean.ProfessionBean> professionBeans) {
        this.professionBeans = professionBeans;
    }

    public ChoiceProfessionAdapter(OnChoiceCallBack callBack) {
        this.clickListener = new ItemClickListener();
        this.choiceCallBack = callBack;
    }

    public void setOnChoosePosition(int position) {
        this.onChoosePosition = position;
    }

    public int getOnChoosePosition() {
        return this.onChoosePosition;
    }

    @NonNull
    @Override
    public ChoiceProfessionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_profession, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceProfessionAdapter.ViewHolder holder, int position) {
        ProfessionTypeBean.ProfessionBean bean = professionBeans.get(position);
        holder.setData(position, bean);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty rather than failing.
        return null == professionBeans ? 0 : professionBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View vLine;
        TextView tvProfession;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProfession = itemView.findViewById(R.id.tv_profession);
            vLine = itemView.findViewById(R.id.v_line);
            // The divider in the shared row layout is always hidden in this list.
            vLine.setVisibility(View.GONE);
        }

        public void setData(int position, ProfessionTypeBean.ProfessionBean bean) {
            if (position == onChoosePosition) {
                tvProfession.setTextColor(Color.parseColor("#951AFF"));
            } else {
                tvProfession.setTextColor(tvProfession.getResources().getColor(R.color.color_333333));
            }
            tvProfession.setText(bean.getName());
            // The tags carry the position and bean of the current bind, so the shared listener
            // gets this row's values after the row is recycled.
            tvProfession.setOnClickListener(clickListener);
            tvProfession.setTag(R.id.click_tag_1, position);
            tvProfession.setTag(R.id.click_tag_2, bean);
        }
    }

    public interface OnChoiceCallBack {
        void onChoice(int selectPosition, ProfessionTypeBean.ProfessionBean bean);
    }

    private class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Integer selectPosition = (Integer) v.getTag(R.id.click_tag_1);
            ProfessionTypeBean.ProfessionBean professionBean = (ProfessionTypeBean.ProfessionBean) v.getTag(R.id.click_tag_2);
            // Reports the choice before the analytics call. The highlight stays where it was until
            // setOnChoosePosition is called and the adapter redraws.
            choiceCallBack.onChoice(selectPosition, professionBean);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
