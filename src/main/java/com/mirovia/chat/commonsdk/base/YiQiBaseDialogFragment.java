/*
 * Base dialog fragment for MVP screens: gives the framework a per-fragment cache and lifecycle
 * subject, keeps the attached context between onAttach and onDetach, and guards its loading and
 * tip helpers on that context. The window is sized through setWindowLayout, and closing is
 * reported to an optional listener after the framework handles onDismiss. The presenter is
 * destroyed and cleared in onDestroy.
 */
package com.mirovia.chat.commonsdk.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Base of the app's MVP dialog fragments, driven like {@link YiQiBaseFragment}: injected by the
 * framework's fragment callbacks, view from {@link #initView}, filled in {@link #initData(Bundle)}.
 * A {@link DismissListener} set with {@link #setDismissListener} hears whenever the dialog closes.
 */
public abstract class YiQiBaseDialogFragment<P extends IPresenter> extends DialogFragment implements IFragment, FragmentLifecycleable {
    protected final String TAG = this.getClass().getSimpleName();
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    private Cache<String, Object> mCache;
    /**
     * Non-null only between onAttach and onDetach; the helpers check it before showing dialogs.
     */
    protected Context mContext;
    private final ScreenTips mTips = new ScreenTips();
    /** Told when the dialog closes; see {@link #setDismissListener}. */
    protected DismissListener dismissListener;

    @Inject
    @Nullable
    protected P mPresenter;

    @NonNull
    @Override
    public synchronized Cache<String, Object> provideCache() {
        if (mCache == null) {
            // requireActivity throws if the fragment is not attached, so the cache can only be
            // built while attached.
            mCache = ArmsUtils.obtainAppComponentFromContext(requireActivity()).cacheFactory().build(CacheType.FRAGMENT_CACHE);
        }
        return mCache;
    }

    @NonNull
    @Override
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass's initView supplies the whole view.
        return initView(inflater, container, savedInstanceState);
    }

    /**
     * Sizes the shown dialog's window: the given width (pixels or a LayoutParams constant), as high as
     * its content, at the given gravity. Called from a dialog's onStart, once the window exists.
     */
    protected void setWindowLayout(int width, int gravity) {
        // Before onStart the dialog or its window may not exist yet, and then nothing is changed.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // E.g. MATCH_PARENT with Gravity.BOTTOM gives a full-width sheet at the bottom whose
        // height follows its content.
        attributes.width = width;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(gravity);
        // The changed attributes take effect only once written back to the window.
        window.setAttributes(attributes);
    }

    /** Whether a cached instance must be built anew before it is shown again; false by default. */
    public boolean isNeedReCreate() {
        return false;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first so the fragment's own dismissal is done before the listener reacts; the
        // listener fires for every kind of close, including back presses and outside taps.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /** Registered on the event bus while alive; true by default. */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Only the loading dialog is closed here; the success tip closes itself a second after
        // showing.
        super.onDestroy();
        mTips.hideLoading();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the helpers stop showing dialogs on a context the fragment no longer belongs
        // to.
        this.mContext = null;
    }

    public void showLoading() {
        // Skipped while the fragment is being removed or is detached, since there is then no valid
        // context for a dialog.
        if (isRemoving() || mContext == null) {
            return;
        }
        mTips.showLoading(mContext);
    }

    public void hideLoading() {
        mTips.hideLoading();
    }

    /** Shows the message as a centred toast. */
    public void showMessage(@NonNull String message) {
        ScreenTips.showMessage(message);
    }

    /** Shows the success (or failure) tip for one second. */
    public void showSuccess(boolean isSuccess) {
        if (isRemoving() || mContext == null) {
            return;
        }
        // No owner is passed, so the tip's delayed close always runs.
        mTips.showSuccess(mContext, isSuccess, null);
    }

    public String getStringById(int resId) {
        return getResources().getString(resId);
    }

    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    /** Closes this dialog. */
    public void killMyself() {
        // Allowing state loss lets this close the dialog even after the host has saved its state,
        // where dismiss would throw.
        dismissAllowingStateLoss();
    }

    /** Hears that the dialog closed. */
    public interface DismissListener {
        void onDismiss();
    }
}
