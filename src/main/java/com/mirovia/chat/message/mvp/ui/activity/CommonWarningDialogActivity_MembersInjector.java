/*
 * Supplies the presenter to a CommonWarningDialogActivity through Dagger: create wraps a Provider
 * of MessagePresenter, and each injectMembers call takes one presenter from it and passes it to
 * the base activity's presenter injector.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonWarningDialogActivity_MembersInjector implements MembersInjector<CommonWarningDialogActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public CommonWarningDialogActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommonWarningDialogActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new CommonWarningDialogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommonWarningDialogActivity instance) {
    // get() is called once for each injectMembers call, so the provider's scope decides whether
    // instances are shared.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
