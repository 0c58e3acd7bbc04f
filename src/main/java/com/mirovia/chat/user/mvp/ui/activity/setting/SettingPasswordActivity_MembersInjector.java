/*
 * Injects a UserInfoPresenter into a SettingPasswordActivity. The provider given to the
 * constructor, or to the static create shortcut, is held, and each injectMembers call fetches one
 * presenter from it and passes it to YiQiBaseActivity_MembersInjector.injectMPresenter.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPasswordActivity_MembersInjector implements MembersInjector<SettingPasswordActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public SettingPasswordActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingPasswordActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new SettingPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingPasswordActivity instance) {
    // The presenter field lives on YiQiBaseActivity, so setting it is delegated to that class's
    // injector.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
