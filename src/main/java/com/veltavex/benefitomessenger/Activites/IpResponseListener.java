/*
 * Handles the splash screen's server-address reply. On error 0 it stores ip, ip_ver and image_ip
 * in the MyIp preferences, then continues the splash flow with the first two. Non-zero codes do
 * nothing, and malformed JSON is only printed.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class IpResponseListener implements Response.Listener<String> {
    final SplashScreen screen;

    IpResponseListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(final String response) {
        try {

            JSONObject json = new JSONObject(response);
            int error = json.getInt("error");

            if (error == 0) {
                JSONObject result = json.getJSONObject("result");
                String userIP = result.getString("ip");
                String userIP_Ver = result.getString("ip_ver");
                String image_ip = result.getString("image_ip");

                SharedPreferences pref = screen.getSharedPreferences("MyIp", Context.MODE_PRIVATE); // 0 - for private mode
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("NewValue", userIP);
                editor.putString("NewIPValue", userIP_Ver);
                editor.putString("ImageIp", image_ip);
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.apply();

                // The splash flow continues only on success, after the values are stored.
                screen.postSplashRequest(userIP, userIP_Ver);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
