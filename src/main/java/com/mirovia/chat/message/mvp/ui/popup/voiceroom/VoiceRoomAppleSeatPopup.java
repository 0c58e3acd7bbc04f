/*
 * Popup that lists seat applicants through ApplyUpSeatUserAdapter and relays their taps to one
 * outer OnClickAcceptListener. initView runs right after super(context), looking up the popup's
 * views and wiring the adapter. The adapter gets a fixed inner listener that forwards accept and
 * refuse only when an outer listener is set. Refuse-all comes from the clear-list text rather than
 * from rows. setDatas passes new applicants straight to the adapter.
 */
package com.mirovia.chat.message.mvp.ui.popup.voiceroom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.voiceroom.VoiceRoomApplyUserBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class VoiceRoomAppleSeatPopup extends BasePopupWindow {


    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private ApplyUpSeatUserAdapter mAdapter;

    private Context mContext;
    private TextView tvApplyWheat;
    private TextView tvClearList;

    private OnClickAcceptListener mOnClickAcceptListener;

    public VoiceRoomAppleSeatPopup(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        tvApplyWheat = findViewById(R.id.tv_apply_wheat);
        tvClearList = findViewById(R.id.tv_clear_list);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh is turned off, so the refresh layout only wraps the list.
        mRefreshLayout.setEnableRefresh(false);

        // initView runs once from the constructor, so mAdapter is still null here and a new
        // adapter is always made.
        if (mAdapter == null) {
            mAdapter = new ApplyUpSeatUserAdapter(mContext);
        }

        //初始化页面
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        // Each tap reads mOnClickAcceptListener when it happens, so a listener set later through
        // setOnClickAcceptListener works without rebinding.
        mAdapter.setOnClickAcceptListener(new OnClickAcceptListener() {

            @Override
            public void onAcceptClick(String uid, int position, ApplyUpSeatUserAdapter adapter) {
                if (mOnClickAcceptListener != null) {
                    mOnClickAcceptListener.onAcceptClick(uid, position, adapter);
                }
            }

            @Override
            public void onRefuseClick(String uid, int position, ApplyUpSeatUserAdapter adapter) {
                if (mOnClickAcceptListener != null) {
                    mOnClickAcceptListener.onRefuseClick(uid, position, adapter);
                }
            }

            // Rows never raise refuse-all; the clear-list handler below covers it instead.
            @Override
            public void onRefuseAllClick(ApplyUpSeatUserAdapter adapter) {

            }
        });

        tvClearList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter so the receiver can empty it, e.g. with clearDatas.
                if (mOnClickAcceptListener != null) {
                    mOnClickAcceptListener.onRefuseAllClick(mAdapter);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setDatas(List<VoiceRoomApplyUserBean> apply) {
        // The adapter copies the entries into its own list and redraws.
        mAdapter.setDatas(apply);
    }

    public void setOnClickAcceptListener(OnClickAcceptListener mOnClickAcceptListener) {
        this.mOnClickAcceptListener = mOnClickAcceptListener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_apply_wheat);
    }

}
