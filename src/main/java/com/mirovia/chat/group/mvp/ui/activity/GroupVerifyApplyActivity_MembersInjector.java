/*
 * Injects the group presenter into GroupVerifyApplyActivity. The provider comes in through the
 * constructor or the static create factory. Each injectMembers call asks the provider for a
 * presenter and sets it through the base activity's injector.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupVerifyApplyActivity_MembersInjector implements MembersInjector<GroupVerifyApplyActivity> {
  private final Provider<GroupPresenter> mPresenterProvider;

  public GroupVerifyApplyActivity_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupVerifyApplyActivity> create(
      Provider<GroupPresenter> mPresenterProvider) {
    return new GroupVerifyApplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupVerifyApplyActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
