package com.mirovia.chat.message.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntimateFragment_MembersInjector implements MembersInjector<IntimateFragment> {
    private final Provider<MainPresenter> mPresenterProvider;

    public IntimateFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<IntimateFragment> create(Provider<MainPresenter> mPresenterProvider) {
        return new IntimateFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(IntimateFragment instance) {
        // Supplies the presenter through the base fragment's injector, so mPresenter is set only
        // after inject runs in setupFragmentComponent.
        YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
