/*
 * Injects a LoginPresenter into SetPasswordActivity for Dagger. It keeps the LoginPresenter
 * provider it is given, and injectMembers takes one presenter from it and passes it to
 * YiQiBaseActivity_MembersInjector.injectMPresenter, which sets the presenter the base activity
 * holds.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPasswordActivity_MembersInjector implements MembersInjector<SetPasswordActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public SetPasswordActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetPasswordActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new SetPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetPasswordActivity instance) {
    // get() is called on every injection, so whether activities share a presenter depends on how
    // the provider is scoped.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
