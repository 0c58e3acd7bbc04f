/*
 * BasePresenter adds the model as an observer of the view's lifecycle, and the model removes
 * itself again at ON_DESTROY. The presenter's onDestroy() calls the model's onDestroy(), which
 * releases the repository manager.
 */
package com.jess.arms.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Base of the app's models: holds the {@link IRepositoryManager} that hands out the Retrofit
 * services, and lets go of it when the view's lifecycle ends.
 */
public class BaseModel implements IModel, LifecycleObserver {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        // After this the model no longer holds the repository manager, so later calls that use it
        // fail with a NullPointerException.
        mRepositoryManager = null;
    }

    /**
     * Only detaches the observer, so the lifecycle no longer holds the model after it is
     * destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }
}
