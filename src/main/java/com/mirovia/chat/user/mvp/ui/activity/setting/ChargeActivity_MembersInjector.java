/*
 * Gives a ChargeActivity its UserInfoPresenter. The stored Provider is asked for a presenter on
 * each injectMembers call, and the shared base-activity injector sets it as the activity's
 * presenter field.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeActivity_MembersInjector implements MembersInjector<ChargeActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public ChargeActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChargeActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new ChargeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChargeActivity instance) {
    // get() runs on every call, so the provider's scope decides whether a presenter is reused.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
