/*
 * Drives the Mine tab of MainActivity against a live test backend. Each test sets up users,
 * balances, follows or gifts through BackendServer and Backend, logs one user in through Session,
 * and opens the tab by clicking the fourth child of the navigation bar. It then checks either the
 * views the tab fills or the intents its taps start, and follows H5 pages through WebPage. Backend
 * state such as balances, orders and worn items is read back afterwards. Waits go through
 * Screens.waitFor, and each test ends with a logout.
 */
package com.mirovia.chat.user.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.expose.wdget.BaseWebView;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.host.WebPage;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.chat.mvp.ui.activity.WebActivity;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.UserSession;
import com.mirovia.chat.user.mvp.ui.activity.CashWithdrawalActivity;
import com.mirovia.chat.user.mvp.ui.activity.FragmentDialogActivity;
import com.mirovia.chat.user.mvp.ui.activity.GoldRechargeActivity;
import com.mirovia.chat.user.mvp.ui.activity.MyIncomeActivity;
import com.mirovia.chat.user.mvp.ui.activity.SelectPayActivity;
import com.mirovia.chat.user.mvp.ui.activity.UserDetailActivity;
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
import org.robolectric.annotation.GraphicsMode;

/**
 * The Mine tab shows the logged-in user's card with the counts the backend keeps. The chat card purchase
 * prompt opens from the Mine tab as an H5 dialog whose page orders through the app's pay path. The Mine tab's H5
 * pages: income to withdrawal, guards, the dress-up car shop and tasks.
 * Customer service opens the service chat. The Mine tab's daily sign-in card signs the user in.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // Child index 3 of the navigation bar is the Mine tab, as in the helpers at the bottom.
        bar.getChildAt(3).performClick();

        assertTrue(Screens.waitFor(() -> Screens.findText("Mira") != null, 10000));
        // A count of "1" here comes from the single follow made by the fan's client above.
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.tvFans) != null
                && "1".equals(((TextView) main.findViewById(R.id.tvFans)).getText().toString()), 10000));
        TextView id = main.findViewById(R.id.tvUserId);
        assertNotNull(id);
        // The ID view is only checked for ending with the user ID, so any prefix the label puts in
        // front still passes.
        assertTrue(id.getText().toString().endsWith(userId));
        // server.calls() records the paths the app requested, which shows the tab asked for the
        // unread count.
        assertTrue(server.calls().contains("/user/unread-asklog"));
    }

    /**
     * A woman's Mine tab, in native graphics (its marquee texts wider than their views), shows the sign-in
     * card; its button signs her in.
     */
    @Test
    public void signInCardShowsAndItsButtonSignsIn() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001431", "Stella", 2);
        // The gold balance before signing in, compared after the tap to show the sign-in paid out.
        long golds = server.balance(userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(com.mirovia.chat.R.id.navigationBar)).getChildAt(3).performClick();
        // A lambda can only capture effectively final locals, so the found view is passed out
        // through a one-element array; the same pattern is used below.
        TextView[] sign = new TextView[1];
        assertTrue(Screens.waitFor(() -> (sign[0] = main.findViewById(R.id.btSign)) != null && sign[0].isShown(), 10000));
        Screens.show(main, "target/sign-card.png");

        sign[0].performClick();
        // The signed label is read from resources rather than written as a literal.
        String signed = main.getString(R.string.mine_signed);
        assertTrue(Screens.waitFor(() -> signed.equals(sign[0].getText().toString()), 10000));
        assertTrue(server.balance(userId) > golds);

        // The result shows on a card of its own, closed by a worded button or the cross.
        assertTrue(Screens.waitFor(() -> Screens.findShownOnTop(R.id.btn_confirm) != null, 10000));
        Screens.show(main, "target/sign-success.png");
        View card = Screens.findShownOnTop(R.id.tvTitle);
        // Climbs from the title to the nearest ancestor that has a background, which is taken as
        // the result card.
        while (card.getBackground() == null) {
            card = (View) card.getParent();
        }
        // Being narrower than the decor view shows the card floats as a dialog rather than filling
        // the screen.
        assertTrue(card.getWidth() < main.getWindow().getDecorView().getWidth());
        assertTrue(((ImageView) Screens.findShownOnTop(R.id.iv_cancel)).getDrawable() != null);
        TextView confirm = (TextView) Screens.findShownOnTop(R.id.btn_confirm);
        assertTrue(confirm.getText().length() > 0);
        Screens.tap(confirm);
        // findShown rather than findShownOnTop is used here, so the button must be gone from every
        // window, not only the top one.
        assertTrue(Screens.waitFor(() -> Screens.findShown(R.id.btn_confirm) == null, 10000));
    }

    /** A woman whose real-person check is still in review has no goddess level: her privilege card shows the low background. */
    @Test
    public void privilegeCardOfAWomanWithoutGoddessLevelShowsTheLowBackground() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001433", "Daisy", 2);
        server.setRealVerify(userId, 1);
        Session.logIn(userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(com.mirovia.chat.R.id.navigationBar)).getChildAt(3).performClick();
        View[] card = new View[1];
        assertTrue(Screens.waitFor(() -> (card[0] = main.findViewById(R.id.layout_goddess_privilege)) != null
                && card[0].getBackground() != null, 10000));

        // Comparing the top-left pixel of the expected drawable with the card's background
        // identifies the low background; both casts need BitmapDrawable.
        int low = ((BitmapDrawable) main.getDrawable(R.drawable.ic_mine_goddess_bg_low)).getBitmap().getPixel(0, 0);
        assertEquals(low, ((BitmapDrawable) card[0].getBackground()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void chatCardPromptOrdersThroughTheAppAndCountsOnlyOncePaid() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001413", "Max", 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewGroup) main.findViewById(com.mirovia.chat.R.id.navigationBar)).getChildAt(3).performClick();
        TextView[] status = new TextView[1];
        // The status must read the first literal before the purchase, and the other literal
        // checked at the end once the order is paid.
        assertTrue(Screens.waitFor(() -> (status[0] = main.findViewById(R.id.tv_message_status)) != null
                && "开通".equals(status[0].getText().toString()), 10000));
        // The chat card banner is the backend's offer to a man holding no chat card.
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.include_man).getVisibility() == View.VISIBLE, 10000));
        status[0].performClick();

        Intent[] prompt = new Intent[1];
        // getNextStartedActivity removes each started intent as it returns it, so the wait moves
        // past other starts until it reaches FragmentDialogActivity's.
        assertTrue(Screens.waitFor(() -> (prompt[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && prompt[0].getComponent().getClassName().equals(FragmentDialogActivity.class.getName()), 10000));
        assertEquals("/app/web_dialog", prompt[0].getStringExtra("dialogPath"));
        // Robolectric does not launch started activities, so the dialog host is built from the
        // captured intent.
        FragmentDialogActivity host = Robolectric.buildActivity(FragmentDialogActivity.class, prompt[0]).setup().get();
        BaseWebView web = host.getSupportFragmentManager().findFragmentByTag("DIALOG").getView().findViewById(com.mirovia.chat.R.id.webView);
        WebView page = (WebView) web.getView();
        // The web view's last loaded URL shows which H5 page the dialog opened.
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ConfigConstants.Web.WEB_CHAT_MESSAGE_CARD));

        // A tap on the page's first package hands it to the app's pay bridge.
        Matcher buy = Pattern.compile("JXBJSBridge\\.pay\\('(.*?)','(.*?)','(.*?)','(.*?)','(.*?)'\\)")
                .matcher(Backend.get(userId, url.substring(server.baseUrl().length())));
        // find() stops at the first match, which is the page's first package.
        assertTrue(buy.find());
        ((BaseWebView.WebJavaScripInterface) shadowOf(page).getJavascriptInterface("JXBJSBridge"))
                .pay(buy.group(1), buy.group(2), buy.group(3), buy.group(4), buy.group(5));
        assertTrue(Screens.waitFor(() -> server.lastOrderId(userId) != null, 10000));
        // An order exists but is unpaid, so the backend must not have granted the card yet.
        assertEquals("false", UserSession.field(server, userId, "isChatVipCard"));

        assertTrue(server.payOrder(server.lastOrderId(userId)));
        // Pausing and resuming the activity makes the tab refresh the status after payment.
        controller.pause().resume();
        assertTrue(Screens.waitFor(() -> "去使用".equals(status[0].getText().toString()), 10000));
    }

    @Test
    public void incomePageLeadsToThePointsAndTheirWithdrawal() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001414", "Nora", 2);
        String fanId = server.createUser("13800001415", "Giver", 1);
        // The fan needs golds to pay for the gift sent next, which gives the user income.
        server.setBalance(fanId, 2000);
        Backend.getJson(fanId, "/gift/send?toUserId=" + userId + "&giftId=4");
        Session.logIn(userId);
        WebView page = WebPage.open(tapMine(R.id.btnIncome));

        WebPage.tap(page, "Withdraw");
        MyIncomeActivity income = Robolectric.buildActivity(MyIncomeActivity.class, WebPage.started(MyIncomeActivity.class)).setup().get();
        TextView score = income.findViewById(R.id.tv_score);
        // The income screen must show the points that came from that gift.
        assertTrue(Screens.waitFor(() -> "1314".equals(score.getText().toString()), 10000));
        RecyclerView cash = income.findViewById(R.id.rv_rmb);
        assertTrue(Screens.waitFor(() -> cash.getChildCount() > 0, 10000));
        cash.getChildAt(0).performClick();
        // The first cash option must carry ID "11" into the withdrawal screen.
        assertEquals("11", WebPage.started(CashWithdrawalActivity.class).getStringExtra("id"));
    }

    @Test
    public void guardPageGuardsAUserTheUserFollows() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001416", "Knight", 1);
        String queenId = server.createUser("13800001417", "Queen", 2);
        server.setBalance(userId, 1000);
        // The follow puts the other user on the guard page.
        Backend.get(userId, "/user/follows?to_user_id=" + queenId);
        WebView page = WebPage.open(tapMine(R.id.llGuards));

        WebPage.tap(page, "Guard Queen");
        assertTrue(WebPage.html(page).contains("You guard Queen."));
        // Guarding took the balance from 1000 to 480, a charge of 520.
        assertEquals(480, server.balance(userId));
    }

    @Test
    public void dressUpShopSellsACarThatTheUserThenRides() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001418", "Rider", 1);
        server.setBalance(userId, 500);
        WebView page = WebPage.open(tapMine(R.id.optionAdornment));

        WebPage.tap(page, "Buy Red roadster");
        WebPage.tap(page, "Ride Red roadster");
        assertTrue(WebPage.html(page).contains("Riding Red roadster"));
        // After riding, the worn car at the backend is ID "1".
        assertEquals("1", server.worn(userId, "car"));
        // A car not bought (a stale page's ride of the night cruiser) is not ridden.
        Backend.form(userId, "/cars/online", "id", "2");
        assertEquals("1", server.worn(userId, "car"));
        // 500 dropped to 200, so exactly one purchase of 300 was charged.
        assertEquals(200, server.balance(userId));
    }

    @Test
    public void taskPageOffersRechargeTheGiftBagAndTheProfile() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001419", "Newbie", 1);
        // Seven golds is the value the recharge screen must then show.
        server.setBalance(userId, 7);
        WebView page = WebPage.open(tapMine(R.id.optionGetGold));

        WebPage.tap(page, "Recharge golds");
        GoldRechargeActivity recharge = Robolectric.buildActivity(GoldRechargeActivity.class,
                WebPage.started(GoldRechargeActivity.class)).setup().get();
        TextView gold = recharge.findViewById(R.id.tv_my_gold);
        assertTrue(Screens.waitFor(() -> "7".equals(gold.getText().toString()), 10000));
        WebPage.tap(page, "Newcomer gift bag");
        Intent pay = WebPage.started(SelectPayActivity.class);
        assertEquals("1", pay.getStringExtra("id"));
        // The gift bag's pay screen gets its ID and price as string extras.
        assertEquals("6", pay.getStringExtra("price"));
        WebPage.tap(page, "My profile");
        assertEquals(userId, WebPage.started(UserDetailActivity.class).getStringExtra("user_id"));
    }

    @Test
    public void customerServiceOpensTheServiceChatOfTheBackendsStaffGroup() throws Exception {
        Session.logIn("13800001420", "Sue", 1);
        tap(R.id.optionService);

        // The service chat is opened with staff group 1, and 0 is the default when the extra is
        // missing.
        assertEquals(1L, WebPage.started(ServiceMessageActivity.class).getLongExtra(ServiceMessageActivity.EXTRA_GROUP, 0));
    }

    /** Opens the Mine tab, taps its view and returns the intent of the web screen it starts. */
    private static Intent tapMine(int viewId) throws Exception {
        // Opens the tab, taps the view, then returns the intent of the WebActivity that was
        // started.
        tap(viewId);
        return WebPage.started(WebActivity.class);
    }

    /** Opens the Mine tab and taps its view. */
    private static void tap(int viewId) throws Exception {
        // Each call builds a new MainActivity, so every tap starts from a freshly set up tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(com.mirovia.chat.R.id.navigationBar)).getChildAt(3).performClick();
        View[] view = new View[1];
        // The view must be both found and shown before it is clicked, because a hidden view's
        // click would test nothing.
        assertTrue(Screens.waitFor(() -> (view[0] = main.findViewById(viewId)) != null && view[0].isShown(), 10000));
        view[0].performClick();
    }

    @After
    public void logOut() {
        // Logging out after each test keeps the next test's login on its own.
        Session.logOut();
    }
}
