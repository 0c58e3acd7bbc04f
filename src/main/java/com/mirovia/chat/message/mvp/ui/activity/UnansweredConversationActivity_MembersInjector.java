/*
 * Dagger members injector for UnansweredConversationActivity. It stores the MessagePresenter
 * provider. On each injectMembers call it takes one presenter from that provider and passes it to
 * the base activity's injector, which sets the activity's mPresenter, so mPresenter is set only
 * after injection has run.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnansweredConversationActivity_MembersInjector implements MembersInjector<UnansweredConversationActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public UnansweredConversationActivity_MembersInjector(
      Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnansweredConversationActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new UnansweredConversationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnansweredConversationActivity instance) {
    // Injection goes through the base class injector, because mPresenter is declared on the base
    // activity.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
