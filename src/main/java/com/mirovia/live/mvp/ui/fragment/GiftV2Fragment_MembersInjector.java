/*
 * Supplies a GiftV2Fragment with its LiveMainPresenter by handing the presenter to the base
 * fragment injector. injectMembers calls get on the provider each time, so whether instances are
 * shared depends on the provider.
 */
package com.mirovia.live.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.live.mvp.presenter.LiveMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftV2Fragment_MembersInjector implements MembersInjector<GiftV2Fragment> {
  private final Provider<LiveMainPresenter> mPresenterProvider;

  /**
   * The provider is stored and is queried only when injectMembers runs.
   */
  public GiftV2Fragment_MembersInjector(Provider<LiveMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GiftV2Fragment> create(
      Provider<LiveMainPresenter> mPresenterProvider) {
    return new GiftV2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GiftV2Fragment instance) {
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
