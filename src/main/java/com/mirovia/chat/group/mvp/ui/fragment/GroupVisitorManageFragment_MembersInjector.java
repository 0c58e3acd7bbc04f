/*
 * Injects MainPresenter into a GroupVisitorManageFragment. The presenter provider is held and a
 * fresh value is fetched from it on each injectMembers call.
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
public final class GroupVisitorManageFragment_MembersInjector implements MembersInjector<GroupVisitorManageFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public GroupVisitorManageFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupVisitorManageFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new GroupVisitorManageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupVisitorManageFragment instance) {
    // The presenter field lives in the base fragment, so its injector does the assignment. The
    // provider's scope decides whether each call gets a new presenter.
    YiQiBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
