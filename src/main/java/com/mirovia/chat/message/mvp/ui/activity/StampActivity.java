/*
 * Shows a seal notice built from a Stamp passed in the intent. initData closes at once without
 * one. Otherwise it loads the seal's background and logo with Glide, fills the name and title, and
 * wires both closing controls.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.bean.Stamp;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

/**
 * Stamp notice ("/message/stamp", Parcelable extra "stamp"), started by the IM custom message
 * 1311 when another user puts a seal on the current user: shows the seal's background, logo, name
 * (in its text colour) and the notice title; the button or the close icon dismiss it.
 */
public class StampActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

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
        return R.layout.popup_seal;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Stamp stamp = getIntent().getParcelableExtra("stamp");
        // Without the stamp, the notice closes before any view is touched.
        if (stamp == null) {
            finish();
            return;
        }
        ImageView ivCancel = findViewById(R.id.ivCancel);
        ImageView ivSealBg = findViewById(R.id.ivSealBg);
        ImageView ivSealLogo = findViewById(R.id.ivSealLogo);
        TextView tvSealTitle = findViewById(R.id.tvSealTitle);
        TextView tvSealTime = findViewById(R.id.tvSealTime);
        TextView tvSealPrice = findViewById(R.id.tvSealPrice);
        Button btnSeal = findViewById(R.id.btnSeal);

        // fitCenter scales the background inside the view. RoundedCorners then rounds it with a 10
        // dp radius, converted to pixels for this screen.
        Glide.with(ivSealBg).load(stamp.getBgImg())
                .apply(new RequestOptions().fitCenter().transform(new RoundedCorners(ArmsUtils.dip2px(this, 10))))
                .into(ivSealBg);
        GlideUtil.loadCenterImage(ivSealLogo, stamp.getLogo());
        tvSealTitle.setText(stamp.getSealName());
        // Fake bold draws the name bold whatever typeface the layout sets.
        tvSealTitle.getPaint().setFakeBoldText(true);
        // An empty colour string falls back to white; otherwise the stamp's own colour string is
        // parsed.
        tvSealTitle.setTextColor(Color.parseColor(TextUtils.isEmpty(stamp.getTextColor()) ? "#FFFFFF" : stamp.getTextColor()));
        tvSealTime.setText(stamp.getTitle());
        // The layout's price line is hidden because this notice shows no price.
        tvSealPrice.setVisibility(View.GONE);
        btnSeal.setText(R.string.stamp_confirm);
        // The button and the close icon both just finish; nothing is sent back.
        btnSeal.setOnClickListener(v -> finish());
        ivCancel.setOnClickListener(v -> finish());
    }

    @Override
    public void killMyself() {
        finish();
    }
}
