/*
 * Tells Dagger to supply MainModel wherever MainContract.Model is injected, through one abstract
 * binding method.
 */
package com.mirovia.chat.message.di.module;

import com.mirovia.chat.message.mvp.contract.MainContract;
import com.mirovia.chat.message.mvp.model.MainModel;

import dagger.Binds;

@dagger.Module
public abstract class MainModule {

    /**
     * Dagger reads this method and never calls it; the parameter type is the implementation used
     * for the return type.
     */
    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);

}
