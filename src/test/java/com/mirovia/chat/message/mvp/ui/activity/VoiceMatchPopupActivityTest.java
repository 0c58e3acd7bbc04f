/*
 * Opens the voice match summary popup for a man. The intent carries a duration text, an action
 * code, the partner's id and her nickname. The test checks that the duration, match and recharge
 * prompts are shown. It then taps report, finds the reason list in whichever window holds it, and
 * picks the fourth reason. The popup must then finish, and the server's call log must hold a
 * report.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The voice-match summary popup tells a man his golds ran out, and reports the partner. */
@RunWith(HostRunner.class)
public class VoiceMatchPopupActivityTest {

    @Test
    public void aManOutOfGoldsIsOfferedARechargeAndCanReportThePartner() throws Exception {
        Session.logIn("13800002501", "Max", 1);
        String other = HostRunner.server().createUser("13800002502", "Mia", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceMatchPopupActivity.class)
                .putExtra("type", "03:12").putExtra("action", "120001").putExtra("user_id", other).putExtra("nickname", "Mia");
        VoiceMatchPopupActivity popup = Robolectric.buildActivity(VoiceMatchPopupActivity.class, intent).setup().get();
        assertNotNull(Screens.findText("03:12"));
        assertNotNull(Screens.findText(popup.getString(R.string.call_voice_match)));
        assertNotNull(Screens.findText(popup.getString(R.string.recharge_now)));

        popup.findViewById(R.id.iv_report).performClick();
        ListView reasons = null;
        for (View root : Screens.windows()) {
            // Keeps the first list found across the window roots; once one is found, later roots
            // are not searched.
            reasons = reasons != null ? reasons : findList(root);
        }
        assertNotNull(reasons);
        // Clicks the row at position 3 with id 3, the fourth reason in the list.
        reasons.performItemClick(reasons.getChildAt(3), 3, 3);

        assertTrue(Screens.waitFor(popup::isFinishing, 10000));
        // Finishing alone is not enough; the report must also have reached the server.
        assertTrue(HostRunner.server().calls().contains("/report/add"));
    }

    /**
     * Searches the view tree depth-first and returns the first ListView met, or null when the tree
     * has none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
