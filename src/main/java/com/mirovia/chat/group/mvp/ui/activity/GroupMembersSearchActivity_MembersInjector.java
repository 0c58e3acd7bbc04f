/*
 * Puts a GroupPresenter into the member search activity. Each injectMembers call asks the stored
 * Provider for a presenter and passes it to the base activity's injector, which sets mPresenter.
 * The create method only wraps the constructor.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import com.mirovia.chat.commonsdk.base.YiQiBaseActivity_MembersInjector;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMembersSearchActivity_MembersInjector implements MembersInjector<GroupMembersSearchActivity> {
    private final Provider<GroupPresenter> mPresenterProvider;

    public GroupMembersSearchActivity_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GroupMembersSearchActivity> create(Provider<GroupPresenter> mPresenterProvider) {
        return new GroupMembersSearchActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(GroupMembersSearchActivity instance) {
        // The Provider is queried on every call, so each injection may receive whatever instance
        // it returns.
        YiQiBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
