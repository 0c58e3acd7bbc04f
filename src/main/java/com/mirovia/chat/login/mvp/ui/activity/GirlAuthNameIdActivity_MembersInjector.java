/*
 * Gives a GirlAuthNameIdActivity its presenter: it holds a LoginPresenter provider, and
 * injectMembers takes an instance from it and passes it to the shared base-activity step that sets
 * mPresenter.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GirlAuthNameIdActivity_MembersInjector implements MembersInjector<GirlAuthNameIdActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public GirlAuthNameIdActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GirlAuthNameIdActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new GirlAuthNameIdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GirlAuthNameIdActivity instance) {
    // get() is called once per injection, so each activity instance receives whatever the provider
    // returns at that moment.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
