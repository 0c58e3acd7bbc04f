/*
 * Dagger component for the group feature's fragments at fragment scope. It pairs AppComponent
 * dependencies with MainModule bindings and a MainContract.View given at build time, and each
 * inject method fills one fragment's fields.
 */
package com.mirovia.chat.group.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.mirovia.chat.group.di.module.MainModule;
import com.mirovia.chat.group.mvp.contract.MainContract;
import com.mirovia.chat.group.mvp.ui.fragment.ChatRoomMembersFragment;
import com.mirovia.chat.group.mvp.ui.fragment.ForbiddenRosterFragment;
import com.mirovia.chat.group.mvp.ui.fragment.GroupFragment;
import com.mirovia.chat.group.mvp.ui.fragment.GroupHistoryFragment;
import com.mirovia.chat.group.mvp.ui.fragment.GroupHotFragment;
import com.mirovia.chat.group.mvp.ui.fragment.GroupMembersManageFragment;
import com.mirovia.chat.group.mvp.ui.fragment.GroupRankingFragment;
import com.mirovia.chat.group.mvp.ui.fragment.GroupVisitorManageFragment;
import com.mirovia.chat.group.mvp.ui.fragment.PartyFragment;
import com.mirovia.chat.group.mvp.ui.fragment.VisitorFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope keeps scoped bindings single per built component, so each fragment that builds its
 * own component gets its own instances.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {
    void inject(GroupFragment fragment);

    void inject(GroupHotFragment fragment);

    void inject(PartyFragment fragment);

    void inject(VisitorFragment fragment);

    void inject(GroupHistoryFragment fragment);

    void inject(GroupMembersManageFragment fragment);

    void inject(ChatRoomMembersFragment fragment);

    void inject(ForbiddenRosterFragment fragment);

    void inject(GroupVisitorManageFragment fragment);

    void inject(GroupRankingFragment fragment);

    /**
     * If view or appComponent is missing, the generated build fails with an exception rather than
     * producing a partial graph.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
