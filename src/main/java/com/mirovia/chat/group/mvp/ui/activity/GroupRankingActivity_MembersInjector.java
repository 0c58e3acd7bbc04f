/*
 * Dagger members injector for GroupRankingActivity. It keeps a provider of the group presenter,
 * and each injectMembers call takes a value from that provider and hands it to the base activity's
 * presenter injection.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupRankingActivity_MembersInjector implements MembersInjector<GroupRankingActivity> {
  private final Provider<GroupPresenter> mPresenterProvider;

  public GroupRankingActivity_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupRankingActivity> create(
      Provider<GroupPresenter> mPresenterProvider) {
    return new GroupRankingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupRankingActivity instance) {
    // The presenter field is declared on the base activity, so the base activity's injector sets
    // it.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
