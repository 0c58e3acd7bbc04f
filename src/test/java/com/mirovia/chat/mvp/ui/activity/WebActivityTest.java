/*
 * Drives the app's web screen under Robolectric against the backend from HostRunner.server(). Each
 * test logs a user in, builds WebActivity from an Intent carrying a url extra, and then checks
 * what the page did through the shadow WebView: its last loaded URL, its registered JavaScript
 * interface, or its WebViewClient. Effects that leave the screen are read back as started intents
 * or as clipboard contents. Asynchronous results are polled with Screens.waitFor for up to 10
 * seconds. Login state lives in the login service singleton, so @After logs out after each test.
 */
package com.mirovia.chat.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.expose.wdget.BaseWebView;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.mvp.ui.activity.ChatC2CActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.SettingPasswordActivity;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;

import javax.imageio.ImageIO;

/**
 * An H5 page in the app's web screen, and its bridge back to the app's screens; sharing the invite link and
 * its poster (to WeChat as a picture); the service robot page; a link to another site opens in the browser.
 */
@RunWith(HostRunner.class)
public class WebActivityTest {

    @Test
    public void webPageLoadsWithTheSessionAndItsBridgeOpensANativeChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800000005", "Vera", 2);
        String otherId = server.createUser("13800000006", "Tom", 1);
        UserCache user = new Gson().fromJson(server.userInfo(userId), UserCache.class);
        // The token authorizes the backend and must reappear as the accessToken query parameter of
        // the loaded page, so it is kept for that assertion.
        String token = server.loginToken(userId);
        LoginUserService.getInstance().setToken(token);
        LoginUserService.getInstance().setImSign("sign-" + userId);
        // The saved user is the one whose id the loaded URL must carry as userId.
        UserInfoUtils.saveUserInfo(user);
        LoginUserService.getInstance().setAutoLogin(true);
        // The url points at the backend's /h5/tasks page, so the loaded URL can be checked by that
        // prefix.
        Intent intent = new Intent(app, WebActivity.class)
                .putExtra("title", "Tasks").putExtra("url", server.baseUrl() + "/h5/tasks");

        // setup() drives the activity through create, start, resume and visible, so the first page
        // load has been requested by the time get() returns.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        BaseWebView page = web.findViewById(R.id.webView);
        // getView() is cast to the platform WebView so that Robolectric's shadow can report loads
        // and bridge objects.
        WebView system = (WebView) page.getView();
        String loaded = shadowOf(system).getLastLoadedUrl();
        // The session goes into the query: the URL must start with the page path followed directly
        // by ?accessToken=<token>, and contain userId=<id> somewhere after it. The URL is also the
        // failure message, so a mismatch shows what was loaded.
        assertTrue(loaded, loaded.startsWith(server.baseUrl() + "/h5/tasks?accessToken=" + token));
        assertTrue(loaded, loaded.contains("userId=" + userId));

        // The page asks the app to open a chat with a user, through the JS bridge.
        BaseWebView.WebJavaScripInterface bridge =
                (BaseWebView.WebJavaScripInterface) shadowOf(system).getJavascriptInterface("JXBJSBridge");
        // jumpToNative takes a target name and a JSON payload; c2c_chat with reportUid names the
        // user to chat with.
        bridge.jumpToNative("c2c_chat", "{\"reportUid\":\"" + otherId + "\",\"reportNickname\":\"Tom\"}");

