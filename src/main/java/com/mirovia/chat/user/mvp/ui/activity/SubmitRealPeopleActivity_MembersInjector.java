/*
 * Dagger members injector for SubmitRealPeopleActivity. It keeps a UserInfoPresenter provider, and
 * injectMembers takes one presenter from it and passes it, with the activity, to the base class
 * injector's injectMPresenter.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitRealPeopleActivity_MembersInjector implements MembersInjector<SubmitRealPeopleActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public SubmitRealPeopleActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubmitRealPeopleActivity> create(


      Provider<UserInfoPresenter> mPresenterProvider) {
    return new SubmitRealPeopleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitRealPeopleActivity instance) {
    // Each injection calls get() once, so the provider's scope decides whether the presenter is
    // shared.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
