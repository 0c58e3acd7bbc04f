/*
 * Injects a presenter into GroupEditInfoActivity. The provider is held from construction, and each
 * injectMembers call fetches a GroupPresenter from it and passes it to the base activity's
 * injectMPresenter.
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
public final class GroupEditInfoActivity_MembersInjector implements MembersInjector<GroupEditInfoActivity> {
  private final Provider<GroupPresenter> mPresenterProvider;

  public GroupEditInfoActivity_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupEditInfoActivity> create(
      Provider<GroupPresenter> mPresenterProvider) {
    return new GroupEditInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupEditInfoActivity instance) {
    // Calls the provider again on every injection, so the provider decides whether the presenter
    // is shared or new.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
