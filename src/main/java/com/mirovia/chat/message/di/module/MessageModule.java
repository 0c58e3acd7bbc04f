/*
 * Tells Dagger to supply MessageModel wherever MessageContract.Model is injected; the binding
 * method is only read by Dagger, never called.
 */
package com.mirovia.chat.message.di.module;

import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.model.MessageModel;

import dagger.Binds;

@dagger.Module
public abstract class MessageModule {

    /**
     * Dagger binds the single MessageModel parameter to the declared MessageContract.Model return
     * type, so the two types must stay compatible.
     */
    @Binds
    abstract MessageContract.Model bindMessageModel(MessageModel model);
}
