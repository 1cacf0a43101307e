package com.veltavex.benefitomessenger.Services;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the expired-offers reply: with error 0 every listed offer is deleted from the offers
 * table by id.
 */
class ExpiredOffersResponseListener implements Response.Listener<String> {

    final FetchData fetch;

    ExpiredOffersResponseListener(final FetchData fetchData) {
        fetch = fetchData;
    }

    @Override
    public void onResponse(final String s) {
        try {
            final JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getInt("error") == 0) {
                final JSONArray offersArray = jsonObject.getJSONObject("result").getJSONArray("offers");
                for (int i = 0; i < offersArray.length(); i++) {
                    fetch.dataHelper.deleteRow("offers", offersArray.getJSONObject(i).getString("id"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
