/*
 * Supplies the activity's presenter. injectMembers takes a MainPresenter from the provider held
 * since construction and hands it to the base activity's injector helper, which sets the presenter
 * field. The static create builds the same injector from a provider.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.live.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeforeVideoMatchActivity_MembersInjector implements MembersInjector<BeforeVideoMatchActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public BeforeVideoMatchActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BeforeVideoMatchActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new BeforeVideoMatchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BeforeVideoMatchActivity instance) {
    // The provider is asked again on each call.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
