/*
 * Dagger members injector for HobbyActivity: it keeps a provider of UserInfoPresenter, and on each
 * injectMembers call takes a presenter from it and passes it to
 * YiQiBaseActivity_MembersInjector.injectMPresenter with the activity.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HobbyActivity_MembersInjector implements MembersInjector<HobbyActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public HobbyActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HobbyActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new HobbyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HobbyActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
