/*
 * Hands a PrivacyActivity its UserInfoPresenter. The injector stores a provider, and every
 * injectMembers call pulls one presenter from it and passes it on through
 * YiQiBaseActivity_MembersInjector.injectMPresenter. create simply calls the constructor.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyActivity_MembersInjector implements MembersInjector<PrivacyActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public PrivacyActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrivacyActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new PrivacyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrivacyActivity instance) {
    // The presenter goes through the base activity's injector, since the field it fills belongs to
    // YiQiBaseActivity.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
