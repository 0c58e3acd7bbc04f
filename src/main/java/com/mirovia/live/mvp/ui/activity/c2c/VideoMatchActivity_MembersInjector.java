/*
 * Dagger members injector for VideoMatchActivity: it keeps a MainPresenter provider and, in
 * injectMembers, fetches a presenter and hands it to the base activity's injector to set
 * mPresenter. create is the static factory.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.live.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoMatchActivity_MembersInjector implements MembersInjector<VideoMatchActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public VideoMatchActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoMatchActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new VideoMatchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoMatchActivity instance) {
    // Calls get on every injection; whether that yields a new presenter depends on the provider.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
