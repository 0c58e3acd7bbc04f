/*
 * Supplies MyVisitorFragment with its presenter. It keeps the Provider of MinePresenter given to
 * the constructor or to create. injectMembers takes a presenter from it and passes it to
 * YiQiBaseFragment_MembersInjector.injectMPresenter for the instance.
 */
package com.mirovia.chat.user.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MyVisitorFragment_MembersInjector implements MembersInjector<MyVisitorFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public MyVisitorFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyVisitorFragment> create(
      Provider<MinePresenter> mPresenterProvider) {
    return new MyVisitorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyVisitorFragment instance) {
    // The provider is queried on each call, so its binding decides whether a new presenter is
    // made.
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
