/*
 * Exercises the chat gift panel end to end under Robolectric against the test backend. Each test
 * logs in, sets golds or backpack items on the server, and opens a one-to-one or group chat. It
 * then taps through the panel and reads balances and points back from the server. openDraw()
 * reaches the lucky-draw gift at the end of the gift grid and returns the web page it opens, which
 * WebPage.tap drives. row() climbs from a text to its list row, the view that is clicked.
 */
package com.mirovia.chat.message.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.host.WebPage;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.ui.activity.ChatC2CActivity;
import com.mirovia.chat.message.mvp.ui.activity.ChatGroupActivity;
import com.mirovia.chat.user.mvp.ui.activity.FragmentDialogActivity;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A rose picked in the chat's gift panel and sent costs the sender its price and earns the peer points, the
 * combo button sends it again, and its row shows in the chat on both sides; a gift from the backpack, its name readable
 * on the dark panel, costs nothing and is used up. The gift grid and the send button show on a phone's screen, and no
 * gold-pig progress shows where there is no pig. The lucky draw opens from the gift panel and gives what it draws.
 */
@RunWith(HostRunner.class)
public class GiftInputV2FragmentTest {

    @After
    public void logOut() {
        Session.logOut();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roseSentFromTheChatMovesGoldsToThePeerAndShowsOnBothSides() throws Exception {
        BackendServer server = HostRunner.server();
        String me = Session.logIn("13800033001", "Leo", 0);
        String peer = server.createUser("13800033002", "Mia", 1);
        // The sender is logged in on IM as well as in the session, which the sent gift needs to
        // appear as a row in the chat.
        MessageFixture.imLogIn(me);
        server.setBalance(me, 500);
        // Points are read before sending, so the check compares a difference rather than an
        // absolute total.
        long peerPoints = server.points(peer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class)
                .putExtra("user_id", peer).putExtra("name", "Mia");
        ChatC2CActivity chat = Robolectric.buildActivity(ChatC2CActivity.class, intent).setup().get();

        // gift_btn opens the panel. Rose showing means the gift grid has loaded.
        chat.findViewById(R.id.gift_btn).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findText("Rose") != null, 10000));
        Screens.show(chat, "target/chat-gift-panel.png");
        // The rose's row must lie within the 360x780 dp screen. The absence of "0/0" text means no
        // gold-pig progress is shown for a user without a pig.
        assertTrue(Screens.onScreen(row(Screens.findText("Rose"))));
        assertNull(Screens.findText("0/0"));
        row(Screens.findText("Rose")).performClick();
        // A tap counts once the double-tap time has passed; the picked gift then shows in the preview.
        TextView preview = chat.findViewById(R.id.tvGiftName);
        assertTrue(Screens.waitFor(() -> "Rose".contentEquals(preview.getText()), 10000));
        assertTrue(Screens.onScreen(chat.findViewById(R.id.tvSend)));
        chat.findViewById(R.id.tvSend).performClick();
        // The combo button takes the send button's place for a while and sends the same gift again.
        View combo = chat.findViewById(R.id.tvCombo);
        assertTrue(combo.isShown());
        // The swap is checked right after the first send, while the combo button still holds the
        // send button's place.
        assertFalse(chat.findViewById(R.id.tvSend).isShown());
        combo.performClick();

        // Two roses were sent, the first by tvSend and the second by combo. 500 falls to 480, so
        // each costs 10, and the peer gains 20 points in all.
        assertTrue(Screens.waitFor(() -> server.balance(me) == 480, 10000));
        assertEquals(peerPoints + 20, server.points(peer));
        // The rose's row shows in the chat.
        assertTrue(Screens.waitFor(() -> Screens.onScreen(Screens.findShown(R.id.layoutGift)), 10000));
        assertTrue(Screens.waitFor(() -> Screens.findText("Sent to Mia") != null, 10000));
        Screens.show(chat, "target/gift-row-sent.png");
        // The sender's chat is finished before the user switches, so the peer's chat is the one
        // whose views are searched next.
        chat.finish();

