/*
 * Dagger component that wires the index fragments and the gift dialog fragment. It takes app-wide
 * bindings from the shared AppComponent and the Model binding from IndexModule, and it receives
 * the screen's IndexContract.View at build time. Each inject method then fills that fragment's
 * @Inject members within one ActivityScope.
 */
package com.mirovia.chat.index.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mirovia.chat.index.di.module.IndexModule;
import com.mirovia.chat.index.mvp.contract.IndexContract;
import com.mirovia.chat.index.mvp.ui.fragment.ClipGiftDialogFragment;
import com.mirovia.chat.index.mvp.ui.fragment.IndexContentFragment;
import com.mirovia.chat.index.mvp.ui.fragment.IndexDatingFragment;
import com.mirovia.chat.index.mvp.ui.fragment.IndexFragment;
import com.mirovia.chat.index.mvp.ui.fragment.IndexUserNearFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 这是一个注入器，也是 Dagger2 的核心，它被注解标示，
 * Dagger2 可以通过这类的接口，获得各个被注入对象所依赖对象的实例
 */
@ActivityScope
@Component(modules = IndexModule.class, dependencies = AppComponent.class)
public interface IndexComponent {

    /**
     * Each overload serves exactly one fragment type, so a new fragment needs its own overload
     * here before it can be injected.
     */
    void inject(IndexFragment fragment);
    void inject(IndexContentFragment fragment);
    void inject(IndexDatingFragment fragment);
    void inject(IndexUserNearFragment fragment);
    void inject(ClipGiftDialogFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * build() fails unless both view(...) and appComponent(...) were called first, because
         * neither input is optional.
         */
        @BindsInstance
        Builder view(IndexContract.View view);

        IndexComponent build();

        Builder appComponent(AppComponent appComponent);

    }
}
