/*
 * Binds the IndexContract.Model interface to IndexModel, so any request for the Model gets an
 * IndexModel built through its @Inject constructor.
 */
package com.mirovia.chat.index.di.module;

import com.mirovia.chat.index.mvp.contract.IndexContract;
import com.mirovia.chat.index.mvp.model.IndexModel;

import dagger.Binds;
import dagger.Module;

/**
 * 此类是用于首页模块提供一些必须的实例
 * {@link Module} 将此类标记为一个 Dagger2 的 Module
 */

@Module
public abstract class IndexModule {

    @Binds
    abstract IndexContract.Model bindIndexModel(IndexModel model);
}
