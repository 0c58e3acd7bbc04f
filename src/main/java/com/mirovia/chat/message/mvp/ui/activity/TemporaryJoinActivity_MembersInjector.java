/*
 * Dagger members injector for TemporaryJoinActivity. It holds the MessagePresenter provider passed
 * to its constructor or create. On each injectMembers call it takes one presenter from that
 * provider and sets it as the activity's mPresenter through the base activity's injector.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemporaryJoinActivity_MembersInjector implements MembersInjector<TemporaryJoinActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public TemporaryJoinActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TemporaryJoinActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new TemporaryJoinActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TemporaryJoinActivity instance) {
    // This is the only field injected; everything else the activity needs is found in its own
    // setup code.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
