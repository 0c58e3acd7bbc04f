/*
 * Members injector for GroupVestActivity. It holds a group presenter provider from construction,
 * and on each injectMembers call it sets the provider's presenter on the instance through the base
 * activity's injection method.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupVestActivity_MembersInjector implements MembersInjector<GroupVestActivity> {
  private final Provider<GroupPresenter> mPresenterProvider;

  public GroupVestActivity_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupVestActivity> create(
      Provider<GroupPresenter> mPresenterProvider) {
    return new GroupVestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupVestActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
