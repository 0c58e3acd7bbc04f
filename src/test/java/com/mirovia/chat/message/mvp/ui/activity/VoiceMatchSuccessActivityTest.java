package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.mirovia.chat.expose.model.voicematch.VoiceMatchTopic;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** M24: the voice-match call room shows the topic card, and choosing an answer sends it to the server. */
@RunWith(HostRunner.class)
public class VoiceMatchSuccessActivityTest {

    @Test
    public void choosingAnAnswerOfTheTopicCardReachesTheServer() throws Exception {
        Session.logIn("13800002401", "Eva", 2);
        String other = HostRunner.server().createUser("13800002402", "Leo", 1);
        VoiceMatchTopic topic = new Gson().fromJson("{\"userId\":\"" + other + "\",\"nickname\":\"Leo\",\"gender\":1,\"age\":26,"
                + "\"city\":\"Lyon\",\"topic\":\"Beach or mountains?\",\"roomId\":\"vm-1\",\"streamId\":\"s-1\",\"answers\":["
                + "{\"id\":1,\"topicId\":7,\"answer\":\"Beach\"},{\"id\":2,\"topicId\":7,\"answer\":\"Mountains\"}]}", VoiceMatchTopic.class);
        // As RouterHelper.jumpVoiceMatchSuccessActivity opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceMatchSuccessActivity.class)
                .putExtra("object", (android.os.Parcelable) topic).putParcelableArrayListExtra("list", topic.getAnswers());
        Robolectric.buildActivity(VoiceMatchSuccessActivity.class, intent).setup();
        assertTrue(Screens.waitFor(() -> Screens.findText("Mountains") != null, 5000));
        assertNotNull(Screens.findText("Beach or mountains?"));

        View row = Screens.findText("Mountains");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        assertTrue(Screens.waitFor(() -> HostRunner.server().calls().contains("/spring/voicematch/choose"), 8000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
