/*
 * Reads a splash-screen response as JSON and calls SplashScreen's clearAppData only when error is
 * 1 and result is false.
 */
package com.veltavex.benefitomessenger.Activites;

import org.json.JSONException;
import org.json.JSONObject;

class SplashResponseListener implements com.android.volley.Response.Listener<String> {
    final SplashScreen splashScreen;

    SplashResponseListener(SplashScreen splashScreen)
    {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            int error = json.getInt("error");
            // Any other error value is ignored; with error 1, a missing result throws
            // JSONException, which is printed instead of clearing anything.
            if (error == 1) {
                boolean result = json.getBoolean("result");
                if (!result) {
                    this.splashScreen.clearAppData();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
