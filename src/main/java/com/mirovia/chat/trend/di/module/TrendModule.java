/*
 * Maps TrendContract.Model to TrendModel, so TrendComponent injections receive a TrendModel
 * instance.
 */
package com.mirovia.chat.trend.di.module;

import com.mirovia.chat.trend.mvp.contract.TrendContract;
import com.mirovia.chat.trend.mvp.model.TrendModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TrendModule {
    @Binds
    abstract TrendContract.Model bindTrendModel(TrendModel model);
}
