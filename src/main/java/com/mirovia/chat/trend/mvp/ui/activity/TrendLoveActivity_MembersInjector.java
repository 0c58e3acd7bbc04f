/*
 * Injects a MainPresenter into a TrendLoveActivity. The provider given at construction is kept,
 * and each injectMembers call hands one presenter from it to the base activity's injector, which
 * writes the presenter field.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.trend.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendLoveActivity_MembersInjector implements MembersInjector<TrendLoveActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TrendLoveActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrendLoveActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TrendLoveActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrendLoveActivity instance) {
    // Runs once per activity instance, when the component's inject method is called during setup.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
