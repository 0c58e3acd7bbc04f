/*
 * Gives a ChoiceLabelActivity its presenter: injectMembers asks the provider for a
 * UserInfoPresenter and hands it to the base activity's presenter injector.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceLabelActivity_MembersInjector implements MembersInjector<ChoiceLabelActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public ChoiceLabelActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoiceLabelActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new ChoiceLabelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoiceLabelActivity instance) {
    // The provider is read here rather than in the constructor, so no presenter is obtained until
    // an activity is actually injected.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
