package com.mirovia.chat.group.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.mvp.ui.activity.GroupInfoActivity;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** P01 and P16: the party square: create a voice-party room from its first tab, search a group from its group tab. */
@RunWith(HostRunner.class)
public class PartyFragmentTest {

    @Test
    public void userWithoutARoomIsOfferedToCreateOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Session.logIn(GroupFixture.user("Rita", 2));
        View root = square().getView();
        ((ViewPager) root.findViewById(R.id.viewPager)).setCurrentItem(0);
        android.widget.TextView create = root.findViewById(R.id.tvRoomCreate);
        String createRoom = app.getString(R.string.room_create);
        assertTrue(Screens.waitFor(() -> createRoom.contentEquals(create.getText()), 10000));

        create.performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.mirovia.live.mvp.ui.activity.LiveRoomCreateActivity", next.getComponent().getClassName());
    }

    @Test
    public void userWithAnOpenRoomIsOfferedTheirRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = GroupFixture.user("Remy", 1);
        Backend.form(me, "/spring/chat-room/vp/create_room", "topic", "Late jazz");
        Session.logIn(me);
        View root = square().getView();
        ((ViewPager) root.findViewById(R.id.viewPager)).setCurrentItem(0);
        android.widget.TextView mine = root.findViewById(R.id.tvRoomCreate);
        String myRoom = app.getString(R.string.room_my);

        // Entering it needs the live-video engine (Zego), which the live part starts.
        assertTrue(Screens.waitFor(() -> myRoom.equals(mine.getText().toString()), 10000));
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
        View popup = Screens.windows().get(Screens.windows().size() - 1);
        findEdit(popup.findViewById(R.id.textInputLayout)).setText(groupId);
        popup.findViewById(R.id.btnConfirm).performClick();

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals(GroupInfoActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(groupId, next[0].getStringExtra("group_id"));
    }

    /** The party square as the app shows it: the fragment of its route in an activity. */
    private static Fragment square() throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/group/party_square").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Screens.waitFor(() -> false, 300);
        return fragment;
    }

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
