/*
 * Dagger members injector for VoiceWaitingActivity. create wraps a MessagePresenter provider, and
 * each injectMembers call takes a presenter from it and passes it to the base activity's injector,
 * which sets the activity's presenter field.
 */
package com.mirovia.chat.message.mvp.ui.activity.voicematch;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoiceWaitingActivity_MembersInjector implements MembersInjector<VoiceWaitingActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public VoiceWaitingActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoiceWaitingActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new VoiceWaitingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoiceWaitingActivity instance) {
    // Calls get() once per injection, so the provider's scoping decides whether activities share
    // one presenter or each get a new one.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
