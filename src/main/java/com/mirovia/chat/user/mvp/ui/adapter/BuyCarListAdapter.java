/*
 * Lays out cars two per row in three groups, taken from item types "1", "2" and "3" in that order.
 * replaceData builds the backing list: it filters each type, pads each group to an even length
 * with a blank bean, and records where groups two and three start. getItemCount turns that list
 * into rows plus any header views. convert binds row r to items 2r and 2r+1 and adds a group title
 * on each group's first row.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.module.entity.CarListBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BuyCarListAdapter extends BaseQuickAdapter<CarListBean, BaseViewHolder> {
    private OnCarClickListener mOnCarClickListener;
    /**
     * Index in the backing list where type "2" items begin; it is always even and equals the
     * type-1 count after padding.
     */
    private int mCarPlushFirstPosition;
    /**
     * Index where type "3" items begin; it equals the list size when there are none.
     */
    private int mCarPrivateFirstPosition;

    public BuyCarListAdapter() {
        super(R.layout.item_car_list);
    }

    public void setOnCarClickListener(OnCarClickListener onCarClickListener) {
        mOnCarClickListener = onCarClickListener;
    }

    public interface OnCarClickListener {
        void onClick(CarListBean carBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListBean item) {
        TextView tvSortTitle = helper.getView(R.id.tv_sort_title);     // 分类名称

        ImageView ivLeftCar = helper.getView(R.id.ivLeftCar);          // 左边车图片
        TextView tvLeftCarName = helper.getView(R.id.tvLeftCarName);   // 左边车名字
        TextView tvLeftCarPrice = helper.getView(R.id.tvLeftCarPrice); // 左边车价格

        ImageView ivRightCar = helper.getView(R.id.ivRightCar);        // 右边车图片
        TextView tvRightCarName = helper.getView(R.id.tvRightCarName); // 右边车名字
        TextView tvRightCarPrice = helper.getView(R.id.tvRightCarPrice); // 右边车价格

        // Row r reads items 2r and 2r+1; for example, the third row (r = 2) shows items 4 and 5.
        CarListBean leftCarBean = getData().get(getRealPosition(helper) * 2);
        CarListBean rightCarBean = getData().get(getRealPosition(helper) * 2 + 1);

        // A title is shown only on the first row of each group; if a group is empty its start
        // equals the next group's start, and the next group's title is shown there.
        if (getRealPosition(helper) == 0 && mCarPlushFirstPosition > 0) {
            tvSortTitle.setVisibility(View.VISIBLE);
            tvSortTitle.setText(R.string.sort_classic);
        } else if (getRealPosition(helper) * 2 == mCarPlushFirstPosition && mCarPlushFirstPosition < mCarPrivateFirstPosition) {
            tvSortTitle.setVisibility(View.VISIBLE);
            tvSortTitle.setText(R.string.sort_plush);
        } else if (getRealPosition(helper) * 2 == mCarPrivateFirstPosition) {
            tvSortTitle.setVisibility(View.VISIBLE);
            tvSortTitle.setText(R.string.sort_private);
        } else {
            tvSortTitle.setVisibility(View.GONE);
        }

        // The left item is never a padding bean: each group starts at an even index and its
        // padding is appended at an odd one. So left cells always show a car and react to clicks.
        GlideUtil.load(mContext, leftCarBean.getImg(), ivLeftCar, R.drawable.shape_empty_nothing);
        tvLeftCarName.setText(leftCarBean.getName());
        tvLeftCarPrice.setText(String.format(mContext.getResources().getString(R.string.starting_price), leftCarBean.getNewPrice()));
        ivLeftCar.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mOnCarClickListener != null) {
                    mOnCarClickListener.onClick(leftCarBean);
                }
            }
        });

        // 判空
        if (!TextUtils.isEmpty(rightCarBean.getImg())) {
            GlideUtil.load(mContext, rightCarBean.getImg(), ivRightCar, R.drawable.shape_empty_nothing);
            tvRightCarName.setText(rightCarBean.getName());
            tvRightCarPrice.setText(String.format(mContext.getResources().getString(R.string.starting_price), rightCarBean.getNewPrice()));
        } else {
            // Clears the image with an empty drawable, so a recycled row doesn't keep the previous
            // car picture in the blank slot.
            ivRightCar.setImageDrawable(new ColorDrawable());
            tvRightCarName.setText("");
            tvRightCarPrice.setText("");
        }

        ivRightCar.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Padding beans have an empty image, so their slot ignores clicks.
                if (!TextUtils.isEmpty(rightCarBean.getImg()) && mOnCarClickListener != null) {
                    mOnCarClickListener.onClick(rightCarBean);
                }

            }
        });
    }

    /**
     * Converts the holder's adapter position to a row index by skipping header views.
     */
    private int getRealPosition(BaseViewHolder helper) {
        int position = helper.getAdapterPosition();
        return position - getHeaderLayoutCount();
    }

    @Override
    public int getItemCount() {
        // Rounds the item count up to whole rows: 8 items and 7 items both give 4 rows, and header
        // views are then added.
        int itemCount = getData().size() % 2 == 0 ? getData().size() : getData().size() + 1;
        int count = itemCount / 2;
        return count + getHeaderLayoutCount();
    }

    @Override
    public void replaceData(@NonNull Collection<? extends CarListBean> data) {
        // Worked example with 3 type-1, 2 type-2 and 1 type-3 items. Group one pads to 4, so
        // mCarPlushFirstPosition = 4. Group two brings the size to 6, so mCarPrivateFirstPosition
        // = 6. Group three pads to 8. Rows 0, 2 and 3 then show the three titles.
        List<CarListBean> carListBeans = new ArrayList<>();
        // 类型 1，不足一行时补空位
        for (CarListBean carListBean : data) {
            // Items whose type is none of "1", "2" or "3" never enter the list.
            if ("1".equals(carListBean.getType())) {
                carListBeans.add(carListBean);
            }
        }
        // A bean with empty image, name and price fills the right slot of the group's last row.
        if (carListBeans.size() % 2 != 0) {
            CarListBean carListBean = new CarListBean();
            carListBean.setImg("");
            carListBean.setName("");
            carListBean.setNewPrice("");
            carListBean.setType("1");
            carListBeans.add(carListBean);
        }

        mCarPlushFirstPosition = carListBeans.size();

        // 类型 2
        for (CarListBean carListBean : data) {
            if ("2".equals(carListBean.getType())) {
                carListBeans.add(carListBean);
            }
        }
        if (carListBeans.size() % 2 != 0) {
            CarListBean carListBean = new CarListBean();
            carListBean.setImg("");
            carListBean.setName("");
            carListBean.setNewPrice("");
            carListBean.setType("1");
            carListBeans.add(carListBean);
        }

        mCarPrivateFirstPosition = carListBeans.size();

        // 类型 3
        for (CarListBean carListBean : data) {
            if ("3".equals(carListBean.getType())) {
                carListBeans.add(carListBean);
            }
        }
        if (carListBeans.size() % 2 != 0) {
            CarListBean carListBean = new CarListBean();
            carListBean.setImg("");
            carListBean.setName("");
            carListBean.setNewPrice("");
            carListBean.setType("1");
            carListBeans.add(carListBean);
        }

        // Hands the rebuilt list, not the caller's collection, to the base adapter.
        super.replaceData(carListBeans);
    }
}
