/*
 * Hands IndexDatingFragment its presenter during Dagger injection. The injector keeps a Provider
 * of IndexPresenter, and each injectMembers call takes one from it and passes it to the base
 * fragment's injector.
 */
package com.mirovia.chat.index.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.index.mvp.presenter.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexDatingFragment_MembersInjector implements MembersInjector<IndexDatingFragment> {
  private final Provider<IndexPresenter> mPresenterProvider;

  public IndexDatingFragment_MembersInjector(Provider<IndexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IndexDatingFragment> create(
      Provider<IndexPresenter> mPresenterProvider) {
    return new IndexDatingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IndexDatingFragment instance) {
    // Sets mPresenter on the fragment, which the fragment's refresh and load-more calls depend on.
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
