package com.mirovia.chat.message.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.ui.activity.ChatC2CActivity;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** M05: a gift picked in the chat's gift panel and sent costs the sender its price and earns the peer points. */
@RunWith(HostRunner.class)
public class GiftInputV2FragmentTest {

    @After
    public void logOut() {
        Session.logOut();
    }

    @Test
    public void giftSentFromTheChatMovesGoldsToThePeer() throws Exception {
        BackendServer server = HostRunner.server();
        String me = Session.logIn("13800033001", "Leo", 0);
        String peer = server.createUser("13800033002", "Mia", 1);
        server.setBalance(me, 500);
        long peerPoints = server.points(peer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class)
                .putExtra("user_id", peer).putExtra("name", "Mia");
        ChatC2CActivity chat = Robolectric.buildActivity(ChatC2CActivity.class, intent).setup().get();

        chat.findViewById(R.id.gift_btn).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findText("Heart") != null, 5000));
        row(Screens.findText("Heart")).performClick();
        // A tap counts once the double-tap time has passed; the picked gift then shows in the preview.
        TextView preview = chat.findViewById(R.id.tvGiftName);
        assertTrue(Screens.waitFor(() -> "Heart".contentEquals(preview.getText()), 3000));
        chat.findViewById(R.id.tvSend).performClick();

        assertTrue(Screens.waitFor(() -> server.balance(me) == 448, 5000));
        assertEquals(peerPoints + 52, server.points(peer));
    }

    /** The list row holding a view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
