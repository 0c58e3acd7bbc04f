/*
 * Supplies TemporarySetActivity's presenter. injectMembers asks the held provider for a
 * UserInfoPresenter and hands it to the base activity's injector, which stores it in mPresenter;
 * the provider is queried once per injectMembers call.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TemporarySetActivity_MembersInjector implements MembersInjector<TemporarySetActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public TemporarySetActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TemporarySetActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new TemporarySetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TemporarySetActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
