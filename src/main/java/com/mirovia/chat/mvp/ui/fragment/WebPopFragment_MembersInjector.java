/*
 * Supplies a WebPopFragment with its MainPresenter. The provider is held from construction, and
 * each injectMembers call takes a presenter from it and hands it to the base dialog fragment's
 * injector, which sets mPresenter.
 */
package com.mirovia.chat.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment_MembersInjector;
import com.mirovia.chat.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPopFragment_MembersInjector implements MembersInjector<WebPopFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public WebPopFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebPopFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new WebPopFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebPopFragment instance) {
    YiQiBaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
