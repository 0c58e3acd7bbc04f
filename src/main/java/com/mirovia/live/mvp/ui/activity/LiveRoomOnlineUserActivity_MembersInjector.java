/*
 * Sets the presenter of a LiveRoomOnlineUserActivity. Each injectMembers call takes a
 * MainPresenter from the provider and passes it to the base activity's presenter injector.
 */
package com.mirovia.live.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.live.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRoomOnlineUserActivity_MembersInjector implements MembersInjector<LiveRoomOnlineUserActivity> {
    private final Provider<MainPresenter> mPresenterProvider;

    public LiveRoomOnlineUserActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that is the same as calling the constructor with this provider.
     */
    public static MembersInjector<LiveRoomOnlineUserActivity> create(Provider<MainPresenter> mPresenterProvider) {
        return new LiveRoomOnlineUserActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LiveRoomOnlineUserActivity instance) {
        YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
