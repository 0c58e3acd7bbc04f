/*
 * Hands a TrendNoticeActivity its presenter. The provider is stored at construction. Each
 * injectMembers call takes one MainPresenter from it and passes it to the base activity's
 * injector, which sets the presenter field that TrendNoticeActivity reads as mPresenter.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.trend.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendNoticeActivity_MembersInjector implements MembersInjector<TrendNoticeActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TrendNoticeActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrendNoticeActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TrendNoticeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrendNoticeActivity instance) {
    // Must complete before the activity's listeners fire, because they skip presenter calls while
    // mPresenter is null.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
