/*
 * Supplies the activity's presenter. injectMembers takes a GroupPresenter from the stored provider
 * on each call and passes it, with the activity, to
 * YiQiBaseActivity_MembersInjector.injectMPresenter.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMembersManageActivity_MembersInjector implements MembersInjector<GroupMembersManageActivity> {
  /**
   * A Provider is held rather than a presenter, so a presenter is fetched only when injectMembers
   * runs.
   */
  private final Provider<GroupPresenter> mPresenterProvider;

  public GroupMembersManageActivity_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupMembersManageActivity> create(
      Provider<GroupPresenter> mPresenterProvider) {
    return new GroupMembersManageActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(GroupMembersManageActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());}
}
