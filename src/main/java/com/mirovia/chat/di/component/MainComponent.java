/*
 * Wires the main, sign, web and splash activities and the web pop fragment into one
 * activity-scoped Dagger graph that extends AppComponent; each inject call fills its target's
 * @Inject members, using MainModule's Model binding and the view given to the builder.
 */
package com.mirovia.chat.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mirovia.chat.di.module.MainModule;
import com.mirovia.chat.mvp.contract.MainContract;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.chat.mvp.ui.activity.SignActivity;
import com.mirovia.chat.mvp.ui.activity.SplashActivity;
import com.mirovia.chat.mvp.ui.activity.WebActivity;
import com.mirovia.chat.mvp.ui.fragment.WebPopFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {

    void inject(MainActivity activity);

    void inject(SignActivity activity);

    void inject(WebActivity activity);

    void inject(WebPopFragment activity);

    void inject(SplashActivity activity);

    /**
     * Dagger's generated build() throws unless both view and appComponent were set first.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
