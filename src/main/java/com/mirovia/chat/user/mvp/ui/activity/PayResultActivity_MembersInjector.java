/*
 * Injects a PayResultActivity: each injectMembers call takes whatever UserInfoPresenter the
 * provider returns at that moment and passes it to the base activity's injector, which sets the
 * presenter field. create is a static factory that gives the same result as the constructor.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayResultActivity_MembersInjector implements MembersInjector<PayResultActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public PayResultActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayResultActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new PayResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayResultActivity instance) {
    // The provider is asked again on every injection.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
