package com.mirovia.chat.message.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonres.popup.TextFloatSelectPop;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.db.dao.InviteDao;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.model.ReceiveChangeEventBean;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMainComponent;
import com.mirovia.chat.message.mvp.contract.MainContract;
import com.mirovia.chat.message.mvp.model.entity.info.FriendsBean;
import com.mirovia.chat.message.mvp.model.entity.info.IntimateBean;
import com.mirovia.chat.message.mvp.presenter.MainPresenter;
import com.mirovia.chat.message.mvp.ui.adapter.IntimateListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2Conversation;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Lists either the intimate or the recent contacts, and what a tap does depends on the "action"
 * argument. Action 0 adds a long-press menu, 2 and 5 return a result to the host activity, 3 sends
 * a family invite, 4 sends a team invite, and 6 shares to a friend.
 */
public class IntimateFragment extends YiQiBaseFragment<MainPresenter> implements MainContract.View {
    public static final String TYPE_INTIMATE = "intimacy";
    public static final String TYPE_RECENTLY = "recent";
    private static final int OPERATE_LOAD_DATA = 1;
    private static final int OPERATE_CANCEL = 2;
    private static final int OPERATE_DELETE = 3;

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private IntimateListAdapter mAdapter;
    private String mPageType = TYPE_INTIMATE;
    private int mAction = 1;
    private int mPage = 1;
    private String mRoundId;
    private String mGroupId;
    private String mGroupName;
    private boolean isFirstShow = true;

    /**
     * Writers hold this list's own lock, because the IM callbacks and the UI both touch it. Each
     * pass copies every bean before handing it to the adapter, so the adapter never sees later
     * in-place edits.
     */
    private final List<IntimateBean> mDataSource = Collections.synchronizedList(new ArrayList<>());

    /**
     * data1 and data2 are read into mGroupId and mGroupName only for actions 3, 5 and 6. Action 5
     * forwards them as "webJsonData" and "callJs", and action 6 treats data2 as a JSON object
     * string.
     */
    public static IntimateFragment newInstance(String type, int action, String data1, String data2, String roundId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("action", action);
        bundle.putString("id", data1);
        bundle.putString("name", data2);
        bundle.putString("round_id", roundId);

        IntimateFragment fragment = new IntimateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.include_recycler_list, container, false);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        contentView.setLayoutParams(params);

        mSmartRefreshLayout = contentView.findViewById(R.id.refreshLayout);
        mRecyclerView = contentView.findViewById(R.id.recyclerView);

        return contentView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAction = bundle.getInt("action", 1);
            // No default is given here, so a missing "type" leaves mPageType null even though the
            // field starts as TYPE_INTIMATE.
            mPageType = bundle.getString("type");
            mRoundId = bundle.getString("round_id");

