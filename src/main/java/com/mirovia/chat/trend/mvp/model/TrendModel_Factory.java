/*
 * Produces TrendModel objects for Dagger. get() creates one with the repository manager through
 * the constructor, then assigns Gson and Application through TrendModel_MembersInjector's static
 * setters, returning a new instance on each call.
 */
package com.mirovia.chat.trend.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrendModel_Factory implements Factory<TrendModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TrendModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TrendModel get() {
    // The constructor runs first and the fields are set second, so TrendModel's constructor must
    // not rely on mGson or mApplication.
    TrendModel instance = newInstance(repositoryManagerProvider.get());
    TrendModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TrendModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TrendModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TrendModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, leaving mGson and mApplication null until the caller sets them.
   */
  public static TrendModel newInstance(IRepositoryManager repositoryManager) {
    return new TrendModel(repositoryManager);
  }
}
