/*
 * Base fragment for MVP screens: gives the framework a per-fragment cache and lifecycle subject,
 * fills routed arguments and builds the view in onCreateView, and keeps the attached context
 * between onAttach and onDetach for its dialog helpers. Resume and pause drive a first-visible
 * flag passed to onLazyLoadData, so subclasses can load once and refresh later. The presenter is
 * destroyed and cleared with the fragment.
 */
package com.mirovia.chat.commonsdk.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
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
 * Base of the app's MVP fragments. The framework's fragment callbacks inject the fragment
 * ({@link #setupFragmentComponent}) when it is created and call {@link #initData(Bundle)} once its
 * activity is created; the view comes from {@link #initView}. Each time the fragment is resumed
 * {@link #onLazyLoadData(boolean)} runs, told whether it is the first time. The presenter is
 * destroyed with the fragment.
 */
public abstract class YiQiBaseFragment<P extends IPresenter> extends Fragment implements IFragment, FragmentLifecycleable {
    protected final String TAG = this.getClass().getSimpleName();
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    private Cache<String, Object> mCache;
    protected Context mContext;
    private final ScreenTips mTips = new ScreenTips();
    /** True until the fragment is paused for the first time, i.e. during its first visible period. */
    protected boolean isFirstVisible = true;

    @Inject
    @Nullable
    protected P mPresenter;

    @NonNull
    @Override
    public synchronized Cache<String, Object> provideCache() {
        if (mCache == null) {
            // requireActivity throws when unattached, so the cache can only be built while
            // attached.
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
        // The route's extras reach the subclass's @Autowired fields before it builds its view.
        ARouter.getInstance().inject(this);
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume passes true; after a pause the flag is false, so every later resume,
        // such as returning from another screen, passes false.
        onLazyLoadData(isFirstVisible);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause, not on resume, so the first onLazyLoadData call still sees true.
        isFirstVisible = false;
    }

    /** Runs each time the fragment is resumed; {@code isFirstVisible} is true the first time. */
    public void onLazyLoadData(boolean isFirstVisible) {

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
        super.onDestroy();
        // Only the loading dialog is closed; the success tip closes itself after a second.
        mTips.hideLoading();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here on the helpers see null and stop showing dialogs.
        this.mContext = null;
    }

    public void showLoading() {
        // Being removed or detached means no usable context for a dialog, so nothing is shown.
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

    /** Closes the activity that holds this fragment. */
    public void killMyself() {
        // getActivity is null once detached, and then nothing is finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
