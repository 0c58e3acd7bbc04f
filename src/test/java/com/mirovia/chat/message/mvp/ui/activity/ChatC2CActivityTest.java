/*
 * Runs one-to-one chat screens against the in-process backend server and the IM SDK's simulated
 * manager. Each test logs a user in, makes a peer, and builds the chat activity from an intent
 * that carries the peer's user_id and name. It then checks what reaches the screen, the IM
 * history, or the server's balances and points. The IM login outlives the session, so each test's
 * teardown logs it out and drains the main looper before the next test starts. Waits poll a
 * condition up to a limit, and one-element arrays carry values found inside a wait back out of the
 * lambda.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.message.R;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.server.BackendServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

/**
 * One-to-one chat, a text typed and sent reaches the peer's conversation; the peer's answer shows.
 * A chat VIP's voice message goes to conversion into text.
 * Holding the voice button shows the recording on screen until released; released on "To text", the
 * recording goes to conversion, and its voice is then sent.
 * A message to a user who set a message price is charged at her price.
 */
@RunWith(HostRunner.class)
public class ChatC2CActivityTest {

    @After
    public void logOut() {
        // The session is cleared first, and the IM logout follows it.
        Session.logOut();
        // IM's login outlives a test too: logged out, the next test's chat logs IM in as its own user.
        V2TIMManager.getInstance().logout(null);
        // Runs the main-looper tasks that the logout posted, so none of them reaches into the next
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typedTextIsSentToThePeerAndTheAnswerShows() throws Exception {
        Session.logIn("13800030001", "Mia", 1);
        String peer = HostRunner.server().createUser("13800030002", "Leo", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class)
                .putExtra("user_id", peer).putExtra("name", "Leo");
        ChatC2CActivity chat = Robolectric.buildActivity(ChatC2CActivity.class, intent).setup().get();

        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("Hello Leo");
        chat.findViewById(R.id.send_btn).performClick();

        assertTrue(Screens.waitFor(() -> Screens.findText("Hello Leo") != null, 10000));
        // Reads the stored IM history with the peer; the text must be in it, not only on screen,
        // so the message was really sent.
        List<V2TIMMessage> history = MessageFixture.imHistory(peer, false);
        assertFalse(history.isEmpty());
        assertEquals("Hello Leo", history.get(0).getTextElem().getText());

        // Delivers a text as though the peer sent it to the logged-in user; it has to show in the
        // chat that is already open.
        V2TIMManager.simulateReceiveTextMessage(peer, "Hi Mia");
        assertTrue(Screens.waitFor(() -> Screens.findText("Hi Mia") != null, 10000));
    }

    /** A chat opened while the previous chat's history is still on its way shows only its own messages. */
    @Test
    public void aChatOpenedWhileTheLastOneLoadsShowsOnlyItsOwnMessages() throws Exception {
        String me = Session.logIn("13800030041", "Mia", 1);
        // IM is logged in before the messages are made, so both of them sit in this user's
        // history.
        MessageFixture.imLogIn(me);
        String leo = HostRunner.server().createUser("13800030042", "Leo", 0);
        String zoe = HostRunner.server().createUser("13800030043", "Zoe", 2);
        MessageFixture.imSay(leo, me, "Hi from Leo");
        MessageFixture.imSay(zoe, me, "Hi from Zoe");
        Intent toLeo = new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class)
                .putExtra("user_id", leo).putExtra("name", "Leo");
        Intent toZoe = new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class)
                .putExtra("user_id", zoe).putExtra("name", "Zoe");

        // Leo's chat asks for its history; before the answer comes, Zoe's chat opens.
        Robolectric.buildActivity(ChatC2CActivity.class, toLeo).create();
        Robolectric.buildActivity(ChatC2CActivity.class, toZoe).setup();

