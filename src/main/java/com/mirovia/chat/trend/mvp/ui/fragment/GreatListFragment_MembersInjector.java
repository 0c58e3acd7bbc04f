/*
 * Dagger members injector for GreatListFragment: each injectMembers call takes a TrendPresenter
 * from the provider and gives it to the base fragment's injector.
 */
package com.mirovia.chat.trend.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.trend.mvp.presenter.TrendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GreatListFragment_MembersInjector
    implements MembersInjector<GreatListFragment> {
  private final Provider<TrendPresenter> mPresenterProvider;

  public GreatListFragment_MembersInjector(Provider<TrendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GreatListFragment> create(Provider<TrendPresenter> mPresenterProvider) {
    return new GreatListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GreatListFragment instance) {
    // Handing off to the base-class injector stores the presenter in the inherited mPresenter
    // field.
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
