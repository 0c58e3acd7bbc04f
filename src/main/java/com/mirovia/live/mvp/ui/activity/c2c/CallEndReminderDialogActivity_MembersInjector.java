/*
 * Injects the presenter into a CallEndReminderDialogActivity. injectMembers takes a MainPresenter
 * from the provider passed to the constructor or to create, and sets it through the base
 * activity's injector helper. The provider is called again on every injectMembers invocation.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.live.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallEndReminderDialogActivity_MembersInjector implements MembersInjector<CallEndReminderDialogActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public CallEndReminderDialogActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CallEndReminderDialogActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new CallEndReminderDialogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CallEndReminderDialogActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
