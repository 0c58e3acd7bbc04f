/*
 * Dagger members injector for CountryCodeActivity that keeps a provider of LoginPresenter and, on
 * each injectMembers call, takes one presenter from it and passes it to the base-activity
 * injector, which stores it as the activity's presenter field.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryCodeActivity_MembersInjector implements MembersInjector<CountryCodeActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public CountryCodeActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CountryCodeActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new CountryCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CountryCodeActivity instance) {
    // get() is called once per injection, so whether two activities share one presenter depends on
    // how the supplied provider is scoped.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
