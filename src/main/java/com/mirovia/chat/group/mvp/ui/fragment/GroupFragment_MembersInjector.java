/*
 * Dagger members injector for GroupFragment: it holds a MainPresenter provider, and injectMembers
 * takes a presenter from it and passes it with the fragment to
 * YiQiBaseFragment_MembersInjector.injectMPresenter.
 */
package com.mirovia.chat.group.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupFragment_MembersInjector implements MembersInjector<GroupFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public GroupFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupFragment> create(Provider<MainPresenter> mPresenterProvider) {
    return new GroupFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupFragment instance) {
    // get is called on the provider each time a fragment is injected.
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
