/*
 * Supplies a LiveRoomCloseActivity with its presenter. create wraps a Provider of MainPresenter in
 * this injector. Each injectMembers call takes a presenter from that provider and gives it to the
 * base-activity injector, which writes it into the activity's mPresenter field.
 */
package com.mirovia.live.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.live.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRoomCloseActivity_MembersInjector implements MembersInjector<LiveRoomCloseActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public LiveRoomCloseActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveRoomCloseActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new LiveRoomCloseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveRoomCloseActivity instance) {
    // The provider is asked again on every injection, so its scope decides whether the presenter
    // is shared.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
