/*
 * Supplies MobileBindActivity with its LoginPresenter. Each injectMembers call takes a value from
 * the provider and hands it to the base-class injector, which sets mPresenter.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MobileBindActivity_MembersInjector implements MembersInjector<MobileBindActivity> {
    private final Provider<LoginPresenter> mPresenterProvider;

    public MobileBindActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that does the same as calling the constructor with this provider.
     */
    public static MembersInjector<MobileBindActivity> create(Provider<LoginPresenter> mPresenterProvider) {
        return new MobileBindActivity_MembersInjector(mPresenterProvider);

    }

    @Override
    public void injectMembers(MobileBindActivity instance) {
        YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
