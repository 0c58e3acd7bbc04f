/*
 * Dagger members injector for CashWithdrawalActivity: it holds a provider of UserInfoPresenter,
 * and injectMembers hands the presenter obtained from that provider to the base-activity injector,
 * which sets mPresenter.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashWithdrawalActivity_MembersInjector implements MembersInjector<CashWithdrawalActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public CashWithdrawalActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CashWithdrawalActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new CashWithdrawalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CashWithdrawalActivity instance) {
    // The provider is asked on each call, so whether instances are shared depends on that
    // provider's scope.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
