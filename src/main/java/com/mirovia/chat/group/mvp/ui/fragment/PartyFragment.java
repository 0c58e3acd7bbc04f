/*
 * Hosts the party screen: a tab strip over a view pager of routed pages. The pages are the
 * voice-party square, a dating page that is left out when CommonConfigService.onSH is true, and
 * group chat. The header button's label and action depend on the current tab. On the square tab it
 * opens, restores or creates the user's live room; on the group tab it creates a group. The search
 * icon opens a popup that looks a group up by id. Presenter calls return through operateSuccess,
 * keyed by the OPERATE_TYPE constants. A pushed string, vpRoomPush, drives a red dot on the group
 * tab and is forwarded to GroupFragment.
 */
package com.mirovia.chat.group.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.RouteFragmentStatePagerAdapter;
import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIViewPager;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerMainComponent;
import com.mirovia.chat.group.mvp.contract.MainContract;
import com.mirovia.chat.group.mvp.model.entity.ranking.ChatGroupBean;
import com.mirovia.chat.group.mvp.presenter.MainPresenter;
import com.mirovia.chat.group.mvp.ui.popup.GroupSearchPopup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class PartyFragment extends YiQiBaseFragment<MainPresenter> implements MainContract.View {

    private SDKSlidingTabLayout tabLayout;
    private TextView tvRoomCreate;
    private ImageView ivGroupSearch;
    private QMUIViewPager viewPager;
    /**
     * Set from the findRoom result; false until that response arrives.
     */
    private boolean isHasRoom;
    /**
     * Empty when the user has no room id, including when the server sends the literal text "null".
     */
    private String roomId;
    /**
     * Sent with each presenter request and matched in operateSuccess to route the response.
     */
    private static final int OPERATE_TYPE_ROOM_FIND = 0;
    private static final int OPERATE_TYPE_ROOM_RESTORE = 1;
    private static final int OPERATE_TYPE_SEARCH_GROUP = 2;
    /**
     * Created on first use and reused for later searches.
     */
    GroupSearchPopup groupSearchPopup;
    /**
     * Latest pushed value; a non-empty value turns on the group tab's red dot.
     */
    private String vpRoomPush;
    /** Index of the group chat tab: 2 with the dating tab, 1 when onSH drops it. */
    private int groupTab = 2;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_party, container, false);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        tvRoomCreate = rootView.findViewById(R.id.tvRoomCreate);
        ivGroupSearch = rootView.findViewById(R.id.ivGroupSearch);
        viewPager = rootView.findViewById(R.id.viewPager);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tabLayout.getLayoutParams();
        // Pushes the tab strip below the status bar by that bar's height. This assumes the strip's
        // parent is a ConstraintLayout, or the cast fails.
        layoutParams.topMargin = QMUIDisplayHelper.getStatusBarHeight(requireContext());
        tabLayout.setLayoutParams(layoutParams);
        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvRoomCreate.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Group chat is index 2 when dating is present and index 1 when onSH drops it.
                if (tabLayout.getCurrentTab() == 0) {
                    // With a room but no id, the previous room link is restored first, and
                    // operateSuccess opens the room once the restore response arrives.
                    if (isHasRoom) {
                        if (TextUtils.isEmpty(roomId)) {
                            //先强制恢复上一次的房间链接
                            if (mPresenter != null)
                                mPresenter.restoreLiveRoom(OPERATE_TYPE_ROOM_RESTORE);
                        } else {
                            RouterHelper.jumpLiveRoomActivity(getContext(), 0, roomId, "", "", "");
                        }
                    } else
                        RouterHelper.jumpRoomCreateDialogActivity(getContext(), null);
                } else if (tabLayout.getCurrentTab() == groupTab) {
                    // Users who already have a group get no action from the button on this tab.
                    if (!LoginUserService.getInstance().isHasGroup()) {
                        RouterHelper.jumpGroupCreateActivity(getActivity());
                    }
                }
            }
        });
        ivGroupSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                showSearchGroupPopup();
            }
        });
    }

    private void showSearchGroupPopup() {
        if (groupSearchPopup == null) {
            // An empty id shows a hint and sends no request.
            groupSearchPopup = new GroupSearchPopup(getContext(), (groupId) -> {
                if (TextUtils.isEmpty(groupId)) {
                    showMessage(getStringById(R.string.hint_group_search));
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.searchGroup(OPERATE_TYPE_SEARCH_GROUP, groupId);
                }
            });
        }
        groupSearchPopup.showPopupWindow();
    }

    @Override
    public void onLazyLoadData(boolean isFirstVisible) {
        super.onLazyLoadData(isFirstVisible);
        // The pager is built only on the first visible load. The room query and the red-dot state
        // are refreshed on every visible load.
        if (isFirstVisible) {
            initViewPage();
        }
        if (tabLayout.getCurrentTab() == 0) {
            tvRoomCreate.setText(isHasRoom ? R.string.room_my : R.string.room_create);
        }
        if (mPresenter != null)
            mPresenter.findRoom(OPERATE_TYPE_ROOM_FIND);
        if (tabLayout != null)
            tabLayout.showRedDotView(groupTab, !TextUtils.isEmpty(vpRoomPush));
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        if (operate_type == OPERATE_TYPE_ROOM_FIND) {
            try {
                JSONObject jsonObject = new JSONObject(obj.toString());
                // A missing key counts as no room.
                isHasRoom = jsonObject.has("isHasRoom") && jsonObject.optBoolean("isHasRoom");
                roomId = jsonObject.has("roomId") ? jsonObject.optString("roomId") : "";
                // Example: {"isHasRoom":true,"roomId":"null"} gives isHasRoom true and roomId "".
                // The next tap on the button then triggers a restore instead of opening a room.
                roomId = TextUtils.isEmpty(roomId) || TextUtils.equals(roomId, "null") ? "" : roomId;
                if (tabLayout.getCurrentTab() == 0) {
                    tvRoomCreate.setText(isHasRoom ? R.string.room_my : R.string.room_create);
                }
            } catch (JSONException e) {
                // On malformed JSON the previous isHasRoom and roomId stay in place.
                e.printStackTrace();
            }
        } else if (operate_type == OPERATE_TYPE_ROOM_RESTORE) {
            try {
                // obj is turned back into JSON with Gson, so any object with these fields works.
                // The room opens only when all four keys are present.
                JSONObject jsonObject = new JSONObject(new Gson().toJson(obj));
                if (jsonObject.has("roomId") && jsonObject.has("topic")
                        && jsonObject.has("ownerId") && jsonObject.has("ownerAvatar")) {
                    String roomIdStr = jsonObject.optString("roomId");
                    String topic = jsonObject.optString("topic");
                    String ownerId = jsonObject.optString("ownerId");
                    String ownerAvatar = jsonObject.optString("ownerAvatar");
                    RouterHelper.jumpLiveRoomActivity(getContext(), 0, roomIdStr, topic, ownerId, ownerAvatar);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (operate_type == OPERATE_TYPE_SEARCH_GROUP) {
            final List<ChatGroupBean> list = (List) obj;
            if (list == null || list.size() == 0) {
                showMessage(getStringById(R.string.group_not_found));
            } else {
                // Only the first match is opened. The popup is dismissed only after a match, so a
                // failed search leaves it open for another try.
                ChatGroupBean chatGroupBean = list.get(0);
                RouterHelper.jumpGroupInfoActivity(getContext(), chatGroupBean.getGroupId(), chatGroupBean.getName(), chatGroupBean.getFaceUrl());
                if (groupSearchPopup != null && groupSearchPopup.isShowing())
                    groupSearchPopup.dismiss();
            }
        }
    }

    private void initViewPage() {

        // Route keys for the pages, in tab order; the title arrays below must follow the same
        // order.
        final List<String> mTitle = new ArrayList<>();
        mTitle.add("/live/live_square_fragment");
        if (!CommonConfigService.onSH(requireContext())) {
            mTitle.add("/home/dating");
        }
        mTitle.add("/group/main");
        // The group tab is always the last page: index 2 with dating, 1 without.
        groupTab = mTitle.size() - 1;

        RouteFragmentStatePagerAdapter pagerAdapter = new RouteFragmentStatePagerAdapter(getChildFragmentManager(), mTitle) {
            @Override
            public Bundle onNewFragment(int position, String aRouteKey) {
                Bundle bundle = new Bundle();
                // Page 1 is dating when present and group chat otherwise. It gets a "fromPage"
                // extra only for a logged-in user who is not male and whose goddess level is below
                // 1.
                if (position == 1 && !LoginUserService.getInstance().isMale() &&
                        LoginUserService.getInstance().getLoginUerInfo() != null &&
                        LoginUserService.getInstance().getLoginUerInfo().getGoddessLevel() < 1) {
                    // getClass() inside this anonymous adapter returns the adapter subclass, so
                    // that class's name is what is stored.
                    bundle.putString("fromPage", getClass().getName());
                }
                return bundle;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        if (CommonConfigService.onSH(requireContext())) {
            tabLayout.setViewPager(viewPager, new String[]{getStringById(R.string.voice_party), getString(R.string.group_chat)});
        } else {
            tabLayout.setViewPager(viewPager, new String[]{getStringById(R.string.voice_party), getString(R.string.tab_dating), getString(R.string.group_chat)});
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are matched by route key rather than index, so the same code works whether
                // or not dating is present.
                if (TextUtils.equals(mTitle.get(position), "/live/live_square_fragment")) {
                    tvRoomCreate.setText(isHasRoom ? R.string.room_my : R.string.room_create);
                    tvRoomCreate.setVisibility(View.VISIBLE);
                    ivGroupSearch.setVisibility(View.GONE);
                } else if (TextUtils.equals(mTitle.get(position), "/home/dating")) {
                    tvRoomCreate.setVisibility(View.GONE);
                    ivGroupSearch.setVisibility(View.GONE);
                } else {
                    ivGroupSearch.setVisibility(View.VISIBLE);
                    tvRoomCreate.setText(R.string.group_create);
                    // The create button appears on the group tab only for users without a group.
                    tvRoomCreate.setVisibility(LoginUserService.getInstance().isHasGroup() ? View.GONE : View.VISIBLE);
                    // The current push value is forwarded to the group page whenever that page is
                    // selected.
                    Fragment fragment = pagerAdapter.getItem(position);
                    if (fragment instanceof GroupFragment) {
                        ((GroupFragment) fragment).receiveVPRoomPush(vpRoomPush);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the second page. When that page is dating, both header controls are hidden
        // afterwards because onPageSelected may not run for the initial item.
        viewPager.setCurrentItem(1);
        if (TextUtils.equals(mTitle.get(1), "/home/dating")) {
            tvRoomCreate.setVisibility(View.GONE);
            ivGroupSearch.setVisibility(View.GONE);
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

    @Override
    public String getStringById(int strResId) {
        return super.getStringById(strResId);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this fragment into the event bus, which the VP_ROOM_PUSH subscriber
        // below needs.
        return true;
    }

    /**
     * Stores the value even before the tabs exist, so onLazyLoadData can show the dot later. This
     * path only turns the dot on, never off.
     */
    public void receiveVPRoomPush(String vpRoomPush) {
        this.vpRoomPush = vpRoomPush;
        if (!TextUtils.isEmpty(vpRoomPush) && tabLayout != null)
            tabLayout.showRedDotView(groupTab, true);
    }

    @Subscriber(tag = "VP_ROOM_PUSH")
    public void onReceiveVPRoomPushEvent(String vpRoomPush) {
        this.vpRoomPush = vpRoomPush;
        tabLayout.showRedDotView(groupTab, !TextUtils.isEmpty(vpRoomPush));
    }
}
