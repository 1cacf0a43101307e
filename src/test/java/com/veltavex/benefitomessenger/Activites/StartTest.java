package com.veltavex.benefitomessenger.Activites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.veltavex.benefitomessenger.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    private Intent next(SplashScreen screen) {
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
}
