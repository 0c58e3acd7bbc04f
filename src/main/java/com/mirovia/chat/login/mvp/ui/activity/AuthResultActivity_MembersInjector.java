/*
 * Dagger members injector for AuthResultActivity. It keeps the LoginPresenter provider it was
 * built with. On injectMembers, it takes one presenter from that provider and passes it to the
 * base activity's injector, which sets the inherited mPresenter field.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthResultActivity_MembersInjector
    implements MembersInjector<AuthResultActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public AuthResultActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthResultActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new AuthResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthResultActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
