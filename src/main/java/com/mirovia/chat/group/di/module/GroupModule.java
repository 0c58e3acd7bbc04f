/*
 * Tells Dagger to satisfy any request for GroupContract.Model with the injected GroupModel
 * instance.
 */
package com.mirovia.chat.group.di.module;

import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.model.GroupModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GroupModule {

    @Binds
    abstract GroupContract.Model bindGroupModel(GroupModel model);

}
