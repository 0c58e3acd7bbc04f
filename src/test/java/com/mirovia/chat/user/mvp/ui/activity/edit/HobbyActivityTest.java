package com.mirovia.chat.user.mvp.ui.activity.edit;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.Gson;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** U07: a hobby the user picks is kept by the backend and shows picked when the screen opens again. */
@RunWith(HostRunner.class)
public class HobbyActivityTest {

    @Test
    public void pickedHobbyStaysPicked() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001431", "Hob", 1);
        UserCache user = new Gson().fromJson(server.userInfo(userId), UserCache.class);
        LoginUserService.getInstance().setToken(server.loginToken(userId));
        LoginUserService.getInstance().setImSign("sign-" + userId);
        UserInfoUtils.saveUserInfo(user);
        LoginUserService.getInstance().setAutoLogin(true);

        ActivityController<HobbyActivity> first = Robolectric.buildActivity(HobbyActivity.class).setup();
        assertTrue(Screens.waitFor(() -> Screens.findText("Yoga") != null, 5000));
        TextView yoga = Screens.findText("Yoga");
        assertTrue(!yoga.isSelected());
        yoga.performClick();
        assertTrue(Screens.waitFor(() -> server.calls().contains("/spring/user/hobbies/edit"), 5000));
        first.pause().stop().destroy();

        Robolectric.buildActivity(HobbyActivity.class).setup();
        assertTrue(Screens.waitFor(() -> Screens.findText("Yoga") != null && Screens.findText("Yoga").isSelected(), 5000));
    }

    @After
    public void logOut() {
        LoginUserService.getInstance().clearLoginUserInfo();
    }
}
