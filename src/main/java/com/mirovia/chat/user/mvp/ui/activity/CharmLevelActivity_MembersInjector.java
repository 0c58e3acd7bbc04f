/*
 * Dagger members injector for CharmLevelActivity; injectMembers takes a UserInfoPresenter from the
 * stored provider and passes it to the base-activity injector, which assigns mPresenter.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CharmLevelActivity_MembersInjector implements MembersInjector<CharmLevelActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public CharmLevelActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CharmLevelActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new CharmLevelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CharmLevelActivity instance) {
    // The provider is asked on every call, so any sharing of presenter instances comes from the
    // provider's scope.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
