/*
 * Supplies IntegralDetailFragment with its presenter. It keeps the Provider of MinePresenter given
 * to the constructor or to create. injectMembers takes a presenter from that provider and passes
 * it to YiQiBaseFragment_MembersInjector.injectMPresenter for the instance.
 */
package com.mirovia.chat.user.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class IntegralDetailFragment_MembersInjector implements MembersInjector<IntegralDetailFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public IntegralDetailFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntegralDetailFragment> create(
      Provider<MinePresenter> mPresenterProvider) {
    return new IntegralDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralDetailFragment instance) {
    // The provider is queried on each call, so its binding decides whether a new presenter is
    // made.
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
