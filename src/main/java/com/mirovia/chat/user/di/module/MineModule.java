/*
 * Maps the contract's model type to MineModel and holds no state. @Binds only aliases one type to
 * another, so Dagger must be able to build MineModel on its own.
 */
package com.mirovia.chat.user.di.module;

import com.mirovia.chat.user.mvp.contract.MineContract;
import com.mirovia.chat.user.mvp.model.MineModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger binds the MineContract.Model interface to MineModel, so MinePresenter receives a MineModel
 * without a hand-written provider method.
 */
@Module
public abstract class MineModule {

    @Binds
    abstract MineContract.Model bindMineModel(MineModel model);

}
