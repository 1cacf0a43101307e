/*
 * Runs as a background service that refreshes shop and offer data. On each start it reads the
 * server address, user id and API key from shared preferences and sets context. It then starts a
 * new thread that queues Volley POST requests for shops, offers and expired offers. Each request
 * and its listeners receive this service. fetchShops reads context, so onStartCommand has to run
 * first. loadShopsFromDb reads cached shops from the local shop table, and makeDataAvailable
 * queues a further POST to the same address.
 */
package com.veltavex.benefitomessenger.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.veltavex.benefitomessenger.Models.Offers;
import com.veltavex.benefitomessenger.SupportedClasses.AppController;
import com.veltavex.benefitomessenger.database.OffersDbHelper;
import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class
FetchData extends Service {

    OffersDbHelper dbHelper;
    String ipAddress;
    List<Offers> shops;

    String userId;
    String apiKey;

    OffersDbHelper dataHelper;

    Offers offer;

    Context context;

    MessageDatabaseHelper settingsHelper;

    AlertDialog alertDialog;
    SharedPreferences contactPrefs;

    Gson gson;

    List<Offers> offers;

    private void fetchExpiredOffers() {
        Request<String> stringRequest = new ExpiredOffersRequest(FetchData.this, Request.Method.POST, ipAddress, new ExpiredOffersResponseListener(this), new ExpiredOffersErrorListener(this));
        // The timeout is 90000 ms with one retry, and the backoff multiplier of 1.0 keeps the
        // retry at 90 seconds. This request goes to a new queue instead of the AppController
        // queue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1.0f));
        Volley.newRequestQueue(this).add(stringRequest);
    }

    void fetchOffers() {
        Request<String> stringRequest = new OffersRequest(FetchData.this, Request.Method.POST, ipAddress, new OffersResponseListener(this), new OffersErrorListener(this));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(stringRequest, "");
    }

    void fetchShops() {
        // This helper uses the context set in onStartCommand, so it depends on that method having
        // run.
        dataHelper = new OffersDbHelper(context);
        ShopsRequest stringRequest = new ShopsRequest(FetchData.this, Request.Method.POST, ipAddress, new ShopsResponseListener(this), new ShopsErrorListener(this));
        // No retry policy is set here, so Volley's default policy applies.
        AppController.getInstance().addToRequestQueue(stringRequest, "");
    }

    List<Offers> loadShopsFromDb() {
        dbHelper = new OffersDbHelper(FetchData.this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        List<Offers> shopList = new ArrayList<>();

        // Columns are read by position: 0 is the image, 1 the url and 3 the name. Column 2 is
        // skipped, so this depends on the table's column order.
        Cursor cursor = db.rawQuery("SELECT * FROM shop", null);

        // An empty table returns an empty list, not null.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Offers shop = new Offers();
                shop.setImage(cursor.getString(0));
                shop.setUrl(cursor.getString(1));
                shop.setName(cursor.getString(3));
                shopList.add(shop);
            }
        }
        return shopList;
    }

    void makeDataAvailable() {
        MakeDataAvailableRequest stringRequest = new MakeDataAvailableRequest(this, Request.Method.POST, ipAddress, new MakeDataAvailableResponseListener(this), new LogErrorListener(this));
        AppController.getInstance().addToRequestQueue(stringRequest, "");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        SharedPreferences ip = getApplicationContext().getSharedPreferences("MyIp", MODE_PRIVATE);

        // The preference key depends on the SDK level. Level 28 or lower reads "NewValue", and
        // higher levels read "NewIPValue". A missing value gives an empty string.
        ipAddress = ip.getString(android.os.Build.VERSION.SDK_INT <= 28 ? "NewValue" : "NewIPValue", "");

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("API_KEY", MODE_PRIVATE);

        // Missing credentials become empty strings rather than null.
        userId = sharedPreferences.getString("ID", "");
        apiKey = sharedPreferences.getString("KEY", "");

        gson = new Gson();

        context = this;

        settingsHelper = new MessageDatabaseHelper(context);

        contactPrefs = context.getSharedPreferences("CONTACT_SIZE_PREF", MODE_PRIVATE);

        // Each onStartCommand starts another thread, so repeated starts queue the three fetches
        // again.
        new Thread(new FetchRunnable()).start();

        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    private final class FetchRunnable implements Runnable {

        @Override
        public void run() {
            fetchShops();
            fetchOffers();
            fetchExpiredOffers();
        }
    }
}
