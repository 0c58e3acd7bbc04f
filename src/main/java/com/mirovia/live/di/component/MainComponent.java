/*
 * Dagger component scoped to an activity that injects members into the app's live-room, voice-room
 * and one-to-one video activities. All of these share MainModule and one MainContract.View bound
 * at build time. Shared services come from AppComponent as a component dependency. A caller builds
 * one component per activity through the builder: it passes the view and the AppComponent, calls
 * build, then calls the inject overload for its own activity type. Because of the activity scope,
 * any scoped binding is shared only within that one component instance.
 */
package com.mirovia.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mirovia.live.di.module.MainModule;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.ui.activity.AuctionRecordActivity;
import com.mirovia.live.mvp.ui.activity.FollowLiveRoomActivity;
import com.mirovia.live.mvp.ui.activity.LiveRoomCloseActivity;
import com.mirovia.live.mvp.ui.activity.LiveRoomCreateActivity;
import com.mirovia.live.mvp.ui.activity.LiveRoomGiftHistoryActivity;
import com.mirovia.live.mvp.ui.activity.LiveRoomInviteDialogActivity;
import com.mirovia.live.mvp.ui.activity.LiveRoomInviteSeatDialogActivity;
import com.mirovia.live.mvp.ui.activity.LiveRoomManagerSetActivity;
import com.mirovia.live.mvp.ui.activity.LiveRoomNoticeEditActivity;
import com.mirovia.live.mvp.ui.activity.LiveRoomOnlineUserActivity;
import com.mirovia.live.mvp.ui.activity.LiveSquareActivity;
import com.mirovia.live.mvp.ui.activity.MainActivity;
import com.mirovia.live.mvp.ui.activity.VoiceLiveRoomActivity;
import com.mirovia.live.mvp.ui.activity.VoicePartyActivity;
import com.mirovia.live.mvp.ui.activity.c2c.BeforeVideoMatchActivity;
import com.mirovia.live.mvp.ui.activity.c2c.C2CCallRoomActivity;
import com.mirovia.live.mvp.ui.activity.c2c.CallEndReminderDialogActivity;
import com.mirovia.live.mvp.ui.activity.c2c.VideoBeautySetActivity;
import com.mirovia.live.mvp.ui.activity.c2c.VideoMatchActivity;
import com.mirovia.live.mvp.ui.activity.c2c.VideoMatchInviteActivity;
import com.mirovia.live.mvp.ui.activity.c2c.VideoShowActivity;
import com.mirovia.live.mvp.ui.activity.c2c.ZegoVideoBeautySetActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * The scope ties scoped bindings to this component instance, so building a fresh component per
 * activity gives each activity its own instances.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {

    void inject(MainActivity activity);
    void inject(LiveRoomCloseActivity activity);
    void inject(LiveRoomCreateActivity activity);
    void inject(LiveSquareActivity activity);
    void inject(LiveRoomInviteDialogActivity activity);
    void inject(LiveRoomInviteSeatDialogActivity activity);
    void inject(VideoMatchActivity activity);
    void inject(LiveRoomNoticeEditActivity activity);
    void inject(AuctionRecordActivity activity);
    void inject(BeforeVideoMatchActivity activity);
    void inject(C2CCallRoomActivity activity);
    void inject(VideoMatchInviteActivity activity);
    void inject(CallEndReminderDialogActivity activity);
    void inject(VoiceLiveRoomActivity activity);
    void inject(LiveRoomGiftHistoryActivity activity);
    void inject(LiveRoomOnlineUserActivity activity);
    void inject(VideoShowActivity activity);
    void inject(LiveRoomManagerSetActivity activity);
    void inject(FollowLiveRoomActivity activity);
    void inject(VideoBeautySetActivity activity);
    void inject(ZegoVideoBeautySetActivity activity);
    void inject(VoicePartyActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here becomes the MainContract.View for everything this component builds,
         * so one component should serve the activity that implements it.
         */
        @BindsInstance
        Builder view(MainContract.View view);

        /**
         * Both this and the view must be set before build, or Dagger throws at build time.
         */
        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
