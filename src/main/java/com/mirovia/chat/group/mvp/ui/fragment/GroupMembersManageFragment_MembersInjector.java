/*
 * Sets the presenter on a GroupMembersManageFragment, taking it from the Provider given to the
 * constructor or to create and storing it through the base fragment's injector.
 */
package com.mirovia.chat.group.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class GroupMembersManageFragment_MembersInjector implements MembersInjector<GroupMembersManageFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public GroupMembersManageFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupMembersManageFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new GroupMembersManageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupMembersManageFragment instance) {
    // Each injection makes one provider call, so injecting twice asks the provider twice.
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
