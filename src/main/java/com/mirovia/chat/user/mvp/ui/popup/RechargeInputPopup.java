/*
 * A bottom-anchored popup for entering an account ID, either typed or picked from a list of saved
 * SearchUser entries. The arrow image toggles the list open and closed. Tapping a list row copies
 * that user's ID into the input and forwards to OnChildClick, while a delete only forwards.
 * Confirm hands the typed ID to the constructor's listener through the clicked view's tag, and
 * update feeds rows into the adapter.
 */
package com.mirovia.chat.user.mvp.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.Toaster;
import com.mirovia.chat.commonsdk.db.entity.SearchUser;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.adapter.AccountAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class RechargeInputPopup extends BasePopupWindow {

    private RecyclerView mRecyclerView;
    private TextView mTvConfirm;
    private ImageView mIvSwitch;
    private EditText mEtId;
    /**
     * Tracks whether the account list is shown and starts false. The first arrow tap therefore
     * shows the list with the arrow at 0 degrees, and the next tap hides it with the arrow at 180.
     */
    private boolean isSwitch = false;
    private AccountAdapter mAdapter;
    private OnChildClick mOnChildClick;

    public RechargeInputPopup(Context context, View.OnClickListener listener) {
        super(context);

        setPopupGravity(Gravity.BOTTOM);
        mRecyclerView = findViewById(R.id.recyclerView);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mIvSwitch = findViewById(R.id.ivAccount);
        mEtId = findViewById(R.id.edit_id);

        mAdapter = new AccountAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mIvSwitch.setOnClickListener(v -> {
            isSwitch = !isSwitch;
            if (isSwitch) {
                mIvSwitch.setRotation(0);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mIvSwitch.setRotation(180);
                mRecyclerView.setVisibility(View.GONE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mTvConfirm.setOnClickListener(v -> {
            if (mEtId.getText().toString().isEmpty()) {
                Toaster.show(context.getString(R.string.id_notnull));
            } else {
                if (listener != null) {
                    // The listener only receives a View, so the entered ID travels as the view's
                    // tag and should be read with getTag in onClick. Only a zero-length text is
                    // rejected, so text made of spaces passes as an ID.
                    v.setTag(mEtId.getText().toString());
                    listener.onClick(v);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mAdapter.setOnClickListener(new AccountAdapter.OnClickListener() {
            @Override
            public void onItemClick(SearchUser user) {
                // Filling the input first means a following confirm sends this user's ID.
                mEtId.setText(user.getId());
                if (mOnChildClick != null)
                    mOnChildClick.onItemClick(user);
            }

            @Override
            public void onDelete(SearchUser user) {
                if (mOnChildClick != null)
                    mOnChildClick.onDelete(user);
            }
        });
    }

    public void update(List<SearchUser> list) {
        // A null or empty list is ignored and the adapter keeps its previous rows, so this method
        // cannot clear the list.
        if (list != null && list.size() > 0) {
            mAdapter.update(list);
        }
    }

    public EditText getEtId() {
        return mEtId;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_recharge_input);
    }

    public void setOnChildClick(OnChildClick onChildClick) {
        mOnChildClick = onChildClick;
    }

    public interface OnChildClick {
        void onItemClick(SearchUser user);

        void onDelete(SearchUser user);
    }
}
