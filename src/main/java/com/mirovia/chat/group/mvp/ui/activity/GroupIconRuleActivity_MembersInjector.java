/*
 * Injects a presenter into GroupIconRuleActivity. The provider is held from construction, and each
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
public final class GroupIconRuleActivity_MembersInjector implements MembersInjector<GroupIconRuleActivity> {
  private final Provider<GroupPresenter> mPresenterProvider;

  public GroupIconRuleActivity_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupIconRuleActivity> create(
      Provider<GroupPresenter> mPresenterProvider) {
    return new GroupIconRuleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupIconRuleActivity instance) {
    // Calls the provider again on every injection, so the provider decides whether the presenter
    // is shared or new.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
