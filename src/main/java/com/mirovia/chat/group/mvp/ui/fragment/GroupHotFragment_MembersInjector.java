/*
 * Sets the presenter on a GroupHotFragment. create wraps a presenter Provider, and injectMembers
 * takes one presenter from it and stores it through the base fragment's injector.
 */
package com.mirovia.chat.group.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class GroupHotFragment_MembersInjector implements MembersInjector<GroupHotFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public GroupHotFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupHotFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new GroupHotFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupHotFragment instance) {
    // The provider is called on each injection, so the presenter comes from whatever binding that
    // provider wraps.
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
