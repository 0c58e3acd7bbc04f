/*
 * Supplies the presenter to a CommonWithImageDialogActivity through Dagger: create wraps a
 * Provider of MessagePresenter, and each injectMembers call takes one presenter from it and passes
 * it to the base activity's presenter injector.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonWithImageDialogActivity_MembersInjector implements MembersInjector<CommonWithImageDialogActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public CommonWithImageDialogActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommonWithImageDialogActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new CommonWithImageDialogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommonWithImageDialogActivity instance) {
    // get() is called once for each injectMembers call, so the provider's scope decides whether
    // instances are shared.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
