/*
 * Declares the Dagger graph for the Mine screens. The caller puts a MineContract.View and the
 * app-wide AppComponent into the Builder and calls build(). It then calls the inject overload for
 * its own class so Dagger fills that screen's @Inject fields. Objects in the fragment scope are
 * shared by every screen injected through that one component instance.
 */
package com.mirovia.chat.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.mirovia.chat.user.di.module.MineModule;
import com.mirovia.chat.user.mvp.contract.MineContract;
import com.mirovia.chat.user.mvp.ui.activity.FragmentDialogActivity;
import com.mirovia.chat.user.mvp.ui.fragment.FastPayDialogFragment;
import com.mirovia.chat.user.mvp.ui.fragment.IntegralDetailFragment;
import com.mirovia.chat.user.mvp.ui.fragment.MineFragment;
import com.mirovia.chat.user.mvp.ui.fragment.MyVisitorFragment;
import com.mirovia.chat.user.mvp.ui.fragment.TransformRecordFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injector of the Mine tab and the screens that use MinePresenter (visitors, points records, quick
 * pay and the dialog host). Dagger generates DaggerMineComponent from it.
 */
@FragmentScope
@Component(modules = MineModule.class, dependencies = AppComponent.class)
public interface MineComponent {

    void inject(MineFragment fragment);

    void inject(MyVisitorFragment fragment);

    void inject(IntegralDetailFragment fragment);

    void inject(TransformRecordFragment fragment);

    void inject(FastPayDialogFragment fragment);

    void inject(FragmentDialogActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is a required binding, so Dagger's generated builder fails at build() if it was
         * never supplied.
         */
        @BindsInstance
        Builder view(MineContract.View view);

        Builder appComponent(AppComponent appComponent);

        MineComponent build();
    }
}
