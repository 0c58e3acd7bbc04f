/*
 * Settings screen that lets the user choose the app language from four options. Each option stores
 * its LanguageType code in the language field and calls changeLanguage. That method saves the code
 * in shared preferences under "language", closes every activity AppManager tracks, and opens the
 * main screen. The presenter is injected, but this screen handles no operation result, so
 * operateSuccess is empty.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.LanguageType;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.SPHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

public class LanguageActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {


    private OptionView optionChinese;
    private OptionView optionEnglish;
    private OptionView optionIndonesia;
    private OptionView optionArabic;
    /**
     * Last chosen language code; null until an option is tapped. changeLanguage reads its
     * parameter, not this field.
     */
    private String language = null;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_language;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The toolbar reuses the setting_privacy string as its title.
        initToolbar(true, getStringById(R.string.setting_privacy));
        initView();

    }

    private void initView() {
        optionChinese = findViewById(R.id.option_chinese);
        optionEnglish = findViewById(R.id.option_english);
        optionIndonesia = findViewById(R.id.option_indonesia);
        optionArabic = findViewById(R.id.option_arabic);

        // Each option follows the same steps with a different LanguageType, so a new language
        // needs one more view in activity_language and one more listener of this shape.
        optionChinese.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                language = LanguageType.CHINESE.getLanguage();
                changeLanguage(language);
            }
        });
        optionEnglish.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                language = LanguageType.ENGLISH.getLanguage();
                changeLanguage(language);
            }
        });
        optionIndonesia.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                language = LanguageType.INDONESIA.getLanguage();
                changeLanguage(language);
            }
        });
        optionArabic.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                language = LanguageType.ARABIC.getLanguage();
                changeLanguage(language);
            }
        });
    }

    /**
     * The code is saved before the activity stack is cleared, so it is stored before the main
     * screen opens. The main screen is opened with argument 0 through this context after killAll.
     */
    private void changeLanguage(String language) {
        SPHelper.setStringSF(this, "language", language);
        AppManager.getAppManager().killAll();
        RouterHelper.jumpMainActivity(this, 0);
    }

    /**
     * No presenter call is made from this screen, so there is no result to handle.
     */
    @Override
    public void operateSuccess(int operate_type, Object obj) {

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
    public void showMessage(@NonNull String message) {
        // Null messages are rejected before the base class shows them.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }
}
