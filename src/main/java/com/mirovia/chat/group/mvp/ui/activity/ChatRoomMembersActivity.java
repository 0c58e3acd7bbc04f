/*
 * Shows a chat room's members in swipeable tabs and lets the user either select members to send a
 * gift to, or pick one member to hand back to the caller. initData reads the group id, avatar and
 * action from the intent, then runs bindView, initTabAndPager and setTopBar in that order. The
 * fragments list is shared by the pager, the top-bar buttons, the select-all checkbox and the
 * member-count callback, while current_position tracks which page the checkbox acts on. Selection
 * counts and a picked member arrive through event-bus subscribers. The gift panel sits in a mask
 * view, and showGiftDialog fills it with the selected members as JSON.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.widget.MyFragmentPagerAdapter;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerGroupComponent;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;
import com.mirovia.chat.group.mvp.ui.fragment.ChatRoomMembersFragment;
import com.mirovia.chat.group.mvp.ui.fragment.VisitorFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class ChatRoomMembersActivity extends YiQiBaseActivity<GroupPresenter> implements GroupContract.View {
    private SDKSlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Pager pages in tab order: indexes 0 and 1 are member lists, and index 2 is the visitor list
     * when that tab exists; the list is set to null in onDestroy.
     */
    private List<Fragment> fragments;
    private ImageView ivClose;
    private TextView tvClose, tvGift;
    private String mGroupId, mGroupAvatar;
    /**
     * Once the stub is inflated, visibility set on it is applied to the inflated view, so toggling
     * the stub shows or hides the select-all operate bar.
     */
    private ViewStub viewStub;
    private CheckBox mCheckbox;
    private TextView mTvRefuse, mTvPass;
    /**
     * Member count of the group as reported by the IM SDK, pushed to each page once it arrives.
     */
    private int mMemberCount;

    /**
     * Index of the page the user last landed on; it moves only after the page being left has been
     * reset.
     */
    private int current_position = 0;// 当前item

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGroupComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_chatroom_members;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The group id and avatar must be read before bindView, because the gift panel is created
        // there with them.
        mGroupId = getIntent().getStringExtra("group_id");
        mGroupAvatar = getIntent().getStringExtra("group_avatar");
        // The action picks the top-bar mode and is passed to every page; it falls back to 1 when
        // the extra is absent.
        int action = getIntent().getIntExtra("action", 1);
        Timber.d("===============TODO" + mGroupId);
        bindView();
        initTabAndPager(action);
        setTopBar(action);
    }

    private void bindView() {
        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        viewStub = findViewById(R.id.viewStub);
        // The stub is inflated at once so the checkbox and operate buttons below can be found;
        // hiding it straight away keeps the bar out of sight until selection mode starts.
        viewStub.setLayoutResource(R.layout.layout_group_select_operate);
        viewStub.inflate();
        viewStub.setVisibility(View.GONE);
        mCheckbox = findViewById(R.id.checkbox);
        mTvRefuse = findViewById(R.id.btnStrokeOperate);
        mTvPass = findViewById(R.id.btnPrimaryOperate);
        // Only the primary button is used, labelled as the send-gift action; the select_num event
        // later appends the selected count to it.
        mTvRefuse.setVisibility(View.GONE);
        mTvPass.setText(getStringById(R.string.send_gift));
        ivClose = findViewById(R.id.ivClose);
        tvClose = findViewById(R.id.tvClose);
        tvGift = findViewById(R.id.tvGift);
        // Select-all toggle that applies 1 (checked) or 0 to the page at current_position;
        // fragments is only read when the box changes, which is after initTabAndPager has filled
        // it.
        mCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Fragment fragment = fragments.get(current_position);
            if (fragment instanceof ChatRoomMembersFragment) {
                ((ChatRoomMembersFragment) fragments.get(current_position)).setData(isChecked ? 1 : 0);
            } else if (fragment instanceof VisitorFragment) {
                ((VisitorFragment) fragments.get(current_position)).setData(isChecked ? 1 : 0);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        // Opens the gift panel for whichever members are selected on the current page.
        mTvPass.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                showGiftDialog();
            }
        });

        //礼物
        if (giftFragment == null)
            giftFragment = RouterHelper.getGiftInputFragment(this, true, false, false, 0, 2, mGroupId, "", mGroupAvatar);
        // The panel is added only once, into the maskView container, using a commit that tolerates
        // state loss; tapping the mask hides it again.
        if (giftFragment != null && !giftFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.maskView,
                    giftFragment).commitAllowingStateLoss();
            findViewById(R.id.maskView).setOnClickListener(v -> {
                v.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }

    /**
     * Maps the action to the top bar: actions 1 and 3 look the same, only action 2 shows the gift
     * entry, and any other value keeps the layout defaults. It also wires the buttons and starts
     * the member-count query.
     */
    private void setTopBar(int type) {
        if (type == 1) {
            ivClose.setVisibility(View.VISIBLE);
            tvGift.setVisibility(View.GONE);
            tvClose.setVisibility(View.GONE);
            viewStub.setVisibility(View.GONE);
        } else if (type == 2) {
            ivClose.setVisibility(View.VISIBLE);
            tvGift.setVisibility(View.VISIBLE);
            tvClose.setVisibility(View.GONE);
            viewStub.setVisibility(View.GONE);
        } else if (type == 3) {
            ivClose.setVisibility(View.VISIBLE);
            tvGift.setVisibility(View.GONE);
            tvClose.setVisibility(View.GONE);
            viewStub.setVisibility(View.GONE);
        }
        ivClose.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Leaves selection mode: it restores the gift entry, hides the operate bar and tells each
        // page to stop selecting; the visitor page is touched only when the third tab exists.
        tvClose.setOnClickListener(view -> {
            tvGift.setVisibility(View.VISIBLE);
            tvClose.setVisibility(View.GONE);
            viewStub.setVisibility(View.GONE);
            ((ChatRoomMembersFragment) fragments.get(0)).setData(false);
            ((ChatRoomMembersFragment) fragments.get(1)).setData(false);
            if (fragments.size() > 2 && fragments.get(2) instanceof VisitorFragment)
                ((VisitorFragment) fragments.get(2)).setData(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Enters selection mode, mirroring the tvClose handler step for step.
        tvGift.setOnClickListener(view -> {
            tvGift.setVisibility(View.GONE);
            tvClose.setVisibility(View.VISIBLE);
            viewStub.setVisibility(View.VISIBLE);
            ((ChatRoomMembersFragment) fragments.get(0)).setData(true);
            ((ChatRoomMembersFragment) fragments.get(1)).setData(true);
            if (fragments.size() > 2 && fragments.get(2) instanceof VisitorFragment)
                ((VisitorFragment) fragments.get(2)).setData(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        List<String> list = new ArrayList<>();
        list.add(mGroupId);

        // Asynchronous lookup of this one group's info; only the first result is read, since the
        // request holds a single id.
        V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                if (v2TIMGroupInfoResults != null && v2TIMGroupInfoResults.size() != 0) {
                    mMemberCount = v2TIMGroupInfoResults.get(0).getGroupInfo().getMemberCount();
                    // fragments becomes null in onDestroy, so a reply that arrives after the
                    // screen is gone stops here.
                    if (fragments == null) return;
                    ((ChatRoomMembersFragment) fragments.get(0)).setMemberCount(mMemberCount);
                    ((ChatRoomMembersFragment) fragments.get(1)).setMemberCount(mMemberCount);
                    if (fragments.size() > 2 && fragments.get(2) instanceof VisitorFragment)
                        ((VisitorFragment) fragments.get(2)).setMemberCount(mMemberCount);

                    Timber.e("getGroupOnlineMemberCount success! groupID:" + mGroupId
                            + "|size:" + v2TIMGroupInfoResults.get(0).getGroupInfo().getMemberCount());
                }
            }

            // On failure the error is only logged, and the pages keep whatever member count they
            // had.
            @Override
            public void onError(int i, String s) {
                Timber.e("getGroupOnlineMemberCount failed! groupID:" + mGroupId + "  " + s +
                        "  code" + i);
            }
        });
    }

    /**
     * Builds the pages and tabs. Both member lists come from the same route and differ only by the
     * type argument: 2 for the first tab and 1 for the second. Tab titles are given in the same
     * order as the fragments list, so the two must stay aligned.
     */
    private void initTabAndPager(int action) {
        fragments = new ArrayList<>();
        ChatRoomMembersFragment female = (ChatRoomMembersFragment) ARouter.getInstance().build("/group/chat_room_member_list").navigation();
        Bundle femaleBundle = new Bundle();
        femaleBundle.putInt("type", 2);
        femaleBundle.putString("group_id", mGroupId);
        femaleBundle.putInt("action", action);
        female.setArguments(femaleBundle);

        ChatRoomMembersFragment male = (ChatRoomMembersFragment) ARouter.getInstance().build("/group/chat_room_member_list").navigation();
        Bundle maleBundle = new Bundle();
        maleBundle.putInt("type", 1);
        maleBundle.putString("group_id", mGroupId);
        maleBundle.putInt("action", action);
        male.setArguments(maleBundle);

        fragments.add(female);
        fragments.add(male);
        // A six-character id starting with 100 or 101 gets only the two member tabs; any other id,
        // an empty one included, also gets the visitor tab. For example, 100123 yields two tabs,
        // while 1001234 or 200123 yields three.
        if (!TextUtils.isEmpty(mGroupId)
                && mGroupId.length() == 6
                && (mGroupId.startsWith("100")
                || mGroupId.startsWith("101"))) {
            mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
            mTabLayout.setViewPager(mViewPager, new String[]{
                    getStringById(R.string.goddess)
                    , getStringById(R.string.male_god)
            });
        } else {
            VisitorFragment visitor = (VisitorFragment) ARouter.getInstance().build("/group/visitor_list").navigation();
            Bundle visitorBundle = new Bundle();
            visitorBundle.putString("group_id", mGroupId);
            visitorBundle.putInt("action", action);
            visitor.setArguments(visitorBundle);
            fragments.add(visitor);
            mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
            mTabLayout.setViewPager(mViewPager, new String[]{
                    getStringById(R.string.goddess)
                    , getStringById(R.string.male_god)
                    , getStringById(R.string.group_role_visitor)
            });
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Resets the page being left. Unchecking the box fires its listener on the old page;
            // then setData(0) and the current selection-mode flag are applied to that page. Only
            // afterwards does current_position move, so these calls hit the old page rather than
            // the new one.
            @Override
            public void onPageSelected(int position) {
                mCheckbox.setChecked(false);
                ((YiQiBaseFragment) fragments.get(current_position)).setData(0);

                ((YiQiBaseFragment) fragments.get(current_position))
                        .setData(tvClose.getVisibility() == View.VISIBLE);
                current_position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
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
        // A null message throws here instead of reaching the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    /**
     * Event-bus handler for the selected count. A count of 0 restores the plain label and unchecks
     * select-all, which in turn applies 0 to the current page; any other count is appended in
     * full-width brackets, so 3 gives the send-gift label followed by （3）.
     */
    @Subscriber(tag = "select_num")
    public void onReceiveEvent(int select_count) {
        if (select_count == 0) {
            mTvPass.setText(R.string.send_gift);
            mCheckbox.setChecked(false);
        } else {
            mTvPass.setText(MessageFormat.format("{0}（{1}）",
                    getStringById(R.string.send_gift), select_count));
        }
    }

    /**
     * Event-bus handler for a single picked member: it returns the member's id, nickname and
     * avatar to the caller as RESULT_OK and closes; a null member is ignored.
     */
    @Subscriber(tag = "select_member")
    public void onReceiveEvent(GroupMemberBean chatMember) {
        if (chatMember != null) {
            Intent intent = new Intent();
            intent.putExtra("user_id", chatMember.getUser_id());
            intent.putExtra("name", chatMember.getNickname());
            intent.putExtra("face_url", chatMember.getAvatar());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing and nulling the list lets a pending member-count callback see that the screen
        // is gone.
        fragments.clear();
        fragments = null;
    }

    /**
     * Gift input panel shown inside maskView; it is created once in bindView and fed the selected
     * members by showGiftDialog.
     */
    private Fragment giftFragment;

    /**
     * 礼物 dialog
     */
    private void showGiftDialog() {
        if (mViewPager == null)
            return;
        List<GroupMemberBean> selectMemberList;

        // Reads the selection from the current page: index 2 is reachable only when the visitor
        // tab exists, and every other index is a member list.
        if (mViewPager.getCurrentItem() == 2)
            selectMemberList = ((VisitorFragment) fragments.get(mViewPager.getCurrentItem())).getAdapter().getSelectMemberList();
        else
            selectMemberList = ((ChatRoomMembersFragment) fragments.get(mViewPager.getCurrentItem())).getAdapter().getSelectMemberList();

        // With nobody selected, the user is prompted and the panel stays hidden.
        if (selectMemberList.isEmpty()) {
            showMessage(getString(R.string.select_give_some_one));
            return;
        }

        // Each member becomes an object with userId, userNickname and userAvatar; a JSONException
        // is only printed, and the object is still appended with whatever fields were set before
        // it.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;
        for (GroupMemberBean groupMemberBean : selectMemberList) {
            jsonObject = new JSONObject();

            try {
                jsonObject.put("userId", groupMemberBean.getUser_id());
                jsonObject.put("userNickname", groupMemberBean.getNickname());
                jsonObject.put("userAvatar", groupMemberBean.getAvatar());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            jsonArray.put(jsonObject);
        }

        ((IFragment) giftFragment).setData(jsonArray.toString());
        // The JSON string is handed to the panel before the mask that holds it is made visible.
        findViewById(R.id.maskView).setVisibility(View.VISIBLE);
    }
}
