/*
 * Dagger members injector for CompleteInfoActivity. It stores the LoginPresenter provider given to
 * create or to the constructor. Each injectMembers call gets a presenter from that provider and
 * hands it to YiQiBaseActivity_MembersInjector, which assigns the activity's inherited mPresenter.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteInfoActivity_MembersInjector
    implements MembersInjector<CompleteInfoActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public CompleteInfoActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompleteInfoActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new CompleteInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompleteInfoActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
