package com.veltavex.benefitomessenger.Activites;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * When the server reports error 0, the dialog closes and the group is created locally; another
 * code closes it, shows the server's message and lets the user submit again.
 */
class GroupCreateListener implements Response.Listener<String> {
    final CreateNewGroupActivity activity;
    GroupCreateListener(CreateNewGroupActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onResponse(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            if (reply.getInt("error") == 0) {
                this.activity.progressDialog.dismiss();
                this.activity.createGroup();
            } else {
                this.activity.progressDialog.dismiss();
                this.activity.isSubmitting = false;
                Toast.makeText(this.activity, reply.getString("result"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.progressDialog.dismiss();
            this.activity.isSubmitting = false;
        }
    }
}
