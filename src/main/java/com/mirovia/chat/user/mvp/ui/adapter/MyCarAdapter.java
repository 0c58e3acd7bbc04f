/*
 * Shows a user's cars with their expiry and driving state, plus actions to drive, stop driving or
 * renew. replaceData reorders the incoming list and records where the expired cars begin. convert
 * then uses that index to place a separator and remembers the driving car it binds, which the
 * drive button passes on when tapped. Expiry is checked against the current time on each call by
 * parsing end_time. The isMyself flag given to the constructor decides whether the action buttons
 * and the driving label appear.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.module.entity.MyCarportBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MyCarAdapter extends BaseQuickAdapter<MyCarportBean, BaseViewHolder> {
    /**
     * Index in the reordered list of the first expired car, or -1 when none is expired; set in
     * replaceData.
     */
    private int mOutOfDatePosition = -1;
    /**
     * The last driving, unexpired car that was bound. It is passed as the existing car when
     * another car is chosen to drive, and it is cleared in replaceData so that it only refers to a
     * car from the current data.
     */
    private MyCarportBean mDrivingCar = null;
    private OnClickEventListener mOnClickEventListener;
    /**
     * When false, the drive and renew buttons and the driving label are hidden, so the list shows
     * no actions.
     */
    private boolean mIsMyself;

    public MyCarAdapter(boolean isMyself) {
        super(R.layout.item_my_car);
        this.mIsMyself = isMyself;
    }

    public void setOnClickEventListener(OnClickEventListener onClickEventListener) {
        mOnClickEventListener = onClickEventListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCarportBean item) {
        boolean isTimeOut = isOutOfTime(item.getEnd_time());
        // Only the status string 1 counts as driving; any other value, null included, does not.
        boolean isDriving = "1".equals(item.getStatus());

        LinearLayout mLlSplitOutDate = (LinearLayout) helper.getView(R.id.ll_split_out_date);
        TextView mTvName = (TextView) helper.getView(R.id.tv_name);
        TextView mTvOutDate = (TextView) helper.getView(R.id.tv_out_date);
        TextView mTvDriving = (TextView) helper.getView(R.id.tv_driving);
        TextView mTvDrive = (TextView) helper.getView(R.id.tv_drive);
        TextView mTvRenew = (TextView) helper.getView(R.id.tv_renew);
        ImageView mIvOverdue = (ImageView) helper.getView(R.id.iv_overdue);
        ImageView mIvImg = (ImageView) helper.getView(R.id.iv_img);

        // The placeholder drawable stands in for a missing or failing image.
        GlideUtil.load(mContext, item.getImg(), mIvImg, R.drawable.shape_empty_nothing);

        // With no header views, this matches only the row at mOutOfDatePosition, putting the
        // separator above the first expired car.
        if (mOutOfDatePosition == helper.getAdapterPosition() + getHeaderLayoutCount()) {
            mLlSplitOutDate.setVisibility(View.VISIBLE);
        } else {
            mLlSplitOutDate.setVisibility(View.GONE);
        }


        // 展示不一样的界面
        if (isTimeOut) {// 过期
            mTvDrive.setVisibility(View.GONE);
            mTvName.setText(item.getName() + getString(R.string.out_of_date_));
            mTvOutDate.setVisibility(View.GONE);
            mIvOverdue.setVisibility(View.VISIBLE);

            // Expired cars offer renew only to the owner, never offer drive, and never show the
            // driving label, even when their status is driving.
            mTvRenew.setVisibility(mIsMyself ? View.VISIBLE : View.GONE);
            mTvDriving.setVisibility(View.GONE);
        } else {
            mTvName.setText(item.getName());
            mTvOutDate.setVisibility(View.VISIBLE);
            mIvOverdue.setVisibility(View.GONE);
            mTvOutDate.setText(getStringFormat(R.string.end_time_, item.getEnd_time()));
            mTvDrive.setVisibility(mIsMyself ? View.VISIBLE : View.GONE);
            mTvRenew.setVisibility(View.GONE);

            if (isDriving) {
                mTvDrive.setText(R.string.dont_drive);
                mDrivingCar = item;
                mTvDriving.setVisibility(mIsMyself ? View.VISIBLE : View.GONE);
            } else {
                mTvDrive.setText(R.string.drive);
                mTvDriving.setVisibility(View.GONE);
            }
        }

        // isDriving is fixed at bind time, but mDrivingCar is read at click time and may be null
        // if no unexpired driving car has been bound since the last replaceData.
        mTvDrive.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mOnClickEventListener != null) {
                    if (isDriving) {
                        mOnClickEventListener.onClickCancelDriving(item);
                    } else {
                        mOnClickEventListener.onClickDriving(item, mDrivingCar);
                    }
                }
            }
        });

        mTvRenew.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
               if (mOnClickEventListener != null) {
                   mOnClickEventListener.onClickRenew(item);
               }
            }
        });
    }

    @Override
    public void replaceData(@NonNull Collection<? extends MyCarportBean> data) {
        List<MyCarportBean> list = new ArrayList<>(data);
        // end_time values are compared as strings, latest first; this matches time order only when
        // they share the zero-padded yyyy-MM-dd HH:mm form that isOutOfTime parses.
        Collections.sort(list, (o1, o2) -> o2.getEnd_time().compareTo(o1.getEnd_time()));

        // 正在骑行且未过期的车辆排在第一位
        MyCarportBean firstBean = null;
        // Index 0 is skipped because a car already there needs no move. If several cars are
        // driving and unexpired, the last one found wins: for [A, B, C] with B and C driving, C
        // moves to the front, giving [C, A, B].
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                continue;
            }

            if ("1".equals(list.get(i).getStatus()) && !isOutOfTime(list.get(i).getEnd_time())) {
                firstBean = list.get(i);
            }
        }

        if (null != firstBean) {
            list.remove(firstBean);
            list.add(0, firstBean);
        }

        // Cleared before the new rows bind; convert sets it again from the rows it binds.
        mDrivingCar = null;

        // 记录第一个过期车辆的位置
        mOutOfDatePosition = -1;
        // Because the list is ordered by end time, expired cars follow the valid ones, and the car
        // moved to the front is never expired. So the first match marks where the expired group
        // starts.
        for (int i = 0; i < list.size(); i++) {
            if (isOutOfTime(list.get(i).getEnd_time())) {
                mOutOfDatePosition = i;
                break;
            }
        }

        super.replaceData(list);
    }

    /**
     * Returns true when the end time lies before now. A string not in yyyy-MM-dd HH:mm form is
     * logged and counted as not expired.
     */
    private boolean isOutOfTime(String endTime) {
        try {
            Calendar currentCalendar = Calendar.getInstance();

            Date endDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(endTime);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(endDateTime);

            return endCalendar.before(currentCalendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    private String getStringFormat(@StringRes int id, Object... formatArgs) {
        return mContext.getResources().getString(id, formatArgs);
    }

    private String getString(@StringRes int id) {
        return mContext.getResources().getString(id);
    }

    /**
     * onClickDriving receives the chosen car and the car currently driving, which may be null.
     */
    public interface OnClickEventListener {
        void onClickDriving(MyCarportBean currentBean, MyCarportBean existBean);

        void onClickCancelDriving(MyCarportBean item);

        void onClickRenew(MyCarportBean item);
    }
}
