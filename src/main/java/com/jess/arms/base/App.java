/*
 * Lets framework code get the AppComponent from any Application that implements this interface.
 */
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * An Application that holds the framework's {@link AppComponent}.
 */
public interface App {

    @NonNull
    AppComponent getAppComponent();
}
