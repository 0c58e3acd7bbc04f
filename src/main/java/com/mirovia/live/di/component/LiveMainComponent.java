/*
 * Dagger component scoped to a fragment that injects four live-room fragments. It takes its shared
 * dependencies from AppComponent and its bindings from LiveMainModule. The builder needs the
 * contract view and the AppComponent before build.
 */
package com.mirovia.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.mirovia.live.di.module.LiveMainModule;
import com.mirovia.live.mvp.contract.LiveMainContract;
import com.mirovia.live.mvp.ui.fragment.GiftV2Fragment;
import com.mirovia.live.mvp.ui.fragment.LiveMainFragment;
import com.mirovia.live.mvp.ui.fragment.LiveRoomListFragment;
import com.mirovia.live.mvp.ui.fragment.LiveSquareFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = LiveMainModule.class)
public interface LiveMainComponent {

    void inject(LiveMainFragment fragment);
    void inject(LiveSquareFragment fragment);
    void inject(LiveRoomListFragment fragment);
    void inject(GiftV2Fragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view instance directly into the graph, so module providers and
         * injected fields can ask for LiveMainContract.View.
         */
        @BindsInstance
        Builder view(LiveMainContract.View view);

        /**
         * Dagger's build throws if this dependency or the bound view was not supplied.
         */
        Builder appComponent(AppComponent appComponent);

        LiveMainComponent build();
    }
}
