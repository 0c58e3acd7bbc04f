/*
 * Supplies the UserInfoPresenter for a PermissionSetActivity. The provider passed to the
 * constructor or to create is kept, and each injectMembers call takes one presenter from it and
 * passes it to YiQiBaseActivity_MembersInjector.injectMPresenter.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionSetActivity_MembersInjector implements MembersInjector<PermissionSetActivity> {
  /**
   * The provider itself is stored rather than a presenter, so a value is fetched only when an
   * injection actually happens.
   */
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public PermissionSetActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PermissionSetActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new PermissionSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PermissionSetActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
