/*
 * Injects GoldRechargeActivity's presenter: each injectMembers call takes a UserInfoPresenter from
 * the provider and passes it to the base activity's injector, which stores it in mPresenter.
 * create and the constructor only wrap the provider.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoldRechargeActivity_MembersInjector implements MembersInjector<GoldRechargeActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public GoldRechargeActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoldRechargeActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new GoldRechargeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoldRechargeActivity instance) {
    // The presenter is set through the shared base-activity injector rather than directly on the
    // subclass.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
