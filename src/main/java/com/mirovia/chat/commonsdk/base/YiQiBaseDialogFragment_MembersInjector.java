/*
 * Same Dagger injection as for the activity, for dialog fragments: create wraps a presenter
 * provider, injectMembers asks it for a presenter each time, and the static injectMPresenter sets
 * the protected field from within the same package.
 */
package com.mirovia.chat.commonsdk.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets the presenter field of {@link YiQiBaseDialogFragment}; the subclasses'
 * injectors call {@link #injectMPresenter} with their own presenter.
 */
public final class YiQiBaseDialogFragment_MembersInjector<P extends IPresenter> implements MembersInjector<YiQiBaseDialogFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public YiQiBaseDialogFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<YiQiBaseDialogFragment<P>> create(Provider<P> mPresenterProvider) {
        return new YiQiBaseDialogFragment_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(YiQiBaseDialogFragment<P> instance) {
        // The provider is called on each injection; sharing follows the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends IPresenter> void injectMPresenter(YiQiBaseDialogFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
