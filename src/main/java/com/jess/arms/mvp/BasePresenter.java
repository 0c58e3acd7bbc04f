/*
 * Every constructor calls onStart at once, so the presenter joins the view's lifecycle and the
 * event bus as soon as it is created. When the view is a LifecycleOwner, the presenter and the
 * model observe its lifecycle, but the ON_DESTROY handler only detaches the presenter. The view
 * must call onDestroy() itself to leave the bus, dispose the subscriptions, destroy the model and
 * drop all references.
 */
package com.jess.arms.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.Preconditions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's presenters: holds the model and the view, follows the view's lifecycle when
 * the view is a {@link LifecycleOwner}, joins the event bus when {@link #useEventBus()} says so,
 * and disposes the subscriptions added with {@link #addDispose(Disposable)} on destroy.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter, LifecycleObserver {
    /**
     * The runtime class's simple name, so a subclass gets its own tag.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected CompositeDisposable mCompositeDisposable;
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        Preconditions.checkNotNull(model, "%s cannot be null", IModel.class.getName());
        Preconditions.checkNotNull(rootView, "%s cannot be null", IView.class.getName());
        this.mModel = model;
        this.mRootView = rootView;
        // onStart runs before the body of any subclass constructor, so an overriding useEventBus
        // cannot depend on fields the subclass sets.
        onStart();
    }

    public BasePresenter(V rootView) {
        Preconditions.checkNotNull(rootView, "%s cannot be null", IView.class.getName());
        this.mRootView = rootView;
        onStart();
    }

    /**
     * With neither view nor model set, onStart can only register on the event bus.
     */
    public BasePresenter() {
        onStart();
    }

    @Override
    public void onStart() {
        if (mRootView instanceof LifecycleOwner) {
            ((LifecycleOwner) mRootView).getLifecycle().addObserver(this);
            // The model observes the view's lifecycle only when the view is a LifecycleOwner.
            if (mModel instanceof LifecycleObserver) {
                ((LifecycleOwner) mRootView).getLifecycle().addObserver((LifecycleObserver) mModel);
            }
        }
        if (useEventBus()) {
            EventBusManager.getInstance().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Mirrors the registration in onStart.
        if (useEventBus()) {
            EventBusManager.getInstance().unregister(this);
        }
        unDispose();
        if (mModel != null) {
            mModel.onDestroy();
        }
        // Dropping the references keeps the presenter from holding the view after destroy; any
        // later use of mRootView or mModel fails with a NullPointerException.
        this.mModel = null;
        this.mRootView = null;
        this.mCompositeDisposable = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    /** Whether this presenter receives events from the event bus; true by default. */
    public boolean useEventBus() {
        return true;
    }

    /** Keeps the subscription so it is disposed when the presenter is destroyed. */
    public void addDispose(Disposable disposable) {
        // Created on first use; after onDestroy, the next call creates a fresh container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void unDispose() {
        if (mCompositeDisposable != null) {
            // clear() disposes every subscription that was added and leaves the container usable,
            // unlike dispose().
            mCompositeDisposable.clear();
        }
    }
}
