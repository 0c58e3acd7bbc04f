/*
 * Runs create-room as a chain of presenter calls keyed by operate type. A tap calls findRoom; if
 * the user's own room is open the app jumps straight into it, otherwise createRoomCheck runs. Its
 * answer arrives as one of three types: success opens the create dialog, and the other two show a
 * ban popup or a real-name popup whose confirm opens the mobile-binding web page. The square
 * itself is a routed fragment, added once into flContent.
 */
package com.mirovia.live.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.mvp.ui.popup.RoomWarningPopup;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.model.entity.FindLiveRoom;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 语音派对广场: the voice-party square ({@code /live/live_square_fragment}: followed rooms and one
 * room list per theme) on its own screen, with a "create room" button. Creating first looks for
 * the user's own open room and goes back into it; otherwise the server checks whether the user
 * may create one (banned, or real-name authentication needed) before the create screen opens.
 */
public class LiveSquareActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Echoed back in operateSuccess; values 1 to 3 must stay consecutive because of the +1 and +2
     * rule below.
     */
    private static final int OPERATE_TYPE_FIND_ROOM = 0;
    /**
     * The presenter reports the create-check refusals as this code + 1 (banned) and + 2
     * (real-name authentication needed).
     */
    private static final int OPERATE_TYPE_CREATE_CHECK = 1;
    private static final int OPERATE_TYPE_CREATE_LIMIT = 2;
    private static final int OPERATE_TYPE_CREATE_AUTH = 3;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_live_square;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.voice_party));

        findViewById(R.id.btnCreate).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The presenter is null only before injection; a tap then does nothing.
                if (mPresenter != null) {
                    mPresenter.findRoom(OPERATE_TYPE_FIND_ROOM);
                }
            }
        });

        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // If the route resolves to nothing, no fragment is added and the content area stays
            // empty.
            Fragment fragment = (Fragment) ARouter.getInstance().build("/live/live_square_fragment").navigation(this);
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment).commit();
            }
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        if (operate_type == OPERATE_TYPE_FIND_ROOM) {
            FindLiveRoom room = (FindLiveRoom) obj;
            // All three conditions must hold: a non-null result, isHasRoom, and a non-empty room
            // id; a failure on any of them falls through to the create check.
            if (room != null && room.isHasRoom && !TextUtils.isEmpty(room.roomId)) {
                // The host's own room is still open: go back into it.
                RouterHelper.jumpLiveRoomActivity(this, 2, room.roomId, "",
                        LoginUserService.getInstance().getId(), LoginUserService.getInstance().getAvatar());
            } else if (mPresenter != null) {
                // A second request; its answer comes back into this method under a different
                // operate type.
                mPresenter.createRoomCheck(OPERATE_TYPE_CREATE_CHECK);
            }
        } else if (operate_type == OPERATE_TYPE_CREATE_CHECK) {
            // The create screen loads the themes itself.
            RouterHelper.jumpRoomCreateDialogActivity(this, null);
        } else if (operate_type == OPERATE_TYPE_CREATE_LIMIT) {
            // obj carries the ban message text; the false flag is passed to the popup as is.
            new RoomWarningPopup(this, getStringById(R.string.room_ban), (String) obj, false).showPopupWindow();
        } else if (operate_type == OPERATE_TYPE_CREATE_AUTH) {
            MessagePopup popup = new MessagePopup(this);
            popup.getTitleView().setText(R.string.tips_live_room_real_name_auth);
            // obj carries the message text for the popup body.
            popup.getMessageView().setText((String) obj);
            // Cancel is hidden, so confirm is the only button shown.
            popup.getCancelView().setVisibility(View.GONE);
            popup.getConfirmView().setOnClickListener(v -> {
                RouterHelper.jumpWebActivity(this, ConfigConstants.Web.WEB_MOBILE_BIND, "");
                // Reports the click to the analytics helper by hand, after the web page has been
                // opened.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            popup.showPopupWindow();
        }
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
}
