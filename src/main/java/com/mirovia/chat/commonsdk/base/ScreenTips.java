/*
 * Holds one screen's loading dialog and success tip, creating each on first use and reusing it
 * afterwards, so repeated shows never stack duplicates. Each dialog keeps the context it was first
 * built with, and the base classes close them in onDestroy.
 */
package com.mirovia.chat.commonsdk.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.hjq.toast.Toaster;
import com.mirovia.chat.commonsdk.widget.dialog.LoadingDialog;
import com.mirovia.chat.commonsdk.widget.dialog.TipsDialog;

/**
 * The loading dialog, the one-second success tip and the centred toast that the base activity and
 * fragments show; each screen holds one, built lazily on first use.
 */
final class ScreenTips {
    private LoadingDialog mLoadingDialog;
    private TipsDialog mTipsDialog;

    /**
     * Built with the first context passed in and kept for every later call.
     */
    void showLoading(Context context) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(context);
        }
        // The isShowing check makes repeated calls harmless while the dialog is up.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /** Closes the success tip if it shows. */
    void hideSuccess() {
        if (mTipsDialog != null && mTipsDialog.isShowing()) {
            mTipsDialog.dismiss();
        }
    }

    /** Shows the success (or failure) tip for one second; not closed later once {@code owner} is finishing. */
    void showSuccess(Context context, boolean isSuccess, @Nullable Activity owner) {
        if (mTipsDialog == null) {
            mTipsDialog = new TipsDialog(context);
        }
        // The state is set before showing, so an already visible tip switches between success and
        // failure in place.
        mTipsDialog.setOperateState(isSuccess);
        if (!mTipsDialog.isShowing()) {
            mTipsDialog.show();
        }
        // Posted on the main looper so the close runs on the UI thread whatever thread called; the
        // owner check skips it once the activity is finishing, when its own onDestroy closes the
        // tip.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (owner == null || !owner.isFinishing()) {
                hideSuccess();
            }
        }, 1000);
    }

    /** Shows the message as a centred toast. */
    static void showMessage(String message) {
        Toaster.setGravity(17, 0, 0);
        Toaster.show(message);
    }
}
