/*
 * Sets the presenter of a TrendDetailActivity, taking a MainPresenter from the provider on every
 * injectMembers call. The assignment itself is done by the base activity's injector, so the field
 * lives in the shared base class.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.trend.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendDetailActivity_MembersInjector implements MembersInjector<TrendDetailActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TrendDetailActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrendDetailActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TrendDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrendDetailActivity instance) {
    // provider.get() is called once per injection, so repeated calls may give different presenters
    // unless the provider is scoped.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
