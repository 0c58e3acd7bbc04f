/*
 * Dagger members injector for LiveRoomCreateActivity. On each injectMembers it asks the provider
 * for a MainPresenter and passes it to the base activity's injector, which sets mPresenter. The
 * static create method only wraps the provider.
 */
package com.mirovia.live.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.live.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRoomCreateActivity_MembersInjector
    implements MembersInjector<LiveRoomCreateActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public LiveRoomCreateActivity_MembersInjector(
      Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveRoomCreateActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new LiveRoomCreateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveRoomCreateActivity instance) {
    // The provider is asked once per injection, so whether the presenter is shared depends on the
    // provider's scope.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
