/*
 * Dagger members injector for AuthTipsActivity. create wraps a presenter provider. Each
 * injectMembers call takes a UserInfoPresenter from it and passes it to the base activity's
 * injector, which assigns the inherited presenter field.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthTipsActivity_MembersInjector implements MembersInjector<AuthTipsActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public AuthTipsActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthTipsActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new AuthTipsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthTipsActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
