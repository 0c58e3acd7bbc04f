/*
 * Screen for creating a live room: the user picks a theme from a horizontal list, types a topic,
 * accepts the rules and taps create. Themes come from the router-injected mThemeList, or from a
 * presenter request when that list is null or empty. Create sends the chosen theme code, topic and
 * notice flag to the presenter. Results come back through operateSuccess, keyed by the
 * OPERATE_TYPE code sent with each request, and refresh the themes, open the new room, or show a
 * ban or real-name popup.
 */
package com.mirovia.live.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.widget.recylerview.HorizontalDivItemDecoration;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.wdget.floatview.FateMatchPromptHelper;
import com.mirovia.chat.message.mvp.ui.popup.RoomWarningPopup;
import com.mirovia.chat.tuikit.helper.CallNoticeHelper;
import com.mirovia.chat.tuikit.helper.MessageNoticeHelper;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.model.entity.LiveRoomInfo;
import com.mirovia.live.mvp.model.entity.LiveRoomTheme;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.mirovia.live.mvp.ui.adapter.TopicAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class LiveRoomCreateActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Request codes passed to the presenter and matched again in operateSuccess; each result
     * branch only fires for the code its request was sent with.
     */
    private static final int OPERATE_TYPE_ROOM_THEME = 1;
    private static final int OPERATE_TYPE_CREATE_ROOM = 2;
    private static final int OPERATE_TYPE_ROOM_CREATE_LIMIT = 3;
    private static final int OPERATE_TYPE_ROOM_CREATE_AUTH = 4;

    /**
     * Package-private so the router injector can assign it before initData reads it; null or empty
     * means the themes must be fetched.
     */
    List<LiveRoomTheme> mThemeList;

    /**
     * Holds the themes and the current selection; built in initData, before either click handler
     * can read it.
     */
    private TopicAdapter mAdapter;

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
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_live_room_create;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.room_create));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextInputEditText editText = findViewById(R.id.editText);
        TextView tvTipsTopic = findViewById(R.id.tvTipsTopic);
        CheckBox checkBoxNotice = findViewById(R.id.checkBoxNotice);
        Button btnCreate = findViewById(R.id.btnCreate);
        CheckBox checkBoxRule = findViewById(R.id.checkBoxRule);
        TextView tvRule = findViewById(R.id.tvRule);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(new HorizontalDivItemDecoration(false, ArmsUtils.dip2px(this, 10)));

        // Only a non-empty injected list seeds the adapter; otherwise it starts empty and is
        // filled later by the OPERATE_TYPE_ROOM_THEME branch of operateSuccess.
        if (mThemeList != null && mThemeList.size() > 0) {
            mAdapter = new TopicAdapter(mThemeList);
        } else {
            mAdapter = new TopicAdapter();

            // The presenter is set by Dagger; if it is absent, no request is made and the list
            // stays empty.
            if (mPresenter != null) {
                mPresenter.roomTheme(OPERATE_TYPE_ROOM_THEME);
            }
        }

        recyclerView.setAdapter(mAdapter);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint is shown only for lengths 3 to 5 inclusive: 2 characters hides it, 4
                // shows it, 6 hides it again.
                tvTipsTopic.setVisibility(s.length() >= 3 && s.length() <= 5 ? View.VISIBLE : View.GONE);
            }
        });

        btnCreate.setOnClickListener(v -> {
            String topic = editText.getText().toString();
            // Checks run in order (empty topic, rule unchecked, no selected theme), and each early
            // return still records the click for analytics.
            if (TextUtils.isEmpty(topic)) {
                showMessage(getStringById(R.string.tips_room_topic));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (!checkBoxRule.isChecked()) {
                showMessage(getStringById(R.string.tips_room_use_agreement));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Null when nothing is selected, for example while the theme list is still empty
            // because the theme request has not returned.
            LiveRoomTheme selectTheme = mAdapter.getSelectTheme();

            if (selectTheme == null) {
                // Shows a fixed message and re-requests the themes, so a later tap can find a
                // selection.
                showMessage("\u521b\u5efa\u5931\u8d25-\u91cd\u65b0\u52a0\u8f7d\u623f\u95f4\u4e3b\u9898\u4e2d...");

                if (mPresenter != null) {
                    mPresenter.roomTheme(OPERATE_TYPE_ROOM_THEME);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (mPresenter != null) {
                // The topic is sent as typed, with no trimming, together with the notice checkbox
                // state.
                mPresenter.createLiveRoom(OPERATE_TYPE_CREATE_ROOM, selectTheme.getCode(), topic, checkBoxNotice.isChecked());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tvRule.setOnClickListener(v -> {
            RouterHelper.jumpWebActivity(this, ConfigConstants.Web.WEB_VOICE_LIVE_RULE, "");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void operateSuccess(int type, Object obj) {
        // An empty result leaves the adapter's current items in place.
        if (type == OPERATE_TYPE_ROOM_THEME) {
            List<LiveRoomTheme> list = (List<LiveRoomTheme>) obj;
            if (list.size() > 0) {
                mAdapter.onRefresh(list);
            }

        } else if (type == OPERATE_TYPE_CREATE_ROOM) {
            // Passes 0 as the second argument, where the invite screen passes 1. Finishing
            // afterwards keeps this form out of the back stack.
            LiveRoomInfo info = (LiveRoomInfo) obj;
            RouterHelper.jumpLiveRoomActivity(this, 0, info.getRoomId(), info.getTopic(), info.getOwnerId(),
                    info.getOwnerAvatar());
            killMyself();

        } else if (type == OPERATE_TYPE_ROOM_CREATE_LIMIT) {
            // For the limit case, obj is the message string shown in a warning popup.
            new RoomWarningPopup(this,
                    getStringById(R.string.room_ban),
                    (String) obj, false).showPopupWindow();

        } else if (type == OPERATE_TYPE_ROOM_CREATE_AUTH) {
            // Cancel is hidden, so the only action is confirm, which opens the mobile-binding web
            // page.
            MessagePopup popup = new MessagePopup(this);
            popup.getTitleView().setText(R.string.tips_live_room_real_name_auth);
            popup.getMessageView().setText((String) obj);
            popup.getCancelView().setVisibility(View.GONE);
            popup.getConfirmView().setOnClickListener(v -> {
                RouterHelper.jumpWebActivity(this, ConfigConstants.Web.WEB_MOBILE_BIND, "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            popup.showPopupWindow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground hides the floating message, call and match prompts.
        MessageNoticeHelper.getInstance().hide();
        CallNoticeHelper.getInstance().hide();
        FateMatchPromptHelper.getInstance().hide();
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
    public void showMessage(String message) {
        // A null message throws here, before reaching the base class.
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
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }
}