        assertTrue(Screens.waitFor(() -> Screens.findText("Hi from Zoe") != null, 10000));
        // If the late answer for Leo's chat filled the shared message list, his text would show
        // here.
        assertNull(Screens.findText("Hi from Leo"));
    }

    /** A message to a woman who set a message price costs her price, which she earns; short golds offer recharge. */
    @Test
    public void messageToAPricedChatCostsItsPriceAndAShortBalanceOffersRecharge() throws Exception {
        BackendServer server = HostRunner.server();
        String me = Session.logIn("13800030031", "Max", 1);
        String peer = server.createUser("13800030032", "Ivy", 2);
        // She chose "Message 5" on her charge page.
        Backend.form(peer, "/user/cost-config", "msg_price", "5");
        // With a balance of 8 and a price of 5, the first message leaves 8 - 5 = 3. The second
        // needs 5, which is more than 3.
        server.setBalance(me, 8);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class)
                .putExtra("user_id", peer).putExtra("name", "Ivy");
        ChatC2CActivity chat = Robolectric.buildActivity(ChatC2CActivity.class, intent).setup().get();
        EditText input = chat.findViewById(R.id.chat_message_input);

        input.setText("Hello Ivy");
        chat.findViewById(R.id.send_btn).performClick();
        assertTrue(Screens.waitFor(() -> server.balance(me) == 3, 10000));
        // The 5 gold he paid reaches her as 5 points.
        assertEquals(5, server.points(peer));

        input.setText("Are you there?");
        chat.findViewById(R.id.send_btn).performClick();
        // The second send is refused and opens the pay dialog by its fragment tag. The balance
        // stays 3, and the history keeps only the first message.
        assertTrue(Screens.waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("payDialog") != null, 10000));
        assertEquals(3, server.balance(me));
        assertEquals(1, MessageFixture.imHistory(peer, false).size());
    }

    @Test
    public void chatVipsReceivedVoiceMessageGoesToConversionWithoutTheMembersOffer() throws Exception {
        BackendServer server = HostRunner.server();
        String me = Session.logIn("13800030011", "Ray", 1);
        String peer = server.createUser("13800030012", "Zoe", 2);
        // The user bought a 7-day chat card earlier.
        Backend.postJson(me, "/weixin/make-pre", "{\"item_id\":101}");
        // Pays the order that make-pre just created, which gives this user the chat card before
        // the chat opens.
        server.payOrder(server.lastOrderId(me));
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hello.m4a");
        // Writes a few bytes so that a file exists at the path the sound message is built from.
        Files.write(voice.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class)
                .putExtra("user_id", peer).putExtra("name", "Zoe");
        Robolectric.buildActivity(ChatC2CActivity.class, intent).setup();
        // Simulates a received sound message from the peer to this user, with a duration argument
        // of 3.
        V2TIMManager.simulateReceiveMessage(V2TIMManager.getMessageManager().createSoundMessage(voice.getPath(), 3), peer, me, null);

        // A long press on the voice message offers "To text".
        View[] bubble = new View[1];
        // Waits until a message bubble is shown, keeping the view that the wait found.
        assertTrue(Screens.waitFor(() -> (bubble[0] = Screens.findShown(R.id.msg_content_fl)) != null, 10000));
        bubble[0].performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem toText = null;
        for (int i = 0; i < menu.getMenu().size(); i++) {
            // Keeps the last menu item titled "To text"; if no item has that title, toText stays
            // null.
            toText = "To text".contentEquals(menu.getMenu().getItem(i).getTitle()) ? menu.getMenu().getItem(i) : toText;
        }
        // Calls the menu's listener directly with the chosen item, as a tap on that item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(toText);

        // A member's message is converted (no speech recognition here: no text is found), not met with the offer.
        assertTrue(Screens.waitFor(() -> "未识别到文字".equals(MessageFixture.toastText()), 10000));
        // The VIP conversion offer text must not be on screen, because this user holds the chat
        // card.
        assertNull(Screens.findText(RuntimeEnvironment.getApplication().getString(R.string.chat_convert_vip)));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void holdingTheVoiceButtonRecordsUntilReleased() throws Exception {
        Session.logIn("13800030021", "Ray", 1);
        String peer = HostRunner.server().createUser("13800030022", "Zoe", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class)
                .putExtra("user_id", peer).putExtra("name", "Zoe");
        ChatC2CActivity chat = Robolectric.buildActivity(ChatC2CActivity.class, intent).setup().get();

        chat.findViewById(R.id.voice_input_switch).performClick();
        View voice = chat.findViewById(R.id.chat_voice_input);
        assertTrue(Screens.waitFor(() -> Screens.onScreen(voice), 10000));
        // Press at (10, 10) with event time 0; the press alone has to show the recording view.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(Screens.waitFor(() -> Screens.onScreen(chat.findViewById(R.id.recordAudioView)), 10000));
        // Only the recording's own buttons show, not the conversion's.
        assertFalse(chat.findViewById(R.id.btn_send_audio).isShown());
        Screens.show(chat, "target/recording.png");
        // Released 100 ms after the press with no recorded audio, the recording ends with the
        // too-short message.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10, 0));

        // No microphone here: the recording ends at the app's own message.
        String tooShort = chat.getString(R.string.audio_record_too_short);
        assertTrue(Screens.waitFor(() -> Screens.onScreen(Screens.findText(tooShort)), 10000));
        // Both waits must pass, so the recording view has to go away after the message shows.
        assertTrue(Screens.waitFor(() -> !chat.findViewById(R.id.recordAudioView).isShown(), 10000));

        // A microphone that records 3 s: held, dragged onto "To text" and released, the recording goes to conversion.
        Field path = DataSource.class.getDeclaredField("dataSource");
        path.setAccessible(true);
        // Every player source now gets a file written at its path and a reported duration of 3000
        // ms, which stands in for a recording of that length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                File recording = new File((String) path.get(source));
                recording.getParentFile().mkdirs();
                Files.write(recording.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return new ShadowMediaPlayer.MediaInfo(3000, 0);
        });
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Dragging to x = 300 while still held reaches the "To text" area, so the
        // release-to-convert prompt has to show before the release.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 300, 10, 0));
        assertNotNull(Screens.findText(chat.getString(R.string.audio_record_release_convert_text)));
        // The release happens at x = 300, still over "To text", so the recording goes to
        // conversion instead of being sent.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 300, 10, 0));
        View sendVoice = chat.findViewById(R.id.btn_send_audio);
        // Conversion is done when the send button is on screen and the converting text is gone.
        assertTrue(Screens.waitFor(() -> Screens.onScreen(sendVoice)
                && Screens.findText(chat.getString(R.string.audio_record_converting)) == null, 10000));
        Screens.show(chat, "target/converted.png");
        // Screens.tap is used here instead of performClick, on the button the conversion panel
        // shows.
        Screens.tap(sendVoice);
        assertTrue(Screens.waitFor(() -> {
            try {
                List<V2TIMMessage> history = MessageFixture.imHistory(peer, false);
                return !history.isEmpty() && history.get(0).getSoundElem() != null;
            } catch (InterruptedException e) {
                return false;
            }
        }, 10000));
    }
}
