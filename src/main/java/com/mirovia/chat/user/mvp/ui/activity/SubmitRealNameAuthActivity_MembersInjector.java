/*
 * Dagger members injector for SubmitRealNameAuthActivity. It keeps a UserInfoPresenter provider,
 * and injectMembers takes one presenter from it and passes it, with the activity, to the base
 * class injector's injectMPresenter.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitRealNameAuthActivity_MembersInjector implements MembersInjector<SubmitRealNameAuthActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public SubmitRealNameAuthActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubmitRealNameAuthActivity> create(


      Provider<UserInfoPresenter> mPresenterProvider) {
    return new SubmitRealNameAuthActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitRealNameAuthActivity instance) {
    // get() is called once per injection, so the provider's scope decides whether two screens
    // receive the same presenter.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
