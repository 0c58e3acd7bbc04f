/*
 * Static helpers the message tests share: acting as another user over IM, finding and opening
 * screens, and starting the download service and live-video engine that calls need. The IM helpers
 * move the single V2TIMManager login to another user and then back to the app's logged-in user, so
 * callers keep the app's own identity afterwards. Screens started by the app are taken from
 * Robolectric's queue of started activities and built by hand, since nothing is launched by
 * itself. Most helpers poll with Screens.waitFor for up to 10000 ms; some assert on timeout,
 * others return quietly and leave the check to the caller.
 */
package com.mirovia.chat.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.message.mvp.ui.activity.ChatC2CActivity;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Test set-up for the message screens: what another user does meanwhile (IM messages sent as that user's own
 * app would send them), and small helpers for pulling lists, toasts and FileDownloader's service.
 */
public final class MessageFixture {

    /**
     * Only static helpers; no instances.
     */
    private MessageFixture() {
    }

    /**
     * Pulls a list down and lets go, as a finger does to refresh it (the lists' refresh layouts have no header
     * here, so their automatic first refresh stops at once; see the report).
     */
    public static void pullToRefresh(android.view.View list) {
        // Every event shares the down time t, so the list sees one gesture.
        long t = android.os.SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // The finger goes down at y 10, moves ten times by 40 px every 16 ms (50, 90, up to 410)
        // and lifts at 410 after 200 ms, a 400 px pull.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, 10 + i * 40, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, 410, 0));
    }

