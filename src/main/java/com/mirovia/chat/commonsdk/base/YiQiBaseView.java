package com.mirovia.chat.commonsdk.base;

import com.jess.arms.mvp.IView;

/**
 * The view side of the app's MVP contracts: presenters report each finished request through
 * {@link #operateSuccess(int, Object)} with an operation code, and may ask for a success tip,
 * a string resource, the end of a refresh or load-more, or hand on a permission result.
 */
public interface YiQiBaseView extends IView {

    /** A request of the given operation type succeeded with this result (may be null). */
    default void operateSuccess(int operateType, Object obj) {

    }

    /** Shows a short success (or failure) tip. */
    default void showSuccess(boolean isSuccess) {

    }

    /** The text of a string resource. */
    String getStringById(int resId);

    /** Ends the pull-to-refresh animation. */
    default void finishRefresh() {

    }

    /** Ends the load-more animation. */
    default void finishLoadMore() {

    }

    /** The permissions asked for with this request code were granted. */
    default void requestPermissionSucceed(int requestCode) {

    }
}
