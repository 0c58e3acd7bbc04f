/*
 * Shows a row of daily sign-in cells from a SignList, with each cell one seventh of the usable
 * screen width. Refreshing swaps in a new list only when it has items. Binding sets the margin,
 * the status tag, the title and the icon, and stores the item on the view. One shared click
 * listener reads that stored item and sends it to the callback.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.expose.model.SignList;
import com.mirovia.chat.user.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SignAdapter extends RecyclerView.Adapter<SignAdapter.SignHolder> {

    private SignList mBean;
    private List<SignList.SignItem> dateBeans = new ArrayList<>();
    private Context mContext;
    private SignCallBack callBack;

    /**
     * signList must not be null, since its item list is read right away.
     */
    public SignAdapter(Context context, SignList signList) {
        mContext = context;
        mBean = signList;
        dateBeans.clear();
        dateBeans.addAll(signList.getSignDataVos());
    }

    /**
     * A null bean or an empty list is ignored, so the previous days stay on screen.
     */
    public void onRefreshData(SignList bean) {
        if (bean != null && bean.getSignDataVos().size() > 0) {
            this.mBean = bean;
            dateBeans.clear();
            dateBeans.addAll(bean.getSignDataVos());
            notifyDataSetChanged();
        }
    }

    public interface SignCallBack {
        void onClick(SignList.SignItem signItem);
    }

    public void setCallBack(SignCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public SignAdapter.SignHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_sign, parent, false);
        // For example, on a 1080 px screen at density 3 this is (1080 - 126) / 7 = 136 px, using
        // integer division.
        int width = (ArmsUtils.getScreenWidth(mContext) - ArmsUtils.dip2px(parent.getContext(), 42)) / 7;
        view.getLayoutParams().width = width;
        // One listener serves every cell and finds its item through the view tag set in bind.
        view.setOnClickListener(clickListener);
        return new SignHolder(view);
    }

    @Override
    public void onBindViewHolder(final SignAdapter.SignHolder holder, int position) {
        if (mBean == null) {
            return;
        }
        SignList.SignItem item = dateBeans.get(position);
        // The click listener reads this tag, so it must be set before any tap can happen.
        holder.itemView.setTag(R.id.click_tag_1, item);

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The last cell gets no end margin and the others get 4 dp, so the gap appears only
        // between cells.
        if (position == (dateBeans.size() - 1)) {
            layoutParams.setMarginEnd(0);
        } else {
            layoutParams.setMarginEnd(QMUIDisplayHelper.dp2px(mContext, 4));
        }
        holder.itemView.setLayoutParams(layoutParams);

        // Status 1 shows the complete drawable and 2 shows the normal one; any other value hides
        // the tag, which also clears a tag left on a reused view.
        if (item.getStatus() == 1) {
            holder.mTvTag.setVisibility(View.VISIBLE);
            holder.mTvTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_user_sign_complete));
        } else if (item.getStatus() == 2) {
            holder.mTvTag.setVisibility(View.VISIBLE);
            holder.mTvTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_user_sign_nomal));
        } else {
            holder.mTvTag.setVisibility(View.GONE);
        }
        holder.mTvDesc.setText(item.getTitle());
        // The icon is decoded at 30 dp square and center-cropped.
        Glide.with(mContext).load(item.getImg()).override(QMUIDisplayHelper.dpToPx(30), QMUIDisplayHelper.dpToPx(30))
                .centerCrop()
                .into(holder.mIvIcon);
    }

    @Override
    public int getItemCount() {
        return dateBeans.size();
    }

    static class SignHolder extends RecyclerView.ViewHolder {

        ConstraintLayout mClRoot;
        ImageView mTvTag;
        ImageView mIvIcon;
        TextView mTvDesc;

        public SignHolder(View view) {
            super(view);
            this.mClRoot = (ConstraintLayout) view.findViewById(R.id.cl_root);
            this.mTvTag = (ImageView) view.findViewById(R.id.tv_tag);
            this.mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);
            this.mTvDesc = (TextView) view.findViewById(R.id.tv_desc);
        }
    }

    private ClickListener clickListener = new ClickListener();

    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // instanceof also rejects a missing tag, so a cell that was never bound sends nothing.
            if (callBack != null && view.getTag(R.id.click_tag_1) instanceof SignList.SignItem) {
                callBack.onClick((SignList.SignItem) view.getTag(R.id.click_tag_1));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }
    }
}
