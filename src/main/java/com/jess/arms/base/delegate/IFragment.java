/*
 * Lets shared code drive any fragment through one type instead of its concrete class; the boolean
 * and cache methods only report what the fragment wants, while the other methods perform a step.
 */
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

/**
 * A fragment driven by the framework: it is injected through
 * {@link #setupFragmentComponent(AppComponent)} when created, builds its view in
 * {@link #initView} and is filled in {@link #initData(Bundle)} once its activity is created.
 */
public interface IFragment {

    /** Data kept for the life of this fragment. */
    @NonNull
    Cache<String, Object> provideCache();

    /** Builds this fragment's Dagger component and injects the fragment. */
    void setupFragmentComponent(@NonNull AppComponent appComponent);

    /** Whether the fragment is registered on the event bus while it lives. */
    boolean useEventBus();

    /**
     * Returns the root view to show; container and savedInstanceState follow
     * Fragment.onCreateView, so either may be null.
     */
    View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * savedInstanceState is null on a first start and holds the saved state when the fragment is
     * recreated.
     */
    void initData(@Nullable Bundle savedInstanceState);

    /** Hands the fragment data from outside (e.g. from its activity). */
    void setData(@Nullable Object data);
}