        // She opens the chat and sees the rose.
        Session.logIn(peer);
        // The peer is logged in on IM too, so her chat can load the gift message sent earlier.
        MessageFixture.imLogIn(peer);
        intent = new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class)
                .putExtra("user_id", me).putExtra("name", "Leo");
        ChatC2CActivity hers = Robolectric.buildActivity(ChatC2CActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.onScreen(Screens.findShown(R.id.layoutGift)), 10000));
        Screens.show(hers, "target/gift-row.png");
    }

    @Test
    public void backpackGiftSentFromTheChatIsUsedUpAndEarnsThePeerPoints() throws Exception {
        BackendServer server = HostRunner.server();
        String me = Session.logIn("13800033011", "Leo", 1);
        String peer = server.createUser("13800033012", "Mia", 2);
        // With zero golds the send can only be paid by the backpack item. Item "3" is given once.
        server.setBalance(me, 0);
        server.giveBackpack(me, "3", 1);
        long peerPoints = server.points(peer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class)
                .putExtra("user_id", peer).putExtra("name", "Mia");
        ChatC2CActivity chat = Robolectric.buildActivity(ChatC2CActivity.class, intent).setup().get();

        chat.findViewById(R.id.gift_btn).performClick();
        RecyclerView backpack = MessageFixture.pickFromBackpack(R.id.viewPager);
        // Its name is white on the dark panel, as the gift tab's names are.
        assertEquals(Color.WHITE, ((TextView) backpack.getChildAt(0).findViewById(R.id.tv_gift_name)).getCurrentTextColor());
        TextView preview = chat.findViewById(R.id.tvGiftName);
        // The preview naming Teddy bear shows that the backpack item, not a grid gift, is picked.
        assertTrue(Screens.waitFor(() -> "Teddy bear".contentEquals(preview.getText()), 10000));
        chat.findViewById(R.id.tvSend).performClick();

        // Item "3" falling from 1 to 0 marks the send as done. The peer gains 99 points and the
        // balance stays at 0.
        assertTrue(Screens.waitFor(() -> server.backpackCount(me, "3") == 0, 10000));
        assertEquals(peerPoints + 99, server.points(peer));
        assertEquals(0, server.balance(me));
        // The used-up item leaves the backpack page.
        assertTrue(Screens.waitFor(() -> backpack.getAdapter().getItemCount() == 0, 10000));
    }

    /**
     * The lucky-draw gift in the chat's gift panel opens the lucky draw; a draw refused for too few golds gives
     * nothing and offers a recharge, as the app does for its own calls; a draw gives its gift to the peer.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void luckyDrawGiftOpensTheDraw() throws Exception {
        BackendServer server = HostRunner.server();
        String me = Session.logIn("13800033021", "Leo", 1);
        String peer = server.createUser("13800033022", "Mia", 2);
        long peerPoints = server.points(peer);
        // 20 golds are too few for a draw, so the first tap must be refused.
        server.setBalance(me, 20);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class)
                .putExtra("user_id", peer).putExtra("name", "Mia");
        WebView draw = openDraw(Robolectric.buildActivity(ChatC2CActivity.class, intent).setup().get());
        // Earlier started activities are cleared, so WebPage.started sees only what the draw tap
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        WebPage.tap(draw, "Draw");
        // A refused draw opens FragmentDialogActivity with the fast-pay dialog path, which is the
        // recharge offer.
        assertEquals("/user/fast_pay", WebPage.started(FragmentDialogActivity.class).getStringExtra("dialogPath"));
        // A fixed 2-second pause (the condition never holds) gives any late give time to land
        // before points and balance are checked as unchanged.
        Screens.waitFor(() -> false, 2000);
        assertEquals(peerPoints, server.points(peer));
        assertEquals(20, server.balance(me));

        // The draw costs its price; the gift it yields (a teddy bear first) is given to Mia at no more cost.
        server.setBalance(me, 100);
        // The same draw page is tapped again after the balance is raised, without reopening it.
        WebPage.tap(draw, "Draw");
        assertTrue(Screens.waitFor(() -> server.points(peer) == peerPoints + 99, 10000));
        // 100 less the draw's price leaves 70, so a draw costs 30. The teddy bear's 99 points
        // reach the peer with no further charge.
        assertEquals(70, server.balance(me));
    }

    /**
     * A draw in a group chat costs its price and no more: the group's draw page names no receiver, so its gift goes
     * to no one, and the gift's golds are not given back for a give that failed.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void luckyDrawInAGroupCostsItsPriceOnly() throws Exception {
        BackendServer server = HostRunner.server();
        // GroupFixture creates owner, member and group, and joins the member before the member
        // logs in and opens the group chat.
        String owner = GroupFixture.user("Wanda", 2);
        String me = GroupFixture.user("Max", 1);
        String groupId = GroupFixture.group(owner, "Draw owls");
        GroupFixture.join(groupId, owner, me);
        server.setBalance(me, 100);
        Session.logIn(me);
        MessageFixture.imLogIn(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class)
                .putExtra("group_id", groupId).putExtra("name", "Draw owls");

        WebPage.tap(openDraw(Robolectric.buildActivity(ChatGroupActivity.class, intent).setup().get()), "Draw");
        Screens.waitFor(() -> false, 2000);
        // 100 less 30 is 70. Only the draw's price is taken, and nothing comes back for the give
        // that had no receiver.
        assertEquals(70, server.balance(me));
    }

    /** Opens the lucky draw from the chat's gift panel and returns its page once it shows. */
    private static WebView openDraw(Activity chat) throws InterruptedException {
        chat.findViewById(R.id.gift_btn).performClick();
        // Heart shows first, so its row's parent is the gift grid. The lucky-draw gift sits at the
        // grid's end and is reached by scrolling to the last position.
        assertTrue(Screens.waitFor(() -> Screens.findText("Heart") != null, 10000));
        RecyclerView gifts = (RecyclerView) row(Screens.findText("Heart")).getParent();
        gifts.scrollToPosition(gifts.getAdapter().getItemCount() - 1);
        assertTrue(Screens.waitFor(() -> Screens.findText("Lucky draw") != null, 10000));
        // A 600 ms pause before the tap, so it is not read together with an earlier tap as a
        // double tap.
        Screens.waitFor(() -> false, 600);
        row(Screens.findText("Lucky draw")).performClick();
        // A one-slot array lets the lambda store the view it finds, since a lambda can only
        // capture effectively final locals.
        View[] draw = new View[1];
        // The web view must be shown, on screen, and laid out with a non-zero size before the page
        // can be tapped.
        assertTrue(Screens.waitFor(() -> (draw[0] = Screens.findShown(R.id.webView)) != null
                && Screens.onScreen(draw[0]) && draw[0].getWidth() > 0 && draw[0].getHeight() > 0, 10000));
        // The found view is the SDK's WebView wrapper. getView returns the platform WebView inside
        // it, which WebPage works on.
        return (WebView) ((com.tencent.smtt.sdk.WebView) draw[0]).getView();
    }

    /** The list row holding a view. */
    private static View row(View v) {
        // Walks up parents until the view is the RecyclerView's direct child. The view must sit
        // inside a RecyclerView, or the cast of a non-View parent throws.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
