package com.veltavex.benefitomessenger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.squareup.picasso.PicassoProvider;
import com.veltavex.benefitomessenger.Services.MyFirebaseMessagingService;
import com.veltavex.benefitomessenger.model.ContactItem;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.SessionStrings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/** Starts the stand-in server on the port of the app's base_url setting and plays the platform's parts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;
    protected Application app;
    protected String api;
    /** The key the server gave each signed-in user, by id. */
    protected final Map<String, String> keys = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = BackendServer.start(Uri.parse(app.getString(R.string.base_url)).getPort());
        api = "http://127.0.0.1:" + server.port() + "/api";
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        SessionStrings.userMobile = "";
        // The contact lists are static: each test starts with none.
        AppState.registeredContacts.clear();
        AppState.allContacts.clear();
        AppState.selectedContacts.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (Volley and Picasso deliver on it); gives the server 15 s. */
    protected static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + 15_000_000_000L;
        for (int i = 0; (i < 1000 || System.nanoTime() < end) && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            LockSupport.parkNanos(1_000_000);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Posts a form to the server as the app does and returns the parsed reply. */
    protected JSONObject post(String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8")).append('&');
        }
        HttpURLConnection c = (HttpURLConnection) new URL(api).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Registers a user with the server and stores it as the sign-in does; returns its 12-digit id. */
    protected String signIn(String mobile) throws Exception {
        post("type", "login", "mobile", mobile);
        JSONObject user = post("type", "otp_verify", "mobile", mobile, "otp", server.otpFor(mobile), "is_new", "true")
                .getJSONObject("result");
        String id = user.getString("id");
        keys.put(id, user.getString("api_key"));
        app.getSharedPreferences("API_KEY", Context.MODE_PRIVATE).edit()
                .putString("ID", id).putString("KEY", user.getString("api_key")).commit();
        app.getSharedPreferences("MyIp", Context.MODE_PRIVATE).edit().putString("NewValue", api)
                .putString("NewIPValue", api).putString("ImageIp", "http://127.0.0.1:" + server.port() + "/upload").commit();
        app.getSharedPreferences("LOGIN_USER", Context.MODE_PRIVATE).edit().putString("mobile", id).commit();
        app.getSharedPreferences("APP_STATUS", Context.MODE_PRIVATE).edit().putString("status", "old_user").commit();
        SessionStrings.userMobile = id;
        return id;
    }

    /** Waits for the next activity the app starts and takes it off the platform's list. */
    protected Intent nextStarted() {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Acts as another signed-in user, as on its own device: stores its id and key as the sign-in does and
     * swaps in its own message store (the app's store closes the database after each call).
     */
    protected void switchTo(String id) {
        File db = app.getDatabasePath("messages_db");
        db.renameTo(app.getDatabasePath("messages_db." + SessionStrings.userMobile));
        app.getDatabasePath("messages_db." + id).renameTo(db);
        prefs("API_KEY").edit().putString("ID", id).putString("KEY", keys.get(id)).commit();
        prefs("LOGIN_USER").edit().putString("mobile", id).commit();
        SessionStrings.userMobile = id;
    }

    /** The phone's contacts as the contacts provider hands them out. */
    public static class PhoneContacts extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Saves the contacts (name, number, name, number ...) on the phone and lets the app read them. */
    protected void phoneContacts(String... namesAndNumbers) {
        PhoneContacts.rows.clear();
        for (int i = 0; i < namesAndNumbers.length; i += 2) PhoneContacts.rows.add(new Object[]{namesAndNumbers[i], namesAndNumbers[i + 1]});
        Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /** A registered contact as the contact lists hold it. */
    protected static ContactItem contact(String name, String number) {
        ContactItem contact = new ContactItem();
        contact.setName(name);
        contact.setNumber(number);
        contact.setMatchStatus("Match");
        return contact;
    }

    /** Hands a push (the data map the server queued) to the messaging service as the platform does. */
    protected static void deliver(Map<String, String> data) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> e : data.entrySet()) bundle.putString(e.getKey(), e.getValue());
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a 60x40 picture through the cropper stand-in after a tap on the button, and hands the crop back. */
    protected void pickAndCrop(Activity screen, int button) throws Exception {
        File picture = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(button).performClick();
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    protected SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
