/*
 * Supplies the presenter to an EditGreetingActivity through Dagger: create wraps a Provider of
 * MessagePresenter, and each injectMembers call takes one presenter from it and passes it to the
 * base activity's presenter injector.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGreetingActivity_MembersInjector implements MembersInjector<EditGreetingActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public EditGreetingActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditGreetingActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new EditGreetingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditGreetingActivity instance) {
    // get() is called once for each injectMembers call, so the provider's scope decides whether
    // instances are shared.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
