/*
 * Gives a GiftInputV2Fragment its presenter. create wraps a MainPresenter provider, and each
 * injectMembers call takes one presenter from it and passes it with the fragment to the base input
 * fragment's injector.
 */
package com.mirovia.chat.message.mvp.ui.fragment;

import com.mirovia.chat.message.app.YiQiBaseInputFragment_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftInputV2Fragment_MembersInjector implements MembersInjector<GiftInputV2Fragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public GiftInputV2Fragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GiftInputV2Fragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new GiftInputV2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GiftInputV2Fragment instance) {
    // A fresh get() on each injection, so the provider's scope decides whether instances share a
    // presenter.
    YiQiBaseInputFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
