/*
 * Reads the server's reply to a group leave request. An error code of 0 is logged as a successful
 * exit, and parse failures or any other exception are printed rather than thrown.
 */
package com.veltavex.benefitomessenger.Activites;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class GroupExitResponseListener implements Response.Listener<String> {
    final GroupProfileActivity activity;

    GroupExitResponseListener(GroupProfileActivity groupProfileActivity) {
        activity = groupProfileActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A missing or non-integer error field raises JSONException.
            int error = json.getInt("error");
            if (error == 0) {
                Log.d("Exit","Exit");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
