/*
 * Dagger members injector for the manager-settings activity. create wraps a MainPresenter
 * provider. injectMembers takes a presenter from it on each call and passes it to the base
 * activity's helper, which sets mPresenter.
 */
package com.mirovia.live.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.live.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class LiveRoomManagerSetActivity_MembersInjector implements MembersInjector<LiveRoomManagerSetActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public LiveRoomManagerSetActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveRoomManagerSetActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new LiveRoomManagerSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveRoomManagerSetActivity instance) {
    // The provider's scope decides whether repeated injections share one presenter.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
