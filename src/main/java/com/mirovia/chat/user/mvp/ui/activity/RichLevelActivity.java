/*
 * Shows a user's wealth level, the wealth value and the progress toward the next level. initData
 * shows the "tuhao" extra at once if there is one, keeps the "tuhao_remain" extra, then asks the
 * presenter for the user's base info. operateSuccess passes an OPERATE_BASIC_INFO result holding a
 * UserCache to showData, which overwrites the value and fills the level labels and the progress
 * bar.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import java.math.BigDecimal;

/**
 * 我的财富等级: the wealth (tuhao) level of a user with its value and how much is missing to the
 * next level; the companion of CharmLevelActivity. The remainder to the next level comes from the
 * "tuhao_remain" extra.
 */
public class RichLevelActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    /**
     * Remainder to the next level as text from the intent. It is read in initData and used only in
     * showData, so it does not change when the server answers.
     */
    private String mTuhaoRemain;
    private ImageView mIvAvatar;
    private TextView mTvLevel;
    private TextView mTvRichLevel;
    private TextView mTvRichValue;
    private TextView mTvNextLevelDiff;
    private ProgressBar mProgressBar;
    private TextView mTvCurrentLevel;
    private TextView mTvNextLevel;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_tofflevel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getString(R.string.my_wealth_level));
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvLevel = findViewById(R.id.tv_level);
        mTvRichLevel = findViewById(R.id.tv_rich_level);
        mTvRichValue = findViewById(R.id.tv_rich_value);
        mTvNextLevelDiff = findViewById(R.id.next_level_diff);
        mProgressBar = findViewById(R.id.progressBar);
        mTvCurrentLevel = findViewById(R.id.tv_current_level);
        mTvNextLevel = findViewById(R.id.tv_next_level);

        mTuhaoRemain = getIntent().getStringExtra("tuhao_remain");
        String tuhao = getIntent().getStringExtra("tuhao");
        // Gives an immediate value before the network answer; showData replaces it later.
        if (!TextUtils.isEmpty(tuhao)) {
            mTvRichValue.setText(tuhao);
        }
        // Without an injected presenter nothing loads, and the screen keeps only the intent's
        // value.
        if (mPresenter != null) {
            mPresenter.loadUserBaseInfo(getIntent().getStringExtra("user_id"));
        }
    }

    private void showData(UserCache user) {
        int level = user.getTuhaov_level();
        // A null or empty value becomes "0", so the label shows a number and the BigDecimal parse
        // below gets valid input.
        String value = TextUtils.isEmpty(user.getTuhaov()) ? "0" : user.getTuhaov();
        String remain = TextUtils.isEmpty(mTuhaoRemain) ? "0" : mTuhaoRemain;
        mTvRichValue.setText(value);
        mTvRichLevel.setText(String.valueOf(level));
        mTvLevel.setText("LV." + level);
        mTvCurrentLevel.setText("LV" + level);
        // The next level is always the current level plus one, e.g. LV5 leads to LV6.
        mTvNextLevel.setText("LV" + (level + 1));
        mTvNextLevelDiff.setText(String.format(getString(R.string.next_level_difference), remain));
        GlideUtil.loadRoundImage(user.getAvatar(), mIvAvatar, ArmsUtils.dip2px(this, 12));
        // The bar runs from 0 to the value plus the remainder; bad numbers leave it unchanged.
        try {
            BigDecimal current = new BigDecimal(value);
            // For example, value "1200" and remainder "300" give a max of 1500 and a progress of
            // 1200, a bar 80% full. intValue drops any fraction.
            mProgressBar.setMax(current.add(new BigDecimal(remain)).intValue());
            mProgressBar.setProgress(current.intValue());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object object) {
        // Results of other operations, or results without a UserCache, are ignored.
        if (operate_type == UserInfoPresenter.OPERATE_BASIC_INFO && object instanceof UserCache) {
            showData((UserCache) object);
        }
    }
}
