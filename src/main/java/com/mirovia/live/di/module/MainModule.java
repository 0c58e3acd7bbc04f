/*
 * Dagger binding that hands out MainModel wherever MainContract.Model is injected, with no factory
 * code of its own.
 */
package com.mirovia.live.di.module;

import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
