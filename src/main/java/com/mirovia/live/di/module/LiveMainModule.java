/*
 * Tells Dagger to supply LiveMainModel wherever a LiveMainContract.Model is injected, through one
 * abstract @Binds method.
 */
package com.mirovia.live.di.module;

import com.mirovia.live.mvp.contract.LiveMainContract;
import com.mirovia.live.mvp.model.LiveMainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LiveMainModule {

    @Binds
    abstract LiveMainContract.Model bindLiveMainModel(LiveMainModel model);
}
