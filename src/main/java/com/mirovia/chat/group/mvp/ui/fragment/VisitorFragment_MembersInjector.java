/*
 * Injects the fragment's presenter. Each injectMembers call takes a value from the provider and
 * hands it to the base fragment's injector, which assigns the presenter field on the instance.
 */
package com.mirovia.chat.group.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorFragment_MembersInjector implements MembersInjector<VisitorFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public VisitorFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VisitorFragment> create(Provider<MainPresenter> mPresenterProvider) {
    return new VisitorFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(VisitorFragment instance) {
    // A Provider can return a new object on each get, so injecting twice can replace the
    // presenter.
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
