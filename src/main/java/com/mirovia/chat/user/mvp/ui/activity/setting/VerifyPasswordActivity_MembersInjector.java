/*
 * Dagger members injector for VerifyPasswordActivity. injectMembers takes a presenter from the
 * provider passed to the constructor or to create, and stores it through the base activity's
 * injector, which sets mPresenter.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPasswordActivity_MembersInjector implements MembersInjector<VerifyPasswordActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public VerifyPasswordActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerifyPasswordActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new VerifyPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerifyPasswordActivity instance) {
    // Calls the provider on each injection; whether that yields a new or a shared presenter
    // depends on the provider's binding.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
