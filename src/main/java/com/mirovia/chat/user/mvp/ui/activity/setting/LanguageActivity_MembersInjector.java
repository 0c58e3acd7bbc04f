/*
 * Supplies LanguageActivity with its presenter for Dagger. create wraps the Provider the component
 * passes in. Each injectMembers call asks that Provider for an instance and stores it into
 * mPresenter through the base activity's injector.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class LanguageActivity_MembersInjector implements MembersInjector<LanguageActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public LanguageActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LanguageActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new LanguageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LanguageActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
