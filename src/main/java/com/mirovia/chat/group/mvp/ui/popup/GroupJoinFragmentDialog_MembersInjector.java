/*
 * Injects the join dialog's GroupPresenter. injectMembers gets a presenter from the stored
 * provider and passes it to the base dialog fragment's injector, which sets it on the given
 * instance.
 */
package com.mirovia.chat.group.mvp.ui.popup;

import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupJoinFragmentDialog_MembersInjector implements MembersInjector<GroupJoinFragmentDialog> {
  private final Provider<GroupPresenter> mPresenterProvider;

  public GroupJoinFragmentDialog_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupJoinFragmentDialog> create(Provider<GroupPresenter> mPresenterProvider) {
    // Static factory that just wraps the provider; it does not call get until injectMembers runs.
    return new GroupJoinFragmentDialog_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(GroupJoinFragmentDialog instance) {
    YiQiBaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
