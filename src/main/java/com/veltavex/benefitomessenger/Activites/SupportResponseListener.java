/*
 * Volley success callback for the Support screen. It reads the reply's "error" and "result" fields
 * and shows the result through Support.showMessage or showOkDialog.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SupportResponseListener implements Response.Listener<String> {
    final Support supportActivity;

    SupportResponseListener(Support supportActivity) {
        this.supportActivity = supportActivity;
    }

    @Override
    public void onResponse(String response) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            int error = jsonObject.getInt("error");
            // error 1 goes to the static showMessage. Any other value, including 0, goes to
            // showOkDialog.
            if (error == 1) {
                String result = jsonObject.getString("result");
                Support.showMessage(supportActivity, result);
            } else {
                String result = jsonObject.getString("result");
                supportActivity.showOkDialog(supportActivity, result);
            }
        } catch (JSONException e) {
            // Bad JSON or a missing key is only printed, and no message is shown to the user.
            e.printStackTrace();
        }


    }
}
