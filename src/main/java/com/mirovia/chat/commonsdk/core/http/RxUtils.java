/*
 * Each method returns an ObservableTransformer that a presenter applies with compose, adding
 * thread switches, view callbacks and disposal to a request in one step. The variants differ in
 * what they call on the view and in when the chain is disposed. Disposal comes with the view's
 * lifecycle, at a given activity or fragment event, or not at all.
 */
package com.mirovia.chat.commonsdk.core.http;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for the presenters' requests: work on the io thread, results on the main thread,
 * optionally the view's loading indicator while the request runs, and disposal bound to the
 * view's lifecycle.
 */
public class RxUtils {

    private RxUtils() {
    }

    /**
     * Shows the view's loading while the request runs and disposes with the view.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        // Subscription travels upward through the chain. The outer subscribeOn(main) makes
        // doOnSubscribe call showLoading on the main thread, then the inner subscribeOn(io) runs
        // the source on io. doFinally calls hideLoading on completion, error or disposal, so the
        // indicator also clears when the lifecycle binding cuts the request off.
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }

    /**
     * For a page of a list: when the request ends, the view's pull-to-refresh ends if
     * {@code isRefresh}, else its load-more; disposes with the view.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view, final boolean isRefresh) {
        // There is no loading indicator here. Instead, doFinally ends the list's animation on
        // completion, error or disposal.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // A view that is not a YiQiBaseView gets no callback.
                    if (view instanceof YiQiBaseView) {
                        if (isRefresh) {
                            ((YiQiBaseView) view).finishRefresh();
                        } else {
                            ((YiQiBaseView) view).finishLoadMore();
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }

    /**
     * Shows the view's loading while the request runs and disposes at the activity event.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view, final ActivityEvent event) {
        // Same chain as applySchedulers(view), but disposed when the activity reaches the given
        // event, for example DESTROY.
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindUntilEvent(view, event));
    }

    /**
     * Shows the view's loading while the request runs and disposes at the fragment event.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view, final FragmentEvent event) {
        // Fragment counterpart of the activity-event variant; hideLoading still runs when that
        // event disposes the request.
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindUntilEvent(view, event));
    }

    /**
     * No loading indicator; disposes with the view.
     */
    public static <T> ObservableTransformer<T, T> applyNoShowSchedulers(final IView view) {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }

    /**
     * Same as {@link #applyNoLifecycleSchedulers()}.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return applyNoLifecycleSchedulers();
    }

    /**
     * Only moves the work to the io thread and the results to the main thread.
     */
    public static <T> ObservableTransformer<T, T> applyNoLifecycleSchedulers() {
        // Nothing binds this chain to a lifecycle, so the request runs until it ends, even after
        // the view is gone, unless the caller disposes it.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
