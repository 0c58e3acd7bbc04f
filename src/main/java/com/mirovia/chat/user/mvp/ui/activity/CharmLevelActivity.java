/*
 * Displays a user's charm level. initData takes user_id from the intent and asks UserInfoPresenter
 * for that user's basic info. When operateSuccess receives a UserCache for OPERATE_BASIC_INFO,
 * showData fills the level labels, the remaining-points text, the rounded avatar and a progress
 * bar. The presenter comes from the Dagger user-info component, and ARouter's injector can fill
 * the @Autowired fields from the same intent extras.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.BigDecimalExtKt;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

/**
 * 我的魅力等级
 */
public class CharmLevelActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    /**
     * Filled by the ARouter injector from the extras of the same names; each keeps its current
     * value when its extra is absent.
     */
    @Autowired(name = "nickname")
    String mNickname;
    @Autowired(name = "user_id")
    String mUserId;
    @Autowired(name = "meili")
    String mMeili;
    @Autowired(name = "meili_remain")
    String mMeiliRemain;

    private ImageView mIvAvatar;
    private TextView mTvLevel;
    private TextView mTvCharmLevel;
    private TextView mTvCharmValue;
    private TextView mTvNextLevelDiff;
    private ProgressBar mProgressBar;
    private TextView mTvCurrentLevel;
    private TextView mTvNextLevel;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_charmlevel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        Intent intent = getIntent();
        // Read straight from the intent rather than from mUserId; a missing extra passes null to
        // loadUserBaseInfo.
        String stringExtra = intent.getStringExtra("user_id");
        if (mPresenter != null) {
            mPresenter.loadUserBaseInfo(stringExtra);
        }
    }

    private void showData(UserCache user) {
        mTvCharmValue.setText(user.getMeili());
        mTvCharmLevel.setText(String.valueOf(user.getMeili_level()));
        // The two labels show the current level and the one after it, e.g. level 3 gives LV3 and
        // LV4.
        mTvCurrentLevel.setText("LV" + user.getMeili_level());
        mTvNextLevel.setText("LV" + (user.getMeili_level() + 1));
        // The string resource is used as a format pattern, with meiliRemain as its only argument.
        mTvNextLevelDiff.setText(String.format(getStringById(R.string.next_level_difference), user.getMeiliRemain()));

        mTvLevel.setText("LV." + user.getMeili_level());
        // The corner radius is 12dp converted to pixels for this device's density.
        GlideUtil.loadRoundImage(user.getAvatar(), mIvAvatar, ArmsUtils.dip2px(this, 12));

        // bigPlus combines the current meili with the remaining amount, and the result becomes the
        // bar's maximum.
        String total = BigDecimalExtKt.bigPlus(user.getMeili(), user.getMeiliRemain());

        try {
            // Both values are parsed as floats and truncated by the int cast, e.g. a total of
            // "249.9" gives a max of 249 and meili "120.5" gives progress 120.
            int max = (int) Float.parseFloat(total);
            mProgressBar.setMax(max);
            int progress = (int) Float.parseFloat(user.getMeili());
            mProgressBar.setProgress(progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView() {
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvLevel = findViewById(R.id.tv_level);
        mTvCharmValue = findViewById(R.id.tv_charm_value);
        mTvCharmLevel = findViewById(R.id.tv_charm_level);
        mProgressBar = findViewById(R.id.progressBar);
        mTvNextLevelDiff = findViewById(R.id.tv_next_level_diff);
        mTvCurrentLevel = findViewById(R.id.tv_current_level);
        mTvNextLevel = findViewById(R.id.tv_next_level);

        initToolbar(true, getStringById(R.string.my_charm_level));

    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message before the base class shows it.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void operateSuccess(int operate_type, Object object) {
        // Only a UserCache with OPERATE_BASIC_INFO updates the screen; other results are ignored.
        if (object instanceof UserCache) {
            if (operate_type == UserInfoPresenter.OPERATE_BASIC_INFO) {
                showData((UserCache) object);
            }
        }
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public String getStringById(int stringRes) {
        return super.getStringById(stringRes);
    }
}
