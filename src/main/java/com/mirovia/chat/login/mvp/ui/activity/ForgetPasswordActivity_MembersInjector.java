/*
 * Dagger members injector for ForgetPasswordActivity. It holds a Provider of LoginPresenter, and
 * injectMembers takes a fresh presenter from it for each instance and stores it through
 * YiQiBaseActivity_MembersInjector.injectMPresenter. create is a static factory that does the same
 * as the constructor.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public ForgetPasswordActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new ForgetPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    // The presenter is obtained from the provider on each call.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
