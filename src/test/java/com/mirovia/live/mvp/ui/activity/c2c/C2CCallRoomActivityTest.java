package com.mirovia.live.mvp.ui.activity.c2c;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.mirovia.live.LiveFixture;
import com.mirovia.live.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * L13, L14: a placed video call (its price checked and the call recorded by the backend) rings on the callee's call
 * screen, which shows the caller; the callee refuses and both call records say so.
 */
@RunWith(HostRunner.class)
public class C2CCallRoomActivityTest {

    @Test
    public void calleeSeesTheCallerAndRefusesTheCall() throws Exception {
        String caller = HostRunner.server().createUser("13800001701", "Tom", 1);
        HostRunner.server().setBalance(caller, 500);
        String me = Session.logIn("13800001702", "Lena", 2);
        // The call as the caller's profile screen places it; the callee's app gets the room in the 3101 message.
        JsonObject room = Backend.postJson(caller, "/spring/video/call",
                "{\"toUserId\":\"" + me + "\",\"callType\":\"video\",\"callMode\":\"c2c_call\",\"scenes\":\"UserInfo\"}")
                .getAsJsonObject("data");
        room.add("user", new Gson().toJsonTree(new Gson().fromJson(HostRunner.server().userInfo(caller), JsonObject.class)));
        room.getAsJsonObject("user").addProperty("userId", caller);
        CallRoomInfo info = new Gson().fromJson(room, CallRoomInfo.class);

        // The extras AppLifecyclesImpl.receiveC2CCall gives the /live/live_c2c_call_room route.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), C2CCallRoomActivity.class)
                .putExtra("action", "waiting").putExtra("object", info).putExtra("pageFrom", "other");
        C2CCallRoomActivity screen = Robolectric.buildActivity(C2CCallRoomActivity.class, intent).setup().get();
        assertNotNull(Screens.findText("Tom"));

        screen.findViewById(R.id.layoutRefuse).performClick();

        assertTrue(Screens.waitFor(() -> LiveFixture.callRecords(me).contains("Call refused")
                && LiveFixture.callRecords(caller).contains("Call refused"), 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
