package com.jess.arms.base.delegate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

/**
 * An activity driven by the framework: it is injected through
 * {@link #setupActivityComponent(AppComponent)}, gives its layout from {@link #initView(Bundle)}
 * and fills it in {@link #initData(Bundle)}.
 */
public interface IActivity {

    /** Data kept for the life of this activity. */
    @NonNull
    Cache<String, Object> provideCache();

    /** Builds this activity's Dagger component and injects the activity. */
    void setupActivityComponent(@NonNull AppComponent appComponent);

    /** Whether the activity is registered on the event bus while it lives. */
    boolean useEventBus();

    /** Returns the layout to set as content view, or 0 when the activity sets it itself. */
    int initView(@Nullable Bundle savedInstanceState);

    /** Called after the content view is set. */
    void initData(@Nullable Bundle savedInstanceState);

    /** Whether the framework follows this activity's fragments. */
    boolean useFragment();
}
