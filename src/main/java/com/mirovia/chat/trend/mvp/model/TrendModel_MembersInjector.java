/*
 * Fills the two injected fields of an existing TrendModel from providers. injectMembers reads both
 * providers and assigns the results, while the static setters write the package-visible fields
 * directly and are also called by TrendModel_Factory after construction.
 */
package com.mirovia.chat.trend.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendModel_MembersInjector implements MembersInjector<TrendModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TrendModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TrendModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TrendModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TrendModel instance) {
    // Gson is assigned before Application. Neither setter checks for null, so a null from a
    // provider is stored as is.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TrendModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TrendModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
