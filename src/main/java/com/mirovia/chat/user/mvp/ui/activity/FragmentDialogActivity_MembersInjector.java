/*
 * Injects FragmentDialogActivity's presenter: each injectMembers call takes a MinePresenter from
 * the provider and passes it to the base activity's injector, which stores it in mPresenter.
 * create and the constructor only wrap the provider.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDialogActivity_MembersInjector implements MembersInjector<FragmentDialogActivity> {
  private final Provider<MinePresenter> mPresenterProvider;

  public FragmentDialogActivity_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentDialogActivity> create(
      Provider<MinePresenter> mPresenterProvider) {
    return new FragmentDialogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentDialogActivity instance) {
    // Runs once per injection, when the component built in setupActivityComponent injects the
    // activity.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
