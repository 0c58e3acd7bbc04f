/*
 * Supplies a V2MessageFragment with its presenter: each injectMembers call asks the stored
 * provider for a MainPresenter and hands it to the base fragment's injector, which assigns the
 * presenter field.
 */
package com.mirovia.chat.message.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class V2MessageFragment_MembersInjector implements MembersInjector<V2MessageFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public V2MessageFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<V2MessageFragment> create(Provider<MainPresenter> mPresenterProvider) {
    return new V2MessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(V2MessageFragment instance) {
    // A fresh get() runs on every call, so whether instances repeat depends only on how the
    // provider is scoped.
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
