/*
 * Dagger members injector for the avatar activity: it keeps a LoginPresenter provider and, when
 * injectMembers runs, takes one presenter from it and passes it on to the base activity's
 * injector.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GirlUpLoadAvatorActivity_MembersInjector implements MembersInjector<GirlUpLoadAvatorActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public GirlUpLoadAvatorActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GirlUpLoadAvatorActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new GirlUpLoadAvatorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GirlUpLoadAvatorActivity instance) {
    // A new get() call happens on every injection, so the provider's scope decides whether
    // instances are shared.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
