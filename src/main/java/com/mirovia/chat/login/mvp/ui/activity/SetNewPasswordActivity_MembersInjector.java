/*
 * Provides SetNewPasswordActivity with a LoginPresenter. Each injectMembers call pulls a value
 * from the provider and has the base-class injector store it in mPresenter.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SetNewPasswordActivity_MembersInjector implements MembersInjector<SetNewPasswordActivity> {
    private final Provider<LoginPresenter> mPresenterProvider;

    public SetNewPasswordActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory with the same result as the constructor called with this provider.
     */
    public static MembersInjector<SetNewPasswordActivity> create(Provider<LoginPresenter> mPresenterProvider) {
        return new SetNewPasswordActivity_MembersInjector(mPresenterProvider);

    }

    @Override
    public void injectMembers(SetNewPasswordActivity instance) {
        YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
