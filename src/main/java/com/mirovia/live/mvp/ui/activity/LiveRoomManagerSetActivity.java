/*
 * Screen for viewing, searching for and changing a live room's admins. It starts from the room id
 * and admin list passed as extras and shows that list in list mode 2. A keyboard search sends
 * searchUser, and the single user found is shown in list mode 1. An empty search restores the
 * admin list. Tapping a row's setting button opens a confirm popup, and confirming sends
 * setManager. operateSuccess then adds or removes the entry in mManagers and redraws the admin
 * list.
 */
package com.mirovia.live.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.mirovia.live.mvp.ui.adapter.LiveRoomManagerAdapter;
import com.mirovia.uikit.chat.base.entity.RoomAdmin;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.ArrayList;

public class LiveRoomManagerSetActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Operation codes passed to the presenter and matched in operateSuccess, one per request kind.
     */
    private static final int OPERATE_TYPE_SEARCH_USER = 0;
    private static final int OPERATE_TYPE_SET_MANAGER = 1;
    private static final int OPERATE_TYPE_CANCEL_MANAGER = 2;

    /**
     * Can arrive null when the extra is missing; initData then replaces it with an empty list.
     */
    @Autowired(name = "list")
    ArrayList<RoomAdmin> mManagers;

    @Autowired(name = "id")
    String mRoomId;

    private LiveRoomManagerAdapter mAdapter;
    private EditText editText;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_live_room_manager_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getString(R.string.live_room_admin));

        editText = findViewById(R.id.editText);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // Later add and remove calls on mManagers rely on this list being non-null.
        if (mManagers == null) {
            mManagers = new ArrayList<>();
        }

        // adapter list type: 2 shows the current managers, 1 shows search results
        mAdapter = new LiveRoomManagerAdapter(2, mManagers);
        // Only clicks on btnSetting react. type is the list mode the row was shown in, 2 for
        // current admins and 1 for search results.
        mAdapter.setOnItemClickListener((view, position, type, roomAdmin) -> {
            if (view.getId() == R.id.btnSetting) {
                showSetAdmin(type, roomAdmin);
            }
        });
        recyclerView.setAdapter(mAdapter);

        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search IME action is consumed. Other actions return false so the default
            // handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String str = v.getText().toString();
                // An empty query sends no request and switches the list back to the current
                // admins.
                if (TextUtils.isEmpty(str)) {
                    mAdapter.onRefreshDatas(2, mManagers);
                    return true;
                }

                if (mPresenter != null) {
                    mPresenter.searchUser(OPERATE_TYPE_SEARCH_USER, mRoomId, str);
                }
                return true;
            }

            return false;
        });
    }

    private void showSetAdmin(int type, RoomAdmin roomAdmin) {
        MessagePopup messagePopup = new MessagePopup(this);
        // A row from the admin list (type 2) offers cancelling admin rights; a row of any other
        // type offers adding them.
        messagePopup.getTitleView().setText(type == 2 ? R.string.cancel_admin_power : R.string.add_admin);
        // The tip string is formatted with the user's nickname as its argument.
        messagePopup.getMessageView().setText(MessageFormat.format(getString(type == 2 ? R.string.tips_cancel_admin_power : R.string.tips_add_admin), roomAdmin.getNickname()));
        messagePopup.getCancelView().setOnClickListener(v -> {
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        messagePopup.getConfirmView().setOnClickListener(v -> {
            messagePopup.dismiss();
            if (mPresenter != null) {
                // Both the operation code and the row type are sent. Type 2 maps to code 2
                // (cancel) and type 1 maps to code 1 (set).
                mPresenter.setManager(type == 2 ? OPERATE_TYPE_CANCEL_MANAGER : OPERATE_TYPE_SET_MANAGER, type, mRoomId, roomAdmin);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        messagePopup.showPopupWindow();
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // A search result is one RoomAdmin, wrapped in a one-element list so the adapter can show
        // it in mode 1.
        if (operate_type == OPERATE_TYPE_SEARCH_USER) {
            ArrayList<RoomAdmin> roomAdmins = new ArrayList<>();
            roomAdmins.add((RoomAdmin) obj);
            if (mAdapter != null) {
                mAdapter.onRefreshDatas(1, roomAdmins);
            }
        } else if (operate_type == OPERATE_TYPE_SET_MANAGER) {
            RoomAdmin targetAdmin = (RoomAdmin) obj;
            // Stores a new RoomAdmin copying the user id, avatar and nickname, marked as admin,
            // rather than the returned object itself.
            mManagers.add(new RoomAdmin()
                    .setUserId(targetAdmin.getUserId())
                    .setAvatar(targetAdmin.getAvatar())
                    .setNickname(targetAdmin.getNickname())
                    .setAdmin(true)
            );
            // Clears the search box and shows the admin list again, now with the new entry.
            editText.setText("");
            mAdapter.onRefreshDatas(2, mManagers);
        } else if (operate_type == OPERATE_TYPE_CANCEL_MANAGER) {
            RoomAdmin targetAdmin = (RoomAdmin) obj;
            // List.remove matches by equals, so an entry is removed only if obj equals one of the
            // stored RoomAdmin objects.
            mManagers.remove(targetAdmin);
            mAdapter.onRefreshDatas(2, mManagers);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int resourceId) {
        return super.getStringById(resourceId);
    }
}
