/*
 * Walks a new user's sign-up from SplashScreen through the intro, FacebookLogin, LoginActivity,
 * Registration and the OTP step to WelcomeOfferActivity and then MainActivity. open turns each
 * step's started intent into the next activity, so the flow fails at the first screen that starts
 * something unexpected. A second test triggers a token refresh and checks that the token is stored
 * and that the server's reply reports no error.
 */
package com.veltavex.benefitomessenger.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;
import com.veltavex.benefitomessenger.AppTest;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.Services.FetchData;
import com.veltavex.benefitomessenger.Services.MyFirebaseInstanceIDService;
import com.veltavex.benefitomessenger.database.OffersDbHelper;
import com.veltavex.benefitomessenger.state.SessionStrings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class SignInTest extends AppTest {

    /**
     * Consumes the next started intent, asserts that it targets the expected class and builds that
     * activity from it.
     */
    private <T extends android.app.Activity> T open(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aNewUserSignsInFromTheIntroWithTheOtpTheServerHandedOut() {
        Robolectric.buildActivity(SplashScreen.class).setup();
        IntroActivity intro = open(IntroActivity.class);
        // Jumps to page index 4 without animation. The pager keeps several pages as children, so
        // only the start button that is visible is clicked.
        intro.viewPager.setCurrentItem(4, false);
        ViewGroup pages = intro.viewPager;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View start = pages.getChildAt(i).findViewById(R.id.buttonStart);
            if (start.getVisibility() == View.VISIBLE) start.performClick();
        }
        open(FacebookLogin.class);

        LoginActivity login = open(LoginActivity.class);
        // Entered as 10 digits; the account id becomes the 91-prefixed 919000000002.
        login.loginInput.setText("9000000002");
        login.submitButton.performClick();
        open(Registration.class).findViewById(R.id.btn_continue).performClick();

        login = open(LoginActivity.class);
        assertEquals(View.VISIBLE, login.otpInput.getVisibility());
        String otp = server.otpFor("919000000002");
        // Picks a code sure to differ from the real one: 111111 when the server issued 000000,
        // otherwise 000000.
        login.otpInput.setText(otp.equals("000000") ? "111111" : "000000");
        login.submitButton.performClick();
        EditText number = login.loginInput;
        // A wrong OTP puts its error on the number field, not on the OTP field.
        await(() -> number.getError() != null);
        assertEquals("Invalid OTP", number.getError().toString());

        login.otpInput.setText(otp);
        login.submitButton.performClick();
        WelcomeOfferActivity welcome = open(WelcomeOfferActivity.class);
        assertEquals("919000000002", prefs("API_KEY").getString("ID", null));
        assertTrue(prefs("API_KEY").getString("KEY", "").length() > 0);
        assertEquals("919000000002", SessionStrings.userMobile);

        // The platform runs the offers service the sign-in started; the first main screen lists its offers.
        Intent fetch = shadowOf(app).getNextStartedService();
        assertEquals(FetchData.class.getName(), fetch.getComponent().getClassName());
        Robolectric.buildService(FetchData.class, fetch).create().startCommand(0, 1);
        await(() -> new OffersDbHelper(app).getOffers().size() == 2);
        welcome.findViewById(R.id.btn_skip).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView offers = (RecyclerView) open(MainActivity.class).findViewById(R.id.recyclerview1);
        // Idling the main looper lets the list bind and attach its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, offers.getChildCount());
        assertTrue(server.appsOf("919000000002").contains("com.veltavex.benefitomessenger")); // sent at sign-up
    }

    @Test
    public void aRefreshedTokenIsStoredAndReachesTheServer() throws Exception {
        signIn("919000000003");
        // onTokenRefresh is called directly on a created service instance.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        // The server's reply is logged under this tag; a message containing "error":0 means the
        // token was accepted.
        await(() -> ShadowLog.getLogsForTag("MyFirebaseIIDService").stream()
                .anyMatch(l -> l.msg.contains("\"error\":0")));
        assertEquals(token, prefs("DEVICE_INFO").getString("token", null));
    }
}
