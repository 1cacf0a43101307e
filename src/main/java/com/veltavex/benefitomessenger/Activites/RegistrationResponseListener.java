package com.veltavex.benefitomessenger.Activites;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Volley listener for registration replies that parses the JSON and, when error is 0, reads the
 * result object without storing it.
 */
class RegistrationResponseListener implements Response.Listener<String> {
    final Registration registration;
    RegistrationResponseListener(Registration registration) {
        this.registration=registration;
    }
    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A result that is missing or is not a JSON object throws JSONException, which is only
            // printed.
            if (jsonObject.getInt("error") == 0) {
                jsonObject.getJSONObject("result");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
