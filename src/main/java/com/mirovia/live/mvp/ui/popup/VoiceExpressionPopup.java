/*
 * Shows facial expressions in a horizontally paged grid of two rows by four columns and passes a
 * tapped expression to CallBack. Callers switch among three states: setExpressionBeanLoading shows
 * a spinner, setExpressionBeanError shows a reload text wired to the given listener, and
 * setExpressionBeanList shows the grid. The adapter pads the item count to full pages of eight and
 * remaps positions so the list reads along rows rather than down columns. Each cell stores its
 * bean as a view tag, and all cells share one click listener that reads the tag back.
 */
package com.mirovia.live.mvp.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.recylerview.GridPagerSnapHelper;
import com.mirovia.live.R;
import com.mirovia.live.mvp.model.entity.FacialExpressionBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class VoiceExpressionPopup extends BasePopupWindow {
    private final ExpressionAdapter adapter = new ExpressionAdapter();
    /**
     * One listener serves every cell. It gets the bean from the view tag set in bind.
     */
    private final View.OnClickListener clickListener = new ClickListener();

    private RecyclerView recyclerView;
    private ConstraintLayout clLoading;
    private ProgressBar loading;
    private TextView tvError;
    /**
     * The adapter reads this without a null check, so setExpressionBeanList has to supply it
     * before the grid counts items.
     */
    private List<FacialExpressionBean> expressionBeanList;

    private CallBack callBack;

    public VoiceExpressionPopup(Context context) {
        super(context);
        recyclerView = findViewById(R.id.rc_expression);
        loading = findViewById(R.id.loading);
        clLoading = findViewById(R.id.cl_loading);
        tvError = findViewById(R.id.tv_error);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Snaps by pages of 2 rows by 4 columns, which matches the page size of 8 used in the
        // adapter.
        GridPagerSnapHelper gridPagerSnapHelper = new GridPagerSnapHelper(2, 4);
        gridPagerSnapHelper.attachToRecyclerView(recyclerView);
    }

    public void setExpressionBeanList(List<FacialExpressionBean> beanList) {
        this.expressionBeanList = beanList;
        // Hides the loading area and refreshes the whole grid with the new list.
        recyclerView.setVisibility(View.VISIBLE);
        clLoading.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    public void setExpressionBeanLoading() {
        recyclerView.setVisibility(View.GONE);
        clLoading.setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * Tapping the error text runs only the caller's listener. The popup stays in this state until
     * another setter is called.
     */
    public void setExpressionBeanError(View.OnClickListener listener) {
        recyclerView.setVisibility(View.GONE);
        clLoading.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(R.string.empty_reload);
        tvError.setTextColor(Color.BLACK);
        tvError.setOnClickListener(listener);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage;
        private TextView tvName;
        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        public void bind(FacialExpressionBean bean) {
            // The bean rides on the view tag so the shared ClickListener can recover it.
            itemView.setTag(R.id.click_tag_1, bean);
            itemView.setOnClickListener(clickListener);
            GlideUtil.load(ivImage, bean.getIcon());
            tvName.setText(bean.getName());
        }
    }

    private class ExpressionAdapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expression,parent,false);
            int width = DeviceUtils.getScreenWidth(parent.getContext());
            // Width is a quarter of the screen, so four columns fill one page. Height is 109dp.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(width / 4, (int)DeviceUtils.dpToPixel(getContext(), 109)));
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Padding cells past the end of the list stay invisible but keep their place in the
            // grid.
            if (reCalPosition(position) >= expressionBeanList.size()) {
                holder.itemView.setVisibility(View.INVISIBLE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.bind(expressionBeanList.get(reCalPosition(position)));
            }
        }

        @Override
        public int getItemCount() {
            // Rounds up to whole pages: 10 expressions give 10 + 8 - 2 = 16 cells, and 16 give 16.
            if (expressionBeanList.size() % 8 == 0) {
                return expressionBeanList.size();
            }
            return expressionBeanList.size() + 8 - expressionBeanList.size() % 8;
        }

        /**
         * Maps an adapter position to a list index. Example: position 9 is page 1, slot 1, bottom
         * row, so index 8 + round(0.5 + 3.5) = 12. Slot 6 maps to 3 and slot 7 maps to 7.
         */
        public int reCalPosition(int position) {
            int index = position / 8;
            int inner = position % 8;
            // The grid fills column by column: even slots form the top row, odd slots the bottom row
            if (inner % 2 == 0) {
                return index * 8 + inner / 2;
            } else {
                return index * 8 + (int)Math.round(inner * 0.5 + 3.5);
            }
        }
    }

    private class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.click_tag_1) instanceof FacialExpressionBean) {
                FacialExpressionBean bean = (FacialExpressionBean) v.getTag(R.id.click_tag_1);
                // Taps made before setCallBack are only tracked for analytics.
                if (callBack != null && bean != null) {
                    callBack.onClick(bean);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_live_expression);
    }

    public interface CallBack {
        void onClick(FacialExpressionBean bean);
    }
}
