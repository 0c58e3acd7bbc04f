/*
 * Dagger members injector for PhonographPublishActivity. It stores a MainPresenter provider, and
 * each injectMembers call takes one presenter from it. That presenter goes to the shared
 * YiQiBaseActivity_MembersInjector helper, which fills the base class's presenter field.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.trend.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhonographPublishActivity_MembersInjector implements MembersInjector<PhonographPublishActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public PhonographPublishActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhonographPublishActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new PhonographPublishActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(PhonographPublishActivity instance) {
    // provider.get() runs on every injection, so whether activities share a presenter depends on
    // the provider's scope.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());}
}
