/*
 * Dagger members injector for CallRecordsFragment: it keeps a Provider of MainPresenter, and
 * injectMembers takes a presenter from it and hands it to the base fragment's injector, which sets
 * the presenter field inherited from YiQiBaseFragment; create is the static factory.
 */
package com.mirovia.chat.message.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallRecordsFragment_MembersInjector implements MembersInjector<CallRecordsFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public CallRecordsFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CallRecordsFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new CallRecordsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CallRecordsFragment instance) {
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
