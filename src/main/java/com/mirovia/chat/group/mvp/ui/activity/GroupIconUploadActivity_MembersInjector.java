/*
 * Injects a GroupIconUploadActivity by taking a GroupPresenter from the provider and storing it as
 * the activity's mPresenter through the base activity's injector. create is a static factory that
 * does the same as the constructor, and each injectMembers call asks the provider again.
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
public final class GroupIconUploadActivity_MembersInjector implements MembersInjector<GroupIconUploadActivity> {
  private final Provider<GroupPresenter> mPresenterProvider;

  public GroupIconUploadActivity_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupIconUploadActivity> create(
      Provider<GroupPresenter> mPresenterProvider) {
    return new GroupIconUploadActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupIconUploadActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
