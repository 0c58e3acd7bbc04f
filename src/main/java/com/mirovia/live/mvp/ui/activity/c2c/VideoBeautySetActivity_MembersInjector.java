/*
 * Injects the presenter into VideoBeautySetActivity. create keeps the given provider, and each
 * injectMembers call takes a presenter from it and sets it through the base activity's injector.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.live.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoBeautySetActivity_MembersInjector implements MembersInjector<VideoBeautySetActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public VideoBeautySetActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoBeautySetActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new VideoBeautySetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoBeautySetActivity instance) {
    // get() runs once per injection, so the provider alone decides whether presenters are shared.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
