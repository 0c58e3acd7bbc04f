/*
 * Supplies ClipGiftDialogFragment with its IndexPresenter during Dagger member injection. The
 * injector keeps a Provider, and each injectMembers call takes one presenter from it and hands it
 * to the base dialog fragment's injector. That injector sets mPresenter, which initData checks
 * before requesting gifts.
 */
package com.mirovia.chat.index.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment_MembersInjector;
import com.mirovia.chat.index.mvp.presenter.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ClipGiftDialogFragment_MembersInjector implements MembersInjector<ClipGiftDialogFragment> {
  private final Provider<IndexPresenter> mPresenterProvider;

  public ClipGiftDialogFragment_MembersInjector(Provider<IndexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClipGiftDialogFragment> create(
      Provider<IndexPresenter> mPresenterProvider) {
    return new ClipGiftDialogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClipGiftDialogFragment instance) {
    // get() is called on every injection; whether repeated calls return the same presenter depends
    // on the provider's scope.
    YiQiBaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
