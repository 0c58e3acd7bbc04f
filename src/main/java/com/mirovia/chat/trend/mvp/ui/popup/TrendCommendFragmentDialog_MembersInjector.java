/*
 * Sets the presenter on a TrendCommendFragmentDialog. Each call to injectMembers takes one
 * TrendPresenter from the stored provider and passes it to the base dialog fragment's injector,
 * which writes the mPresenter field. create is a static factory equivalent to the constructor.
 */
package com.mirovia.chat.trend.mvp.ui.popup;

import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment_MembersInjector;
import com.mirovia.chat.trend.mvp.presenter.TrendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class TrendCommendFragmentDialog_MembersInjector implements MembersInjector<TrendCommendFragmentDialog> {
  private final Provider<TrendPresenter> mPresenterProvider;

  public TrendCommendFragmentDialog_MembersInjector(
      Provider<TrendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrendCommendFragmentDialog> create(
      Provider<TrendPresenter> mPresenterProvider) {
    return new TrendCommendFragmentDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrendCommendFragmentDialog instance) {
    YiQiBaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
