/*
 * Hands IndexUserNearFragment its presenter during Dagger injection, the same way as the dating
 * fragment's injector. It stores the given Provider and, on each injectMembers call, obtains an
 * IndexPresenter and passes it to the base fragment's injector.
 */
package com.mirovia.chat.index.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.index.mvp.presenter.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexUserNearFragment_MembersInjector implements MembersInjector<IndexUserNearFragment> {
  private final Provider<IndexPresenter> mPresenterProvider;

  public IndexUserNearFragment_MembersInjector(Provider<IndexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IndexUserNearFragment> create(
      Provider<IndexPresenter> mPresenterProvider) {
    return new IndexUserNearFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IndexUserNearFragment instance) {
    // The base fragment's injector stores the presenter in the fragment's mPresenter field.
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
