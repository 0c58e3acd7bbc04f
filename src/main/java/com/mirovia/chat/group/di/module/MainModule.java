/*
 * Binds MainContract.Model to MainModel, so Dagger supplies MainModel wherever the interface is
 * requested.
 */
package com.mirovia.chat.group.di.module;

import com.mirovia.chat.group.mvp.contract.MainContract;
import com.mirovia.chat.group.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);

}
