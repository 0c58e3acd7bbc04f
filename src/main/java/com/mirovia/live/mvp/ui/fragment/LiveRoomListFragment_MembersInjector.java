/*
 * Gives a LiveRoomListFragment its LiveMainPresenter: injectMembers takes an instance from the
 * stored provider on each call and hands it to the YiQiBaseFragment injector, which assigns the
 * presenter field the fragment uses.
 */
package com.mirovia.live.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.live.mvp.presenter.LiveMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRoomListFragment_MembersInjector implements MembersInjector<LiveRoomListFragment> {
  private final Provider<LiveMainPresenter> mPresenterProvider;

  public LiveRoomListFragment_MembersInjector(Provider<LiveMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveRoomListFragment> create(
      Provider<LiveMainPresenter> mPresenterProvider) {
    return new LiveRoomListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveRoomListFragment instance) {
    // Without this call mPresenter stays null, and the fragment's refresh listeners skip their
    // requests.
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
