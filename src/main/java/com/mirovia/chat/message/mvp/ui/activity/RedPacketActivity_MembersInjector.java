/*
 * Supplies a MessagePresenter to a RedPacketActivity through Dagger members injection. The
 * constructor and the create factory only store the provider. Each injectMembers call takes a
 * value from the provider and hands it to the base activity's injector, which assigns mPresenter.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketActivity_MembersInjector implements MembersInjector<RedPacketActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public RedPacketActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RedPacketActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new RedPacketActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RedPacketActivity instance) {
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
