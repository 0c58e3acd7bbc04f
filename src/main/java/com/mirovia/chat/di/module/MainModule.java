/*
 * Binds MainModel as MainContract.Model, so MainComponent injects the model through its interface.
 */
package com.mirovia.chat.di.module;

import com.mirovia.chat.mvp.contract.MainContract;
import com.mirovia.chat.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(MainModel mainModel);
}
