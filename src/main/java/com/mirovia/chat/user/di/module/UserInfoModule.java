/*
 * Maps the contract's model type to UserInfoModel without any state. @Binds writes no creation
 * code, so Dagger must be able to build UserInfoModel by itself.
 */
package com.mirovia.chat.user.di.module;

import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.model.UserInfoModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger binds the UserInfoContract.Model interface to UserInfoModel, so UserInfoPresenter receives
 * a UserInfoModel without a hand-written provider method.
 */
@Module
public abstract class UserInfoModule {

    @Binds
    abstract UserInfoContract.Model bindUserInfoModel(UserInfoModel model);

}
