/*
 * Gives a CloseChildModeActivity its UserInfoPresenter. The stored Provider is asked for a
 * presenter on each injectMembers call, and the shared base-activity injector assigns it to the
 * activity's presenter field.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloseChildModeActivity_MembersInjector implements MembersInjector<CloseChildModeActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public CloseChildModeActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CloseChildModeActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new CloseChildModeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CloseChildModeActivity instance) {
    // get() runs per injection, so the provider's scope decides whether instances are reused
    // across activities.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
