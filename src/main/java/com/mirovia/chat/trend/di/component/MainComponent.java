/*
 * Declares the activity-scoped Dagger component that injects the nine listed activities. It draws
 * app-wide bindings from AppComponent and includes MainModule, so a request for MainContract.Model
 * resolves to MainModel. The builder takes the MainContract.View and the AppComponent. Both must
 * be set before build(); Dagger's generated builder rejects a missing required value when build()
 * is called.
 */
package com.mirovia.chat.trend.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mirovia.chat.trend.di.module.MainModule;
import com.mirovia.chat.trend.mvp.contract.MainContract;
import com.mirovia.chat.trend.mvp.ui.activity.AlbumBigImageActivity;
import com.mirovia.chat.trend.mvp.ui.activity.MainActivity;
import com.mirovia.chat.trend.mvp.ui.activity.PhonographDetailActivity;
import com.mirovia.chat.trend.mvp.ui.activity.PhonographPublishActivity;
import com.mirovia.chat.trend.mvp.ui.activity.PostNewsActivity;
import com.mirovia.chat.trend.mvp.ui.activity.ReportActivity;
import com.mirovia.chat.trend.mvp.ui.activity.TrendDetailActivity;
import com.mirovia.chat.trend.mvp.ui.activity.TrendLoveActivity;
import com.mirovia.chat.trend.mvp.ui.activity.TrendNoticeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {

    void inject(TrendLoveActivity activity);

    void inject(MainActivity activity);

    void inject(PhonographPublishActivity activity);

    void inject(TrendDetailActivity activity);

    void inject(TrendNoticeActivity activity);

    void inject(PostNewsActivity activity);

    void inject(ReportActivity activity);

    void inject(AlbumBigImageActivity activity);

    void inject(PhonographDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Whatever object is passed here is what this component supplies wherever
         * MainContract.View is requested.
         */
        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
