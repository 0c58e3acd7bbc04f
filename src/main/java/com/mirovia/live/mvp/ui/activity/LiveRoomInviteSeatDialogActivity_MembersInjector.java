/*
 * Dagger members injector for the invite-seat activity. create wraps a MainPresenter provider, and
 * injectMembers takes one presenter from it on each call. It hands that presenter to the base
 * activity's injection helper, which sets mPresenter.
 */
package com.mirovia.live.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.live.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class LiveRoomInviteSeatDialogActivity_MembersInjector implements MembersInjector<LiveRoomInviteSeatDialogActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public LiveRoomInviteSeatDialogActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveRoomInviteSeatDialogActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new LiveRoomInviteSeatDialogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveRoomInviteSeatDialogActivity instance) {
    // get() is called once per injection. Whether each call returns a new presenter depends on how
    // the provider is scoped.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
