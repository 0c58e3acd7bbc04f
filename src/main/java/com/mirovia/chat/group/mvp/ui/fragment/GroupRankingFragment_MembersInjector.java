/*
 * Sets the presenter on a GroupRankingFragment: the wrapped Provider supplies a MainPresenter, and
 * the base fragment's injector assigns it.
 */
package com.mirovia.chat.group.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class GroupRankingFragment_MembersInjector implements MembersInjector<GroupRankingFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public GroupRankingFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same provider.
   */
  public static MembersInjector<GroupRankingFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new GroupRankingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupRankingFragment instance) {
    // The provider is read at injection time, not when the injector is built.
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
