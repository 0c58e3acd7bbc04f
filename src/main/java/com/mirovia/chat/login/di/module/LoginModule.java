package com.mirovia.chat.login.di.module;

import com.mirovia.chat.login.mvp.contract.LoginContract;
import com.mirovia.chat.login.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module of the login screens: provides the login Model.
 */
@Module
public abstract class LoginModule {

    /**
     * Whenever LoginContract.Model is requested, Dagger hands out LoginModel, built through its
     * injected constructor.
     */
    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);
}
