package com.jess.arms.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * What every MVP view offers its presenter: loading state, messages, starting another screen and
 * closing itself.
 */
public interface IView {

    /** Shows the loading indicator. */
    default void showLoading() {

    }

    /** Hides the loading indicator. */
    default void hideLoading() {

    }

    /** Shows a short message to the user. */
    void showMessage(@NonNull String message);

    /** Starts another screen. */
    default void launchActivity(@NonNull Intent intent) {

    }

    /** Closes this view. */
    default void killMyself() {

    }
}
