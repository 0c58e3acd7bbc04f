/*
 * Gives an EditPersonalProfileActivity its presenter: each injectMembers call takes a
 * UserInfoPresenter from the provider and passes it to the base activity's presenter injector.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPersonalProfileActivity_MembersInjector implements MembersInjector<EditPersonalProfileActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public EditPersonalProfileActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPersonalProfileActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new EditPersonalProfileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditPersonalProfileActivity instance) {
    // The provider is consulted only at this point, so the presenter is resolved when the activity
    // is injected, not when this injector is created.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
