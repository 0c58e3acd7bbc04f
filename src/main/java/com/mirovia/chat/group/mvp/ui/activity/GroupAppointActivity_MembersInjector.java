/*
 * Supplies a GroupAppointActivity with its presenter. Each injectMembers call takes a value from
 * the stored provider and passes it, with the activity, to the base activity's injectMPresenter.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupAppointActivity_MembersInjector implements MembersInjector<GroupAppointActivity> {
  private final Provider<GroupPresenter> mPresenterProvider;

  public GroupAppointActivity_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupAppointActivity> create(
      Provider<GroupPresenter> mPresenterProvider) {
    return new GroupAppointActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupAppointActivity instance) {
    // get() is called on every injection, so the provider's own scoping decides whether activities
    // share a presenter.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
