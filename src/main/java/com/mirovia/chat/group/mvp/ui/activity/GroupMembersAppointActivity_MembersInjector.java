/*
 * Supplies the activity's presenter. The Provider given to the constructor or to create is asked
 * for a GroupPresenter on each injectMembers call. The result is passed to
 * YiQiBaseActivity_MembersInjector.injectMPresenter together with the activity instance.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMembersAppointActivity_MembersInjector implements MembersInjector<GroupMembersAppointActivity> {
  private final Provider<GroupPresenter> mPresenterProvider;

  public GroupMembersAppointActivity_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupMembersAppointActivity> create(
      Provider<GroupPresenter> mPresenterProvider) {
    return new GroupMembersAppointActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupMembersAppointActivity instance) {
    // get() is called on each injection, so whether activities share a presenter depends on how
    // the provider is bound.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
