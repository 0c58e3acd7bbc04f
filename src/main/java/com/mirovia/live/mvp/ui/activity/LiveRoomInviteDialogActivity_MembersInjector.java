/*
 * Dagger members injector for LiveRoomInviteDialogActivity. Its injectMembers takes a
 * MainPresenter from the provider and passes it to the base-activity injector, which sets
 * mPresenter. The create factory just wraps the provider.
 */
package com.mirovia.live.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.live.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRoomInviteDialogActivity_MembersInjector implements MembersInjector<LiveRoomInviteDialogActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public LiveRoomInviteDialogActivity_MembersInjector(
      Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveRoomInviteDialogActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new LiveRoomInviteDialogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveRoomInviteDialogActivity instance) {
    // The presenter is injected even though this screen makes no presenter calls, because the base
    // activity's injector always sets that field.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
