/*
 * Checks the recent intimate-contacts list. A gift from another user through the backend creates
 * the closeness. The fragment is then hosted in a bare FragmentActivity with the arguments the
 * message tab gives it, and a pull to refresh loads the list. The contact's name and intimacy must
 * show, and tapping the row must start the one-to-one chat.
 */
package com.mirovia.chat.message.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The intimate-contacts list of the message tab shows who the user is close to, and a tap opens the chat. */
@RunWith(HostRunner.class)
public class IntimateFragmentTest {

    @Test
    public void aContactWhoSentAGiftIsListedWithTheIntimacyAndOpensTheChat() throws Exception {
        String me = Session.logIn("13800001701", "Mia", 2);
        String other = HostRunner.server().createUser("13800001702", "Leo", 1);
        HostRunner.server().setBalance(other, 1000);
        // The other user is given golds and then gives gift 2 once to the logged-in user. That
        // give is what puts him on her list.
        Backend.post(other, "/spring/gift/give", "{\"userIds\":\"" + me + "\",\"giftId\":\"2\",\"nums\":1}");

        // As MessageTopFrgment joins it: the recent intimate contacts, with the long-press menu (action 0).
        Bundle args = new Bundle();
        args.putString("type", IntimateFragment.TYPE_RECENTLY);
        args.putInt("action", 0);
        IntimateFragment fragment = new IntimateFragment();
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its refresh layout can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The first refresh: the user pulls the list down (the automatic one needs a refresh header).
        MessageFixture.pullToRefresh(host.findViewById(com.mirovia.chat.message.R.id.refreshLayout));

        assertTrue(Screens.waitFor(() -> Screens.findText("Leo") != null, 10000));
        // The intimacy reading the backend yields after this one gift.
        assertNotNull(Screens.findText("5.2°C"));

        TextView name = Screens.findText("Leo");
        ((android.view.View) name.getParent()).performClick();
        // The started intent is read from the shadow application, not by launching the chat.
        Intent chat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(chat);
        // Only the simple class name is compared. The regex strips everything up to the last dot,
        // whether or not the short name begins with one.
        assertEquals("ChatC2CActivity", chat.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
