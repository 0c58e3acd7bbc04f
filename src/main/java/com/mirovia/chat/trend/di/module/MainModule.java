/*
 * Tells Dagger to hand out MainModel wherever MainContract.Model is requested, without a provider
 * method.
 */
package com.mirovia.chat.trend.di.module;

import com.mirovia.chat.trend.mvp.contract.MainContract;
import com.mirovia.chat.trend.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
