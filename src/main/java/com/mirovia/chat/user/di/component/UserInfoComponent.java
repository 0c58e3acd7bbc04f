/*
 * Declares the Dagger graph shared by the user module's screens. A caller binds its own
 * UserInfoContract.View and the app's AppComponent in the Builder, calls build(), then calls the
 * inject overload that matches its concrete class. Dagger chooses the overload by the argument's
 * static type and injects the members of that type and its supertypes. A subclass of a listed
 * screen therefore gets only the fields declared up to the listed type. Each built instance holds
 * its own activity-scoped objects; only what AppComponent exposes is app-wide.
 */
package com.mirovia.chat.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mirovia.chat.user.di.module.UserInfoModule;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.ui.activity.AccountAndSafeActivity;
import com.mirovia.chat.user.mvp.ui.activity.AlbumActivity;
import com.mirovia.chat.user.mvp.ui.activity.AuthTipsActivity;
import com.mirovia.chat.user.mvp.ui.activity.CashWithdrawalActivity;
import com.mirovia.chat.user.mvp.ui.activity.CharmLevelActivity;
import com.mirovia.chat.user.mvp.ui.activity.FirstRechargeActivity;
import com.mirovia.chat.user.mvp.ui.activity.GoldDetailsActivity;
import com.mirovia.chat.user.mvp.ui.activity.GoldRechargeActivity;
import com.mirovia.chat.user.mvp.ui.activity.IntegralDetailActivity;
import com.mirovia.chat.user.mvp.ui.activity.LongTextEditActivity;
import com.mirovia.chat.user.mvp.ui.activity.MyAuthActivity;
import com.mirovia.chat.user.mvp.ui.activity.MyIncomeActivity;
import com.mirovia.chat.user.mvp.ui.activity.MyPhotoAlbumActivity;
import com.mirovia.chat.user.mvp.ui.activity.MyTrendsActivity;
import com.mirovia.chat.user.mvp.ui.activity.MyVisitorActivity;
import com.mirovia.chat.user.mvp.ui.activity.PayResultActivity;
import com.mirovia.chat.user.mvp.ui.activity.RichLevelActivity;
import com.mirovia.chat.user.mvp.ui.activity.SelectPayActivity;
import com.mirovia.chat.user.mvp.ui.activity.SimpleInfoEditActivity;
import com.mirovia.chat.user.mvp.ui.activity.SubmitRealNameAuthActivity;
import com.mirovia.chat.user.mvp.ui.activity.SubmitRealPeopleActivity;
import com.mirovia.chat.user.mvp.ui.activity.UserDetailActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.ChoiceLabelActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.ChoiceProfessionActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.EditBasicInfoActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.EditPersonalProfileActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.EditUserMoreActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.EditUserProfileActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.GiftDisplayActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.HobbyActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.LabelActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.TemporarySetActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.AboutActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.BlacklistActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.ChargeActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.ChildModeActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.CloseChildModeActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.FeedbackActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.LanguageActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.MessageNotifyActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.PermissionSetActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.PrivacyActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.SettingActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.SettingPasswordActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.VerifyPasswordActivity;
import com.mirovia.chat.user.mvp.ui.popup.CompleteInfoTipsPop;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injector of the user module's activities and dialogs that use UserInfoPresenter (profile, wallet,
 * album, verification and settings screens). Dagger generates DaggerUserInfoComponent from it.
 */
@ActivityScope
@Component(modules = UserInfoModule.class, dependencies = AppComponent.class)
public interface UserInfoComponent {

    /**
     * Each overload takes one concrete type, and Dagger generates one members injector per listed
     * type. A new screen that needs this graph needs its own overload here.
     */
    void inject(AccountAndSafeActivity activity);

    void inject(AlbumActivity activity);

    void inject(AuthTipsActivity activity);

    void inject(CashWithdrawalActivity activity);

    void inject(CharmLevelActivity activity);

    void inject(FirstRechargeActivity activity);

    void inject(GoldDetailsActivity activity);

    void inject(GoldRechargeActivity activity);

    void inject(IntegralDetailActivity activity);

    void inject(LongTextEditActivity activity);

    void inject(MyAuthActivity activity);

    void inject(MyIncomeActivity activity);

    void inject(MyPhotoAlbumActivity activity);

    void inject(MyTrendsActivity activity);

    void inject(MyVisitorActivity activity);

    void inject(PayResultActivity activity);

    void inject(RichLevelActivity activity);

    void inject(SelectPayActivity activity);

    void inject(SimpleInfoEditActivity activity);

    void inject(SubmitRealNameAuthActivity activity);

    void inject(SubmitRealPeopleActivity activity);

    void inject(UserDetailActivity activity);

    void inject(ChoiceLabelActivity activity);

    void inject(ChoiceProfessionActivity activity);

    void inject(EditBasicInfoActivity activity);

    void inject(EditPersonalProfileActivity activity);

    void inject(EditUserMoreActivity activity);

    void inject(EditUserProfileActivity activity);

    void inject(GiftDisplayActivity activity);

    void inject(HobbyActivity activity);

    void inject(LabelActivity activity);

    void inject(TemporarySetActivity activity);

    void inject(AboutActivity activity);

    void inject(BlacklistActivity activity);

    void inject(ChargeActivity activity);

    void inject(ChildModeActivity activity);

    void inject(CloseChildModeActivity activity);

    void inject(FeedbackActivity activity);

    void inject(LanguageActivity activity);

    void inject(MessageNotifyActivity activity);

    void inject(PermissionSetActivity activity);

    void inject(PrivacyActivity activity);

    void inject(SettingActivity activity);

    void inject(SettingPasswordActivity activity);

    void inject(VerifyPasswordActivity activity);

    /**
     * A popup rather than an activity, injected through the same graph, so it receives objects
     * built against whichever View the builder was given.
     */
    void inject(CompleteInfoTipsPop fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the calling screen as the View for everything in this graph; it is required, so
         * build() fails if it is missing.
         */
        @BindsInstance
        Builder view(UserInfoContract.View view);

        /**
         * Supplies the app-wide dependencies that this graph's objects draw on; also required
         * before build().
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Returns a new component on each call, so two built instances never share their scoped
         * objects.
         */
        UserInfoComponent build();
    }
}
