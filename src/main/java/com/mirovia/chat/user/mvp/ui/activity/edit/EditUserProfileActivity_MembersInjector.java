/*
 * Dagger members injector that holds a UserInfoPresenter provider and, on injectMembers, writes
 * the provided presenter into the activity through the base activity's injector.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserProfileActivity_MembersInjector implements MembersInjector<EditUserProfileActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public EditUserProfileActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditUserProfileActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new EditUserProfileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditUserProfileActivity instance) {
    // get() is called on each injection, so each activity receives whatever instance the
    // provider's binding yields.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