        // The one-element array lets the lambda hand the matched intent out.
        // getNextStartedActivity removes each intent it returns, so the poll keeps draining until
        // one targets ChatC2CActivity, which skips any other activity started first.
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(ChatC2CActivity.class.getName()), 10000));
        // The chat's user_id extra must equal the reportUid sent through the bridge.
        assertEquals(otherId, next[0].getStringExtra("user_id"));
    }

    @Test
    public void forgottenChildModePasswordLeadsToTheServiceRobotAndItsHelp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800000017", "Uma", 2);
        LoginUserService.getInstance().setToken(server.loginToken(userId));
        UserInfoUtils.saveUserInfo(new Gson().fromJson(server.userInfo(userId), UserCache.class));
        LoginUserService.getInstance().setAutoLogin(true);
        // The password screen is built here only so that its forgot-password text can be found and
        // tapped.
        Robolectric.buildActivity(SettingPasswordActivity.class,
                new Intent(app, SettingPasswordActivity.class).putExtra("isOpen", false)).setup();

        Screens.findText(app.getString(R.string.child_mode_forget_password)).performClick();

        // The tap starts the next screen at once, so the started intent is read without polling.
        Intent robot = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), robot.getComponent().getClassName());
        // The captured intent is replayed to build the web screen it describes, the same way the
        // app would start it.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, robot).setup().get();
        WebView system = (WebView) ((BaseWebView) web.findViewById(R.id.webView)).getView();
        // Only the prefix is checked, since query parameters may follow the robot page address.
        assertTrue(shadowOf(system).getLastLoadedUrl().startsWith(ConfigConstants.Web.YIQI_CUSTOMER_SERVICE_URL));
        // The title bar's help icon must be visible on this page. Tapping it must load the help
        // URL exactly, with nothing appended, into the same WebView.
        View help = web.findViewById(R.id.ivTitleHelp);
        assertEquals(View.VISIBLE, help.getVisibility());
        help.performClick();
        assertEquals(ConfigConstants.Web.WEB_USER_HELP, shadowOf(system).getLastLoadedUrl());
    }

    /**
     * A 360x780dp screen with native graphics gives real layout, so line counts mean something and
     * the screen can be drawn.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theInvitePageSharesTheInviteLinkAndCopiesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800000018", "Ida", 2);
        LoginUserService.getInstance().setToken(server.loginToken(userId));
        UserInfoUtils.saveUserInfo(new Gson().fromJson(server.userInfo(userId), UserCache.class));
        LoginUserService.getInstance().setAutoLogin(true);
        Intent invite = new Intent(app, WebActivity.class).putExtra("url", ConfigConstants.Web.WEB_APP_INVITE);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, invite).setup().get();
        WebView system = (WebView) ((BaseWebView) web.findViewById(R.id.webView)).getView();

        // The page's poster button hands the app its posters, its link button has the app share the link.
        com.mirovia.chat.host.WebPage.tap(system, "Share a poster");
        // The share menu opens asynchronously; its save entry appearing signals that the poster
        // menu is up.
        assertTrue(Screens.waitFor(() -> Screens.findShown(R.id.umeng_share_menu_save) != null, 10000));
        // The poster's picture is fetched from the server, which serves it as a plain image.
        String[] picture = new String[1];
        // The backend records request paths. The first one under /files/poster is the poster
        // picture the app fetched, and it is kept for the decode below.
        assertTrue(Screens.waitFor(() -> (picture[0] = server.calls().stream()
                .filter(c -> c.startsWith("/files/poster")).findFirst().orElse(null)) != null, 10000));
        // ImageIO.read returns null for bytes it cannot decode, so a non-null result proves the
        // served file is a readable image.
        assertNotNull(ImageIO.read(new URL(server.baseUrl() + picture[0])));
        Screens.show(web, "target/poster.png");
        // That menu entry's label must fit on one line at the 360dp width.
        assertEquals(1, ((TextView) Screens.findShown(R.id.umeng_share_menu_wxcircle)).getLineCount());
        // WeChat gets the poster as a picture.
        PackageInfo weChat = new PackageInfo();
        // A package with this name is installed on the shadow package manager, so the app finds
        // that share target present.
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        Screens.findShown(R.id.umeng_share_menu_wechat).performClick();
        // The poster goes out as an image/png intent with the picture as EXTRA_STREAM, not as a
        // link.
        Intent poster = shadowOf(app).getNextStartedActivity();
        assertEquals("image/png", poster.getType());
        assertNotNull(poster.getParcelableExtra(Intent.EXTRA_STREAM));
        com.mirovia.chat.host.WebPage.tap(system, "Share a link");
        View[] copy = new View[1];
        // The second menu may sit in any window, and a copy entry in a hidden window must not
        // count. Every window is therefore searched for a shown copy view. Because anyMatch stops
        // at the first hit, copy ends up holding the view that matched.
        assertTrue(Screens.waitFor(() -> Screens.windows().stream().map(w -> (View) w.findViewById(R.id.umeng_share_menu_copy))
                .anyMatch(v -> (copy[0] = v) != null && v.isShown()), 10000));
        copy[0].performClick();

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the share page with the user's id as invite_code plus new=1. For a
        // user id of 42, it reads WEB_SHARE?invite_code=42&new=1.
        assertEquals(ConfigConstants.Web.WEB_SHARE + "?invite_code=" + userId + "&new=1",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void linkToAnotherSiteOpensInTheBrowserAndOneToTheAppsPagesStays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Session.logIn("13800000019", "Olga", 2);
        WebView system = com.mirovia.chat.host.WebPage.open(
                new Intent(app, WebActivity.class).putExtra("url", ConfigConstants.Web.WEB_USER_HELP));
        // Intents started while the page opened are cleared, so the next started activity below
        // can only be the browser intent.
        shadowOf(app).clearNextStartedActivities();

        // Returning false lets the WebView load the URL itself, so the app's own privacy page
        // stays in this screen.
        assertFalse(shadowOf(system).getWebViewClient().shouldOverrideUrlLoading(system, ConfigConstants.Web.WEB_PRIVACY_AGREEMENT));
        // Returning true means the app handled this other site's URL itself, by starting
        // ACTION_VIEW with the same URL as its data, as the next lines check.
        assertTrue(shadowOf(system).getWebViewClient().shouldOverrideUrlLoading(system, "https://news.example.org/today"));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example.org/today", browser.getDataString());
    }

    /** Logs the user out again: the login service outlives the test in this class loader. */
    @After
    public void logOut() {
        Session.logOut();
    }
}