    /** The text of the latest toast, a plain one or UtilCode's ToastUtils one (its own view), or null. */
    public static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // getTextOfLatestToast serves toasts made from plain text; when it is null or empty, the
        // text is looked up in the toast's own view instead.
        String plain = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (plain != null && !plain.isEmpty()) {
            return plain;
        }
        android.view.View v = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        // A view without a TextView under android.R.id.message yields null rather than an
        // exception.
        return v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText().toString() : null;
    }

    /**
     * One user sends another a text over IM (the IM stand-in), as that user's own app would: it logs in as the
     * sender, sends, and logs back in as the app's logged-in user, if any.
     */
    public static void imSay(String from, String to, String text) throws InterruptedException {
        // The message is created from the shared message manager and handed to imSend, which
        // changes the IM login for the send.
        imSend(from, to, com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /**
     * Sends as from: logs the IM SDK in as that user, sends to the peer, waits for success and
     * then restores the app's user.
     */
    private static void imSend(String from, String to, com.tencent.imsdk.v2.V2TIMMessage message) throws InterruptedException {
        com.tencent.imsdk.v2.V2TIMManager im = com.tencent.imsdk.v2.V2TIMManager.getInstance();
        // A one-element array lets the callback mark completion for the polling lambda.
        boolean[] done = {false};
        im.login(from, "sign-" + from, null);
        // The wait's result is ignored, so a login that never happens surfaces only as a failed
        // send or a timeout later.
        com.mirovia.chat.host.Screens.waitFor(() -> from.equals(im.getLoginUser()), 10000);
        im.getMessageManager().sendMessage(message, to, null, 0, false, null,
                new com.tencent.imsdk.v2.V2TIMSendCallback<com.tencent.imsdk.v2.V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(com.tencent.imsdk.v2.V2TIMMessage message) {
                        done[0] = true;
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // A send error throws from the callback, on whatever thread the SDK calls
                        // it.
                        throw new AssertionError("IM send failed: " + code + " " + desc);
                    }
                });
        // The wait's result is ignored: after 10 s without success the helper goes on as if sent.
        com.mirovia.chat.host.Screens.waitFor(() -> done[0], 10000);
        String me = LoginUserService.getInstance().getId();
        // The app's user is restored only when one exists and differs from the sender; with none,
        // the IM SDK stays logged in as the sender.
        if (me != null && !me.isEmpty() && !me.equals(from)) {
            imLogIn(me);
        }
    }

    /** The IM history (up to 20 messages, newest first) of the one-to-one chat with the user, or of the group. */
    public static List<V2TIMMessage> imHistory(String id, boolean group) throws InterruptedException {
        List<V2TIMMessage> history = new ArrayList<>();
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                // The callback collects what the SDK returns; errors are ignored.
                history.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        if (group) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(id, 20, null, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(id, 20, null, callback);
        }
        // An empty chat or a failed fetch waits the full 10 s and returns an empty list.
        Screens.waitFor(() -> !history.isEmpty(), 10000);
        return history;
    }

    /** Opens the app's main screen on its Message tab (the tab's item answers touches, one tap or two, not clicks). */
    public static void openMessageTab() {
        // Each call builds a new MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 2 of the navigation bar is its third item.
        View item = ((ViewGroup) main.findViewById(com.mirovia.chat.R.id.navigationBar)).getChildAt(2);
        // A down and an up event at one point and time make the tap that item answers.
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * On the Message tab, the row titled {@code title} opens the folded list {@code screen}, whose row showing
     * {@code text} opens the one-to-one chat with {@code peer}.
     */
    public static void folderOpensChat(String title, Class<? extends Activity> screen, String text, String peer)
            throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Screens.waitFor(() -> Screens.findText(title) != null, 10000));
        // Draining the queue of started activities drops those start-up opened, so the next wait
        // sees only the one the tap starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops the screens the start-up opened
        }
        // The tap goes to the row, since the row rather than the text view inside it carries the
        // click handling.
        row(Screens.findText(title)).performClick();
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals(screen.getName(), next[0].getComponent().getClassName());

        // The started screen is built from its recorded intent so its list actually loads.
        Robolectric.buildActivity(screen, next[0]).setup();
        assertTrue(Screens.waitFor(() -> Screens.findText(text) != null, 10000));
        row(Screens.findText(text)).performClick();
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals(ChatC2CActivity.class.getName(), next[0].getComponent().getClassName());
        // The chat must be opened for the peer passed in its user_id extra.
        assertEquals(peer, next[0].getStringExtra("user_id"));
    }

    /**
     * In a gift panel, taps its Backpack tab and then the backpack's first item (the panel's pages live in the
     * view pager with the id given); returns the backpack's list.
     */
    public static RecyclerView pickFromBackpack(int viewPagerId) throws InterruptedException {
        // Taps the Backpack tab by its label text.
        com.mirovia.chat.group.GroupFixture.tapRow(RuntimeEnvironment.getApplication().getString(com.mirovia.chat.message.R.string.knapsack));
        ViewGroup pages = (ViewGroup) Screens.findShownOnTop(viewPagerId);
        RecyclerView[] backpack = new RecyclerView[1];
        assertTrue(Screens.waitFor(() -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                View page = pages.getChildAt(i);
                // Only the page whose adapter is KnapsackRecyclerAdapter counts; if several match,
                // the last one is kept.
                if (page instanceof RecyclerView && ((RecyclerView) page).getAdapter()
                        instanceof com.mirovia.chat.message.mvp.ui.adapter.KnapsackRecyclerAdapter) {
                    backpack[0] = (RecyclerView) page;
                }
            }
            // The wait also needs at least one item laid out before tapping.
            return backpack[0] != null && backpack[0].getChildCount() > 0;
        }, 10000));
        // A tap counts once the double-tap time has passed.
        Screens.waitFor(() -> false, 600);
        backpack[0].getChildAt(0).performClick();
        return backpack[0];
    }

    /** The list row holding a view. */
    public static View row(View v) {
        // The view must sit inside a RecyclerView; otherwise the climb passes the top of the view
        // tree and ends in an exception.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Logs the IM stand-in in as the user (it may still hold an earlier test's user), as the app's login does. */
    public static void imLogIn(String userId) throws InterruptedException {
        // The signature is always "sign-" followed by the user id.
        com.tencent.imsdk.v2.V2TIMManager.getInstance().login(userId, "sign-" + userId, null);
        // The wait's result is ignored; a login that does not take shows up only in later steps.
        com.mirovia.chat.host.Screens.waitFor(() -> userId.equals(com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser()), 10000);
    }

    /**
     * Lets FileDownloader bind its download service as Android would: Robolectric answers bindService with a
     * null binder unless told which one, and FileDownloader then fails on it. The service runs in this process.
     */
    public static void bindDownloadService() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Class<com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService> type =
                com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class;
        android.content.Intent intent = new android.content.Intent(app, type);
        // The service is built through Robolectric and its onBind gives the real binder.
        android.os.IBinder binder = org.robolectric.Robolectric.buildService(type, intent).create().get().onBind(intent);
        // Registering that binder for the service's component makes bindService hand it over
        // instead of null.
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
    }

    /**
     * Starts the live-video engine as the app does on first use (RouterHelper asks the live-room provider, which
     * downloads the engine library) and waits until it is ready.
     */
    public static void startLiveEngine() throws InterruptedException {
        // Binding comes first because the engine library is fetched through FileDownloader.
        bindDownloadService();
        // The result of isLiveRoomInit is ignored; the call is made only to start the engine.
        com.mirovia.chat.expose.router.ProviderHelper.getLiveRoomProvider(org.robolectric.RuntimeEnvironment.getApplication()).isLiveRoomInit();
        // The wait's result is ignored, so callers get no error if the engine never becomes ready.
        com.mirovia.chat.host.Screens.waitFor(() -> com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit.getInstance().isInit(), 10000);
    }

    /** Waits until the app starts the 1v1 call screen and opens it with the Intent it was given. */
    public static com.mirovia.live.mvp.ui.activity.c2c.C2CCallRoomActivity openCallScreen() throws InterruptedException {
        android.content.Intent[] call = new android.content.Intent[1];
        String name = com.mirovia.live.mvp.ui.activity.c2c.C2CCallRoomActivity.class.getName();
        // Any other started activity is taken off the queue and dropped while waiting; only an
        // intent for C2CCallRoomActivity ends the wait.
        if (!com.mirovia.chat.host.Screens.waitFor(() -> (call[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment
                .getApplication()).getNextStartedActivity()) != null && call[0].getComponent().getClassName().equals(name), 10000)) {
            throw new AssertionError("the call screen did not open");
        }
        // The call screen is built from the intent the app started it with.
        return org.robolectric.Robolectric.buildActivity(com.mirovia.live.mvp.ui.activity.c2c.C2CCallRoomActivity.class, call[0]).setup().get();
    }

    /**
     * The other side of the call on the screen comes into the call's room with its stream (the Zego stand-in's
     * hook); returns whether this side then publishes too and the call is on.
     */
    public static boolean otherSideComesIn(android.app.Activity callScreen, String userId, String nickname) throws InterruptedException {
        // The room id comes from the CallRoomInfo passed in the screen's "object" extra.
        String roomId = ((com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo) callScreen.getIntent().getSerializableExtra("object")).getRoomId();
        // The stream id is the room id and the user id joined by an underscore, for example room
        // r1 and user u2 give r1_u2.
        com.zego.zegoliveroom.ZegoLiveRoom.simulateStreamAdded(roomId, userId, nickname, roomId + "_" + userId, "");
        com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit kit = com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit.getInstance();
        // True only once the kit publishes and its call state reads "calling"; a timeout gives
        // false rather than an exception.
        return com.mirovia.chat.host.Screens.waitFor(() -> kit.isPublish() && "calling".equals(kit.getCallState()), 10000);
    }
}
