/*
 * Checks WelcomeOfferActivity: it shows the first offer, moves to the next on request, opens the
 * offer's store page on install, registers the earn on the server and marks the app status
 * complete, and opens the main screen when resumed. When the offer request fails, install starts
 * nothing and the status stays incomplete.
 */
package com.veltavex.benefitomessenger.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.veltavex.benefitomessenger.AppTest;
import com.veltavex.benefitomessenger.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class WelcomeOfferTest extends AppTest {

    @Test
    public void theOfferIsShownTheNextOneOnRequestAndInstallStartsTheEarn() throws Exception {
        String id = signIn("919000000004");
        String key = prefs("API_KEY").getString("KEY", null);
        ActivityController<WelcomeOfferActivity> controller = Robolectric.buildActivity(WelcomeOfferActivity.class).setup();
        WelcomeOfferActivity welcome = controller.get();
        // The title loads asynchronously, so it is awaited; Photo Album is the first offer and
        // Weather Today the next.
        await(() -> "Photo Album".contentEquals(welcome.titleView.getText()));

        welcome.findViewById(R.id.btn_try_next).performClick();
        await(() -> "Weather Today".contentEquals(welcome.titleView.getText()));

        welcome.findViewById(R.id.btn_install).performClick();
        Intent tab = nextStarted();
        // Install opens the store page for the shown offer's package, com.example.weather.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.weather"), tab.getData());
        // Polls the server's waiting-earn list until offer 202 appears, turning any request or
        // JSON failure into an AssertionError.
        await(() -> {
            try {
                return post("type", "waiting_earn", "id", id, "api_key", key).toString().contains("\"offer_id\":\"202\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("complete", prefs("APP_STATUS").getString("status", null));

        // Coming back from the store page sends the user on to the main screen.
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void installAfterTheOfferRequestFailedOpensNothing() throws Exception {
        signIn("919000000005");
        // Stopping the server before the activity is built makes its offer request fail.
        server.stop();
        WelcomeOfferActivity welcome = Robolectric.buildActivity(WelcomeOfferActivity.class).setup().get();
        // Waits for the progress dialog to close, so install is clicked only after the failed
        // request has ended.
        await(() -> !welcome.progressDialog.isShowing());
        welcome.findViewById(R.id.btn_install).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("incomplete", prefs("APP_STATUS").getString("status", null));
    }
}
