/*
 * Injects MainPresenter into a PartyFragment. The provider is held and queried once per
 * injectMembers call, and the value is stored through the base fragment's injector.
 */
package com.mirovia.chat.group.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PartyFragment_MembersInjector implements MembersInjector<PartyFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public PartyFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PartyFragment> create(Provider<MainPresenter> mPresenterProvider) {
    return new PartyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PartyFragment instance) {
    // The presenter field is declared on the base fragment, so the base class's injector assigns
    // it.
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
