/*
 * An activity-scoped Dagger component for the message module's activities, plus one popup dialog,
 * built from MessageModule and the AppComponent dependency. Builder takes the MessageContract.View
 * as a bound instance, along with the AppComponent. build then returns a component whose scoped
 * objects live exactly as long as that component instance. Each screen calls the inject overload
 * for its own type, which writes its @Inject members; those members are unset until that call
 * returns.
 */
package com.mirovia.chat.message.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mirovia.chat.message.di.module.MessageModule;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.ui.activity.AirdropDetailActivity;
import com.mirovia.chat.message.mvp.ui.activity.CardiacSuccessActivity;
import com.mirovia.chat.message.mvp.ui.activity.ChatC2CActivity;
import com.mirovia.chat.message.mvp.ui.activity.ChatGroupActivity;
import com.mirovia.chat.message.mvp.ui.activity.ChatHistoryActivity;
import com.mirovia.chat.message.mvp.ui.activity.ChatTemporaryGroupActivity;
import com.mirovia.chat.message.mvp.ui.activity.CommonGiveDialogActivity;
import com.mirovia.chat.message.mvp.ui.activity.CommonWarningDialogActivity;
import com.mirovia.chat.message.mvp.ui.activity.CommonWithImageDialogActivity;
import com.mirovia.chat.message.mvp.ui.activity.EditGreetingActivity;
import com.mirovia.chat.message.mvp.ui.activity.FreeGoldLimitDialogActivity;
import com.mirovia.chat.message.mvp.ui.activity.GoldPigRedPacketDetailActivity;
import com.mirovia.chat.message.mvp.ui.activity.GroupPrivateMessageActivity;
import com.mirovia.chat.message.mvp.ui.activity.HighQualityGirlDialogActivity;
import com.mirovia.chat.message.mvp.ui.activity.JoinGroupInviteDialogActivity;
import com.mirovia.chat.message.mvp.ui.activity.LogoutDialogActivity;
import com.mirovia.chat.message.mvp.ui.activity.MainActivity;
import com.mirovia.chat.message.mvp.ui.activity.MatchingConversationActivity;
import com.mirovia.chat.message.mvp.ui.activity.MessageSettingActivity;
import com.mirovia.chat.message.mvp.ui.activity.NewPersonActivity;
import com.mirovia.chat.message.mvp.ui.activity.PrestigeActivity;
import com.mirovia.chat.message.mvp.ui.activity.QuickReplyActivity;
import com.mirovia.chat.message.mvp.ui.activity.RechargeRedPacketActivity;
import com.mirovia.chat.message.mvp.ui.activity.RedDialogActivity;
import com.mirovia.chat.message.mvp.ui.activity.RedPacketActivity;
import com.mirovia.chat.message.mvp.ui.activity.RedPacketDetailActivity;
import com.mirovia.chat.message.mvp.ui.activity.StampActivity;
import com.mirovia.chat.message.mvp.ui.activity.TemporaryJoinActivity;
import com.mirovia.chat.message.mvp.ui.activity.UnansweredConversationActivity;
import com.mirovia.chat.message.mvp.ui.activity.VoiceMatchActivity;
import com.mirovia.chat.message.mvp.ui.activity.VoiceMatchAnswerActivity;
import com.mirovia.chat.message.mvp.ui.activity.VoiceMatchDialogActivity;
import com.mirovia.chat.message.mvp.ui.activity.VoiceMatchPopupActivity;
import com.mirovia.chat.message.mvp.ui.activity.VoiceMatchSuccessActivity;
import com.mirovia.chat.message.mvp.ui.activity.voicematch.VoiceWaitingActivity;
import com.mirovia.chat.message.mvp.ui.popup.GroupJoinRedPackageDialog;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Dagger rejects the graph if any binding in MessageModule carries a scope other than
 * ActivityScope.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageModule.class)
public interface MessageComponent {

    void inject(MainActivity activity);

    void inject(TemporaryJoinActivity activity);

    void inject(ChatGroupActivity activity);

    void inject(ChatC2CActivity activity);

    void inject(MatchingConversationActivity activity);

    void inject(VoiceMatchActivity activity);

    /**
     * This activity lives in a subpackage, but it is injected the same way; package placement has
     * no effect on the graph.
     */
    void inject(VoiceWaitingActivity activity);

    void inject(VoiceMatchSuccessActivity activity);

    void inject(QuickReplyActivity activity);

    void inject(RechargeRedPacketActivity activity);

    void inject(RedPacketActivity activity);

    void inject(FreeGoldLimitDialogActivity activity);

    void inject(LogoutDialogActivity activity);

    void inject(ChatTemporaryGroupActivity activity);

    void inject(PrestigeActivity activity);

    void inject(JoinGroupInviteDialogActivity activity);

    void inject(EditGreetingActivity activity);

    void inject(StampActivity activity);

    void inject(CommonWithImageDialogActivity activity);

    void inject(GoldPigRedPacketDetailActivity activity);

    void inject(ChatHistoryActivity activity);

    void inject(RedPacketDetailActivity activity);

    void inject(VoiceMatchPopupActivity activity);

    void inject(NewPersonActivity activity);

    void inject(GroupPrivateMessageActivity activity);

    void inject(UnansweredConversationActivity activity);

    void inject(MessageSettingActivity activity);

    /**
     * Injection depends only on the declared parameter type, so GroupJoinRedPackageDialog receives
     * members exactly like the activities around it.
     */
    void inject(GroupJoinRedPackageDialog activity);

    void inject(VoiceMatchAnswerActivity activity);

    void inject(VoiceMatchDialogActivity activity);

    void inject(RedDialogActivity activity);

    void inject(AirdropDetailActivity activity);

    void inject(HighQualityGirlDialogActivity activity);

    void inject(CommonGiveDialogActivity activity);

    void inject(CommonWarningDialogActivity activity);

    void inject(CardiacSuccessActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MessageContract.View view);

        /**
         * A required dependency. Only the objects AppComponent exposes through its own provision
         * methods are visible to this graph.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if either setter was skipped. Each build returns a new
         * component with its own activity-scoped instances, so two screens built separately never
         * share scoped objects.
         */
        MessageComponent build();
    }
}
