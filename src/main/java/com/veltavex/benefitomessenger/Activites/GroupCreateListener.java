package com.veltavex.benefitomessenger.Activites;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * When the server reports error 0, the dialog closes and the group is created locally.
 */
class GroupCreateListener implements Response.Listener<String> {
    final CreateNewGroupActivity activity;
    GroupCreateListener(CreateNewGroupActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onResponse(String response) {
        try {
            // On any non-zero error the progress dialog stays open.
            if (new JSONObject(response).getInt("error") == 0) {
                this.activity.progressDialog.dismiss();
                this.activity.createGroup();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.progressDialog.dismiss();
        }
    }
}
