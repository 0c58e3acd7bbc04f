/*
 * Dagger members injector for VideoMatchInviteActivity: it keeps a MainPresenter provider and, in
 * injectMembers, fetches a presenter and passes it to the base activity's injector, which sets
 * mPresenter. create is the static factory.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.live.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoMatchInviteActivity_MembersInjector implements MembersInjector<VideoMatchInviteActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public VideoMatchInviteActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoMatchInviteActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new VideoMatchInviteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoMatchInviteActivity instance) {
    // Calls get on every injection; whether that yields a new presenter depends on the provider.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
