/*
 * Stores a presenter in a fragment. injectMembers takes one presenter from the provider on each
 * call and writes it through the static injectMPresenter. The subclasses' injectors call
 * injectMPresenter directly, so every route ends in the same field write. The provider is fixed at
 * construction.
 */
package com.mirovia.chat.commonsdk.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets the presenter field of {@link YiQiBaseFragment}; the subclasses'
 * injectors call {@link #injectMPresenter} with their own presenter.
 */
public final class YiQiBaseFragment_MembersInjector<P extends IPresenter> implements MembersInjector<YiQiBaseFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public YiQiBaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<YiQiBaseFragment<P>> create(Provider<P> mPresenterProvider) {
        return new YiQiBaseFragment_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(YiQiBaseFragment<P> instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends IPresenter> void injectMPresenter(YiQiBaseFragment<P> instance, P mPresenter) {
        // The field is written directly, so it has to stay visible to this package.
        instance.mPresenter = mPresenter;
    }
}
