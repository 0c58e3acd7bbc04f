/*
 * Injects a MainPresenter taken from its provider into VideoShowActivity, handing the assignment
 * to the base activity's injector.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.live.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoShowActivity_MembersInjector implements MembersInjector<VideoShowActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public VideoShowActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoShowActivity> create(Provider<MainPresenter> mPresenterProvider) {
    return new VideoShowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoShowActivity instance) {
    // Calls get() on each injection; whether that yields a new or shared presenter depends on the
    // provider's scope.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
