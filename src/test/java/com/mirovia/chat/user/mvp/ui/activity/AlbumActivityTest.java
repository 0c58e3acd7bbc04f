/*
 * Checks that the album screen, opened for another user, lists that user's photos. The owner adds
 * two photos through the backend, a separate viewer logs in, and the screen is started with the
 * owner's id and nickname as extras. The test then polls the list's adapter until it holds exactly
 * two items.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The photos another user put in their album are shown in that user's album screen. */
@RunWith(HostRunner.class)
public class AlbumActivityTest {

    @Test
    public void otherUsersPhotosAreShown() throws Exception {
        BackendServer server = HostRunner.server();
        String viewerId = server.createUser("13800001541", "Viewer", 1);
        String ownerId = server.createUser("13800001542", "Photographer", 2);
        // The photos are added as the owner before the viewer logs in, so the screen must show
        // data that another account created.
        Backend.getJson(ownerId, "/user-album/add?url=https://img.example.com/a1.png");
        Backend.getJson(ownerId, "/user-album/add?url=https://img.example.com/a2.png");
        Session.logIn(viewerId);

        // The userId extra selects whose album is loaded, while the logged-in session remains the
        // viewer's.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
                .putExtra("userId", ownerId).putExtra("nickname", "Photographer");
        AlbumActivity screen = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        RecyclerView album = screen.findViewById(R.id.recyclerView);

        // The adapter may only be set once the response arrives, hence the null check; the count
        // of 2 matches the two photos added.
        assertTrue(Screens.waitFor(() -> album.getAdapter() != null && album.getAdapter().getItemCount() == 2, 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
