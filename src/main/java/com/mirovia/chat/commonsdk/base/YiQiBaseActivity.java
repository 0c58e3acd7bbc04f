/*
 * Wires the app's MVP screens to the framework: supplies the per-activity cache and lifecycle
 * subject it asks for, runs the subclass's layout and data setup in onCreate, tracks whether the
 * screen is in front, and frees the presenter and dialogs on destroy. Dialog and toast helpers go
 * through one ScreenTips per screen.
 */
package com.mirovia.chat.commonsdk.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Base of the app's MVP activities. The framework's lifecycle callbacks inject the activity
 * ({@link #setupActivityComponent}) and register it on the event bus during
 * {@code super.onCreate}; then the layout from {@link #initView(Bundle)} is set and
 * {@link #initData(Bundle)} runs. The presenter is destroyed with the activity. Offers the
 * loading dialog, success tip, toast and toolbar helpers the screens share.
 */
public abstract class YiQiBaseActivity<P extends IPresenter> extends AppCompatActivity implements IActivity, ActivityLifecycleable {
    /**
     * Simple class name of the concrete subclass, for log tags.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * A BehaviorSubject hands each new subscriber the latest lifecycle event first, so late
     * subscribers still learn the current state.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    private Cache<String, Object> mCache;
    private final ScreenTips mTips = new ScreenTips();

    /**
     * Nullable, so onDestroy checks it before use.
     */
    @Inject
    @Nullable
    protected P mPresenter;

    /** Whether this screen is in the foreground (between onResume and onPause). */
    protected boolean isFront;

    @NonNull
    @Override
    public synchronized Cache<String, Object> provideCache() {
        if (mCache == null) {
            mCache = ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().build(CacheType.ACTIVITY_CACHE);
        }
        return mCache;
    }

    @NonNull
    @Override
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate comes first because the framework's callbacks inject the presenter there,
        // and initView and initData may use it.
        super.onCreate(savedInstanceState);
        // Fills the @Autowired fields from the launching intent before the screen reads them.
        ARouter.getInstance().inject(this);
        // initView returns a layout id; 0 skips setContentView.
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    /** Colours the system navigation bar. */
    protected void setSystemNavigationBarColor(int color) {
        getWindow().setNavigationBarColor(color);
    }

    @Override
    protected void onDestroy() {
        // Dialogs still up are closed so they are not left on a destroyed activity's window, then
        // the presenter is destroyed and dropped so the activity no longer holds it.
        super.onDestroy();
        mTips.hideLoading();
        mTips.hideSuccess();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }

    /** Registered on the event bus while alive; true by default. */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /** The framework follows this activity's fragments; true by default. */
    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * Sets up the {@code toolbar} of the layout: the title goes into its {@code toolbarTitle}
     * text view (or the toolbar's own title), and with {@code showBack} the navigation button
     * closes the screen.
     */
    protected void initToolbar(boolean showBack, String title) {
        View toolbarView = findViewById(R.id.toolbar);
        TextView titleView = findViewById(R.id.toolbarTitle);
        if (titleView != null) {
            titleView.setText(title);
        }
        if (toolbarView instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) toolbarView;
            // The toolbar is the action bar, so that onCreateOptionsMenu fills its menu.
            setSupportActionBar(toolbar);
            // With a custom title view the built-in title is hidden so the title is not shown
            // twice; without one the toolbar shows it itself.
            getSupportActionBar().setDisplayShowTitleEnabled(titleView == null);
            getSupportActionBar().setTitle(title);
            if (showBack) {
                // An icon already set in the layout is kept; the default back arrow is used only
                // when none exists.
                if (toolbar.getNavigationIcon() == null) {
                    toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_arms);
                }
                // Routed through onBackPressed so the normal back handling applies rather than a
                // bare finish.
                toolbar.setNavigationOnClickListener(v -> onBackPressed());
            } else {
                // Without showBack any icon from the layout is removed.
                toolbar.setNavigationIcon(null);
            }
        }
    }

    public void showLoading() {
        // Does nothing once the activity is finishing, so no dialog is opened on a closing window.
        if (isFinishing()) {
            return;
        }
        mTips.showLoading(this);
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
        if (isFinishing()) {
            return;
        }
        // The activity itself is the owner, so the delayed close is skipped after it starts
        // finishing.
        mTips.showSuccess(this, isSuccess, this);
    }

    public String getStringById(int resId) {
        return getResources().getString(resId);
    }

    public void killMyself() {
        finish();
    }
}
