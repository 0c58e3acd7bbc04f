/*
 * Generated Dagger members injector that fills the activity's presenter field from a provider
 * whenever the component injects the activity.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.live.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZegoVideoBeautySetActivity_MembersInjector implements MembersInjector<ZegoVideoBeautySetActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public ZegoVideoBeautySetActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZegoVideoBeautySetActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new ZegoVideoBeautySetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZegoVideoBeautySetActivity instance) {
    // Each injection asks the provider for a presenter and stores it through the base activity's
    // injector, so the provider's scope decides whether instances are shared.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
