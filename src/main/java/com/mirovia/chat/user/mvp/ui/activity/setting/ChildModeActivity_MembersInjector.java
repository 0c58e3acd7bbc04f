/*
 * Gives a ChildModeActivity its UserInfoPresenter. The Provider from the constructor or create is
 * stored, and each injectMembers call takes a presenter from it and sets it through the shared
 * base-activity injector.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildModeActivity_MembersInjector implements MembersInjector<ChildModeActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public ChildModeActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChildModeActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new ChildModeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChildModeActivity instance) {
    // One get() per injection, so the provider's scope decides whether a presenter is shared.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
