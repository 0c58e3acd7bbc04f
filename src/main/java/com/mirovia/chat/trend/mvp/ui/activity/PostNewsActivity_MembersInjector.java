/*
 * Dagger members injector for PostNewsActivity, built like the publish screen's injector.
 * injectMembers takes a MainPresenter from the stored provider. It passes that presenter to the
 * base-activity helper, so the presenter lands in the field declared by YiQiBaseActivity.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.trend.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostNewsActivity_MembersInjector implements MembersInjector<PostNewsActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public PostNewsActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostNewsActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new PostNewsActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(PostNewsActivity instance) {
    // A new get() call happens per injected instance; sharing is decided by the provider's binding
    // scope.
    YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());}
}
