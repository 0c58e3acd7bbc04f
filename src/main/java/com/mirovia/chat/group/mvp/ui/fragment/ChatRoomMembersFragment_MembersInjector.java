/*
 * Gives a ChatRoomMembersFragment its presenter. Each injectMembers call takes the provider's
 * current MainPresenter and passes it to the base fragment's injectMPresenter, which sets
 * mPresenter. create and the constructor only keep the provider for later calls.
 */
package com.mirovia.chat.group.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRoomMembersFragment_MembersInjector implements MembersInjector<ChatRoomMembersFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public ChatRoomMembersFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatRoomMembersFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new ChatRoomMembersFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatRoomMembersFragment instance) {
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
