package com.mirovia.chat.message.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMainComponent;
import com.mirovia.chat.message.mvp.contract.MainContract;
import com.mirovia.chat.message.mvp.presenter.MainPresenter;
import com.mirovia.chat.message.mvp.ui.adapter.TableMessageAdapter;

import java.util.ArrayList;

/**
 * Conversation container ("/message/main_container"): two conversation lists under a tab bar,
 * all conversations and only those with interaction ({@link V2MessageFragment#FLAG_ALL} and
 * {@link V2MessageFragment#FLAG_INTERACTED}), paged by {@link TableMessageAdapter}.
 */
public class TableMessageFragment extends YiQiBaseFragment<MainPresenter> implements MainContract.View {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ImageView mIvFreeVideoCard;
    private V2MessageFragment mAllFragment;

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
        View view = inflater.inflate(R.layout.fragment_table_message, container, false);
        mTabLayout = view.findViewById(R.id.tablayout);
        mViewPager = view.findViewById(R.id.viewpager);
        mIvFreeVideoCard = view.findViewById(R.id.iv_free_video_card);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        mAllFragment = V2MessageFragment.newInstance(V2MessageFragment.FLAG_ALL);
        fragments.add(mAllFragment);
        fragments.add(V2MessageFragment.newInstance(V2MessageFragment.FLAG_INTERACTED));
        mViewPager.setAdapter(new TableMessageAdapter(fragments, getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        mTabLayout.setupWithViewPager(mViewPager);
        mIvFreeVideoCard.setVisibility(View.GONE);
    }

    /**
     * The list of all conversations.
     */
    public V2MessageFragment getMessageFragment() {
        return mAllFragment;
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
