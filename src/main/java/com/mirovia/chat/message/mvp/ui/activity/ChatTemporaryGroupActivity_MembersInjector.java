/*
 * Gives a ChatTemporaryGroupActivity its MessagePresenter for Dagger. create wraps a presenter
 * provider, and injectMembers asks that provider for a presenter and passes it to the base
 * activity's injector, which stores it on the activity.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatTemporaryGroupActivity_MembersInjector
    implements MembersInjector<ChatTemporaryGroupActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public ChatTemporaryGroupActivity_MembersInjector(
      Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatTemporaryGroupActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new ChatTemporaryGroupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatTemporaryGroupActivity instance) {
    // Each injection calls get() once, so whether the presenter is shared depends on the
    // provider's scope.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
