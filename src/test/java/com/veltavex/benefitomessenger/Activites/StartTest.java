/*
 * Checks where SplashScreen sends the user: a first start stores the server addresses and opens
 * the intro, even on a device with only Wi-Fi. A stored user goes to the main screen or the
 * welcome offer depending on the APP_STATUS value, and skipping the offer records skip and opens
 * the main screen.
 */
package com.veltavex.benefitomessenger.Activites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;

import com.veltavex.benefitomessenger.AppTest;
import com.veltavex.benefitomessenger.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class StartTest extends AppTest {

    private Intent next(SplashScreen screen) {
        // peek does not consume the intent, so the await can poll until one is started; get then
        // removes it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void firstStartStoresTheServerAddressesAndOpensTheIntro() {
        SplashScreen screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(IntroActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(api, prefs("MyIp").getString("NewIPValue", null));
        assertEquals("http://127.0.0.1:" + server.port() + "/upload", prefs("MyIp").getString("ImageIp", null));
    }

    @Test
    public void aStoredUserStartsWhereItsStatusSaysAndSkippingTheOfferOpensTheMainScreen() throws Exception {
        signIn("919000000001");
        // complete leads straight to MainActivity, incomplete to the welcome offer.
        prefs("APP_STATUS").edit().putString("status", "complete").commit();
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        prefs("APP_STATUS").edit().putString("status", "incomplete").commit();
        Robolectric.buildActivity(SplashScreen.class).setup();
        Intent offer = nextStarted();
        assertEquals(WelcomeOfferActivity.class.getName(), offer.getComponent().getClassName());
        WelcomeOfferActivity welcome = Robolectric.buildActivity(WelcomeOfferActivity.class, offer).setup().get();
        welcome.findViewById(R.id.btn_skip).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The skip is recorded, so the status moves from incomplete to skip.
        assertEquals("skip", prefs("APP_STATUS").getString("status", null));
    }

    @Test
    public void firstStartOnAWifiOnlyDeviceOpensTheIntro() {
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No mobile network and a connected Wi-Fi network; the start must not depend on the mobile
        // one.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        SplashScreen screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(IntroActivity.class.getName(), next(screen).getComponent().getClassName());
    }
}
