/*
 * initView builds the content view in code: a FrameLayout whose id is generated once and saved
 * across recreation. The FragmentManager can then put the restored fragment back into a container
 * with the same id. initData adds a fresh MessageTopFrgment only on a first start, because after
 * recreation the FragmentManager restores it itself. Back goes to the fragment first and reaches
 * the activity only when the fragment does not consume it.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.mirovia.chat.message.mvp.ui.fragment.MessageTopFrgment;

/**
 * Stand-alone host of the message module: shows the Message tab ({@link MessageTopFrgment}) full
 * screen, as the app's main screen shows it in its third tab.
 */
public class MainActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Bundle key for the generated container id.
     */
    private static final String KEY_CONTAINER_ID = "message_container_id";

    private MessageTopFrgment mMessageFragment;

    /**
     * NO_ID until initView assigns it. A restored value wins over a newly generated one.
     */
    private int mContainerId = View.NO_ID;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        FrameLayout container = new FrameLayout(this);
        if (savedInstanceState != null) {
            mContainerId = savedInstanceState.getInt(KEY_CONTAINER_ID, View.NO_ID);
        }
        if (mContainerId == View.NO_ID) {
            // generateViewId gives an id that does not collide with the resource ids generated at
            // build time.
            mContainerId = View.generateViewId();
        }
        container.setId(mContainerId);
        setContentView(container);
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The container is the first child of android.R.id.content, which is the FrameLayout set
        // in initView.
        View container = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // On recreation the FragmentManager re-adds the saved fragment to the container with the
        // same id, so adding another one here would stack two.
        if (savedInstanceState == null) {
            mMessageFragment = new MessageTopFrgment();
            getSupportFragmentManager().beginTransaction().add(container.getId(), mMessageFragment).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the recreated container gets the id the restored fragment was attached to.
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }

    @Override
    public void onBackPressed() {
        if (mMessageFragment != null && mMessageFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
