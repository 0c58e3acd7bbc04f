package com.mirovia.chat.login.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for DeveloperSettingActivity. Each injectMembers call takes a value from the
 * presenter provider and sets it on the activity through the base activity's injector, which fills
 * mPresenter.
 */
public final class DeveloperSettingActivity_MembersInjector implements MembersInjector<DeveloperSettingActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public DeveloperSettingActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeveloperSettingActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new DeveloperSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeveloperSettingActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
