package com.veltavex.benefitomessenger.Activites;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.veltavex.benefitomessenger.R;

/**
 * Launcher screen: reads the stored session, asks the first address (string base_url) for the
 * server addresses, checks whether the data must be cleared, then lets SplashNavigator route.
 */
public class SplashScreen extends AppCompatActivity {

    private static final int SPLASH_TIME_OUT = 2000;

    String userId, apiKey, appStatus;
    ConnectivityManager connectivityManager;
    AlertDialog errorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        SharedPreferences idPrefs = getSharedPreferences("API_KEY", Context.MODE_PRIVATE);
        userId = idPrefs.getString("ID", null);
        apiKey = idPrefs.getString("KEY", null);
        appStatus = getSharedPreferences("APP_STATUS", Context.MODE_PRIVATE).getString("status", "");

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            // Offline: the navigator opens the stored session or shows the no-internet dialog.
            new Handler().post(new SplashNavigator(this));
            return;
        }

        Request<String> resourceRequest = new SplashResourceRequest(this, Request.Method.POST, getString(R.string.base_url), new IpResponseListener(this), new SplashResourceErrorListener(this));
        resourceRequest.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1.0f));
        Volley.newRequestQueue(this).add(resourceRequest);
    }

    void postSplashRequest(String ip, String ipVer) {
        // The same SDK split as the stored "MyIp" keys.
        String serverIp = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? ip : ipVer;
        Request<String> clearDataRequest = new CheckClearDataRequest(this, Request.Method.POST, serverIp, new SplashResponseListener(this), new SplashErrorListener(this));
        clearDataRequest.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1.0f));
        Volley.newRequestQueue(this).add(clearDataRequest);

        new Handler().postDelayed(new SplashNavigator(this), SPLASH_TIME_OUT);
    }

    void showNoInternetDialog() {
        errorDialog = new AlertDialog.Builder(this)
                .setTitle("No Internet")
                .setMessage("Please check your internet connection and try again.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new SplashDialogDismissListener(this))
                .show();
    }

    void clearAppData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
        }
    }
}
