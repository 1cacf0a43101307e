package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Always dismisses the progress dialog first. The parsed fields are read and discarded, so a
 * missing key only logs.
 */
class LoginResponseListener2 implements Response.Listener<String> {
    final LoginActivity loginActivity;

    LoginResponseListener2(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            loginActivity.progressDialog.dismiss();
            JSONObject jsonObject = new JSONObject(response);
            jsonObject.getInt("error");
            jsonObject.getString("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
