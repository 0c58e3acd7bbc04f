/*
 * Dagger injector for NewPersonActivity that holds a MessagePresenter provider. Each injectMembers
 * call takes a presenter from the provider and sets it through the base activity's injector.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPersonActivity_MembersInjector implements MembersInjector<NewPersonActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public NewPersonActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewPersonActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new NewPersonActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewPersonActivity instance) {
    // The presenter comes from mPresenterProvider.get() on each injection, so its scope depends on
    // the provider passed to create.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
