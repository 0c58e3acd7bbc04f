/*
 * Invitation card shown as an activity. It displays a title, avatar, room topic and online count
 * taken from fields the router injector fills before initData runs. Its confirm button opens the
 * live room and closes the card. It sends no presenter requests, so operateSuccess has nothing to
 * handle.
 */
package com.mirovia.live.mvp.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.wdget.floatview.FateMatchPromptHelper;
import com.mirovia.chat.tuikit.helper.CallNoticeHelper;
import com.mirovia.chat.tuikit.helper.MessageNoticeHelper;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;

public class LiveRoomInviteDialogActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Filled from intent extras; a missing key leaves the field null, or 0 for mOnlineCnt.
     */
    String mRoomId;
    String mUserId;
    int mOnlineCnt;
    String mUserAvatar;
    String mTitle;
    String mRoomTopic;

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
        return R.layout.popup_live_room_invite;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView tvTitle = findViewById(R.id.tvTitle);
        ImageView ivUserAvatar = findViewById(R.id.ivUserAvatar);
        TextView tvRoomTopic = findViewById(R.id.tvRoomTopic);
        TextView tvRoomOnlineCnt = findViewById(R.id.tvRoomOnlineCnt);
        Button btnConfirm = findViewById(R.id.btnConfirm);

        tvTitle.setText(mTitle);
        // Sets fake bold on the view's Paint, so the title is drawn thicker whatever typeface it
        // uses.
        tvTitle.getPaint().setFakeBoldText(true);
        // The avatar URL goes straight to the image loader, and the image is shown cropped to a
        // circle.
        GlideUtil.loadCircleImage(mUserAvatar, ivUserAvatar);
        tvRoomTopic.setText(mRoomTopic);
        // MessageFormat applies locale grouping to the int, so 1234 shows as "1,234" in an English
        // locale, followed directly by the unit string with no space.
        tvRoomOnlineCnt.setText(MessageFormat.format("{0}{1}", mOnlineCnt, getStringById(R.string.unit_member)));

        btnConfirm.setOnClickListener(v -> {
            // Passes 1 as the second argument, where the create screen passes 0. Finishing
            // afterwards removes the card from the back stack.
            RouterHelper.jumpLiveRoomActivity(this, 1, mRoomId, mRoomTopic, mUserId, mUserAvatar);
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground hides the floating message, call and match prompts so they
        // don't cover the card.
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
    public void operateSuccess(int type, Object obj) {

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
