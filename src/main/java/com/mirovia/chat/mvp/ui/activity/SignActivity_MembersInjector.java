/*
 * Dagger members injector for SignActivity. On injectMembers, it takes a MainPresenter from the
 * provider and hands it to the base activity's injector, which sets mPresenter.
 */
package com.mirovia.chat.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignActivity_MembersInjector implements MembersInjector<SignActivity> {
    private final Provider<MainPresenter> mPresenterProvider;

    public SignActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SignActivity> create(Provider<MainPresenter> mPresenterProvider) {
        return new SignActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SignActivity instance) {
        // The presenter is the only member injected. The base class's injector performs the
        // assignment.
        YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
