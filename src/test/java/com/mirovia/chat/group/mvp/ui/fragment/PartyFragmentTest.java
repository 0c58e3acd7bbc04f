package com.mirovia.chat.group.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.mvp.ui.activity.GroupInfoActivity;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.live.mvp.ui.activity.VoiceLiveRoomActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The party square: create a voice-party room from its first tab or enter one's open room (once the
 * live engine is loaded; the owner is back on the Zego room's mic), search a group from its group tab.
 */
@RunWith(HostRunner.class)
public class PartyFragmentTest {

    @Test
    public void userWithoutARoomIsOfferedToCreateOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Session.logIn(GroupFixture.user("Rita", 2));
        // The first tab's button only reads the create-room text once the square has learned that
        // this user has no room, which is why the assertion polls rather than reading the text at
        // once.
        View root = square().getView();
        ((ViewPager) root.findViewById(R.id.viewPager)).setCurrentItem(0);
        android.widget.TextView create = root.findViewById(R.id.tvRoomCreate);
        String createRoom = app.getString(R.string.room_create);
        assertTrue(Screens.waitFor(() -> createRoom.contentEquals(create.getText()), 10000));

        // The tap must start the room-creation activity. It is checked by class name because that
        // activity's class is not imported here.
        create.performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.mirovia.live.mvp.ui.activity.LiveRoomCreateActivity", next.getComponent().getClassName());
    }

    @Test
    public void userWithAnOpenRoomEntersItAndIsBackOnTheMic() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = GroupFixture.user("Remy", 1);
        // The room is made on the backend as this user before logging in. The square's lookup then
        // finds an open room and labels the button with the my-room text instead.
        String roomId = Backend.form(me, "/spring/chat-room/vp/create_room", "topic", "Late jazz")
                .getAsJsonObject("data").get("roomId").getAsString();
        Session.logIn(me);
        // Entering the room ends with the owner publishing on the mic, as the check on isPublish
        // below shows, so the audio permission is granted before any tap.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MessageFixture.bindDownloadService();
        View root = square().getView();
        ((ViewPager) root.findViewById(R.id.viewPager)).setCurrentItem(0);
        android.widget.TextView mine = root.findViewById(R.id.tvRoomCreate);
        String myRoom = app.getString(R.string.room_my);

        assertTrue(Screens.waitFor(() -> myRoom.equals(mine.getText().toString()), 10000));

        // Entering it needs the live-video engine: the first tap starts its library download and says so.
        mine.performClick();
        assertEquals(app.getString(R.string.error_init_live_room), ShadowToast.getTextOfLatestToast());
        // isInit turns true only after the download started by the first tap completes, so this
        // wait gates the second tap.
        assertTrue(Screens.waitFor(() -> LiveRoomManageKit.getInstance().isInit(), 10000));
        // The next tap comes after the button's double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(OnSingleClickListener.MIN_CLICK_DELAY_TIME));
        mine.performClick();
        // The second tap, with the engine loaded, starts the room activity and carries the
        // backend's roomId in its "id" extra.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(roomId, next.getStringExtra("id"));
        // Running the room activity from that intent lets it join and publish. The wait then needs
        // both the kit's room id and its publish flag, because the room being joined alone does
        // not put the owner back on the mic.
        Robolectric.buildActivity(VoiceLiveRoomActivity.class, next).setup();
        assertTrue(Screens.waitFor(() -> roomId.equals(LiveRoomManageKit.getInstance().getRoomId())
                && LiveRoomManageKit.getInstance().isPublish(), 10000));
    }

    @Test
    public void groupFoundByItsIdOpensItsProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String owner = GroupFixture.user("Gus", 1);
        String groupId = GroupFixture.group(owner, "Gardeners");
        Session.logIn(GroupFixture.user("Una", 2));
        View root = square().getView();
        ((ViewPager) root.findViewById(R.id.viewPager)).setCurrentItem(2);
        Screens.waitFor(() -> false, 300);

        root.findViewById(R.id.ivGroupSearch).performClick();
        // The search popup is the newest window, so it is last in windows(), which lists windows
        // bottom to top.
        View popup = Screens.windows().get(Screens.windows().size() - 1);
        // typed on the number keyboard, as the box takes digits only
        EditText box = findEdit(popup.findViewById(R.id.textInputLayout));
        box.requestFocus();
        android.view.KeyCharacterMap keyboard = android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD);
        // getEvents turns each digit into its key-down and key-up events. The equality check on
        // the next lines confirms that every digit got through the box.
        for (android.view.KeyEvent key : keyboard.getEvents(groupId.toCharArray())) {
            box.dispatchKeyEvent(key);
        }
        assertEquals(groupId, box.getText().toString());
        popup.findViewById(R.id.btnConfirm).performClick();

        // A one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // hands each intent out once, so it cannot be fetched again after the wait.
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals(GroupInfoActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(groupId, next[0].getStringExtra("group_id"));
    }

    /** The party square as the app shows it: the fragment of its route in an activity. */
    private static Fragment square() throws InterruptedException {
        // A bare AppCompatActivity is enough as host. commitNow attaches the fragment
        // synchronously, so getView() is non-null on return, and the 300 ms wait lets its first
        // work run.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/group/party_square").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Screens.waitFor(() -> false, 300);
        return fragment;
    }

    /**
     * Searches depth-first and returns the first EditText found, or null when the subtree has
     * none. The test needs this because the text-input layout wraps its edit box.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEdit(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
