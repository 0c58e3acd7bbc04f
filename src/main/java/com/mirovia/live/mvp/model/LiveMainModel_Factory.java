/*
 * Dagger factory that creates LiveMainModel. get() first builds the instance through newInstance
 * with the repository manager, then fills its Gson and Application fields through the static
 * helpers of LiveMainModel_MembersInjector. Every get() call creates a new instance and reads each
 * provider again; any scoping is applied by the component that wraps this factory.
 */
package com.mirovia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The unchecked warning is suppressed because Dagger passes these providers with generic types it
 * has already checked.
 */
@SuppressWarnings("unchecked")
public final class LiveMainModel_Factory implements Factory<LiveMainModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public LiveMainModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public LiveMainModel get() {
        // The constructor runs before field injection, so the injected fields are still null while
        // the constructor runs and are set only after it returns.
        LiveMainModel instance = newInstance(repositoryManagerProvider.get());
        LiveMainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        LiveMainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());

        return instance;
    }

    public static LiveMainModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new LiveMainModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Exposed as a static method so a component can build the model directly without first
     * creating a factory instance.
     */
    public static LiveMainModel newInstance(IRepositoryManager repositoryManager) {
        return new LiveMainModel(repositoryManager);
    }
}