            if (mAction == 3
                    || mAction == 5
                    || mAction == 6) {
                mGroupId = bundle.getString("id", "");
                mGroupName = bundle.getString("name", "");
            }
        }

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Loads the page held in mPage, which operateSuccess advances only when a page
                    // comes back non-empty. The last argument is true only in the team-invite mode
                    // (action 4).
                    mPresenter.onLoadIntimateRecent(OPERATE_LOAD_DATA, mPageType, 20, mPage, mAction == 4);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        mAdapter = new IntimateListAdapter(mPageType, mAction);
        // The long-press pin/remove/delete menu exists only for action 0.
        if (mAction == 0) {
            mAdapter.setOnItemLongClickListener((view, itemType, itemBean) -> {
                // Reads the touch position that R.id.touch_tag holds on the item view, if one was
                // stored, so the popup can open at the finger.
                MotionEvent motionEvent = null;
                if (view.getTag(R.id.touch_tag) != null) {
                    motionEvent = (MotionEvent) view.getTag(R.id.touch_tag);
                }
                view.setBackgroundResource(R.color.conversation_select_color);
                itemBean.setSelected(true);

                TextFloatSelectPop popWindow = new TextFloatSelectPop(view.getContext(), new TextFloatSelectPop.OnSelectListener() {
                    @Override
                    public void onDismiss() {
                        // Restores the background to match the pinned state, because long-pressing
                        // painted the row with the selection color.
                        itemBean.setSelected(false);
                        if (itemBean.isPinned()) {
                            view.setBackgroundResource(R.color.conversation_top_color);
                        } else {
                            view.setBackgroundResource(R.color.white);
                        }
                    }

                    @Override
                    public void onSelected(TextFloatSelectPop.SelectPopBean selectedItem) {
                        switch (selectedItem.id) {
                            case 0:
                                // Flips the current pin state. The change comes back through the
                                // conversation listener, which updates the row.
                                V2ConversationManagerKit.getInstance().pinConversation(itemBean.getToUserID(), ConversationUtils.getConversationId(itemBean.getToUserID(), false), !itemBean.isPinned());
                                break;
                            case 1:
                                if (mPresenter != null) {
                                    // Reuses the delete operation, so success removes the row and
                                    // clears the local intimacy flag. The IM conversation itself
                                    // is kept.
                                    mPresenter.deleteRecent(OPERATE_DELETE, itemBean.getToUserID());
                                }
                                break;
                            case 2:
                                MessagePopup messagePopup = new MessagePopup(getContext());
                                messagePopup.getTitleView().setText(R.string.dialog_title_delete_chat_record);
                                messagePopup.getMessageView().setText(R.string.dialog_message_delete_chat_record);
                                messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
                                    @Override
                                    protected void onSingleClick() {
                                        messagePopup.dismiss();
                                        if (mPresenter != null) {
                                            // Unlike item 1, this also deletes the IM
                                            // conversation. Both calls are skipped when the
                                            // presenter is null.
                                            mPresenter.deleteRecent(OPERATE_DELETE, itemBean.getToUserID());
                                            //调用IM删除本地聊天记录
                                            V2ConversationManagerKit.getInstance().deleteConversation(itemBean.getToUserID(), false);
                                        }
                                    }
                                });
                                messagePopup.getCancelView().setOnClickListener(v -> {
                                    messagePopup.dismiss();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                });
                                messagePopup.showPopupWindow();
                                break;
                        }
                    }
                });

                // The ids 0, 1 and 2 must match the cases in onSelected above.
                popWindow.setSelectPopBeans(new TextFloatSelectPop.SelectPopBean[]{
                        new TextFloatSelectPop.SelectPopBean(
                                0,
                                view.getContext().getString(itemBean.isPinned() ? R.string.chat_to_top_cancel : R.string.chat_to_top),
                                0,
                                R.drawable.icon_conversation_pop_top),
                        new TextFloatSelectPop.SelectPopBean(
                                1,
                                view.getContext().getString(R.string.set_to_intimate_cancel),
                                0,
                                R.drawable.icon_conversation_pop_intimate),
                        new TextFloatSelectPop.SelectPopBean(
                                2,
                                view.getContext().getString(R.string.delete),
                                0,
                                R.drawable.icon_conversation_pop_delete)});

                //在触摸位置显示弹窗，没有触摸位置时显示在条目下方
                if (motionEvent == null) {
                    popWindow.showAsDropDown(view);
                } else {
                    popWindow.showAtTouchLocal(view, (int) motionEvent.getX(), (int) motionEvent.getY());
                }
            });
        }
        mAdapter.setOnItemViewClickListener((view, viewType, itemViewType, imIntimateBean) -> {
            // View type 0 is treated as a non-contact row. It switches the parent to tab 0, or
            // reopens the main activity when this fragment is not hosted by MessageTopFrgment.
            if (itemViewType == 0) {
                if (getParentFragment() != null && getParentFragment() instanceof MessageTopFrgment) {
                    ((MessageTopFrgment) getParentFragment()).switchTab(0);
                } else {
                    RouterHelper.jumpMainActivity(getContext(), 2, 0);
                }
            } else {
                // For actions 0 and 1, tapping the avatar of a user who is in a voice room opens
                // that room. Any other tap opens the C2C chat, tagged with the list it came from.
                if (mAction == 0 || mAction == 1) {
                    if (view.getId() == R.id.ivHead) {
                        //只要不为空就代表在语音房间，直接跳转语音房间，否则打开C2C聊天
                        if (!TextUtils.isEmpty(imIntimateBean.getVpRoomId())) {
                            RouterHelper.jumpLiveRoomActivity(getContext(), 1, imIntimateBean.getVpRoomId(), "", "", "");
                        } else {
                            String source = "";

                            switch (mPageType) {
                                case TYPE_RECENTLY:
                                    source = "latelyList";
                                    break;
                                case TYPE_INTIMATE:
                                    source = "intimateList";
                                    break;
                            }
                            RouterHelper.jumpC2CChatActivity(getContext(), imIntimateBean.getToUserID(), imIntimateBean.getNickname(), imIntimateBean.getAvatar(), source);
                        }
                    } else {
                        String source = "";
                        switch (mPageType) {
                            case TYPE_RECENTLY:
                                source = "latelyList";
                                break;
                            case TYPE_INTIMATE:
                                source = "intimateList";
                                break;
                        }
                        RouterHelper.jumpC2CChatActivity(getContext(), imIntimateBean.getToUserID(), imIntimateBean.getNickname(), imIntimateBean.getAvatar(), source);
                    }
                } else if (mAction == 2) {
                    FriendsBean bean = new FriendsBean();
                    bean.setId(imIntimateBean.getToUserID());
                    bean.setAvatar(imIntimateBean.getAvatar());
                    bean.setNickname(imIntimateBean.getNickname());
                    bean.setOld(imIntimateBean.getAge());
                    bean.setType(imIntimateBean.getType());
                    bean.setSex(imIntimateBean.getSex());
                    bean.setTime(imIntimateBean.getTime());
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("result", bean));
                        getActivity().finish();
                    }
                } else if (mAction == 3) {//家族邀请好友
                    //判断是否邀请过好友
                    if (InviteDao.getInstance().isInvited("family", LoginUserService.getInstance().getId(), imIntimateBean.getToUserID())) {
                        showMessage(getStringById(R.string.error_invited));
                    } else {
                        if (mPresenter != null) {
                            mPresenter.inviteOperation(imIntimateBean.getToUserID(), "family");
                        }
                    }

                } else if (mAction == 4) {
                    if (mPresenter != null) {
                        // A row with a group id is invited as "group" with that id. Otherwise it
                        // is invited as "c2c" with an empty group id.
                        mPresenter.inviteToTeam(mRoundId, TextUtils.isEmpty(imIntimateBean.getGroupId()) ? "c2c" : "group", imIntimateBean.getToUserID(), TextUtils.isEmpty(imIntimateBean.getGroupId()) ? "" : imIntimateBean.getGroupId());
                    }
                } else if (mAction == 5) {
                    Intent intent = new Intent();
                    intent.putExtra("userId", imIntimateBean.getToUserID());
                    intent.putExtra("webJsonData", mGroupId);
                    intent.putExtra("callJs", mGroupName);
                    // Unlike action 2, there is no null check on getActivity() here.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else if (mAction == 6) {
                    if (mPresenter != null) {
                        String jsonStr = mGroupName;
                        try {
                            // mGroupName must hold a JSON object string. The tapped user is added
                            // as "targetId", and a parse failure silently skips the share.
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            jsonObject.put("targetId", imIntimateBean.getToUserID());
                            mPresenter.shareFriends(mGroupId, jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        //添加实时会话监听
        V2TIMManager.getConversationManager().addConversationListener(timConversationListener);
    }

    public void refreshData() {
        // Resets to the first page, so the next successful load replaces mDataSource instead of
        // appending to it.
        mPage = 1;
        if (mPresenter != null) {
            mPresenter.onLoadIntimateRecent(OPERATE_LOAD_DATA, mPageType, 20, mPage, mAction == 4);
        }
    }

    @Override
    public void onLazyLoadData(boolean isFirstVisible) {
        super.onLazyLoadData(isFirstVisible);
        if (isFirstVisible) {
            // Triggers onRefresh through the refresh layout, so the first load happens only when
            // the fragment first becomes visible.
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void operateSuccess(int operate_type, Object object) {
        if (operate_type == OPERATE_LOAD_DATA) {
            // Assumes the presenter delivers an ArrayList of IntimateBean for a load.
            ArrayList<IntimateBean> data = (ArrayList<IntimateBean>) object;
            // Page 1 replaces the list. Later pages append to it.
            if (mPage == 1) {
                mDataSource.clear();
            }
            int num = data.size();
            mDataSource.addAll(data);
            updateUI();
            // An empty page leaves mPage unchanged, so the next load-more asks for the same page
            // again.
            if (num > 0) {
                mPage = mPage + 1;
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < num; i++) {
                    IntimateBean bean = data.get(i);
                    // A row with a user id maps to a C2C conversation id. Otherwise a group id
                    // maps to a group conversation id, and rows with neither are skipped.
                    if (!TextUtils.isEmpty(bean.getToUserID())) {
                        ids.add(ConversationUtils.getConversationId(bean.getToUserID(), false));
                    } else if (!TextUtils.isEmpty(bean.getGroupId())) {
                        ids.add(ConversationUtils.getConversationId(bean.getGroupId(), true));
                    }
                }
                //调用IM SDK获取会话列表，并更新数据
                loadConversation(ids);
            }
        } else if (operate_type == OPERATE_CANCEL) {
            String userId = (String) object;
            removeUser(userId);
            //更新本地数据库
            V2ConversationManagerKit.getInstance().updateC2CIntimacyRelation(userId, false);
        } else if (operate_type == OPERATE_DELETE) {
            String userId = (String) object;
            removeUser(userId);
            //更新本地数据库
            V2ConversationManagerKit.getInstance().updateC2CIntimacyRelation(userId, false);
        }
    }

    public void removeUser(String userId) {
        synchronized (mDataSource) {
            long unread = 0;

            List<IntimateBean> newList = new ArrayList<>();

            // The index steps back after each removal so the next element is not skipped. Every
            // matching row is removed, not only the first.
            for (int i = 0; i < mDataSource.size(); i++) {
                IntimateBean bean = mDataSource.get(i);
                if (TextUtils.equals(userId, bean.getToUserID())) {
                    mDataSource.remove(bean);
                    i--;
                } else {
                    // Only the rows that remain count toward the unread total passed to the parent
                    // tab.
                    unread += bean.getUnread();

                    // 创建快照发送到 adapter
                    newList.add(bean.copy());
                }
            }
            mAdapter.submitList(newList);
            if (TextUtils.equals(mPageType, TYPE_RECENTLY) && getParentFragment() != null && getParentFragment() instanceof MessageTopFrgment) {
                ((MessageTopFrgment) getParentFragment()).updateIntimateUnread(unread);
            }
        }
    }

    private void updateUI() {
        synchronized (mDataSource) {
            List<IntimateBean> newList = new ArrayList<>();
            long unread = 0;
            for (int i = 0; i < mDataSource.size(); i++) {
                IntimateBean bean = mDataSource.get(i);

                // Passes the avatar of the first user with unread messages, and only that one:
                // once unread is above zero, later rows no longer qualify. Applies only to the
                // recent list hosted by MessageTopFrgment.
                if (isFirstVisible && unread == 0 && !TextUtils.isEmpty(bean.getToUserID()) && bean.getUnread() > 0 && TextUtils.equals(mPageType, TYPE_RECENTLY) && getParentFragment() != null && getParentFragment() instanceof MessageTopFrgment) {
                    ((MessageTopFrgment) getParentFragment()).setIntimateFirstUser(bean.getAvatar());
                }

                unread += bean.getUnread();

                // 创建快照发送到 adapter
                newList.add(bean.copy());
            }
            mAdapter.submitList(newList);
            if (TextUtils.equals(mPageType, TYPE_RECENTLY) && getParentFragment() != null && getParentFragment() instanceof MessageTopFrgment) {
                ((MessageTopFrgment) getParentFragment()).updateIntimateUnread(unread);
            }
        }
    }

    @Subscriber(tag = "ReceiveChange")
    public void receiveRefresh(ReceiveChangeEventBean eventBean) {
        refreshData();
    }

    private void updateConversations(List<V2TIMConversation> timConversationList) {
        // The adapter is nulled in onDestroy, and IM callbacks that arrive after that are dropped.
        if (mAdapter == null) {
            return;
        }

        synchronized (mDataSource) {
            List<IntimateBean> newList = new ArrayList<>();
            long unread = 0;
            boolean isNeedUpdate = false;

            for (int i = 0; i < mDataSource.size(); i++) {
                IntimateBean bean = mDataSource.get(i);

                // Copies pin state, last message, time and unread count from the matching IM
                // conversation onto the stored bean. Group conversations match on the group id and
                // C2C conversations on the user id, and only the first match is used.
                for (int j = 0; j < timConversationList.size(); j++) {
                    if (timConversationList.get(j).getType() == V2TIMConversation.V2TIM_GROUP) {
                        if (TextUtils.equals(timConversationList.get(j).getGroupID(), bean.getGroupId())) {
                            V2Conversation conversationInfo = V2Conversation.transformConversationInfo(timConversationList.get(j));
                            bean.setPinned(conversationInfo.isPinned());
                            bean.setLastMsgStr(conversationInfo.getLastMessageExtra());
                            bean.setLastMsgTime(conversationInfo.getLastMessageTime());
                            bean.setUnread(conversationInfo.getUnRead());

                            isNeedUpdate = true;
                            break;
                        }
                    } else if (timConversationList.get(j).getType() == V2TIMConversation.V2TIM_C2C) {
                        if (TextUtils.equals(timConversationList.get(j).getUserID(), bean.getToUserID())) {
                            V2Conversation conversationInfo = V2Conversation.transformConversationInfo(timConversationList.get(j));
                            //设置首个未读消息的用户头像，仅针对最近列表
                            if (isFirstShow && unread == 0 && conversationInfo.getUnRead() > 0 && TextUtils.equals(mPageType, TYPE_RECENTLY) && getParentFragment() != null && getParentFragment() instanceof MessageTopFrgment) {
                                ((MessageTopFrgment) getParentFragment()).setIntimateFirstUser(bean.getAvatar());
                            }
                            bean.setPinned(conversationInfo.isPinned());
                            bean.setLastMsgStr(conversationInfo.getLastMessageExtra());
                            bean.setLastMsgTime(conversationInfo.getLastMessageTime());
                            bean.setUnread(conversationInfo.getUnRead());

                            isNeedUpdate = true;
                            break;
                        }
                    }
                }
                // Rows with no matching conversation still add their stored unread count to the
                // total.
                unread += bean.getUnread();
                // 创建快照发送到 adapter
                newList.add(bean.copy());
            }

            // Nothing is submitted when no row matched, so unrelated conversation changes do not
            // redraw the list.
            if (isNeedUpdate) {
                mAdapter.submitList(newList);
                if (TextUtils.equals(mPageType, TYPE_RECENTLY) && getParentFragment() != null && getParentFragment() instanceof MessageTopFrgment) {
                    ((MessageTopFrgment) getParentFragment()).updateIntimateUnread(unread);
                }
            }
        }
    }

    private void loadConversation(List<String> ids) {
        V2TIMManager.getConversationManager().getConversationList(ids, new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> v2timConversations) {
                // An empty list means there is nothing to merge, and isFirstShow stays true.
                if (mDataSource.size() == 0) {
                    return;
                }

                updateConversations(v2timConversations);

                // Cleared only after a non-empty merge, so later updates stop setting the
                // first-unread avatar.
                isFirstShow = false;
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * 实时会话监听会话变化
     */
    private final V2TIMConversationListener timConversationListener = new V2TIMConversationListener() {
        /**
         * 会话上的关键信息产生变化，比如 lastMessage 的更新
         */
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            updateConversations(conversationList);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the adapter makes any pending updateConversations call return early. removeUser
        // and updateUI do not check it, though.
        mAdapter = null;
        //移除实时会话列表监听
        V2TIMManager.getConversationManager().removeConversationListener(timConversationListener);
    }

    @Override
    public void finishLoadMore() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    @Override
    public void finishRefresh() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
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
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }
}
