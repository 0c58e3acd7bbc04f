/*
 * A base class that joins the IM kit's input fragment to the MVP framework's fragment contracts.
 * It provides a lazily built fragment cache, a lifecycle subject and a field-injected presenter
 * that is destroyed with the fragment. Loading and tips dialogs are reused across calls and
 * skipped while the fragment is being removed. It also tracks whether the fragment was visible
 * when its state was saved and passes that to `onLazyLoadData` on the next resume.
 */
package com.mirovia.chat.message.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.Toaster;
import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.widget.dialog.LoadingDialog;
import com.mirovia.chat.commonsdk.widget.dialog.TipsDialog;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public abstract class YiQiBaseInputFragment<P extends IPresenter> extends BaseInputFragment implements IFragment, FragmentLifecycleable {

    private Cache<String, Object> mCache;
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    protected Context mContext;
    private LoadingDialog mLoadingDialog;
    private TipsDialog mTipsDialog;
    @Inject
    protected P mPresenter;
    /**
     * `isShow` follows `setMenuVisibility`. `isBackground` is set when state is saved while the
     * fragment is shown, and cleared after the next `onResume`.
     */
    private boolean isShow = false;
    private boolean isBackground = false;

    @NonNull
    @Override
    public synchronized Cache<String, Object> provideCache() {
        if (mCache == null) {
            mCache = ArmsUtils.obtainAppComponentFromContext(getActivity())
                    .cacheFactory()
                    .build(CacheType.FRAGMENT_CACHE);
        }
        return mCache;
    }

    @NonNull
    @Override
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        // Always returns the same subject, created once with the fragment.
        return mLifecycleSubject;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // ARouter fills this fragment's route-injected fields before `initView` builds the layout,
        // so they can be used there.
        ARouter.getInstance().inject(this);
        return initView(inflater, container, savedInstanceState);
    }

    /**
     * 显示信息
     */
    public void showMessage(@NonNull String message) {
        // 17 is `Gravity.CENTER`, so the toast is centred on screen.
        Toaster.setGravity(17, 0, 0);
        Toaster.show(message);
    }

    /**
     * Shows nothing while the fragment is being removed. The dialog is built once and is not shown
     * a second time if it is already up.
     */
    public void showLoading() {
        if (isRemoving()) {
            return;
        }

        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }

        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (isRemoving()) {
            return;
        }

        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Reuses one tips dialog and dismisses it 1000 ms later through a handler on the calling
     * thread's looper. The dismiss is skipped if the fragment is being removed by then.
     */
    public void showSuccess(final boolean isSuccess) {
        if (isRemoving()) {
            return;
        }

        if (mTipsDialog == null) {
            mTipsDialog = new TipsDialog(mContext);
        }

        mTipsDialog.setOperateState(isSuccess);
        if (!mTipsDialog.isShowing()) {
            mTipsDialog.show();
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isRemoving()) {
                    mTipsDialog.dismiss();
                }
            }
        }, 1000);
    }

    public String getStringById(int strResId) {
        return getResources().getString(strResId);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isShow) {
            isBackground = true;
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        isShow = menuVisible;
    }

    public boolean isBackground() {
        return isBackground;
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, a shown fragment whose state is saved when the app goes to the background
        // later resumes with `onLazyLoadData(true)`. A normal resume passes false.
        onLazyLoadData(isBackground);
        isBackground = false;
    }

    public void onLazyLoadData(boolean isBackground) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and dropped with the fragment, so it is not used after
        // `onDestroy`.
        if (mPresenter != null) mPresenter.onDestroy();
        this.mPresenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mContext = null;
    }
}
