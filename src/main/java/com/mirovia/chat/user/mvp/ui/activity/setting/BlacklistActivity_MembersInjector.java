/*
 * Gives a BlacklistActivity its UserInfoPresenter. The Provider passed to the constructor or to
 * create is stored, and each injectMembers call takes one presenter from it and passes it to the
 * shared base-activity injector, which sets the activity's presenter field.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlacklistActivity_MembersInjector implements MembersInjector<BlacklistActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public BlacklistActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlacklistActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new BlacklistActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlacklistActivity instance) {
    // get() runs on every injection, so whether two activities share one presenter depends on the
    // provider's scope.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
