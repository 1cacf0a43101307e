package com.veltavex.benefitomessenger.Activites;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the caller-ID sign-in: on 0 the id and key are stored as after the OTP and MainActivity
 * opens; otherwise the server's message is shown.
 */
class FacebookLoginResponseListener implements Response.Listener<String> {
    final FacebookLogin login;

    FacebookLoginResponseListener(FacebookLogin login) {
        this.login = login;
    }

    @Override
    public void onResponse(String response) {
        login.progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("error") == 0) {
                JSONObject userInfo = jsonObject.getJSONObject("result");
                SharedPreferences.Editor editor = login.getSharedPreferences("API_KEY", Context.MODE_PRIVATE).edit();
                editor.putString("ID", userInfo.getString("id"));
                editor.putString("KEY", userInfo.getString("api_key"));
                editor.apply();
                login.startActivity(new Intent(login, MainActivity.class));
                login.finish();
            } else {
                Toast.makeText(login, jsonObject.getString("result"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
