/*
 * Assigns GroupModel's injected fields after the object exists, pulling one value from each
 * provider per injectMembers call. The static helpers write the fields directly. That works only
 * because the fields are package-private and this class shares GroupModel's package; making them
 * private would break these assignments.
 */
package com.mirovia.chat.group.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupModel_MembersInjector implements MembersInjector<GroupModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GroupModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GroupModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GroupModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GroupModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // No null check is made; whatever the provider yields, including null, lands in the field.
  public static void injectMGson(GroupModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GroupModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
