/*
 * Dagger members injector for LiveSquareFragment: it holds a provider of LiveMainPresenter and, on
 * each injection, takes a presenter from it and passes it to the base fragment's injector, which
 * assigns it to the fragment.
 */
package com.mirovia.live.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.live.mvp.presenter.LiveMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveSquareFragment_MembersInjector implements MembersInjector<LiveSquareFragment> {
  private final Provider<LiveMainPresenter> mPresenterProvider;

  public LiveSquareFragment_MembersInjector(Provider<LiveMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveSquareFragment> create(
      Provider<LiveMainPresenter> mPresenterProvider) {
    return new LiveSquareFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveSquareFragment instance) {
    // get is called on every injection, so whether fragments share one presenter depends on how
    // the provider is scoped.
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
