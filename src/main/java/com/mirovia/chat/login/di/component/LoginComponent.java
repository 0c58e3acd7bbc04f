/*
 * Dagger component for the login screens. Its Builder takes the AppComponent and the screen itself
 * as LoginContract.View, and LoginModule supplies the Model. Each screen calls its own inject
 * overload to receive its presenter. It is ActivityScope, like LoginModel, so a scoped object is
 * shared only within one built component.
 */
package com.mirovia.chat.login.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mirovia.chat.login.di.module.LoginModule;
import com.mirovia.chat.login.mvp.contract.LoginContract;
import com.mirovia.chat.login.mvp.ui.activity.AuthResultActivity;
import com.mirovia.chat.login.mvp.ui.activity.CompleteInfoActivity;
import com.mirovia.chat.login.mvp.ui.activity.CountryCodeActivity;
import com.mirovia.chat.login.mvp.ui.activity.DeveloperSettingActivity;
import com.mirovia.chat.login.mvp.ui.activity.ForgetPasswordActivity;
import com.mirovia.chat.login.mvp.ui.activity.GirlAuthNameIdActivity;
import com.mirovia.chat.login.mvp.ui.activity.GirlAuthPhoneActivity;
import com.mirovia.chat.login.mvp.ui.activity.GirlUpLoadAvatorActivity;
import com.mirovia.chat.login.mvp.ui.activity.LoginActivity;
import com.mirovia.chat.login.mvp.ui.activity.MobileBindActivity;
import com.mirovia.chat.login.mvp.ui.activity.MobileLoginActivity;
import com.mirovia.chat.login.mvp.ui.activity.SetNewPasswordActivity;
import com.mirovia.chat.login.mvp.ui.activity.SetPasswordActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Dagger component of the login screens (Dagger writes DaggerLoginComponent from it): injects
 * each screen's LoginPresenter, built on the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {

    /**
     * One inject overload per login screen, because Dagger matches members injection on the
     * exact declared type.
     */
    void inject(LoginActivity activity);

    void inject(MobileLoginActivity activity);

    void inject(ForgetPasswordActivity activity);

    void inject(SetPasswordActivity activity);

    void inject(SetNewPasswordActivity activity);

    void inject(CompleteInfoActivity activity);

    void inject(CountryCodeActivity activity);

    void inject(MobileBindActivity activity);

    void inject(DeveloperSettingActivity activity);

    void inject(GirlAuthNameIdActivity activity);

    void inject(GirlAuthPhoneActivity activity);

    void inject(GirlUpLoadAvatorActivity activity);

    void inject(AuthResultActivity activity);

    /**
     * Both builder calls are needed before build(): Dagger's build() throws if either the
     * AppComponent or the view is missing.
     */
    @Component.Builder
    interface Builder {
        /**
         * Binds the calling screen as the view the presenter talks to.
         */
        @BindsInstance
        Builder view(LoginContract.View view);

        /**
         * Supplies the app-wide graph this component depends on.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Each call builds a new graph, so two screens never share ActivityScope objects.
         */
        LoginComponent build();
    }
}
