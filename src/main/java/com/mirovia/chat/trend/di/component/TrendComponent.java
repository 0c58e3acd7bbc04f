/*
 * Declares the fragment-scoped Dagger component that injects four fragments and one dialog
 * fragment. It draws app-wide bindings from AppComponent and, through TrendModule, resolves
 * TrendContract.Model to TrendModel. Its builder needs a TrendContract.View and the AppComponent
 * before build().
 */
package com.mirovia.chat.trend.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.mirovia.chat.trend.di.module.TrendModule;
import com.mirovia.chat.trend.mvp.contract.TrendContract;
import com.mirovia.chat.trend.mvp.ui.fragment.GreatListFragment;
import com.mirovia.chat.trend.mvp.ui.fragment.PhonographFragment;
import com.mirovia.chat.trend.mvp.ui.fragment.TrendContentFragment;
import com.mirovia.chat.trend.mvp.ui.fragment.TrendFragment;
import com.mirovia.chat.trend.mvp.ui.popup.TrendCommendFragmentDialog;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = TrendModule.class, dependencies = AppComponent.class)
public interface TrendComponent {
    void inject(TrendFragment trendFragment);

    void inject(TrendContentFragment trendContentFragment);

    void inject(PhonographFragment phonographFragment);

    void inject(GreatListFragment greatListFragment);

    void inject(TrendCommendFragmentDialog fragment);

    @Component.Builder
    interface Builder {
        /**
         * The bound object is what this component supplies for every TrendContract.View request.
         */
        @BindsInstance
        Builder view(TrendContract.View view);

        Builder appComponent(AppComponent appComponent);

        TrendComponent build();
    }
}
