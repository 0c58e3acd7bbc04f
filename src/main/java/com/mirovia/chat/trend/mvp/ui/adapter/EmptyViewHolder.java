/*
 * Shows the empty-list placeholder stretched to fill its parent. In follow mode it adds a styled
 * button that opens the main screen; otherwise it shows only the image and text. The mode is fixed
 * at construction, and setData ignores its data argument.
 */
package com.mirovia.chat.trend.mvp.ui.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.trend.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class EmptyViewHolder extends BaseHolder<Object> {
    ImageView ivEmpty;
    TextView tvEmpty;
    TextView tvTip;

    private boolean isFollow;

    public EmptyViewHolder(View itemView, boolean isFollow) {
        super(itemView);
        this.isFollow = isFollow;
        // The item view must already carry layout params; they are forced to match_parent so the
        // placeholder covers the whole list area.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.setLayoutParams(layoutParams);
        ivEmpty = itemView.findViewById(R.id.ivEmpty);
        tvEmpty = itemView.findViewById(R.id.tvEmpty);
        tvTip = itemView.findViewById(R.id.tvTip);
    }

    @Override
    public void setData(Object data, int position) {
        // Follow mode replaces the image and text and shows the button; the other mode keeps the
        // layout's own image and text and only hides the button.
        if (isFollow) {
            tvTip.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.drawable.ic_empty_trend);
            tvEmpty.setText(R.string.empty_follow_trend);
            tvTip.setText(R.string.follow_chat_user);
            tvTip.setBackgroundResource(R.drawable.selector_empty_holder_btn_bg);
            tvTip.setOnClickListener(v -> {
                // Opens the main activity with 2 as its argument.
                RouterHelper.jumpMainActivity(itemView.getContext(), 2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            tvTip.setVisibility(View.GONE);
        }
        // These text styles are applied on every bind, in both modes.
        tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        tvEmpty.setTextColor(Color.parseColor("#24060F"));

        // The cast requires tvTip's parent to be a LinearLayout; margins and padding are converted
        // from dp so they scale with screen density.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTip.getLayoutParams();
        layoutParams.topMargin = ArmsUtils.dip2px(itemView.getContext(), 30f);
        layoutParams.gravity = Gravity.CENTER;
        tvTip.setLayoutParams(layoutParams);

        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        tvTip.setTextColor(Color.parseColor("#D72DFC"));
        tvTip.setPadding(ArmsUtils.dip2px(itemView.getContext(), 30f), ArmsUtils.dip2px(itemView.getContext(), 16f), ArmsUtils.dip2px(itemView.getContext(), 30f), ArmsUtils.dip2px(itemView.getContext(), 16f));
    }
}
