/*
 * Shows a popup body where the user picks sex, real-person and time filters plus one airdrop batch
 * from a list, then hands those choices to a listener. setAirdropCallData resets every filter to
 * its default and loads the batches into the inner adapter, which tracks the chosen batch by index
 * and highlights it by clearing its mask. Each filter click updates both the selected state of its
 * views and an int field. The call button reads the adapter's current batch only at click time and
 * passes the five ints out. setLimit shows or hides the time section and stores a flag that
 * setAirdropCallData reads, so calling setLimit first makes the default time value match what is
 * visible.
 */
package com.mirovia.chat.message.mvp.ui.popup.SuperPopup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.recylerview.DivItemDecoration;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropCallBatchBean;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropCallBean;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropCallGiftBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class AirdropCallView extends LinearLayout {

    private OnCallAirdropListener mOnClickListener;
    private int TYPE_AIRDROP = 2; //话单类型，取自当前选中的批次
    private int TYPE_SEX = 0; //性别：0：不限 1：男  2：女
    private int TYPE_REAL_PERSON = 0; //真人：0：不限 1:是
    private int TYPE_TIME = 0; //时间：0：不限 5：限时
    private TextView mTvSexUnlimited, mTvSexLady, mTvSexMan;
    private Button mBtnCallAirdrop;
    private LinearLayout mLinearIsPerson;
    private ImageView mIvPersonNotChecked;
    private ImageView mIvPersonChecked;
    private RadioButton mRbTimeEnd;
    private RadioButton mRbInTime;
    private TextView mTvCondition;
    private RelativeLayout mLayoutCondition;
    private RadioGroup mRgTime;
    /**
     * Set by setLimit and read only in setAirdropCallData to pick the default TYPE_TIME, so
     * changing it later does not alter the current TYPE_TIME.
     */
    private boolean isLimit = true;
    /**
     * Set to batch 0's id by setAirdropCallData and overwritten from the adapter's current batch
     * on each button click.
     */
    private int mBatchId;
    private AirdropGiftAdapter mAdapter;

    /**
     * Every constructor runs initView before initListener, because the listeners are attached to
     * views that initView looks up.
     */
    public AirdropCallView(Context context) {
        super(context);
        initView(context);
        initListener();
    }

    public AirdropCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListener();
    }

    public AirdropCallView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        initListener();
    }

    private void initView(Context context) {
        // Inflating with this as root adds the layout's views as children of this view, so the
        // findViewById calls below search its own tree.
        inflate(context, R.layout.popup_airdrop_call, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        mTvSexUnlimited = findViewById(R.id.tv_sex_unlimited);
        mTvSexLady = findViewById(R.id.tv_sex_lady);
        mTvSexMan = findViewById(R.id.tv_sex_man);
        mLinearIsPerson = findViewById(R.id.linear_is_person);
        mIvPersonNotChecked = findViewById(R.id.iv_person_not_checked);
        mIvPersonChecked = findViewById(R.id.iv_person_checked);
        mRbTimeEnd = findViewById(R.id.rb_time_end);
        mRbInTime = findViewById(R.id.rb_in_time);
        mBtnCallAirdrop = findViewById(R.id.btn_call_airdrop);
        mTvCondition = findViewById(R.id.tvCondition);
        mLayoutCondition = findViewById(R.id.layoutCondition);
        mRgTime = findViewById(R.id.rgTime);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DivItemDecoration(ArmsUtils.dip2px(context, 12), true));
        recyclerView.setAdapter(mAdapter = new AirdropGiftAdapter(context));
    }

    /**
     * Only toggles visibility and stores the flag. It does not touch TYPE_TIME, so the value
     * already set stays in force until the next setAirdropCallData call.
     */
    public void setLimit(boolean isLimit) {
        this.isLimit = isLimit;
        if (isLimit) {
            mTvCondition.setVisibility(View.VISIBLE);
            mLayoutCondition.setVisibility(View.VISIBLE);
            mRgTime.setVisibility(View.VISIBLE);
        } else {
            mTvCondition.setVisibility(View.GONE);
            mLayoutCondition.setVisibility(View.GONE);
            mRgTime.setVisibility(View.GONE);
        }
    }

    private void initListener() {

        // The three sex options act as one exclusive choice. Each click writes its code to
        // TYPE_SEX (0 unlimited, 2 lady view, 1 man view) and marks exactly one of the three views
        // selected.
        mTvSexUnlimited.setOnClickListener(view -> {
            TYPE_SEX = 0;
            mTvSexUnlimited.setSelected(true);
            mTvSexLady.setSelected(false);
            mTvSexMan.setSelected(false);
            // Hands the clicked view to the Sensors Data auto-track helper for click analytics; no
            // state here depends on it.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mTvSexLady.setOnClickListener(view -> {
            TYPE_SEX = 2;
            mTvSexUnlimited.setSelected(false);
            mTvSexLady.setSelected(true);
            mTvSexMan.setSelected(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mTvSexMan.setOnClickListener(view -> {
            TYPE_SEX = 1;
            mTvSexUnlimited.setSelected(false);
            mTvSexLady.setSelected(false);
            mTvSexMan.setSelected(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The checked icon's visibility is the toggle state, with GONE meaning unchecked. A click
        // flips TYPE_REAL_PERSON between 0 and 1 and swaps which of the two icons is shown.
        mLinearIsPerson.setOnClickListener(view -> {
            if (mIvPersonChecked.getVisibility() == GONE) {
                TYPE_REAL_PERSON = 1;
                mLinearIsPerson.setSelected(true);
                mIvPersonChecked.setVisibility(VISIBLE);
                mIvPersonNotChecked.setVisibility(GONE);

            } else {
                TYPE_REAL_PERSON = 0;
                mLinearIsPerson.setSelected(false);
                mIvPersonChecked.setVisibility(GONE);
                mIvPersonNotChecked.setVisibility(VISIBLE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Only rb_time_end maps to 5; any other checked id, including rb_in_time, gives 0. The
        // listener can also fire when setAirdropCallData checks rb_time_end in code.
        mRgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_time_end) {
                    TYPE_TIME = 5;
                } else {
                    TYPE_TIME = 0;
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });

        // Batch id and type are read from the adapter at click time, so the user's latest row tap
        // replaces the batch 0 values set by setAirdropCallData. With no listener set, nothing is
        // read and only the tracking call runs.
        mBtnCallAirdrop.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                AirdropCallBatchBean batch = mAdapter.getCurrentBatch();
                mBatchId = batch.getBatchId();
                TYPE_AIRDROP = batch.getType();
                mOnClickListener.onClickCallAirdrop(TYPE_SEX, TYPE_REAL_PERSON, TYPE_TIME, TYPE_AIRDROP, mBatchId);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Resets every filter view and field before loading batches, so calling it again with new data
     * discards the user's earlier choices.
     */
    public void setAirdropCallData(AirdropCallBean data) {
        //默认不限制性别、不限真人
        mTvSexUnlimited.setSelected(true);
        mTvSexLady.setSelected(false);
        mTvSexMan.setSelected(false);
        // Checking rb_time_end through its RadioGroup may fire the checked-change listener and set
        // TYPE_TIME to 5. The explicit assignment below then decides the value from isLimit either
        // way.
        mRbTimeEnd.setChecked(true);
        mLinearIsPerson.setSelected(false);
        mIvPersonChecked.setVisibility(GONE);
        mIvPersonNotChecked.setVisibility(VISIBLE);
        // setAirdropCallData needs at least one batch: get(0) throws on an empty list. The
        // defaults here match adapter index 0, since setDatas resets mCurrentIndex to 0.
        TYPE_AIRDROP = data.getAllAirdrop().get(0).getType();
        TYPE_SEX = 0;
        TYPE_REAL_PERSON = 0;
        // When limits are off, TYPE_TIME is 0 (unlimited). The time
        // radio group is hidden in that case, so the user cannot change it.
        if (isLimit) {
            TYPE_TIME = 5;
        } else {
            TYPE_TIME = 0;
        }
        mBatchId = data.getAllAirdrop().get(0).getBatchId();

        // setDatas calls notifyDataSetChanged, so every row rebinds with batch 0 shown as
        // selected.
        mAdapter.setDatas(data.getAllAirdrop());
    }

    /**
     * Receives the ints exactly as stored at click time; the first parameter carries TYPE_SEX.
     */
    public interface OnCallAirdropListener {
        /**
         * @param type       性别：0：不限 1：男 2：女
         * @param realPerson 真人：0：不限 1:是
         * @param limitTime  时间：0：不限 5：限时
         * @param airType    当前批次的话单类型
         * @param batchId    当前批次的 id
         */
        void onClickCallAirdrop(int type, int realPerson, int limitTime, int airType, int batchId);
    }

    /**
     * Replaces any earlier listener. Passing null stops the button from calling out.
     */
    public void setOnCallAirdropListener(OnCallAirdropListener listener) {
        mOnClickListener = listener;
    }

    /**
     * Holds the batches and the selected row index. It is static, so it keeps no reference to the
     * outer view, which reads the selection through getCurrentBatch.
     */
    private static class AirdropGiftAdapter extends RecyclerView.Adapter<AirdropGiftAdapter.ViewHolder> {
        private List<AirdropCallBatchBean> mDatas = new ArrayList<>();
        private final Context mContext;
        private int mCurrentIndex = 0;

        public AirdropGiftAdapter(Context context) {
            mContext = context;
        }

        /**
         * The list is copied, so later changes to the caller's list are not seen. mCurrentIndex is
         * reset to 0 here.
         */
        public void setDatas(List<AirdropCallBatchBean> datas) {
            mCurrentIndex = 0;
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }

        /**
         * Returns null when the index is past the end, for example index 0 with an empty list.
         */
        public AirdropCallBatchBean getCurrentBatch() {
            if (mCurrentIndex >= mDatas.size()) {
                return null;
            }
            return mDatas.get(mCurrentIndex);
        }

        @Override
        public AirdropGiftAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AirdropGiftAdapter.ViewHolder(
                    LayoutInflater
                            .from(mContext)
                            .inflate(R.layout.popup_airdrop_call_gift_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            AirdropCallBatchBean bean = mDatas.get(position);

            // The listener keeps the position from this bind. A tap stores it as the current index
            // and rebinds every row, so the old row gets its mask back and the new one loses it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentIndex = position;
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The selected row's mask gets alpha 0 and every other row's mask gets alpha 0.7, so
            // unselected batches look dimmed.
            if (position == mCurrentIndex) {
                holder.itemView.setSelected(true);
                holder.viewMask.setAlpha(0f);
            } else {
                holder.itemView.setSelected(false);
                holder.viewMask.setAlpha(.7f);
            }

            holder.tvTotalGoldNum.setText(String.valueOf(bean.getTotal()));
            holder.tvTotalGiftNum.setText(bean.getDesc());

            //礼物图标，数量
            holder.ivGiftIconOne.setImageDrawable(null);
            holder.tvGiftNumOne.setText("");
            holder.ivGiftIconTwo.setImageDrawable(null);
            holder.tvGiftNumTwo.setText("");
            holder.ivGiftIconThree.setImageDrawable(null);
            holder.tvGiftNumThree.setText("");
            holder.ivGiftIconFour.setImageDrawable(null);
            holder.tvGiftNumFour.setText("");
            // Slots fill in order from the gifts list, and gifts beyond the fourth are not shown.
            // A null entry returns early, leaving that slot and all later ones blank; for example,
            // gifts [a, null, c] shows only a.
            if (bean.getGifts().size() > 0) {
                if (bean.getGifts().get(0) == null) {
                    return;
                }

                GlideUtil.loadCenterImage(holder.ivGiftIconOne, bean.getGifts().get(0).getGiftImg());
                // A count of 3 becomes "x3". If getGiftNum returns a number, MessageFormat applies
                // locale grouping, so 1000 becomes "x1,000" in an English locale.
                holder.tvGiftNumOne.setText(MessageFormat.format("x{0}", bean.getGifts().get(0).getGiftNum()));
            }

            if (bean.getGifts().size() > 1) {
                if (bean.getGifts().get(1) == null) {
                    return;
                }

                GlideUtil.loadCenterImage(holder.ivGiftIconTwo, bean.getGifts().get(1).getGiftImg());
                holder.tvGiftNumTwo.setText(MessageFormat.format("x{0}", bean.getGifts().get(1).getGiftNum()));
            }

            if (bean.getGifts().size() > 2) {
                if (bean.getGifts().get(2) == null) {
                    return;
                }

                GlideUtil.loadCenterImage(holder.ivGiftIconThree, bean.getGifts().get(2).getGiftImg());
                holder.tvGiftNumThree.setText(MessageFormat.format("x{0}", bean.getGifts().get(2).getGiftNum()));
            }

            if (bean.getGifts().size() > 3) {
                if (bean.getGifts().get(3) == null) {
                    return;
                }

                GlideUtil.loadCenterImage(holder.ivGiftIconFour, bean.getGifts().get(3).getGiftImg());
                holder.tvGiftNumFour.setText(MessageFormat.format("x{0}", bean.getGifts().get(3).getGiftNum()));
            }
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        /**
         * Looks up the row's child views once per holder, so onBindViewHolder can reuse them on
         * every rebind.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivGiftIconOne;
            TextView tvGiftNumOne;
            ImageView ivGiftIconTwo;
            TextView tvGiftNumTwo;
            ImageView ivGiftIconThree;
            TextView tvGiftNumThree;
            ImageView ivGiftIconFour;
            TextView tvGiftNumFour;
            TextView tvTotalGoldNum;
            TextView tvTotalGiftNum;
            View viewMask;

            public ViewHolder(View itemView) {
                super(itemView);
                ivGiftIconOne = itemView.findViewById(R.id.ivGiftIconOne);
                tvGiftNumOne = itemView.findViewById(R.id.tvGiftNumOne);
                ivGiftIconTwo = itemView.findViewById(R.id.ivGiftIconTwo);
                tvGiftNumTwo = itemView.findViewById(R.id.tvGiftNumTwo);
                ivGiftIconThree = itemView.findViewById(R.id.ivGiftIconThree);
                tvGiftNumThree = itemView.findViewById(R.id.tvGiftNumThree);
                ivGiftIconFour = itemView.findViewById(R.id.ivGiftIconFour);
                tvGiftNumFour = itemView.findViewById(R.id.tvGiftNumFour);
                tvTotalGoldNum = itemView.findViewById(R.id.tvTotalGoldNum);
                tvTotalGiftNum = itemView.findViewById(R.id.tvTotalGiftNum);
                viewMask = itemView.findViewById(R.id.viewMask);
            }
        }
    }
}
