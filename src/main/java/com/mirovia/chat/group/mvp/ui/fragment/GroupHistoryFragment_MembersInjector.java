/*
 * Dagger members injector for GroupHistoryFragment: it keeps the MainPresenter provider given at
 * construction or through create, and injectMembers takes a presenter from that provider and
 * passes it with the fragment to YiQiBaseFragment_MembersInjector.injectMPresenter.
 */
package com.mirovia.chat.group.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupHistoryFragment_MembersInjector implements MembersInjector<GroupHistoryFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public GroupHistoryFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupHistoryFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new GroupHistoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupHistoryFragment instance) {
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
