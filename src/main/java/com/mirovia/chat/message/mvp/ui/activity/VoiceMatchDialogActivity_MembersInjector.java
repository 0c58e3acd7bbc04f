/*
 * Gives a VoiceMatchDialogActivity its MessagePresenter through the YiQiBaseActivity injector. The
 * provider passed to the constructor or to create is stored unchanged and is read only when
 * injectMembers runs, once per call.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceMatchDialogActivity_MembersInjector implements MembersInjector<VoiceMatchDialogActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public VoiceMatchDialogActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoiceMatchDialogActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new VoiceMatchDialogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoiceMatchDialogActivity instance) {
    // The presenter lands in the base class field, so the activity itself declares no injected
    // members.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
