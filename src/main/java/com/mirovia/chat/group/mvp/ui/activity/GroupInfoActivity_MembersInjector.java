/*
 * Injects a GroupInfoActivity by taking a GroupPresenter from the provider and storing it as the
 * activity's mPresenter through the base activity's injector. create is a static factory equal to
 * the constructor, and each injectMembers call asks the provider again.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupInfoActivity_MembersInjector implements MembersInjector<GroupInfoActivity> {
  private final Provider<GroupPresenter> mPresenterProvider;

  public GroupInfoActivity_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupInfoActivity> create(
      Provider<GroupPresenter> mPresenterProvider) {
    return new GroupInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupInfoActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
