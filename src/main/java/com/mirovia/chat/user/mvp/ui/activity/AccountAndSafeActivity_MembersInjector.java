/*
 * Dagger members injector for AccountAndSafeActivity. create wraps a presenter provider. On each
 * call, injectMembers asks that provider for a UserInfoPresenter and passes it to the base
 * activity's injector, which assigns the inherited presenter field.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountAndSafeActivity_MembersInjector implements MembersInjector<AccountAndSafeActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public AccountAndSafeActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountAndSafeActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new AccountAndSafeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountAndSafeActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
