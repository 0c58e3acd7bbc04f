/*
 * Dagger members injector for RedPacketDetailActivity. It keeps the MessagePresenter provider it
 * is built with. On each injectMembers call it takes one presenter from that provider and gives it
 * to the base activity's injector, which sets the activity's mPresenter.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketDetailActivity_MembersInjector implements MembersInjector<RedPacketDetailActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public RedPacketDetailActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RedPacketDetailActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new RedPacketDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RedPacketDetailActivity instance) {
    // Gets one presenter per call, so the provider's scope decides whether activities share an
    // instance.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
