/*
 * Parses the JSON reply. An error value of 1 is a failure, and its result text is shown on the
 * login field. Any other value is treated as success, and result is read as an object holding id
 * and api_key.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the login reply. It stores the credentials, records whether the user is new or old, and
 * opens WelcomeOfferActivity for a new user, MainActivity otherwise.
 */
class LoginResponseListener implements Response.Listener<String> {

    final LoginActivity loginActivity;
    
    LoginResponseListener(LoginActivity loginActivity){
        this.loginActivity = loginActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            SharedPreferences sharedPrefs;
            JSONObject jsonObject = new JSONObject(response);
            int errorCode = jsonObject.getInt("error");
            // Dismissed before branching, so both outcomes close it; the catch dismisses it for
            // parse errors.
            loginActivity.progressDialog.dismiss();
            if(errorCode == 1){
                String message = jsonObject.getString("result");
                loginActivity.loginInput.setText("");
                loginActivity.loginInput.setError(message);
            }else{
                JSONObject userInfo = jsonObject.getJSONObject("result");
                String id = userInfo.getString("id");
                String key = userInfo.getString("api_key");
                // Saved under "ID" and "KEY" in "API_KEY", the same keys CreateNewGroupActivity
                // reads its credentials from.
                sharedPrefs= loginActivity.getSharedPreferences("API_KEY",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPrefs.edit();
                editor.putString("ID",id);
                editor.putString("KEY",key);
                editor.apply();
                loginActivity.startSession(key,id);
                SharedPreferences statusPrefs = loginActivity.getSharedPreferences("APP_STATUS",Context.MODE_PRIVATE);
                SharedPreferences.Editor statusEditor = statusPrefs.edit();
                // Only the exact string "false" marks an old user; any other value routes to the
                // welcome screen.
                String status = (loginActivity.newUserFlag.equals("false"))?"old_user": "new_user";
                statusEditor.putString("status",status);
                statusEditor.apply();

                Intent intent = new Intent(loginActivity,status.equals("new_user")?WelcomeOfferActivity.class:MainActivity.class);
                loginActivity.startActivity(intent);
            }
        } catch (JSONException e) {
            loginActivity.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
