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

    String token;
    String apiKey;
    String ipAddress;

    private void handleToken(String token) {
        DeviceInfo.getInstance(getApplicationContext()).saveToken(token);
        SharedPreferences sharedPreferences = getSharedPreferences("API_KEY", MODE_PRIVATE);

        this.token = sharedPreferences.getString("ID", this.token);
        apiKey = sharedPreferences.getString("KEY", apiKey);

        if (this.token != null && apiKey != null) {
            sendTokenToServer(apiKey, this.token, token);
        }
    }

    private void sendTokenToServer(String apiKey, String token, String fcmToken) {

        SharedPreferences pref = getSharedPreferences("MyIp", MODE_PRIVATE);
        ipAddress = pref.getString(android.os.Build.VERSION.SDK_INT <= 28 ? "NewValue" : "NewIPValue", "");

        Request<String> fcmRequest = new FcmTokenRequest(MyFirebaseInstanceIDService.this, Request.Method.POST,
                ipAddress, new TokenResponseListener(this), new TokenErrorListener(this), token, apiKey, fcmToken);

        fcmRequest.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1.0f));
        Volley.newRequestQueue(this).add(fcmRequest);
    }

    @Override
    public void onTokenRefresh() {
        //Getting the returnToken
        String returnToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("MyFirebaseIIDService", "Refreshed token");
        //Calling method to returnToken to server
        handleToken(returnToken);
        Intent intent = new Intent("registrationComplete");
        intent.putExtra("token", returnToken);
        //on below line we are sending
        // local broadcast for our intent using send broadcast method.
        LocalBroadcastManager.getInstance(MyFirebaseInstanceIDService.this).sendBroadcast(intent);

    }
}
