/*
 * Dagger component for the group screens at activity scope. It draws shared dependencies from
 * AppComponent and this feature's bindings from GroupModule, and exposes one inject method per
 * activity or dialog fragment that receives fields from it. Each built instance is tied to the
 * single GroupContract.View passed to its builder, so a screen builds its own component before
 * injecting itself.
 */
package com.mirovia.chat.group.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mirovia.chat.group.di.module.GroupModule;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.ui.activity.ChatRoomMembersActivity;
import com.mirovia.chat.group.mvp.ui.activity.ForbiddenRosterActivity;
import com.mirovia.chat.group.mvp.ui.activity.FreeGroupActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupAppointActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupCreateActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupEditInfoActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupIconRuleActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupIconUploadActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupInfoActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupMembersActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupMembersAppointActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupMembersManageActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupMembersSearchActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupRankingActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupVerifyApplyActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupVestActivity;
import com.mirovia.chat.group.mvp.ui.activity.MainActivity;
import com.mirovia.chat.group.mvp.ui.popup.GroupJoinFragmentDialog;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope makes scoped bindings single per built component instance, not per app.
 * AppComponent must expose anything that GroupModule's bindings need and that is not bound here.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = GroupModule.class)
public interface GroupComponent {

    void inject(GroupCreateActivity activity);

    void inject(GroupEditInfoActivity activity);

    void inject(GroupInfoActivity activity);

    void inject(GroupMembersActivity activity);

    void inject(GroupVestActivity activity);

    void inject(GroupAppointActivity activity);

    void inject(GroupMembersAppointActivity activity);

    void inject(GroupMembersManageActivity activity);

    void inject(ChatRoomMembersActivity activity);

    void inject(ForbiddenRosterActivity activity);

    void inject(MainActivity activity);

    void inject(GroupVerifyApplyActivity activity);

    void inject(GroupMembersSearchActivity activity);

    void inject(GroupRankingActivity activity);

    void inject(GroupIconRuleActivity activity);

    void inject(GroupIconUploadActivity activity);

    /**
     * GroupJoinFragmentDialog is the only fragment injected by this activity-scoped component, so
     * it also has to supply a GroupContract.View when building it.
     */
    void inject(GroupJoinFragmentDialog fragment);

    void inject(FreeGroupActivity activity);

    /**
     * Dagger generates this builder. Both view and appComponent must be set before build, or the
     * generated build throws instead of returning a component.
     */
    @Component.Builder
    interface Builder {
        /**
         * BindsInstance puts the given view into the graph as GroupContract.View, so any binding
         * in the component can take it as a dependency.
         */
        @BindsInstance
        Builder view(GroupContract.View view);

        Builder appComponent(AppComponent appComponent);

        GroupComponent build();
    }
}
