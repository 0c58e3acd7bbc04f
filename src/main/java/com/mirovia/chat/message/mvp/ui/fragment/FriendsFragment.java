/*
 * Shows a paged list of the user's fans, follows or friends, and a tap on a row does what the
 * action argument selects. The refresh layout drives loading: the first lazy load calls
 * autoRefresh, a refresh resets the page to 1, and both refresh and load-more ask the presenter
 * for 20 rows. Results return through operateSuccess, which appends them to mDataSource, submits
 * copies to the adapter and looks up each row's one-to-one IM conversation. Those results, and
 * later conversation change events, are merged into the same beans and submitted again until
 * onDestroyView removes the listener.
 */
package com.mirovia.chat.message.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.CustomMessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.db.dao.InviteDao;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMainComponent;
import com.mirovia.chat.message.mvp.contract.MainContract;
import com.mirovia.chat.message.mvp.model.entity.info.FriendsBean;
import com.mirovia.chat.message.mvp.presenter.MainPresenter;
import com.mirovia.chat.message.mvp.ui.adapter.FriendsListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendsFragment extends YiQiBaseFragment<MainPresenter> implements MainContract.View {
    public static final int TYPE_FANS = 1;//查看我的粉丝
    public static final int TYPE_FOLLOWS = 2;//查看我的关注
    public static final int TYPE_FRIENDS = 3;//查看我的好友

    /**
     * After initData this holds the "type" argument. A bundle without that key gives 0, not
     * TYPE_FRIENDS.
     */
    private int mPageType = TYPE_FRIENDS;
    /**
     * Selects what a row tap does: 1 opens a chat or live room and handles the follow button, 2
     * returns the bean, 3 sends a family invite, 4 calls inviteToTeam with mRoundId, 5 returns the
     * user id with the id and name extras, 6 shares a JSON card. Any other value makes a tap do
     * nothing unless its clickType is 0.
     */
    private int mAction = 1;

    /**
     * These codes tag presenter requests and come back as operate_type in operateSuccess.
     * OPERATE_FOLLOW_ERROR is only received here and never sent from this class.
     */
    private static final int OPERATE_LOAD_DATA = 0; //网络请求---加载数据
    private static final int OPERATE_FOLLOW = 1; //网络请求---关注
    private static final int OPERATE_FOLLOW_ERROR = 2; //网络请求---关注受限
    private static final int OPERATE_FOLLOW_CANCEL = 3; //网络请求---取消关注
    /**
     * It advances only when a page returns rows, so after an empty page the next load-more asks
     * for the same page again.
     */
    private int mPage = 1; //关注列表-粉丝列表-好友列表 当前页码
    private FriendsListAdapter mAdapter;

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private String mRoundId;
    private Handler mHandler;
    private String mGroupId;
    private String mGroupName;
    /**
     * updateUI and updateConversations walk this list while holding its own lock, which is the
     * same lock its add and clear calls take.
     */
    private final List<FriendsBean> mDataSource = Collections.synchronizedList(new ArrayList<>());

    /**
     * Packs the arguments under the keys initData reads. Id and name are read back only for
     * actions 3, 5 and 6.
     */
    public static FriendsFragment newInstance(int type, int action, String id, String name, String roundId, Handler handler) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("action", action);
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putString("round_id", roundId);
        FriendsFragment fragment = new FriendsFragment();
        fragment.setArguments(bundle);
        // The handler is not kept in the arguments, so a fragment the system recreates has a null
        // mHandler, and the follow results are then not posted.
        fragment.mHandler = handler;
        return fragment;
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
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View initView(LayoutInflater inflaterx, ViewGroup container, Bundle savedInstanceState) {
        View view = inflaterx.inflate(R.layout.include_recycler_list, container, false);

        // Forces the list to fill its container's height, whatever height the layout file gives.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);

        mSmartRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAction = bundle.getInt("action", 1);
            mPageType = bundle.getInt("type");
            mRoundId = bundle.getString("round_id");
            // For action 5 the id and name become result extras. For action 6 the id is the share
            // target and the name is parsed as JSON. Both default to empty strings.
            if (mAction == 3 || mAction == 5 || mAction == 6) {
                mGroupId = bundle.getString("id", "");
                mGroupName = bundle.getString("name", "");
            }
        }

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the current mPage, which already points one past the last
                // page that returned rows.
                if (mPresenter != null)
                    mPresenter.listFriendsFollowsFans(OPERATE_LOAD_DATA, mPageType, 20, mPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        mAdapter = new FriendsListAdapter(mPageType, mAction);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemViewClickListener((view, position, clickType, bean) -> {
            // A clickType of 0 leaves through the main activity for every action, before mAction
            // is checked.
            if (clickType == 0) {
                RouterHelper.jumpMainActivity(getContext(), 2, 0);
                return;
            }
            if (mAction == 1) {
                // A head tap opens the live room when the row has a room id, and otherwise the
                // one-to-one chat. The source string names the list the tap came from and stays
                // empty for any other page type.
                if (view.getId() == R.id.ivHead) {//点击头像事件
                    if (!TextUtils.isEmpty(bean.getVpRoomId())) {
                        RouterHelper.jumpLiveRoomActivity(getContext(), 1, bean.getVpRoomId(), "", "","");
                    } else {
                        String source = "";
                        if (mPageType == TYPE_FANS) {
                            source = "fansList";
                        } else if (mPageType == TYPE_FOLLOWS) {
                            source = "followsList";
                        } else if (mPageType == TYPE_FRIENDS) {
                            source = "friendsList";
                        }
                        RouterHelper.jumpC2CChatActivity(getContext(), bean.getId(), bean.getNickname(), bean.getAvatar(), source);
                    }
                } else if (view.getId() == R.id.tvFollow) {
                    // The button follows back only on the fans page for a row whose type is "0".
                    // For example, a fans row of type "1", or any row on another page, cancels the
                    // follow instead. The result arrives in operateSuccess.
                    if (mPageType == TYPE_FANS && TextUtils.equals(bean.getType(), "0")) {
                        if (mPresenter != null)
                            mPresenter.follow(OPERATE_FOLLOW, 2, bean.getId());
                    } else {
                        if (mPresenter != null)
                            mPresenter.cancelFollow(OPERATE_FOLLOW_CANCEL, bean.getId());
                    }
                } else {
                    // Any other view in the row opens the chat the same way as a head tap without
                    // a room id.
                    String source = "";
                    if (mPageType == TYPE_FANS) {
                        source = "fansList";
                    } else if (mPageType == TYPE_FOLLOWS) {
                        source = "followsList";
                    } else if (mPageType == TYPE_FRIENDS) {
                        source = "friendsList";
                    }
                    RouterHelper.jumpC2CChatActivity(getContext(), bean.getId(), bean.getNickname(), bean.getAvatar(), source);
                }
            } else if (mAction == 2) {//返回所选好友给上一个页面
                // The whole bean goes back under the "result" extra and the activity closes. With
                // no activity attached, the tap is ignored.
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("result", bean));
                    getActivity().finish();
                }
            } else if (mAction == 3) {
                // The local invite store is checked for a family invite already sent from this
                // user to the tapped one, and an error is shown instead of a second invite.
                if (InviteDao.getInstance().isInvited("family", LoginUserService.getInstance().getId(), bean.getId())) {
                    showMessage(getStringById(R.string.error_invited));
                    return;
                }
                //传递userID
                if (mPresenter != null)
                    mPresenter.inviteOperation(bean.getId(), "family");
            } else if (mAction == 4) {
                //邀请发起语音派对--传递Id
                if (mPresenter != null)
                    mPresenter.inviteToTeam(mRoundId, "c2c", bean.getId(), "");
            } else if (mAction == 5) {
                // The tapped user id goes back together with the id and name arguments under the
                // webJsonData and callJs keys.
                Intent intent = new Intent();
                intent.putExtra("userId", bean.getId());
                intent.putExtra("webJsonData", mGroupId);
                intent.putExtra("callJs", mGroupName);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else if (mAction == 6) {
                //发送好友
                try {
                    // The name argument must be a JSON object string. For example, {"a":1} with id
                    // "42" is shared to mGroupId as {"a":1,"targetId":"42"}. A parse failure only
                    // prints the stack trace, so nothing is sent.
                    JSONObject json = new JSONObject(mGroupName);
                    json.put("targetId", bean.getId());
                    if (mPresenter != null)
                        mPresenter.shareFriends(mGroupId, json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        // This is registered here and removed in onDestroyView, so conversation changes are merged
        // only while the view exists.
        V2TIMManager.getConversationManager().addConversationListener(timConversationListener);
    }

    public void refreshData() {
        // Resetting to page 1 also tells operateSuccess to clear the old rows before adding the
        // new ones.
        mPage = 1;
        if (mPresenter != null)
            mPresenter.listFriendsFollowsFans(OPERATE_LOAD_DATA, mPageType, 20, mPage);
    }

    @Override
    public void onLazyLoadData(boolean firstLoad) {
        super.onLazyLoadData(firstLoad);
        // Only the first lazy load starts the refresh, which calls onRefresh and so refreshData.
        if (firstLoad) {
            mSmartRefreshLayout.autoRefresh();
        }
    }


    @Override
    public void setData(Object data) {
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
        // A null message is rejected here before it reaches the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void showSuccess(boolean showSuccess) {
        super.showSuccess(showSuccess);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        if (operate_type == OPERATE_LOAD_DATA) {
            // The payload must be an ArrayList of FriendsBean. For example, with mPage 1 and 20
            // rows, old rows are cleared, the 20 are added and mPage becomes 2. A page with no
            // rows changes neither mPage nor the adapter.
            ArrayList<FriendsBean> list = (ArrayList<FriendsBean>) obj;
            if (mPage == 1) {
                mDataSource.clear();
            }
            int size = list.size();
            if (size > 0) {
                mPage++;

                mDataSource.addAll(list);
                updateUI();

                // Only rows of this page with a non-empty id get a C2C conversation id for the
                // lookup.
                List<String> conversationIds = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    FriendsBean infoBean = list.get(i);
                    if (!TextUtils.isEmpty(infoBean.getId())) {
                        conversationIds.add(ConversationUtils.getConversationId(infoBean.getId(), false)/*C2C 单聊 的id*/);
                    }
                }
                loadConversation(conversationIds);
            }
        } else if (operate_type == OPERATE_FOLLOW_ERROR) {
            // Follow-limit results carry the popup text as a String. Confirm opens the VIP centre,
            // and either button dismisses the popup.
            CustomMessagePopup messagePopup = new CustomMessagePopup(getContext());
            CustomMessagePopup.CustomMessagePopupDate date = new CustomMessagePopup.CustomMessagePopupDate();
            date.setTitle(getStringById(R.string.follow_error_title))
                    .setImageRes(R.drawable.icon_follows_error)
                    .setShowCancel(true)
                    .setShowConfirm(true)
                    .setBtnInfo(getString(R.string.follow_error_btn))
                    .setContent((String) obj)
                    .setOutSideDismiss(true);
            messagePopup.setCustomMessagePopupDate(date);
            messagePopup.setCallBack(new CustomMessagePopup.CustomMessagePopupCallBack() {
                @Override
                public void onConfirm() {
                    messagePopup.dismiss();
                    //进入VIP会员中心
                    RouterHelper.jumpVipCentreActivity(getContext(), false);
                }

                @Override
                public void onCancel() {
                    messagePopup.dismiss();
                }
            });
            messagePopup.showPopupWindow();
        } else if (operate_type == OPERATE_FOLLOW_CANCEL || operate_type == OPERATE_FOLLOW) {
            // Follow and unfollow results are only signalled to the handler from newInstance, as
            // an empty message with what 0. The list itself is not reloaded here.
            if (mHandler != null) {
                mHandler.sendEmptyMessage(0);
            }
        }
    }

    private void updateUI() {
        // It submits copy() results rather than the stored beans, built under the list's lock so
        // that no add or clear interleaves.
        synchronized (mDataSource) {
            List<FriendsBean> list = new ArrayList<>();
            for (int i = 0; i < mDataSource.size(); i++) {
                list.add(mDataSource.get(i).copy());
            }
            mAdapter.submitList(list);
        }
    }

    private void loadConversation(List<String> ids) {
        V2TIMManager.getConversationManager().getConversationList(ids, new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> timConversationList) {
                // Skips the merge if the rows were cleared before the IM callback arrived.
                if (mDataSource.size() == 0) {
                    return;
                }

                updateConversations(timConversationList);
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    private void updateConversations(List<V2TIMConversation> timConversationList) {
        // mAdapter is null after onDestroyView, so late callbacks stop here instead of touching a
        // gone view.
        if (mAdapter == null) {
            return;
        }

        synchronized (mDataSource) {
            List<FriendsBean> list = new ArrayList<>();
            for (int i = 0; i < mDataSource.size(); i++) {
                FriendsBean bean = mDataSource.get(i);
                // For each row, the first C2C conversation whose user id equals the row id
                // supplies pinned, last message, time and unread, and other conversation types are
                // skipped. Rows without a match are still copied, so each submission holds every
                // row. The work is rows times conversations.
                for (int j = 0; j < timConversationList.size(); j++) {
                    if (timConversationList.get(j).getType() == V2TIMConversation.V2TIM_C2C) {
                        if (TextUtils.equals(timConversationList.get(j).getUserID(), bean.getId())) {
                            V2Conversation conversation = V2Conversation.transformConversationInfo(timConversationList.get(j));
                            bean.setPinned(conversation.isPinned());
                            bean.setLastMsgStr(conversation.getLastMessageExtra());
                            bean.setLastMsgTime(conversation.getLastMessageTime());
                            bean.setUnread(conversation.getUnRead());
                            break;
                        }
                    }
                }
                list.add(bean.copy());
            }

            mAdapter.submitList(list);
        }
    }

    /**
     * Change events can name users who are not in the list; those match no row and leave it
     * unchanged.
     */
    private final V2TIMConversationListener timConversationListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> timConversationList) {
            updateConversations(timConversationList);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this removal, the IM manager would keep calling into this fragment after its
        // view is gone.
        V2TIMManager.getConversationManager().removeConversationListener(timConversationListener);
        mAdapter = null;
    }

    @Override
    public void finishLoadMore() {
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
    }

}
