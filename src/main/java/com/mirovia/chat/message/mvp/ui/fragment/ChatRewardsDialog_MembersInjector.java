/*
 * Gives a ChatRewardsDialog its presenter. create wraps a MainPresenter provider, and each
 * injectMembers call takes a presenter from it and passes both to the base dialog fragment's
 * injector.
 */
package com.mirovia.chat.message.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRewardsDialog_MembersInjector implements MembersInjector<ChatRewardsDialog> {
  private final Provider<MainPresenter> mPresenterProvider;

  public ChatRewardsDialog_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatRewardsDialog> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new ChatRewardsDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatRewardsDialog instance) {
    // The provider is asked on every injection, so its scope decides whether dialogs share one
    // presenter.
    YiQiBaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
