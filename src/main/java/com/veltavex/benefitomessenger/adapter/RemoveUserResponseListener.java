/*
 * Parses the server reply as JSON and closes the adapter's remove dialog only when its error field
 * is 0. Non-JSON replies, a missing error field or a null dialog end in a printed stack trace,
 * with the dialog left as it was.
 */
package com.veltavex.benefitomessenger.adapter;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class RemoveUserResponseListener implements Response.Listener<String> {
    final GroupMembersAdapter adapter;

    RemoveUserResponseListener(GroupMembersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            int errorCode = obj.getInt("error");
            if(errorCode==0){
                adapter.dialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
