/*
 * Volley success callback for LoginActivity. It dismisses the progress dialog, then parses the
 * reply's "error" and "result" fields without using them.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class FcmTokenResponseListener implements Response.Listener<String> {
    final LoginActivity loginActivity;

    FcmTokenResponseListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // The dialog is dismissed before parsing, so it closes even when the reply is not
            // valid JSON. Parse failures are only printed.
            loginActivity.progressDialog.dismiss();
            JSONObject jsonObject = new JSONObject(response);
            jsonObject.getInt("error");
            jsonObject.getString("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
