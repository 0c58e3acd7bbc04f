package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.SignedIn;
import com.mirovia.chat.message.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** M06: group chat, a text typed and sent reaches the group; a member's message shows. */
@RunWith(HostRunner.class)
public class ChatGroupActivityTest {

    @After
    public void logOut() {
        SignedIn.out();
    }

    @Test
    public void typedTextReachesTheGroupAndMembersMessagesShow() throws Exception {
        String me = SignedIn.as("13800034001", "Mia", 1);
        String other = HostRunner.server().createUser("13800034002", "Leo", 0);
        String groupId = JsonParser.parseString(Backend.post(me, "/user-group/create", "{\"Name\":\"Night owls\"}"))
                .getAsJsonObject().getAsJsonObject("data").get("GroupId").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class)
                .putExtra("group_id", groupId).putExtra("name", "Night owls");
        ChatGroupActivity chat = Robolectric.buildActivity(ChatGroupActivity.class, intent).setup().get();

        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("Hello owls");
        chat.findViewById(R.id.send_btn).performClick();

        assertTrue(Screens.waitFor(() -> Screens.findText("Hello owls") != null, 5000));
        List<V2TIMMessage> history = new ArrayList<>();
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                history.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        assertTrue(Screens.waitFor(() -> !history.isEmpty(), 3000));
        assertEquals("Hello owls", history.get(0).getTextElem().getText());

        V2TIMMessage answer = V2TIMManager.getMessageManager().createTextMessage("Hi Mia");
        V2TIMManager.simulateReceiveMessage(answer, other, null, groupId);
        assertTrue(Screens.waitFor(() -> Screens.findText("Hi Mia") != null, 5000));
    }
}
