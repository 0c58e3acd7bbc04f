/*
 * Logs a new user in, stores the IM config fetched from the backend, opens FreeGroupActivity and
 * taps a listed room. It then polls the IM SDK's joined-group list until that list holds the
 * room's id. joined is asynchronous: each call starts a new query and returns the answer to the
 * previous one, which is kept in ids.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.mirovia.chat.expose.model.IMConfigBean;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The free chat rooms of the app's config are listed, and tapping one joins it in IM. */
@RunWith(HostRunner.class)
public class FreeGroupActivityTest {

    @Test
    public void tappedRoomIsJoinedInIm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = GroupFixture.user("Cleo", 2);
        Session.logIn(me);
        // The config as the main screen's start stores it.
        CommonConfigService.saveImConfig(app, new Gson().fromJson(
                Backend.form(me, "/im/config").get("data"), IMConfigBean.class));
        Robolectric.buildActivity(FreeGroupActivity.class).setup();

        GroupFixture.tapRow("Free chat: night owls");

        // Early polls return an old or empty answer; waitFor keeps calling until a later answer
        // includes 100002.
        assertTrue(Screens.waitFor(() -> joined().contains("100002"), 10000));
    }

    private static final StringBuilder ids = new StringBuilder();

    /** The ids of the IM groups the logged-in IM user was in at the last answer; asks again. */
    private static String joined() {
        String last = ids.toString();
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> groups) {
                // Replaced whole on each success, with a trailing space after each id, for example
                // "100001 100002 "; onError leaves the last answer as it was.
                ids.setLength(0);
                for (V2TIMGroupInfo g : groups) {
                    ids.append(g.getGroupID()).append(' ');
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return last;
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
