/*
 * Supplies ForbiddenRosterActivity with its GroupPresenter through Dagger member injection. The
 * provider is kept from construction, whether made directly or through create. Each injectMembers
 * call takes a value from it and stores it through the base activity's injector.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForbiddenRosterActivity_MembersInjector implements MembersInjector<ForbiddenRosterActivity> {
  private final Provider<GroupPresenter> mPresenterProvider;

  public ForbiddenRosterActivity_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForbiddenRosterActivity> create(
      Provider<GroupPresenter> mPresenterProvider) {
    return new ForbiddenRosterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForbiddenRosterActivity instance) {
    // The presenter field lives in the base activity, so assignment is delegated to that class's
    // injector.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
