/*
 * Shows the signed-in user's call records in a paged, pull-to-refresh list and lets the user call
 * back, open the other user's page, pin, mark intimate or delete a record. Each server action goes
 * through the injected MainPresenter with an operation code, and results come back through
 * operateSuccess, which switches on that code to update the list, show the charge popup or log
 * into a call room. mPage is shared by getData, the load-more listener and the record result
 * handler, so a result either replaces or extends the list depending on the page last requested. A
 * video call-back runs in order: price query, charge popup, live room readiness checks, permission
 * request, room creation, room login, then the waiting screen.
 */
package com.mirovia.chat.message.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.PermissionUtil;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonres.popup.TextFloatSelectPop;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.CallChargeData;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.wdget.popup.CallChargePopup;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMainComponent;
import com.mirovia.chat.message.mvp.contract.MainContract;
import com.mirovia.chat.message.mvp.model.entity.CallRecord;
import com.mirovia.chat.message.mvp.presenter.MainPresenter;
import com.mirovia.chat.message.mvp.ui.adapter.CallRecordAdapter;
import com.mirovia.chat.message.utils.CallUtils;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomLoginCallback;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.mirovia.chat.zegoliveroomlibs.base.entity.LoginParams;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * 聊天-通话
 */
public class CallRecordsFragment extends YiQiBaseFragment<MainPresenter> implements MainContract.View {
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private TextView mTvNoData;
    /**
     * Page index of the last record request, starting at 1; getData resets it and load-more
     * increments it before requesting, and operateSuccess reads it to choose between replacing and
     * appending.
     */
    private int mPage = 1;
    /**
     * Number of records asked for per page, sent with every record request.
     */
    private int mPageSize = 20;
    private CallRecordAdapter mAdapter;
    /**
     * Operation code sent with the record request and echoed back to operateSuccess; the codes
     * below must all differ so the switch routes each result to the right branch.
     */
    private final int OPERATE_TYPE_CALL_RECORD = 256;
    private final String SP_CALL_TIME = "sp_call_record_time";
    /**
     * Id and avatar of the record whose video button was tapped last; the call flow and the
     * recharge dialog read them later, after the asynchronous price query has returned.
     */
    private String mChatUserId;
    private String mChatUserAvatar;
    private static final int OPERATE_TYPE_CALL_VIDEO_FREE = 512;
    private static final int OPERATE_TYPE_REMOVE_RECENT = 101;//移除最近通话列表
    private static final int OPERATE_TYPE_ADD_RECENT = 102;//添加最近通话列表
    private static final int OPERATE_TYPE_ACTIVE_CALL_USER = 104;//创建通话房间
    private static final int OPERATE_GROUP_TOP_CANCEL = 105;//取消置顶
    private static final int OPERATE_GROUP_TOP_ADD = 106;//设置置顶
    private static final int OPERATE_DELETE = 107;//删除会话
    /**
     * Recharge dialog kept between calls and rebuilt only when missing or when it reports it needs
     * recreation.
     */
    private YiQiBaseDialogFragment<?> payFragment;
    /**
     * Video privilege popup, built on first use and then reused.
     */
    private QuickPopup mVideoMatchPrivilegePopup;


