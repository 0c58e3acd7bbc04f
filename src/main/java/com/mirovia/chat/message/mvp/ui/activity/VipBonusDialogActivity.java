/*
 * Shows a VIP bonus popup built from the JSON in the "object" extra and closes at once when that
 * JSON cannot be parsed. The bean sets the texts, the coloured round backgrounds, up to three
 * pictures, and either a sign-in reward grid or a row of package columns. The scrolling notice
 * line flips only while the screen is resumed and visible. The main button routes to the bean's
 * action, when there is one, and always closes the popup.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.model.entity.VipMealSignBean;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.mirovia.chat.message.mvp.ui.adapter.VipBonusAdapte;
import com.mirovia.chat.message.mvp.ui.adapter.VipBulletinViewAdapter;

import java.util.ArrayList;

import me.bakumon.library.view.BulletinView;

/**
 * VIP bonus popup ("/message/vip_bonus_dialog", extra "object": the JSON of the IM custom message
 * 1419, a {@link VipMealSignBean}): the title and subtitle, the daily sign-in rewards (today
 * highlighted) or the package contents, a scrolling line of notices and a button that opens the
 * popup's action (a native action code with its parameter). It injects nothing.
 */
public class VipBonusDialogActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Kept as a field so onResume and onPause can start and stop its flipping.
     */
    private BulletinView mBulletinView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vip_bonus_dialog;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Gson returns null for a missing extra and throws on malformed JSON; both cases end in
        // finish() below.
        VipMealSignBean bean = null;
        try {
            bean = new Gson().fromJson(getIntent().getStringExtra("object"), VipMealSignBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) {
            finish();
            return;
        }
        // Touching outside does not close the popup; only the close icon or the action button
        // does.
        setFinishOnTouchOutside(false);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());

        TextView tvTitleStart = findViewById(R.id.tv_title_start);
        TextView tvSubTitle = findViewById(R.id.tv_sub_title);
        TextView tvDesc = findViewById(R.id.tv_desc);
        TextView tvFreeChat = findViewById(R.id.tv_free_chat);
        tvTitleStart.setText(bean.getTitle());
        tvSubTitle.setText(bean.getSubTitle());
        setRoundBackground(tvSubTitle, bean.getSubTitleBackColor());
        // The description, end block and animation are hidden on every popup; no part of the bean
        // turns them back on.
        tvDesc.setVisibility(View.GONE);
        findViewById(R.id.cl_end).setVisibility(View.GONE);
        findViewById(R.id.lottie_bt).setVisibility(View.GONE);

        // Pictures of the popup: background, then the start and end decorations.
        if (bean.getUrls() != null) {
            // The urls are matched to the views by index. Two urls fill the background and the
            // start picture and leave the end picture untouched; urls after the third are ignored.
            int[] targets = {R.id.iv_bg, R.id.iv_start, R.id.iv_end};
            for (int i = 0; i < targets.length && i < bean.getUrls().size(); i++) {
                GlideUtil.load((ImageView) findViewById(targets[i]), bean.getUrls().get(i));
            }
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        LinearLayout llIv = findViewById(R.id.ll_iv);
        if (bean.getSignUrlLists() != null && !bean.getSignUrlLists().isEmpty()) {
            // The span count is the item count capped at 7. Five rewards give one row of 5
            // columns; ten rewards give 7 columns, with 7 items in the first row and 3 in the
            // second.
            recyclerView.setLayoutManager(new GridLayoutManager(this, Math.min(7, bean.getSignUrlLists().size())));
            // The adapter gets its own copy of the bean's list.
            recyclerView.setAdapter(new VipBonusAdapte(new ArrayList<>(bean.getSignUrlLists())));
            // The reward grid and the package row are exclusive: whichever one is shown, the other
            // is hidden.
            llIv.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            showMeals(llIv, bean);
        }

        mBulletinView = findViewById(R.id.bulletinview);
        // With no notices the view is hidden, and onResume's visibility check then keeps it from
        // flipping.
        if (bean.getTipsMsg() != null && !bean.getTipsMsg().isEmpty()) {
            mBulletinView.setAdapter(new VipBulletinViewAdapter(this, bean.getTipsMsg()));
        } else {
            mBulletinView.setVisibility(View.GONE);
        }

        tvFreeChat.setText(bean.getBtnTitle());
        setRoundBackground(tvFreeChat, bean.getBtnTitleBackColor());
        // Copied into finals for the click listener. An empty action makes the button only close
        // the popup.
        final String action = bean.getAction();
        final String actionParameter = bean.getActionParameter();
        tvFreeChat.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (!TextUtils.isEmpty(action)) {
                    RouteUtils.jumpToNativeActivity(VipBonusDialogActivity.this, action, actionParameter, "VipBonus");
                }
                finish();
            }
        });
    }

    /**
     * One column per package item: its picture, count and description.
     */
    private void showMeals(LinearLayout container, VipMealSignBean bean) {
        // A null list hides the row. An empty list leaves the row visible with no columns.
        if (bean.getMealUrlList() == null) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setOrientation(LinearLayout.HORIZONTAL);
        // Each item's picture is a 48 dp square.
        int size = ArmsUtils.dip2px(this, 48);
        for (VipMealSignBean.MealUrlList meal : bean.getMealUrlList()) {
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView image = new ImageView(this);
            GlideUtil.load(image, meal.getUrl());
            column.addView(image, new LinearLayout.LayoutParams(size, size));
            TextView text = new TextView(this);
            text.setTextColor(Color.parseColor("#333333"));
            text.setTextSize(12);
            text.setGravity(Gravity.CENTER);
            // Reads as the description alone, or as the description followed by " x" and the count
            // when there is a count. A description "Gold" with a count "3" gives "Gold x3".
            text.setText(TextUtils.isEmpty(meal.getNums()) ? meal.getDesc() : meal.getDesc() + " x" + meal.getNums());
            column.addView(text);
            // Zero width with weight 1 gives every column an equal share of the row, whatever the
            // number of items.
            container.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void setRoundBackground(View view, String color) {
        // A missing colour keeps the background from the layout.
        if (TextUtils.isEmpty(color)) {
            return;
        }
        try {
            GradientDrawable drawable = new GradientDrawable();
            // parseColor throws IllegalArgumentException on a colour it cannot read; the catch
            // below then keeps the layout's background.
            drawable.setColor(Color.parseColor(color));
            // The 20 dp radius rounds the corners of the coloured background.
            drawable.setCornerRadius(ArmsUtils.dip2px(this, 20));
            view.setBackground(drawable);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts only a visible bulletin, so an empty notice list never flips.
        if (mBulletinView != null && mBulletinView.getVisibility() == View.VISIBLE) {
            mBulletinView.startFlipping();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping is done without a visibility check and covers both cases.
        if (mBulletinView != null) {
            mBulletinView.stopFlipping();
        }
    }

    /**
     * Nothing is loaded here, so there is no loading state to show or hide.
     */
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
