/*
 * Fills the presenter of a MessageNotifyActivity. Each injectMembers call asks the stored provider
 * for a UserInfoPresenter and hands it to YiQiBaseActivity_MembersInjector.injectMPresenter. The
 * constructor and create build the same injector.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageNotifyActivity_MembersInjector implements MembersInjector<MessageNotifyActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public MessageNotifyActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageNotifyActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new MessageNotifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageNotifyActivity instance) {
    // get is called once per injection, so each activity receives whatever the provider yields at
    // that moment.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
