/*
 * Injects FirstRechargeActivity's presenter: each injectMembers call takes a UserInfoPresenter
 * from the provider and passes it to the base activity's injector, which stores it in mPresenter.
 * create and the constructor only wrap the provider.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstRechargeActivity_MembersInjector implements MembersInjector<FirstRechargeActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public FirstRechargeActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FirstRechargeActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new FirstRechargeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FirstRechargeActivity instance) {
    // Must run before the activity uses mPresenter, since its payment methods skip presenter calls
    // while it is null.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
