/*
 * Injects GoldDetailsActivity's presenter: each injectMembers call takes a UserInfoPresenter from
 * the provider and passes it to the base activity's injector, which stores it in mPresenter.
 * create and the constructor only wrap the provider.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoldDetailsActivity_MembersInjector implements MembersInjector<GoldDetailsActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public GoldDetailsActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoldDetailsActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new GoldDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoldDetailsActivity instance) {
    // Must run before the first refresh or load-more, because onLoadMore calls the presenter
    // without a null check.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
