/*
 * Drives a promotional push end to end. The test signs in and uploads a picture to get a link,
 * then has the server queue a picture_notification push for the user. It hands that push to the
 * messaging service and waits for the notification manager to show it. Each notification's content
 * intent is then launched as PictureNotificationActivity to check that the screen shows the
 * offer's name and that its install button opens the offer's own link. The id and image fields are
 * set once by the test and read by both helpers, so push must only run after they are filled.
 */
package com.veltavex.benefitomessenger.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.veltavex.benefitomessenger.Activites.PictureNotificationActivity;
import com.veltavex.benefitomessenger.AppTest;
import com.veltavex.benefitomessenger.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PictureNotificationTest extends AppTest {

    /**
     * Filled by the test before any push: id is the signed-in user, and image is the link the
     * server returned for the uploaded picture, sent both as img_url and as pogo.
     */
    private String id, image;

    /** Has the server push a promotion, delivers it and waits for its notification (it replaces the last one). */
    private Notification push(String title, String name, String url) throws Exception {
        // The post only makes the server queue the push; nothing reaches the app until the queued
        // data map is handed to deliver below.
        post("type", "picture_notification", "user", id, "title", title, "name", name,
                "text", "Earn 20 points", "img_url", image, "instr", "<p>Install it</p>", "url", url, "pogo", image);
        List<Map<String, String>> pushes = server.takePushes(id);
        // One post must yield exactly one queued push for this user; none or more fails here
        // before anything is delivered.
        assertEquals(1, pushes.size());
        deliver(pushes.get(0));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first picture decode loads the graphics runtime and takes seconds of real time.
        for (int i = 0; i < 60 && (shadowOf(manager).size() == 0 || !title.equals(String.valueOf(
                shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE)))); i++) {
            // Sleeps in real time between idles so work outside the main looper can finish; after
            // 60 rounds of 500 ms, about 30 s, the loop gives up and the asserts below fail. It
            // matches on the title, not just the count, so the second push waits past the first
            // one's notification.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only one notification may stand, so the second push must have replaced the first rather
        // than added to it.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(title, String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        return notification;
    }

    /** Taps the notification: the picture screen shows the offer's name and its install button opens the link. */
    private void open(Notification notification, String name, String url) {
        // The saved intent is what a tap would launch, so the screen is built from the extras the
        // service packed.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PictureNotificationActivity.class.getName(), open.getComponent().getClassName());
        PictureNotificationActivity screen = Robolectric.buildActivity(PictureNotificationActivity.class, open).setup().get();
        assertEquals(name, ((TextView) screen.findViewById(R.id.text_app_name)).getText().toString());
        // The install button must start ACTION_VIEW with exactly the pushed url, which shows each
        // notification carries its own link.
        screen.findViewById(R.id.btn_list_install).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(url, link.getDataString());
    }

    @Test
    public void eachPicturePushRaisesANotificationThatOpensItsOwnPictureScreen() throws Exception {
        id = signIn("919800000001");
        // Uploads a picture as a profile image; the returned result string becomes the push's
        // picture link, giving the service an image to fetch.
        image = post("type", "set_profile", "id", id, "api_key", prefs("API_KEY").getString("KEY", ""),
                "file_name", "promo.png", "image",
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGN4FqABAAN+AV9SagPfAAAAAElFTkSuQmCC")
                .getString("result");
        Notification first = push("New offer", "Step Counter", "https://play.google.com/store/apps/details?id=com.example.steps");
        assertEquals("Earn 20 points", String.valueOf(first.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // EXTRA_PICTURE is only set when the notification was built with a big picture, so this
        // shows the image loaded.
        assertNotNull(first.extras.get(Notification.EXTRA_PICTURE));
        open(first, "Step Counter", "https://play.google.com/store/apps/details?id=com.example.steps");

        // A second push with another title and link checks that the notification and its screen
        // are rebuilt per push.
        Notification second = push("Another offer", "Notes Keeper", "https://play.google.com/store/apps/details?id=com.example.notes");
        open(second, "Notes Keeper", "https://play.google.com/store/apps/details?id=com.example.notes");
    }
}
