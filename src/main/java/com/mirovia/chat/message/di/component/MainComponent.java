/*
 * A Dagger component that injects fields into the message screens' fragments and one dialog, using
 * bindings from MainModule and whatever AppComponent exposes. It is fragment-scoped, so each
 * scoped object is created once per built component. A caller builds it through Builder, supplying
 * the MainContract.View and the AppComponent, then calls the inject overload for its own type
 * before using any injected field.
 */
package com.mirovia.chat.message.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.mirovia.chat.message.di.module.MainModule;
import com.mirovia.chat.message.mvp.contract.MainContract;
import com.mirovia.chat.message.mvp.ui.fragment.CallRecordsFragment;
import com.mirovia.chat.message.mvp.ui.fragment.ChatRewardsDialog;
import com.mirovia.chat.message.mvp.ui.fragment.FriendsFragment;
import com.mirovia.chat.message.mvp.ui.fragment.GiftInputV2Fragment;
import com.mirovia.chat.message.mvp.ui.fragment.IntimateFragment;
import com.mirovia.chat.message.mvp.ui.fragment.MessageTopFrgment;
import com.mirovia.chat.message.mvp.ui.fragment.TableMessageFragment;
import com.mirovia.chat.message.mvp.ui.fragment.V2MessageFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {

    void inject(V2MessageFragment fragment);
    void inject(TableMessageFragment fragment);
    void inject(MessageTopFrgment fragment);
    void inject(GiftInputV2Fragment fragment);
    void inject(ChatRewardsDialog dialog);
    void inject(FriendsFragment fragment);
    void inject(CallRecordsFragment fragment);
    void inject(IntimateFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view instance directly into the graph. Dagger rejects null here because
         * the parameter is not marked nullable.
         */
        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent was never set.
         */
        MainComponent build();
    }
}
