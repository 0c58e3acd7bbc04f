/*
 * Dagger members injector for FastPayDialogFragment. Each injectMembers call takes a MinePresenter
 * from the provider and passes it to the base class's injectMPresenter, which is how the
 * fragment's mPresenter is set when its component runs inject.
 */
package com.mirovia.chat.user.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastPayDialogFragment_MembersInjector implements MembersInjector<FastPayDialogFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public FastPayDialogFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FastPayDialogFragment> create(
      Provider<MinePresenter> mPresenterProvider) {
    return new FastPayDialogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FastPayDialogFragment instance) {
    YiQiBaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
