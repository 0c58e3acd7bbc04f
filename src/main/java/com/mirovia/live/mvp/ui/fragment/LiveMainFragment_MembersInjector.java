/*
 * Hands a LiveMainFragment its LiveMainPresenter: injectMembers takes a presenter from the stored
 * provider and passes it to the YiQiBaseFragment injector, which sets the field. Each call asks
 * the provider again.
 */
package com.mirovia.live.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.live.mvp.presenter.LiveMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveMainFragment_MembersInjector implements MembersInjector<LiveMainFragment> {
  private final Provider<LiveMainPresenter> mPresenterProvider;

  public LiveMainFragment_MembersInjector(Provider<LiveMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<LiveMainFragment> create(
      Provider<LiveMainPresenter> mPresenterProvider) {
    return new LiveMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveMainFragment instance) {
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