    /**
     * Builds the Dagger component with this fragment as the contract view, which fills mPresenter
     * before initData runs.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Only inflates the layout and caches the views; adapter and listeners are wired in initData.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call_records, container, false);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mTvNoData = view.findViewById(R.id.tv_no_data);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mAdapter = new CallRecordAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Refresh reloads page 1 through getData; load-more asks for the next page, e.g. page 2
        // with size 20 after the first load.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without a presenter the page counter is left unchanged, so no page is skipped on
                // a later attempt.
                if (mPresenter != null) {
                    mPage++;
                    mPresenter.callRecords(OPERATE_TYPE_CALL_RECORD, mPage, mPageSize);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Returning true marks the long press as handled so it does not also count as a click.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showPop(view, position);
                return true;
            }
        });
        // The video button stores the record's user for later steps and asks for the call price;
        // the answer arrives in operateSuccess as OPERATE_TYPE_CALL_VIDEO_FREE.
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.tv_video) {
                CallRecord callRecord = mAdapter.getData().get(position);
                mChatUserId = callRecord.getUserId();
                mChatUserAvatar = callRecord.getAvatar();
                if (mPresenter != null) {
                    mPresenter.getCallPrice(OPERATE_TYPE_CALL_VIDEO_FREE, callRecord.getUserId(), "c2cChatContent");
                }
            } else if (view.getId() == R.id.container) {
                CallRecord callRecord = mAdapter.getData().get(position);
                if (LoginUserService.getInstance().isMale())
                    RouterHelper.jumpVideoShowActivity(requireActivity(), callRecord.getUserId(),
                            callRecord.getNickName(),
                            callRecord.getAvatar(),
                            "-", "", "-", "",
                            callRecord.isOnLine(), "", "");
                else {
                    RouterHelper.jumpUserDetailsActivity(requireActivity(), callRecord.getUserId(), callRecord.getAvatar(), "", CallRecordsFragment.class.getSimpleName());
                }

                // Marks an unread record read once: rebinds the row, records it through CallUtils,
                // whose isRead check is used when later loads mark records, and asks the parent
                // fragment to refresh its call indicator.
                if (!callRecord.isRead()) {
                    callRecord.setRead(true);
                    mAdapter.notifyItemChanged(position);
                    CallUtils.getInstance().addRead(callRecord);
                    ((MessageTopFrgment) getParentFragment()).updateCall();
                }
            }
        });
    }

    /**
     * Highlights the long-pressed row and shows a three-item menu with ids 0, 1 and 2 for pin,
     * intimacy and delete; the background goes back to white when the menu is dismissed.
     */
    private void showPop(View view, int position) {
        view.setBackgroundResource(R.color.conversation_select_color);
        TextFloatSelectPop textFloatSelectPop = new TextFloatSelectPop(getContext(), new TextFloatSelectPop.OnSelectListener() {
            @Override
            public void onSelected(TextFloatSelectPop.SelectPopBean bean) {
                switch (bean.id) {
                    case 0:
                        // The label decides the direction: the cancel text is only shown when
                        // getGroupTop is non-zero, so matching it unpins with time 0, otherwise
                        // the record is pinned with the current time in milliseconds.
                        if (bean.title.equals(getString(R.string.chat_to_top_cancel))) {
                            mPresenter.setGroupTop(OPERATE_GROUP_TOP_CANCEL, mAdapter.getData().get(position).getId(), 0L);
                        } else {
                            mPresenter.setGroupTop(OPERATE_GROUP_TOP_ADD, mAdapter.getData().get(position).getId(), System.currentTimeMillis());
                        }
                        break;
                    case 1:
                        // Same pattern for intimacy: the cancel label appears only when
                        // getIsIntimacy is true, so matching it removes the user from the recent
                        // list and otherwise adds the user.
                        if (bean.title.equals(getString(R.string.set_to_intimate_cancel))) {
                            mPresenter.deleteRecent(OPERATE_TYPE_REMOVE_RECENT, mAdapter.getData().get(position).getUserId());
                        } else {
                            mPresenter.addRecent(OPERATE_TYPE_ADD_RECENT, mAdapter.getData().get(position).getUserId());
                        }

                        break;
                    case 2:
                        // The record itself is passed along because operateSuccess expects it back
                        // as the OPERATE_DELETE result and removes by its user id.
                        mPresenter.deleteFirend(OPERATE_DELETE, mAdapter.getData().get(position).getId(), mAdapter.getData().get(position), position);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDismiss() {
                view.setBackgroundResource(R.color.white);
            }
        });
        // Each item's title is chosen from the record's current state, which is what onSelected
        // compares against.
        CallRecord callRecord = mAdapter.getData().get(position);
        TextFloatSelectPop.SelectPopBean topConversBean = new TextFloatSelectPop.SelectPopBean(0,
                getString(callRecord.getGroupTop() != 0
                        ? R.string.chat_to_top_cancel
                        : R.string.chat_to_top),
                0,
                R.drawable.icon_conversation_pop_top);

        TextFloatSelectPop.SelectPopBean intimacyConversBean = new TextFloatSelectPop.SelectPopBean(1,
                getString(callRecord.getIsIntimacy()
                        ? R.string.set_to_intimate_cancel
                        : R.string.set_to_intimate),
                0,
                R.drawable.icon_conversation_pop_intimate);

        TextFloatSelectPop.SelectPopBean deleteConversBean = new TextFloatSelectPop.SelectPopBean(2,
                getString(R.string.delete),
                0,
                R.drawable.icon_conversation_pop_delete);
        textFloatSelectPop.setSelectPopBeans(topConversBean, intimacyConversBean, deleteConversBean);
        // A MotionEvent stored on the row under R.id.touch_tag places the menu at the touch point;
        // without one the menu drops down below the row.
        MotionEvent motionEvent = null;
        if (view.getTag(R.id.touch_tag) != null) {
            motionEvent = (MotionEvent) view.getTag(R.id.touch_tag);
        }
        if (motionEvent == null) {
            textFloatSelectPop.showAsDropDown(view);
        } else {
            textFloatSelectPop.showAtTouchLocal(view, (int) motionEvent.getX(), (int) motionEvent.getY());
        }
    }

    /**
     * Receives every successful presenter result; the operation code picks how the result object
     * is cast and used, so each code must be paired with the type the presenter returns for it.
     */
    @Override
    public void operateSuccess(int operate_type, Object o) {
        int i = 0;
        switch (operate_type) {
            // Clears the intimacy flag on every record of that user, since one user can appear in
            // several call records, then resets the data so rows rebind; empty ids never match.
            case OPERATE_TYPE_REMOVE_RECENT:
                String userId = (String) o;
                ArrayList<CallRecord> list1 = (ArrayList<CallRecord>) mAdapter.getData();
                for (CallRecord record : list1) {
                    if ((!TextUtils.isEmpty(record.getUserId())
                            && !TextUtils.isEmpty(userId)
                            && userId.equals(record.getUserId()))) {
                        record.setIsIntimacy(false);
                    }
                }
                mAdapter.setNewData(list1);
                break;
            // Mirror of the removal branch: sets the intimacy flag on every record of that user.
            case OPERATE_TYPE_ADD_RECENT:
                String userId2 = (String) o;
                ArrayList<CallRecord> list2 = (ArrayList<CallRecord>) mAdapter.getData();
                for (CallRecord record : list2) {
                    if ((!TextUtils.isEmpty(record.getUserId())
                            && !TextUtils.isEmpty(userId2)
                            && userId2.equals(record.getUserId()))) {
                        record.setIsIntimacy(true);
                    }
                }
                mAdapter.setNewData(list2);
                break;
            // Pinning changes the ordering, so the whole list is reloaded; autoRefresh triggers
            // onRefresh, which calls getData.
            case OPERATE_GROUP_TOP_CANCEL:
                mRefreshLayout.autoRefresh();
                break;
            case OPERATE_GROUP_TOP_ADD:
                mRefreshLayout.autoRefresh();
                break;
            // Removes only the first record with the deleted user's id, then stops scanning.
            case OPERATE_DELETE:
                String userId3 = ((CallRecord) o).getUserId();
                ArrayList<CallRecord> list = (ArrayList<CallRecord>) mAdapter.getData();
                while (i < list.size()) {
                    if (userId3.equals(list.get(i).getUserId())) {
                        list.remove(i);
                        mAdapter.setNewData(list);
                        break;
                    }
                    i++;
                }
                break;
            // Opens the charge popup in video mode with the returned price data.
            case OPERATE_TYPE_CALL_VIDEO_FREE:
                showVoiceOrVideoCallPopup(3, (CallChargeData) o);
                break;
            case OPERATE_TYPE_CALL_RECORD:
                // Both finish calls run so whichever gesture started this load stops its
                // indicator.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (o instanceof List) {
                    List<CallRecord> callRecords = (List<CallRecord>) o;
                    // The unread count is reset before counting the records of this page.
                    CallUtils.getInstance().setUnReadCount(0);
                    // An empty page shows the empty view only for page 1; on any page it ends
                    // load-more.
                    if (callRecords.size() == 0) {
                        if (mPage == 1) {
                            mTvNoData.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mTvNoData.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        for (CallRecord item : callRecords) {
                            // A record turns unread only when a load time is set, the record is
                            // newer than it and no read mark exists for that user and time; e.g.
                            // with load time 1000, an unmarked record at 1200 becomes unread and
                            // adds 1.
                            if (CallUtils.getInstance().getLoadTime() > 0 && item.getTime() > CallUtils.getInstance().getLoadTime()
                                    && !CallUtils.getInstance().isRead(item.getUserId(), item.getTime())) {
                                item.setRead(false);
                                CallUtils.getInstance().setUnReadCount(CallUtils.getInstance().getUnReadCount() + 1);
                            }
                        }
                        ((MessageTopFrgment) requireParentFragment()).updateCall();
                        // Page 1 replaces the list, later pages append to it.
                        if (mPage == 1) {
                            mAdapter.setNewData(callRecords);
                        } else {
                            mAdapter.addData(callRecords);
                        }
                    }
                } else {
                    // A result that is not a list ends load-more past page 1, and on page 1 shows
                    // the empty view.
                    if (mPage > 1) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mTvNoData.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
                break;
            // The created call room is joined with the current user's id and nickname; on success
            // the kit starts waiting and the waiting call screen opens, with the source defaulting
            // to c2cChat when empty; on failure the message is shown.
            case OPERATE_TYPE_ACTIVE_CALL_USER:
                CallRoomInfo callRoomInfo = (CallRoomInfo) o;
                LoginParams loginParams = new LoginParams(callRoomInfo.getRoomId(),
                        callRoomInfo.getRoomToken(),
                        callRoomInfo.getCallType(),
                        callRoomInfo.getCallMode(),
                        LoginUserService.getInstance().getId(),
                        LoginUserService.getInstance().getNickname());
                LiveRoomManageKit.getInstance().loginRoom(loginParams, new RoomLoginCallback() {
                    @Override
                    public void loginSuccess(String roomId) {
                        LiveRoomManageKit.getInstance().waitLoginRoom(roomId, callRoomInfo.getCallType(), callRoomInfo.getCallMode(), "waiting", "", callRoomInfo);
                        //进入通话等待页
                        RouterHelper.jumpC2cCallRoomActivity(requireActivity(),
                                "waiting",
                                TextUtils.isEmpty(callRoomInfo.getFrom()) ? "c2cChat" : callRoomInfo.getFrom(),
                                callRoomInfo);
                    }

                    @Override
                    public void loginFailed(int errorCode, String message) {
                        showMessage(message);
                    }
                });
                break;
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Reloads the first page the first time the tab becomes visible, and again whenever unread
     * calls are counted, so returning to the tab picks up new calls.
     */
    @Override
    public void onLazyLoadData(boolean isFirstVisible) {
        super.onLazyLoadData(isFirstVisible);
        if (isFirstVisible || CallUtils.getInstance().getUnReadCount() > 0) {
            getData();
        }
    }

    /**
     * Always restarts from page 1 so the result replaces the current list.
     */
    public void getData() {
        if (mPresenter != null) {
            mPage = 1;
            mPresenter.callRecords(OPERATE_TYPE_CALL_RECORD, mPage, mPageSize);
        }
    }

    /**
     * Shows the charge popup and routes the chosen action through the live room readiness checks
     * before any call or invite is made.
     */
    private void showVoiceOrVideoCallPopup(int isVideo, CallChargeData callChargeData) {
        CallChargePopup callChargePopup = new CallChargePopup(requireActivity(), isVideo, callChargeData);
        callChargePopup.setOnClickCallListener(new CallChargePopup.OnClickCallListener() {
            @Override
            public void onVideoCall(boolean freeVideoCall, boolean isFirstCallFreilyVideo, boolean zhudong) {
                // When the live room kit is not initialised, the tap ends after starting the SDK
                // init with the library matching the device CPU width, so the user has to tap
                // again once init completes.
                callChargePopup.dismiss();
                if (!LiveRoomManageKit.getInstance().isInit()) {
                    showMessage(getStringById(R.string.error_init_live_room));
                    String url = DeviceUtils.isCPUInfo64()
                            ? "https://cdn.appvendor.example/app/zego/libzegoliveroom_220511-v6.10.0-64.so"
                            : "https://cdn.appvendor.example/app/zego/libzegoliveroom_220511-v6.10.0-32.so";
                    LiveRoomManageKit.getInstance().initSDK(url);
                    return;
                }

                // A busy line stops the call before any invite or room is created.
                if (LiveRoomManageKit.getInstance().isBusyLine()) {
                    showMessage(getStringById(R.string.error_live_room_busy_line));
                    return;
                }
                // With zhudong set the call goes straight to room creation; otherwise the path
                // depends on the user's sex and free-call flags.
                if (zhudong) {
                    activeVideoCall(callChargeData.getFrom());
                } else {
                    //视频通话
                    if (LoginUserService.getInstance().getSex() == 2) {
                        if (freeVideoCall && LoginService.isTodayFistShowVideoCallFreeTips(requireActivity())) {
                            LoginService.updateVideoCallFreeTips(requireActivity());
                            MessagePopup messagePopup = new MessagePopup(requireActivity());
                            messagePopup.getTitleView().setText(R.string.dialog_title_free_video_call);
                            messagePopup.getMessageView().setText(R.string.dialog_desc_free_video_call);
                            messagePopup.getConfirmView().setText(R.string.dialog_btn_confirm_call);
                            messagePopup.getCancelView().setText(R.string.btn_cancel);
                            messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
                                @Override
                                protected void onSingleClick() {
                                    messagePopup.dismiss();
                                    AnalyticsUtils.inviteVideoCall(getContext().getApplicationContext(), mChatUserId, "c2cChat");
                                    if (mPresenter != null) {
                                        mPresenter.inviteUserCall(mChatUserId, "video");
                                    }
                                }
                            });
                            messagePopup.getCancelView().setOnClickListener(new OnSingleClickListener() {
                                @Override
                                protected void onSingleClick() {
                                    messagePopup.dismiss();
                                }
                            });
                            messagePopup.showPopupWindow();
                        } else {
                            //查询用户女神等级，判断视频通话权限
                            if (LoginUserService.getInstance().getLoginUerInfo() != null && LoginUserService.getInstance().getLoginUerInfo().getGoddessLevel() < 1) {
                                showVideoMatchPrivilege();
                            } else {
                                AnalyticsUtils.inviteVideoCall(getContext().getApplicationContext(), mChatUserId, "c2cChat");
                                if (mPresenter != null) {
                                    mPresenter.inviteUserCall(mChatUserId, "video");
                                }
                            }
                        }
                    } else {
                        // Other users call only when the call is free or their first call is free;
                        // otherwise they are shown the recharge tips.
                        if (freeVideoCall || isFirstCallFreilyVideo) {
                            activeVideoCall(callChargeData.getFrom());
                        } else {
                            showCallRechargeTips();
                        }
                    }
                }
            }

            @Override
            public void onVoiceCall(boolean freeVoiceCall) {
                // Runs the same init and busy-line checks as the video path.
                callChargePopup.dismiss();
                if (!LiveRoomManageKit.getInstance().isInit()) {
                    showMessage(getStringById(R.string.error_init_live_room));
                    String url = DeviceUtils.isCPUInfo64()
                            ? "https://cdn.appvendor.example/app/zego/libzegoliveroom_220511-v6.10.0-64.so"
                            : "https://cdn.appvendor.example/app/zego/libzegoliveroom_220511-v6.10.0-32.so";
                    LiveRoomManageKit.getInstance().initSDK(url);
                    return;
                }

                if (LiveRoomManageKit.getInstance().isBusyLine()) {
                    showMessage(getStringById(R.string.error_live_room_busy_line));
                }
            }

            @Override
            public void showChatVip() {

            }
        });
        callChargePopup.showPopupWindow();
    }

    /**
     * Male users get the quick recharge dialog with the other user's avatar; others only see a
     * toast.
     */
    private void showCallRechargeTips() {
        if (LoginUserService.getInstance().isMale()) {
            showQuickRecharge(102, mChatUserAvatar);
        } else {
            ToastUtils.s(requireActivity(), getStringById(R.string.other_gold_insufficient));
        }
    }

    /**
     * Asks for the video call permissions through the presenter; once granted, requests a call
     * room for the stored user, whose result returns to operateSuccess as
     * OPERATE_TYPE_ACTIVE_CALL_USER. Both denial kinds show the same message.
     */
    private void activeVideoCall(String from) {
        if (mPresenter != null) {
            mPresenter.requestVideoCallPermission(requireActivity(), new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    if (mPresenter != null) {
                        mPresenter.activeCallUser(OPERATE_TYPE_ACTIVE_CALL_USER, mChatUserId, "video", "c2c_call", from, "ImChat");
                    }
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showMessage(getStringById(R.string.error_permission_video));
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showMessage(getStringById(R.string.error_permission_video));
                }
            });
        }
    }

    /**
     * 视频通话特权
     */
    private void showVideoMatchPrivilege() {

        // The popup can only be closed by its close button, since outside taps and back are
        // disabled; the detail button opens the goddess level page and leaves the popup open.
        if (mVideoMatchPrivilegePopup == null) {
            mVideoMatchPrivilegePopup = QuickPopupBuilder.with(this)
                    .contentView(R.layout.popup_live_video_match_privilege)
                    .config(new QuickPopupConfig()
                            .outSideDismiss(false)
                            .backpressEnable(false)
                            .withClick(R.id.btnViewDetail, view -> {
                                RouterHelper.jumpWebActivity(requireActivity(), ConfigConstants.Web.WEB_GODDESS_LEVEL, "");
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }, false)
                            .withClick(R.id.btnClose, view -> SensorsDataAutoTrackHelper.trackViewOnClick(view), true)
                    )
                    .build();
        }

        // Skips showing when the reused popup is already on screen.
        if (!mVideoMatchPrivilegePopup.isShowing()) {
            mVideoMatchPrivilegePopup.showPopupWindow();
        }
    }


    /**
     * Reuses or rebuilds the recharge dialog, dismisses it if it is already added, then shows it
     * under the payDialog tag with the page source type and the other user's avatar as extras.
     */
    private void showQuickRecharge(int type, String imgUrl) {
        if (payFragment == null || payFragment.isNeedReCreate()) {
            payFragment = RouterHelper.getFastPayFragment(requireActivity());
        }
        if (payFragment.isAdded()) {
            payFragment.dismiss();
        }
        Fragment prev = getChildFragmentManager().findFragmentByTag("payDialog");
        if (prev != null) {
            getChildFragmentManager().beginTransaction().remove(prev);
        }

        Intent intent = new Intent().putExtra("pageFrom", type)
                .putExtra("other_avatar", imgUrl);
        payFragment.setData(intent);
        payFragment.show(getChildFragmentManager(), "payDialog");
    }
}
