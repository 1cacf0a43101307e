package com.veltavex.benefitomessenger.Activites;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Volley listener that shows a user's status on the profile screen. On error 0 it unescapes
 * Java-style escapes in the result, shows that text or a default line when it is empty, and closes
 * the progress dialog.
 */
class ProfileStatusListener implements Response.Listener<String> {
    final ProfileImageDisplayActivity activity;
    ProfileStatusListener(ProfileImageDisplayActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("error") == 0) {
                String status = StringEscapeUtils.unescapeJava(jsonObject.getString("result"));
                if (status.equals("")) {
                    this.activity.statusText.setText("Voila ! Let's get rewarded for chatting !");
                } else {
                    this.activity.statusText.setText(status);
                }
                // The dialog closes only on error 0; a non-zero error or bad JSON leaves it
                // showing.
                this.activity.progressDialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
