/*
 * Reads the medal's picture URL, name and description from the intent extras and binds them to the
 * layout's views. It then sets the background light turning. The only state is that turning view,
 * kept in a field so that onDestroy can stop its endless animation. The close icon and killMyself
 * both do nothing but finish.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

/**
 * "New medal" popup ("/message/honor_medal", extras "img", "name", "desc"), opened by the IM custom
 * message 1130 or the web page's JS bridge when the user earns an honour medal: the medal picture
 * over a slowly turning light, its name and description; the close icon dismisses it. It injects
 * nothing.
 */
public class HonorMedalActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Held as a field only so onDestroy can clear its endless rotation; it stays null if the
     * screen is destroyed before initData runs.
     */
    private ImageView mIvMedalBack;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ohnor_medal;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String img = getIntent().getStringExtra("img");
        String name = getIntent().getStringExtra("name");
        String desc = getIntent().getStringExtra("desc");

        mIvMedalBack = findViewById(R.id.ivMedalBack);
        ImageView ivMedalClose = findViewById(R.id.ivMedalClose);
        ImageView ivMedalImg = findViewById(R.id.ivMedalImg);
        TextView tvMedalName = findViewById(R.id.tvMedalName);
        TextView tvMedalDesc = findViewById(R.id.tvMedalDesc);

        // An empty or missing URL leaves the layout's own picture in place instead of handing
        // Glide nothing. Name and desc go to setText as they come, so a missing extra shows empty
        // text.
        if (!TextUtils.isEmpty(img)) {
            GlideUtil.loadCenterImage(ivMedalImg, img);
        }
        tvMedalName.setText(name);
        tvMedalDesc.setText(desc);
        ivMedalClose.setOnClickListener(v -> finish());

        // One full turn about the view's centre (half its own width and height) every 8000 ms,
        // repeated forever. The linear interpolator keeps the speed even; the default would ease
        // in and out on every turn.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(8000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        mIvMedalBack.startAnimation(rotate);
    }

    @Override
    protected void onDestroy() {
        // Guards against a destroy that comes before initData. Clearing stops the endless
        // animation before the view goes away.
        if (mIvMedalBack != null) {
            mIvMedalBack.clearAnimation();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void killMyself() {
        finish();
    }
}
