/*
 * Supplies a GirlAuthPhoneActivity with its LoginPresenter by taking one from the held provider
 * and handing it to the base-activity injection step that assigns mPresenter.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GirlAuthPhoneActivity_MembersInjector implements MembersInjector<GirlAuthPhoneActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public GirlAuthPhoneActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GirlAuthPhoneActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new GirlAuthPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GirlAuthPhoneActivity instance) {
    // The provider is asked again on every call rather than its result being cached here.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
