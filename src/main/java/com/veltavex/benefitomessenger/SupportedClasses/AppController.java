/*
 * Application subclass that stores itself as a static instance in onCreate and creates a single
 * Volley RequestQueue on first use. getInstance() returns null until onCreate has run.
 */
package com.veltavex.benefitomessenger.SupportedClasses;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application class: holds the one Volley queue that screens and services share.
 */
public class AppController extends Application {

    private static AppController instance;

    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // The queue is created on the first add, using the application context so it is not tied
        // to any one activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        // Volley can cancel requests by tag. ChatFragment passes "", and that value is set the
        // same way.
        request.setTag(tag);
        requestQueue.add(request);
    }
}
