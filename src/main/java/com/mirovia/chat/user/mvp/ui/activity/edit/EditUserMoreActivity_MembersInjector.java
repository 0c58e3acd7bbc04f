/*
 * Dagger members injector that gives EditUserMoreActivity a presenter from its provider by writing
 * it into the base activity's presenter field.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserMoreActivity_MembersInjector implements MembersInjector<EditUserMoreActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public EditUserMoreActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditUserMoreActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new EditUserMoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditUserMoreActivity instance) {
    // Each injection calls get() on the provider, so whether instances share one presenter depends
    // on the provider's scope.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
