/*
 * Gives MobileLoginActivity its LoginPresenter. injectMembers asks the provider for a value on
 * every call and passes it to the base-class injector that assigns mPresenter.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MobileLoginActivity_MembersInjector implements MembersInjector<MobileLoginActivity> {
    private final Provider<LoginPresenter> mPresenterProvider;

    public MobileLoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory, equivalent to constructing the injector directly with the given provider.
     */
    public static MembersInjector<MobileLoginActivity> create(Provider<LoginPresenter> mPresenterProvider) {
        return new MobileLoginActivity_MembersInjector(mPresenterProvider);

    }

    @Override
    public void injectMembers(MobileLoginActivity instance) {
        YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
