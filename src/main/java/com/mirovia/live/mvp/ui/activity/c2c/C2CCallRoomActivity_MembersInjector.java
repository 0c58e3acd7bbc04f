/*
 * Sets the MainPresenter on a C2CCallRoomActivity. In injectMembers, the provider stored by the
 * constructor or by create is asked for an instance, and the base activity's injector helper
 * assigns it to the presenter field.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.live.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class C2CCallRoomActivity_MembersInjector implements MembersInjector<C2CCallRoomActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public C2CCallRoomActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<C2CCallRoomActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new C2CCallRoomActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(C2CCallRoomActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
