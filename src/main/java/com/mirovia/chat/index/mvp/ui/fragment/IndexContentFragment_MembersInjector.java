/*
 * Supplies IndexContentFragment with its IndexPresenter. Each injectMembers call takes one
 * instance from the stored Provider and passes it to the base fragment injector, which sets the
 * fragment's mPresenter field.
 */
package com.mirovia.chat.index.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.index.mvp.presenter.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class IndexContentFragment_MembersInjector implements MembersInjector<IndexContentFragment> {
  private final Provider<IndexPresenter> mPresenterProvider;

  public IndexContentFragment_MembersInjector(Provider<IndexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IndexContentFragment> create(
      Provider<IndexPresenter> mPresenterProvider) {
    return new IndexContentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IndexContentFragment instance) {
    // A presenter is fetched per call, so injecting the same fragment twice replaces its
    // mPresenter with whatever the provider returns then.
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
