/*
 * Gives a ChatHistoryActivity its MessagePresenter for Dagger. create wraps a presenter provider,
 * and injectMembers asks that provider for a presenter and passes it to the base activity's
 * injector, which stores it on the activity.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatHistoryActivity_MembersInjector
    implements MembersInjector<ChatHistoryActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public ChatHistoryActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatHistoryActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new ChatHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatHistoryActivity instance) {
    // Each injection calls get() once, so whether the presenter is shared depends on the
    // provider's scope.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
