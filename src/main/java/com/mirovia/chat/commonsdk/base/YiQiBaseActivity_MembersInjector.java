/*
 * Dagger injector that copies a presenter from its provider into the activity's field. create
 * wraps a provider, injectMembers asks it for a presenter on each call, and the static
 * injectMPresenter writes the field directly, which works because it shares the activity's package
 * and the field is protected.
 */
package com.mirovia.chat.commonsdk.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets the presenter field of {@link YiQiBaseActivity}; the subclasses'
 * injectors call {@link #injectMPresenter} with their own presenter.
 */
public final class YiQiBaseActivity_MembersInjector<P extends IPresenter> implements MembersInjector<YiQiBaseActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public YiQiBaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<YiQiBaseActivity<P>> create(Provider<P> mPresenterProvider) {
        return new YiQiBaseActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(YiQiBaseActivity<P> instance) {
        // The provider is asked on every injection, so whether instances are shared depends on the
        // provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends IPresenter> void injectMPresenter(YiQiBaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
