/*
 * Sets the presenter on the waiting activity through dependency injection. It keeps a presenter
 * provider, takes one instance from it on each injection, and passes that instance to the base
 * activity's injector, which assigns the presenter field.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceMatchActivity_MembersInjector implements MembersInjector<VoiceMatchActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public VoiceMatchActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoiceMatchActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new VoiceMatchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoiceMatchActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
