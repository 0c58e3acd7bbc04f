/*
 * Injects LiveMainModel's Gson and Application fields after the object has been constructed.
 * injectMembers takes one value from each provider and hands it to the static helpers, which
 * LiveMainModel_Factory.get also calls directly. The helpers assign the fields directly, so those
 * fields must stay non-private and the class must stay in this package.
 */
package com.mirovia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LiveMainModel_MembersInjector implements MembersInjector<LiveMainModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public LiveMainModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<LiveMainModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new LiveMainModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(LiveMainModel instance) {
        // Gson is injected before Application; each get() call may return a new object if the
        // provider is unscoped.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    // A direct field write, with no null check and no copy of the value.
    public static void injectMGson(LiveMainModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(LiveMainModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
