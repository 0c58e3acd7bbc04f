/*
 * Supplies a CompleteInfoTipsPop with its UserInfoPresenter. Each injectMembers call takes a
 * presenter from the provider and passes it to the base dialog fragment's injector, which sets the
 * mPresenter field.
 */
package com.mirovia.chat.user.mvp.ui.popup;

import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteInfoTipsPop_MembersInjector implements MembersInjector<CompleteInfoTipsPop> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public CompleteInfoTipsPop_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<CompleteInfoTipsPop> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new CompleteInfoTipsPop_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompleteInfoTipsPop instance) {
    YiQiBaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
