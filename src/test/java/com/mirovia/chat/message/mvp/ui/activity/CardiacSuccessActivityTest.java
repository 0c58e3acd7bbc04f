package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirovia.chat.R;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.server.BackendServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessageUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** H05: a heart-signal match arrives (IM message 1460); the man confirms the woman and her chat opens. */
@RunWith(HostRunner.class)
public class CardiacSuccessActivityTest {

    @Test
    public void manConfirmsTheWomanWhoAnsweredHisHeartSignal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String man = server.createUser("13800010301", "Nico", 1);
        String woman = server.createUser("13800010302", "Olga", 2);
        Session.logIn(man);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();

        JsonArray answered = new JsonArray();
        JsonObject her = new JsonObject();
        her.addProperty("userId", woman);
        her.addProperty("nickname", "Olga");
        her.addProperty("old", "24");
        her.addProperty("timeType", "1");
        answered.add(her);
        V2TIMManager.simulateReceiveCustomMessage("admin",
                CustomMessageUtil.buildCustomMessage(1460, answered.toString()).getBytes(StandardCharsets.UTF_8));
        Intent[] match = new Intent[1];
        assertTrue(Screens.waitFor(() -> (match[0] = shadowOf(app).getNextStartedActivity()) != null, 5000));
        assertEquals(CardiacSuccessActivity.class.getName(), match[0].getComponent().getClassName());

        CardiacSuccessActivity screen = Robolectric.buildActivity(CardiacSuccessActivity.class, match[0]).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Olga") != null, 3000));
        screen.findViewById(R.id.btnCardiacConfirm).performClick();

        Intent[] chat = new Intent[1];
        assertTrue(Screens.waitFor(() -> (chat[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals(woman, server.heartMatch(man));
        assertTrue(chat[0].getComponent().getClassName(), chat[0].getComponent().getClassName().contains("Chat"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
