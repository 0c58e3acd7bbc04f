/*
 * Sets the presenter field of `YiQiBaseInputFragment` from a Dagger `Provider`, which is possible
 * because that field is protected and the class is in the same package.
 */
package com.mirovia.chat.message.app;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YiQiBaseInputFragment_MembersInjector<P extends IPresenter> implements MembersInjector<YiQiBaseInputFragment<P>> {
    private final Provider<P> mPresenterProvider;


    public YiQiBaseInputFragment_MembersInjector(
            Provider<P> mPresenterProvider
    ) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<YiQiBaseInputFragment<P>> create(
            Provider<P> mPresenterProvider
    ) {
        return new YiQiBaseInputFragment_MembersInjector<>(
                mPresenterProvider
        );
    }

    @Override
    public void injectMembers(YiQiBaseInputFragment<P> instance) {
        // Asks the provider for a value on each injection, so every fragment instance gets
        // whatever the provider returns at that moment.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends IPresenter> void injectMPresenter(YiQiBaseInputFragment<P> instance,
                                                               P mPresenter
    ) {
        instance.mPresenter = mPresenter;
    }
}
