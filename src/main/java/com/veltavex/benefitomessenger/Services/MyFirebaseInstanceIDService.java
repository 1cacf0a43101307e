/*
 * Handles Firebase token refreshes. It saves the new token through DeviceInfo and sends it to the
 * server when a user id and an API key are available. It then broadcasts the token locally with
 * action "registrationComplete" and extra "token". The broadcast is sent whether or not the upload
 * was queued.
 */
package com.veltavex.benefitomessenger.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.veltavex.benefitomessenger.storage.DeviceInfo;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    String userId;
    String apiKey;
    String ipAddress;

    private void handleToken(String token) {
        DeviceInfo.getInstance(getApplicationContext()).saveToken(token);
        SharedPreferences sharedPreferences = getSharedPreferences("API_KEY", MODE_PRIVATE);

        // The current field values serve as defaults, so a missing preference keeps the earlier
        // value, which is null on the first call.
        userId = sharedPreferences.getString("ID", userId);
        apiKey = sharedPreferences.getString("KEY", apiKey);

        if (userId != null && apiKey != null) {
            sendTokenToServer(apiKey, userId, token);
        }
    }

    private void sendTokenToServer(String apiKey, String userId, String fcmToken) {

        SharedPreferences pref = getSharedPreferences("MyIp", MODE_PRIVATE);
        // The key is chosen by SDK level in the same way as in FetchData.
        ipAddress = pref.getString(android.os.Build.VERSION.SDK_INT <= 28 ? "NewValue" : "NewIPValue", "");

        Request<String> fcmRequest = new FcmTokenRequest(MyFirebaseInstanceIDService.this, Request.Method.POST,
                ipAddress, new TokenResponseListener(this), new TokenErrorListener(this), userId, apiKey, fcmToken);

        // The timeout is 90 seconds with one retry, and the multiplier of 1.0 leaves the retry
        // timeout unchanged.
        fcmRequest.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1.0f));
        Volley.newRequestQueue(this).add(fcmRequest);
    }

    @Override
    public void onTokenRefresh() {
        //Getting the refreshedToken
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("MyFirebaseIIDService", "Refreshed token");
        //Calling method to refreshedToken to server
        handleToken(refreshedToken);
        Intent intent = new Intent("registrationComplete");
        intent.putExtra("token", refreshedToken);
        //on below line we are sending
        // local broadcast for our intent using send broadcast method.
        LocalBroadcastManager.getInstance(MyFirebaseInstanceIDService.this).sendBroadcast(intent);

    }
}
