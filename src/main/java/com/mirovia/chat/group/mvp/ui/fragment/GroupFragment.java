/*
 * Builds the group tab screen: a top card that opens either the chat square or the user's own
 * group, a five-page tab strip of group lists, a floating voice-room banner filled from pushed
 * JSON, and a one-time join tip. On first visibility onLazyLoadData fills the card with one
 * default chat room and then asks MainPresenter for either the user's group or the chat room list.
 * The answer comes back through operateSuccess under the same operate code and redraws the card.
 * Tapping the card joins an IM chat room through the IM provider and, on success, routes to the
 * group chat screen.
 */
package com.mirovia.chat.group.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.RouteFragmentStatePagerAdapter;
import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIViewPager;
import com.mirovia.chat.expose.model.ChatRoomBean;
import com.mirovia.chat.expose.model.GroupBean;
import com.mirovia.chat.expose.model.group.ChatGroupBaseBean;
import com.mirovia.chat.expose.router.ProviderHelper;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.router.provider.callback.IMCallBack;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerMainComponent;
import com.mirovia.chat.group.mvp.contract.MainContract;
import com.mirovia.chat.group.mvp.presenter.MainPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class GroupFragment extends YiQiBaseFragment<MainPresenter> implements MainContract.View {

    /**
     * Operate codes sent to the presenter and matched in operateSuccess; OPERATE_CHAT_ROOM is also
     * passed as the int argument of jumpGroupChatActivity in joinChatSquare.
     */
    private static final int OPERATE_CHAT_ROOM = 0;
    private static final int OPERATE_MY_GROUP = 1;

    /**
     * Views of the top card, shared by initGroupLayout and initChatRoomLayout; whichever of the
     * two runs last decides what the card shows and what a tap does.
     */
    private ViewGroup layoutGroupChat;
    private ImageView ivGroupIcon;
    private TextView tvGroupName;
    private TextView tvGroupOwnerPrestige;
    private TextView tvGroupIntro;
    private TextView tvJoinTips;
    private SDKSlidingTabLayout tabLayout;
    private QMUIViewPager viewPager;

    /**
     * Views of the floating room banner that receiveVPRoomPush fills from a JSON message.
     */
    private ConstraintLayout layoutFloatRoom;
    private ImageView ivRoomAvatar;
    private TextView tvRoomNum;
    private TextView tvRoomName;
    private TextView tvRoomDesc;

    /**
     * Last message given to receiveVPRoomPush, kept so that one arriving before initView is
     * applied when onLazyLoadData replays it.
     */
    private String vpRoomPush;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // useEventBus turns off the base class's EventBus support, so the fragment registers
        // itself with the org.simple EventBus here.
        EventBus.getDefault().register(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group, container, false);
        layoutGroupChat = (ViewGroup) view.findViewById(R.id.layoutGroupChat);
        ivGroupIcon = (ImageView) view.findViewById(R.id.ivGroupIcon);
        tvGroupName = (TextView) view.findViewById(R.id.tvGroupName);
        tvGroupOwnerPrestige = (TextView) view.findViewById(R.id.tvGroupOwnerPrestige);
        tvGroupIntro = (TextView) view.findViewById(R.id.tvGroupIntro);
        tvJoinTips = (TextView) view.findViewById(R.id.tv_join_tips);
        tabLayout = (SDKSlidingTabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (QMUIViewPager) view.findViewById(R.id.viewPager);

        layoutFloatRoom = (ConstraintLayout) view.findViewById(R.id.layoutFloatRoom);
        ivRoomAvatar = (ImageView) view.findViewById(R.id.ivRoomAvatar);
        tvRoomNum = (TextView) view.findViewById(R.id.tvRoomNum);
        tvRoomName = (TextView) view.findViewById(R.id.tvRoomName);
        tvRoomDesc = (TextView) view.findViewById(R.id.tvRoomDesc);

        // Swiping is off, so pages change only through the tab strip.
        viewPager.setSwipeable(false);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onLazyLoadData(boolean firstVisible) {
        super.onLazyLoadData(firstVisible);
        // Everything below runs once, the first time the fragment becomes visible.
        if (firstVisible) {
            // Shows the chat square with one built-in room and a fixed count until the presenter's
            // chat room list arrives; if the user has a group, initGroupLayout later replaces it.
            ArrayList<ChatGroupBaseBean> chatGroupBaseList = new ArrayList<>();
            ChatGroupBaseBean groupBaseBean = new ChatGroupBaseBean();
            groupBaseBean.setFaceUrl("https://cdn.example/group/nanbu.png");
            groupBaseBean.setGroupId("100005");
            groupBaseBean.setName("脱单畅聊");
            groupBaseBean.setType("2");
            chatGroupBaseList.add(groupBaseBean);

            initChatRoomLayout(1365, chatGroupBaseList);
            initViewPager();
            // Applies any banner message that came in before the views existed.
            receiveVPRoomPush(vpRoomPush);

            // The tip key is per user id, and -1 means the key was never set; 1 is written before
            // the tip shows, so it appears once per user on this device even if it is never
            // tapped.
            String key = "join_family_tips_" + LoginUserService.getInstance().getId();
            int joinTipsFlag = SPHelper.getIntergerSF(requireContext(), key, -1);
            if (joinTipsFlag == -1) {
                // 显示提示框
                // 存sp
                SPHelper.setIntergerSF(requireContext(), key, 1);
                tvJoinTips.setVisibility(View.VISIBLE);

                tvJoinTips.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        tvJoinTips.setVisibility(View.GONE);
                    }
                });
            } else {
                tvJoinTips.setVisibility(View.GONE);
            }

            // When no presenter was injected the request is skipped and the default chat square
            // stays on the card.
            if (LoginUserService.getInstance().isHasGroup()) {
                if (mPresenter != null)
                    mPresenter.selfGroupInfo(OPERATE_MY_GROUP);
            } else {
                if (mPresenter != null)
                    mPresenter.getChatRoom(OPERATE_CHAT_ROOM);
            }
        }
    }

    @Override
    public void operateSuccess(int operateType, Object object) {
        // Each room becomes a ChatGroupBaseBean of type "2" and its member count is summed; the
        // sum is tripled before display, so rooms with num 4 and 6 show 30.
        if (operateType == OPERATE_CHAT_ROOM) {
            List<ChatRoomBean> chatRoomBeans = (List<ChatRoomBean>) object;
            ArrayList<ChatGroupBaseBean> chatGroupBaseList = new ArrayList<>();
            int totalGroups = 0;
            for (ChatRoomBean chatRoomBean : chatRoomBeans) {
                ChatGroupBaseBean groupBaseBean = new ChatGroupBaseBean();
                groupBaseBean.setGroupId(chatRoomBean.getGroupID());
                groupBaseBean.setFaceUrl(chatRoomBean.getFaceUrl());
                groupBaseBean.setName(chatRoomBean.getGroupName());
                groupBaseBean.setType("2");

                chatGroupBaseList.add(groupBaseBean);
                totalGroups += chatRoomBean.getNum();
            }

            totalGroups *= 3;
            initChatRoomLayout(totalGroups, chatGroupBaseList);
        } else if (operateType == OPERATE_MY_GROUP) {
            // The object is cast to GroupBean, so the presenter must send that type for
            // OPERATE_MY_GROUP.
            GroupBean selfData = (GroupBean) object;
            initGroupLayout(selfData);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initGroupLayout(GroupBean selfData) {
        // Padding is cleared because initChatRoomLayout puts 5dp padding on the same icon.
        ivGroupIcon.setPadding(0, 0, 0, 0);
        GlideUtil.loadRoundImage(selfData.getFaceUrl(), ivGroupIcon, ArmsUtils.dip2px(getContext(), 12));
        tvGroupName.setText(selfData.getName());
        tvGroupOwnerPrestige.setVisibility(View.VISIBLE);
        // Builds one line: owner label, full-width colon, nickname, four spaces, then the dedicate
        // label, colon and the getWeiwang value.
        StringBuilder ownerPrestige = new StringBuilder(getStringById(R.string.group_role_owner));
        ownerPrestige.append("：").append(selfData.getOwnerNickname())
                .append("    ")
                .append(getStringById(R.string.group_dedicate_day)).append("：")
                .append(selfData.getWeiwang());
        tvGroupOwnerPrestige.setText(ownerPrestige);
        tvGroupIntro.setText(selfData.getIntroduction());
        // The listener captures selfData, so a tap joins the group from the latest call.
        layoutGroupChat.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                joinMyGroup(selfData.getGroupId(), selfData.getName(), selfData.getFaceUrl());
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initChatRoomLayout(int totalGroups, ArrayList<ChatGroupBaseBean> chatGroupBaseList) {
        // The padding and the chat room drawable replace any group face loaded earlier.
        int dp5 = ArmsUtils.dip2px(getContext(), 5);
        ivGroupIcon.setPadding(dp5, dp5, dp5, dp5);
        ivGroupIcon.setImageResource(R.drawable.ic_group_chatroom_one);
        tvGroupName.setText(R.string.chat_square);
        // If the string's placeholder is a plain {0}, MessageFormat formats the number with locale
        // grouping, so 1365 may show as 1,365 in an English locale.
        tvGroupIntro.setText(MessageFormat.format(getStringById(R.string.chat_room_online_num), totalGroups));
        // A tap joins the list captured here; each call to this method replaces it.
        layoutGroupChat.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                joinChatSquare(chatGroupBaseList);
            }
        });
    }

    /**
     * Five routes: the ranking route appears three times, and onNewFragment tells the copies apart
     * by position.
     */
    private void initViewPager() {
        List<String> routerList = new ArrayList<>();
        routerList.add("/group/hot_group");
        routerList.add("/group/RANKING_LIST");
        routerList.add("/group/RANKING_LIST");
        routerList.add("/group/RANKING_LIST");
        routerList.add("/group/group_history");
        viewPager.setAdapter(new RouteFragmentStatePagerAdapter(getChildFragmentManager(), routerList) {

            @Override
            public Bundle onNewFragment(int position, String router) {
                // Only ranking pages get arguments: position 1 gets type day, 2 gets new and 3
                // gets week, and any other position would get a null type; other routes get a null
                // bundle.
                if (TextUtils.equals(router, "/group/RANKING_LIST")) {
                    Bundle bundle = new Bundle();
                    String type = null;
                    switch (position) {
                        case 1:
                            type = "day";
                            break;
                        case 2:
                            type = "new";
                            break;
                        case 3:
                            type = "week";
                            break;
                    }
                    bundle.putString("type", type);
                    return bundle;
                }
                return null;
            }

        });

        // Titles must stay in the same order as routerList, since the tab at each index selects
        // the page at that index.
        tabLayout.setViewPager(viewPager, new String[]{
                getStringById(R.string.group_hot),
                getString(R.string.ranking_day),
                getString(R.string.ranking_new),
                getString(R.string.ranking_week),
                getStringById(R.string.group_history)});
    }

    /**
     * May be called before the views exist; the message is stored first so onLazyLoadData can
     * replay it.
     */
    public void receiveVPRoomPush(String message) {
        this.vpRoomPush = message;
        if (layoutFloatRoom == null) return;
        // An empty or null message hides the banner.
        if (TextUtils.isEmpty(message)) {
            layoutFloatRoom.setVisibility(View.GONE);
            return;
        }
        // Once the banner has been tapped the count view is gone, and later messages are dropped
        // while it stays gone.
        if (tvRoomNum.getVisibility() == View.GONE) return;

        try {
            JSONObject object = new JSONObject(message);
            // The banner is shown only when avatar, nickname and topic are all present; a message
            // carrying only num updates the count without changing the banner's visibility.
            if (object.has("avatar") && object.has("nickname") && object.has("topic")) {
                layoutFloatRoom.setVisibility(View.VISIBLE);
                // 设置头像
                GlideUtil.loadCircleImage(object.optString("avatar"), ivRoomAvatar);
                tvRoomName.setText(object.optString("nickname"));
                tvRoomDesc.setText(object.optString("topic"));
            }

            if (object.has("num")) {
                int num = object.optInt("num");
                // A zero or negative count clears the badge text instead of showing 0.
                if (num > 0) {
                    tvRoomNum.setText(String.valueOf(num));
                } else {
                    tvRoomNum.setText("");
                }
            }

            // Each parsed message installs a new listener that reads from that message's JSON
            // object.
            layoutFloatRoom.setOnClickListener(view -> {
                String roomId = "";
                // A non-empty roomId opens that live room; otherwise the voice party screen opens.
                if (object.has("roomId") && !TextUtils.isEmpty(object.optString("roomId"))) {
                    roomId = object.optString("roomId");
                    RouterHelper.jumpLiveRoomActivity(getContext(), 1, roomId, "", "", "");
                } else {
                    RouterHelper.jumpVoicePartyActivity(getContext());
                }

                // Marks the banner as read; hiding the count also makes the visibility check above
                // drop later pushes.
                tvRoomNum.setVisibility(View.GONE);
                layoutFloatRoom.setBackgroundResource(R.drawable.group_room_float_read_bg);
                if (object.has("clickContent") && object.has("clickDesc")) {
                    tvRoomName.setText(object.optString("clickContent"));
                    tvRoomDesc.setText(object.optString("clickDesc"));
                }
                // Posts an empty string under the VP_ROOM_PUSH tag.
                EventBus.getDefault().post("", "VP_ROOM_PUSH");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } catch (JSONException e) {
            // Malformed JSON leaves the banner as it was.
            e.printStackTrace();
        }
    }

    /**
     * Joins only the first room in the list but passes the whole list to the chat screen; an empty
     * list does nothing.
     */
    private void joinChatSquare(ArrayList<ChatGroupBaseBean> chatGroupBaseList) {
        if (chatGroupBaseList.isEmpty()) return;
        showLoading();
        ProviderHelper.getIMProvider(getContext()).joinChatRoom(chatGroupBaseList.get(0).getGroupId(), chatGroupBaseList.get(0).getName(), chatGroupBaseList.get(0).getFaceUrl(), new IMCallBack() {
            @Override
            public void onSuccess() {
                // IM callbacks switch to the UI thread before touching views and do nothing once
                // the fragment has no activity.
                if (GroupFragment.this.getActivity() == null) return;
                GroupFragment.this.getActivity().runOnUiThread(() -> {
                    hideLoading();
                    RouterHelper.jumpGroupChatActivity(getContext(), OPERATE_CHAT_ROOM, chatGroupBaseList);
                });
            }

            @Override
            public void onError(int errorCode) {
                if (GroupFragment.this.getActivity() == null) return;
                GroupFragment.this.getActivity().runOnUiThread(() -> {
                    // Error 10038 gets the chat_room_hot message; any other code is appended to
                    // the error_join_chat_room text.
                    if (errorCode == 10038) {
                        showMessage(getStringById(R.string.chat_room_hot));
                    } else {
                        showMessage(getStringById(R.string.error_join_chat_room) + errorCode);
                    }
                    hideLoading();
                });
            }
        });
    }

    /**
     * Joins the user's own group, passing its name and icon to joinChatRoom as joinChatSquare does.
     */
    public void joinMyGroup(String groupId, String groupName, String groupIcon) {
        showLoading();
        ProviderHelper.getIMProvider(getContext()).joinChatRoom(groupId, groupName, groupIcon, new IMCallBack() {
            @Override
            public void onSuccess() {
                // hideLoading also runs here, before the activity check, as well as inside the
                // UI-thread block.
                hideLoading();
                if (GroupFragment.this.getActivity() == null) return;
                GroupFragment.this.getActivity().runOnUiThread(() -> {
                    hideLoading();
                    RouterHelper.jumpGroupChatActivity(getContext(), groupId, groupName, groupIcon, false);
                });
            }

            @Override
            public void onError(int errorCode) {
                if (GroupFragment.this.getActivity() == null) return;
                GroupFragment.this.getActivity().runOnUiThread(() -> {
                    // Same error handling as joinChatSquare.
                    if (errorCode == 10038) {
                        showMessage(getStringById(R.string.chat_room_hot));
                    } else {
                        showMessage(getStringById(R.string.error_join_chat_room) + errorCode);
                    }
                    hideLoading();
                });
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * These overrides only forward to YiQiBaseFragment.
     */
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
        super.showMessage(message);
    }


    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(@StringRes int id) {
        return super.getStringById(id);
    }
}
