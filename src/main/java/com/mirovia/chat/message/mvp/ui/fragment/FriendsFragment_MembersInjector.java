/*
 * Gives a FriendsFragment its presenter. create wraps a MainPresenter provider, and each
 * injectMembers call takes one presenter from it and passes it with the fragment to the base
 * fragment's injector.
 */
package com.mirovia.chat.message.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsFragment_MembersInjector implements MembersInjector<FriendsFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public FriendsFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FriendsFragment> create(Provider<MainPresenter> mPresenterProvider) {
    return new FriendsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FriendsFragment instance) {
    // The provider is asked on every call, so its scope decides whether fragments share one
    // presenter.
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
