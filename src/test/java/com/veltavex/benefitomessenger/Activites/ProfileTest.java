/*
 * Checks the profile screens against the backend stub. One user sets a status and picture on
 * ProfileActivity, and a second signed-in user then sees them on ProfileImageDisplayActivity,
 * reached through ChatActivity's title as the chat list would open it. Further tests cover an
 * offline reopen, an upload the server refuses, and whether the full-picture screen releases its
 * image-loading threads once closed. Each screen is built from the intent the previous screen
 * started, so the calls must follow the app's navigation order.
 */
package com.veltavex.benefitomessenger.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.benefitomessenger.AppTest;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.SessionStrings;


import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

public class ProfileTest extends AppTest {

    /**
     * The status expected before a user sets one, both on a new account's own profile and in a
     * contact's view.
     */
    private static final String SLOGAN = "Voila ! Let's get rewarded for chatting !";

    /** The second user opens the owner's profile from the chat screen, as the chat list opens the chat. */
    private ProfileImageDisplayActivity viewOf(String owner) throws Exception {
        // The lookup uses the id and key currently in preferences, so viewOf must run after the
        // viewer has signed in.
        JSONObject images = post("type", "get_contact_img", "id", prefs("API_KEY").getString("ID", ""),
                "api_key", prefs("API_KEY").getString("KEY", ""), "mobile_no", owner);
        SessionStrings.contactNumber = owner;
        // Takes the image of the first result entry; an empty result throws JSONException.
        AppState.contactImageUrl = images.getJSONArray("result").getJSONObject(0).getString("image");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class)
                .putExtra("contact_name", "Owner").putExtra("contact_number", owner).putExtra("call_from", "ChatFragment")
                .putExtra("unread_message_count", "").putExtra("is_registered_contact", "Match")).setup().get();
        chat.findViewById(R.id.chat_title_layout).performClick();
        return Robolectric.buildActivity(ProfileImageDisplayActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
    }

    @Test
    public void statusAndPictureSetOnTheOwnProfileShowInAContactsView() throws Exception {
        String owner = signIn("919800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.profile);
        Intent own = shadowOf(main).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, own).setup().get();
        await(() -> profile.profileImagePrefs.contains("user_status")); // the stored status has arrived
        assertEquals(SLOGAN, profile.statusEdit.getText().toString());
        profile.findViewById(R.id.status_edit).performClick();
        // The quotes and the non-ASCII character check that the status survives encoding on the
        // way to the server and back.
        profile.statusEdit.setText("Gone \"fishing\" \u263A");
        profile.findViewById(R.id.btnUpdateStatus).performClick();
        await(() -> "Status Updated Successfully...!!!".equals(ShadowToast.getTextOfLatestToast()));

        pickAndCrop(profile, R.id.btnChangePhoto);
        await(() -> "Profile Uploaded Successfully".equals(ShadowToast.getTextOfLatestToast()));

        profile.findViewById(R.id.img_back_activity).performClick();
        // Going back returns result code 8 and carries the new status in the PROFILE_NAME extra.
        assertEquals(8, shadowOf(profile).getResultCode());
        assertEquals("Gone \"fishing\" \u263A", shadowOf(profile).getResultIntent().getStringExtra("PROFILE_NAME"));

        // Reopened, the profile shows the uploaded picture and keeps the status for the next visit.
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class, own).setup().get();
        await(() -> again.profileImage.getDrawable() instanceof BitmapDrawable);
        // The status is still stored after the reopen, so it can be shown on a later visit.
        await(() -> profile.profileImagePrefs.getString("user_status", "").startsWith("Gone"));
        again.finish();

        signIn("919800000002");
        ProfileImageDisplayActivity view = viewOf(owner);
        await(() -> view.statusText.getText().toString().equals("Gone \"fishing\" \u263A"));
        await(() -> view.profileImage.getDrawable() instanceof BitmapDrawable);
        // The viewed number is shown with a leading plus sign.
        assertEquals("+" + owner, ((TextView) view.findViewById(R.id.mobile_number)).getText().toString());

        // The owner's next visit, offline, shows the kept status.
        switchTo(owner);
        // With the server stopped, the status shown next can only come from what the app stored
        // locally.
        server.stop();
        ProfileActivity offline = Robolectric.buildActivity(ProfileActivity.class, own).setup().get();
        assertEquals("Gone \"fishing\" \u263A", offline.statusEdit.getText().toString());
    }

    @Test
    public void aContactWithoutStatusOrPictureShowsTheSloganAndTheDefaultPicture() throws Exception {
        String owner = signIn("919800000003");
        signIn("919800000004");
        ProfileImageDisplayActivity view = viewOf(owner);
        await(() -> view.statusText.getText().toString().equals(SLOGAN));
        Drawable shown = ((ImageView) view.findViewById(R.id.profile_image)).getDrawable();
        // The Robolectric drawable shadow records the resource the drawable came from, which
        // identifies the default picture.
        assertEquals(R.drawable.default_profile, shadowOf(shown).getCreatedFromResId());
    }

    /** The own profile, opened from the main screen's menu. */
    private ProfileActivity ownProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.profile);
        return Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void withoutAMobileRadioTheProfileOpensAndARefusedUploadEndsTheWait() throws Exception {
        signIn("919800000005");
        // A null mobile network info stands for a device without a mobile radio; the profile must
        // still open.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        ProfileActivity profile = ownProfile();
        // The server has lost its accounts since the sign-in, so it refuses the upload.
        int port = server.port();
        // Restarting on the same port keeps the app's stored address valid while the new server
        // knows no accounts.
        server.stop();
        server = BackendServer.start(port);
        pickAndCrop(profile, R.id.btnChangePhoto);
        await(() -> "Invalid credentials. Please log in again.".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must also dismiss the progress dialog, not only show the toast.
        assertFalse(profile.progressDialog.isShowing());
    }

    /**
     * Counts the live threads named Picasso-Dispatcher, the name the Picasso image library gives
     * its dispatcher threads.
     */
    private static long pictureThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("Picasso-Dispatcher")).count();
    }

    @Test
    public void theFullPictureScreenLetsGoOfItsThreadsWhenClosed() throws Exception {
        signIn("919800000006");
        ProfileActivity profile = ownProfile();
        pickAndCrop(profile, R.id.btnChangePhoto);
        await(() -> "Profile Uploaded Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The baseline is taken after the upload, so threads the profile screen already holds are
        // not counted.
        long before = pictureThreads();
        for (int i = 0; i < 3; i++) {
            profile.findViewById(R.id.profile_image).performClick();
            Robolectric.buildActivity(FullProfileImageActivity.class, shadowOf(profile).getNextStartedActivity())
                    .setup().pause().stop().destroy();
        }
        // After three open-and-close cycles there may be no more dispatcher threads than before;
        // fewer also passes.
        await(() -> pictureThreads() <= before);
    }
}
