/*
 * Gives a ForbiddenRosterFragment its presenter. Each injectMembers call takes the provider's
 * current MainPresenter and passes it to the base fragment's injectMPresenter, which sets
 * mPresenter. create and the constructor only keep the provider for later calls.
 */
package com.mirovia.chat.group.mvp.ui.fragment;

import com.mirovia.chat.commonsdk.base.YiQiBaseFragment_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForbiddenRosterFragment_MembersInjector implements MembersInjector<ForbiddenRosterFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public ForbiddenRosterFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForbiddenRosterFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new ForbiddenRosterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForbiddenRosterFragment instance) {
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
