/*
 * Dagger members injector for LiveRoomGiftHistoryActivity. On each injectMembers it takes a
 * MainPresenter from the provider and hands it to the base-activity injector, which assigns
 * mPresenter. The create factory just wraps the provider.
 */
package com.mirovia.live.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.live.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRoomGiftHistoryActivity_MembersInjector implements MembersInjector<LiveRoomGiftHistoryActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public LiveRoomGiftHistoryActivity_MembersInjector(
      Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveRoomGiftHistoryActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new LiveRoomGiftHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveRoomGiftHistoryActivity instance) {
    // Uses the same base-class injector as the other screens, so only the mPresenter field is set
    // here.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
