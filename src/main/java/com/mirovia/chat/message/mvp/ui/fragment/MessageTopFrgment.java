package com.mirovia.chat.message.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIViewPager;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMainComponent;
import com.mirovia.chat.message.mvp.contract.MainContract;
import com.mirovia.chat.message.mvp.presenter.MainPresenter;
import com.mirovia.chat.message.utils.CallUtils;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.interfaces.TotalUnreadMessageCountListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The Message tab of the main screen ("/message/main"): a tab bar over three pages, the
 * conversation list ({@link V2MessageFragment}), the recent intimate contacts
 * ({@link IntimateFragment}) and the call records ({@link CallRecordsFragment}). The title bar
 * marks all messages read, opens the friends list and the message settings, and shows the total
 * unread count. The pages report their unread state back through {@link #updateIntimateUnread},
 * {@link #setIntimateFirstUser} and {@link #updateCall}.
 */
public class MessageTopFrgment extends YiQiBaseFragment<MainPresenter> implements MainContract.View, TotalUnreadMessageCountListener {

    public static final int TAB_MESSAGE = 0;
    public static final int TAB_INTIMATE = 1;
    public static final int TAB_CALL = 2;

    private static final int REQUEST_CODE_MESSAGE_SETTING = 300;

    private SDKSlidingTabLayout mMessageTab;
    private QMUIViewPager mMessagePager;
    private ImageView mIvClean;
    private ImageView mIvOpen;
    private ImageView mIvSetting;
    private LottieAnimationView mToolbarRightIcon;
    private TextView mTvUnread;

    private V2MessageFragment mMessageFragment;
    private IntimateFragment mIntimateFragment;
    private CallRecordsFragment mCallRecordsFragment;
    /** Tab chosen before the view existed (switchTab from MainActivity). */
    private int mPendingTab = -1;
    /** Avatar of the first intimate contact with unread messages. */
    private String mIntimateFirstUserAvatar;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_message, container, false);
        mMessageTab = view.findViewById(R.id.messageTab);
        mMessagePager = view.findViewById(R.id.messagePager);
        mIvClean = view.findViewById(R.id.iv_clean);
        mIvOpen = view.findViewById(R.id.iv_open);
        mIvSetting = view.findViewById(R.id.iv_setting);
        mToolbarRightIcon = view.findViewById(R.id.toolbarRightIcon);
        mTvUnread = view.findViewById(R.id.tv_system_notification_unread);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mMessageFragment = V2MessageFragment.newInstance(V2MessageFragment.FLAG_ALL);

        mIntimateFragment = new IntimateFragment();
        Bundle intimateArgs = new Bundle();
        intimateArgs.putString("type", IntimateFragment.TYPE_RECENTLY);
        intimateArgs.putInt("action", 0);
        mIntimateFragment.setArguments(intimateArgs);

        mCallRecordsFragment = new CallRecordsFragment();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mMessageFragment);
        fragments.add(mIntimateFragment);
        fragments.add(mCallRecordsFragment);
        String[] titles = new String[]{getStringById(R.string.message_tab_message), getStringById(R.string.message_tab_intimate),
                getStringById(R.string.message_tab_call)};

        mMessagePager.setOffscreenPageLimit(fragments.size());
        mMessagePager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mMessageTab.setViewPager(mMessagePager, titles);
        if (mPendingTab >= 0) {
            switchTab(mPendingTab);
            mPendingTab = -1;
        }

        mIvClean.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // 一键已读
                V2ConversationManagerKit.getInstance().markAllMessageAsRead();
                showMessage(getStringById(R.string.message_all_read));
            }
        });
        mIvOpen.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // 好友、关注、粉丝列表
                RouterHelper.jumpFriendsActivity(getContext(), 2, 1, "");
            }
        });
        mIvSetting.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (getActivity() != null) {
                    RouterHelper.jumpMsgSettingActivity(getActivity(), REQUEST_CODE_MESSAGE_SETTING, 0);
                }
            }
        });
        mToolbarRightIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // 语音速配
                RouterHelper.jumpVoiceMatchActivity(getContext());
            }
        });

        V2ConversationManagerKit.getInstance().addTotalUnreadMessageCountListener(this);
        onTotalUnreadMessageCountChanged(V2ConversationManagerKit.getInstance().getUnreadTotal());
        updateCall();
    }

    /**
     * Shows the page at {@code position} (0 messages, 1 intimate, 2 calls); before the view exists
     * the choice is kept until it does.
     */
    public void switchTab(int position) {
        if (mMessagePager == null || mMessagePager.getAdapter() == null) {
            mPendingTab = position;
            return;
        }
        if (position >= 0 && position < mMessagePager.getAdapter().getCount()) {
            mMessageTab.setCurrentTab(position, false);
        }
    }

    /**
     * Back on the Message tab: from another page it returns to the conversation list and consumes
     * the key; on the conversation list it lets the activity handle it.
     */
    public boolean onBackPressed() {
        if (mMessagePager != null && mMessagePager.getCurrentItem() != TAB_MESSAGE) {
            switchTab(TAB_MESSAGE);
            return true;
        }
        return false;
    }

    /**
     * The conversation list page.
     */
    public V2MessageFragment getMessageFragment() {
        return mMessageFragment;
    }

    /**
     * A call ended or was missed: the call records are loaded again.
     */
    public void requestCall() {
        if (mCallRecordsFragment != null && mCallRecordsFragment.isAdded()) {
            mCallRecordsFragment.getData();
        }
    }

    /**
     * Shows the red dot of the call tab while calls are unread.
     */
    public void updateCall() {
        if (mMessageTab != null) {
            mMessageTab.showRedDotView(TAB_CALL, CallUtils.getInstance().getUnReadCount() > 0);
        }
    }

    /**
     * Unread messages of the intimate contacts: the intimate tab gets a red dot while there are any.
     */
    public void updateIntimateUnread(long unread) {
        if (mMessageTab != null) {
            mMessageTab.showRedDotView(TAB_INTIMATE, unread > 0);
        }
        if (unread <= 0) {
            mIntimateFirstUserAvatar = null;
        }
    }

    /**
     * Remembers the avatar of the first intimate contact with unread messages.
     */
    public void setIntimateFirstUser(String avatar) {
        mIntimateFirstUserAvatar = avatar;
    }

    public String getIntimateFirstUserAvatar() {
        return mIntimateFirstUserAvatar;
    }

    @Override
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
        if (mTvUnread == null) {
            return;
        }
        if (totalUnreadCount > 0) {
            mTvUnread.setVisibility(View.VISIBLE);
            mTvUnread.setText(totalUnreadCount > 99 ? "99+" : String.valueOf(totalUnreadCount));
        } else {
            mTvUnread.setVisibility(View.GONE);
        }
        if (mMessageTab != null) {
            mMessageTab.showRedDotView(TAB_MESSAGE, totalUnreadCount > 0);
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        V2ConversationManagerKit.getInstance().removeTotalUnreadMessageCountListener(this);
    }
}
