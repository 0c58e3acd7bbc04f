package com.mirovia.chat.user.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.expose.wdget.BaseWebView;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.UserSession;
import com.mirovia.chat.user.mvp.ui.activity.FragmentDialogActivity;
import com.mirovia.server.BackendServer;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * U01: the Mine tab shows the logged-in user's card with the counts the backend keeps. U40: the chat card purchase
 * prompt opens from the Mine tab as an H5 dialog whose page orders through the app's pay path. A16: customer service
 * opens the service chat.
 */
@RunWith(HostRunner.class)
public class MineFragmentTest {

    @Test
    public void mineTabShowsNameIdAndFansFromTheBackend() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001411", "Mira", 2);
        String fanId = server.createUser("13800001412", "Fan", 1);
        // Another client of the backend (the fan's own app) follows the user.
        Backend.get(fanId, "/user/follows?to_user_id=" + userId);
        Session.logIn(userId);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(com.mirovia.chat.R.id.navigationBar);
        bar.getChildAt(3).performClick();

        assertTrue(Screens.waitFor(() -> Screens.findText("Mira") != null, 5000));
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.tvFans) != null
                && "1".equals(((TextView) main.findViewById(R.id.tvFans)).getText().toString()), 8000));
        TextView id = main.findViewById(R.id.tvUserId);
        assertNotNull(id);
        assertTrue(id.getText().toString().endsWith(userId));
        assertTrue(server.calls().contains("/user/unread-asklog"));
    }

    @Test
    public void chatCardPromptOrdersThroughTheAppAndCountsOnlyOncePaid() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001413", "Max", 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewGroup) main.findViewById(com.mirovia.chat.R.id.navigationBar)).getChildAt(3).performClick();
        TextView[] status = new TextView[1];
        assertTrue(Screens.waitFor(() -> (status[0] = main.findViewById(R.id.tv_message_status)) != null
                && "开通".equals(status[0].getText().toString()), 8000));
        // The chat card banner is the backend's offer to a man holding no chat card.
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.include_man).getVisibility() == View.VISIBLE, 5000));
        status[0].performClick();

        Intent[] prompt = new Intent[1];
        assertTrue(Screens.waitFor(() -> (prompt[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && prompt[0].getComponent().getClassName().equals(FragmentDialogActivity.class.getName()), 5000));
        assertEquals("/app/web_dialog", prompt[0].getStringExtra("dialogPath"));
        FragmentDialogActivity host = Robolectric.buildActivity(FragmentDialogActivity.class, prompt[0]).setup().get();
        BaseWebView web = host.getSupportFragmentManager().findFragmentByTag("DIALOG").getView().findViewById(com.mirovia.chat.R.id.webView);
        WebView page = (WebView) web.getView();
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ConfigConstants.Web.WEB_CHAT_MESSAGE_CARD));

        // A tap on the page's first package hands it to the app's pay bridge.
        Matcher buy = Pattern.compile("JXBJSBridge\\.pay\\('(.*?)','(.*?)','(.*?)','(.*?)','(.*?)'\\)")
                .matcher(Backend.get(userId, url.substring(server.baseUrl().length())));
        assertTrue(buy.find());
        ((BaseWebView.WebJavaScripInterface) shadowOf(page).getJavascriptInterface("JXBJSBridge"))
                .pay(buy.group(1), buy.group(2), buy.group(3), buy.group(4), buy.group(5));
        assertTrue(Screens.waitFor(() -> server.lastOrderId(userId) != null, 5000));
        assertEquals("false", UserSession.field(server, userId, "isChatVipCard"));

        assertTrue(server.payOrder(server.lastOrderId(userId)));
        controller.pause().resume();
        assertTrue(Screens.waitFor(() -> "去使用".equals(status[0].getText().toString()), 5000));
    }

    @Test
    public void customerServiceOpensTheServiceChatOfTheBackendsStaffGroup() throws Exception {
        Session.logIn("13800001414", "Sue", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(com.mirovia.chat.R.id.navigationBar)).getChildAt(3).performClick();
        View[] service = new View[1];
        assertTrue(Screens.waitFor(() -> (service[0] = main.findViewById(R.id.optionService)) != null, 5000));
        service[0].performClick();

        Intent[] chat = new Intent[1];
        assertTrue(Screens.waitFor(() -> (chat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && chat[0].getComponent().getClassName().equals(ServiceMessageActivity.class.getName()), 5000));
        assertEquals(1L, chat[0].getLongExtra(ServiceMessageActivity.EXTRA_GROUP, 0));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
