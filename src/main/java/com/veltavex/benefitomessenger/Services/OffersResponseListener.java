/*
 * Parses the offers response for FetchData: on error 0 each entry of result.offers is converted
 * with Gson, replacing any stored row with the same id, and then offers and shops are reloaded
 * from the database into FetchData; on error 1 a non-cancelable dialog shows the result text. JSON
 * parsing failures only print a stack trace.
 */
package com.veltavex.benefitomessenger.Services;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.veltavex.benefitomessenger.Models.Offers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OffersResponseListener implements Response.Listener<String> {

    final FetchData fetch;

    OffersResponseListener(final FetchData fetchData) {
        fetch = fetchData;
    }

    @Override
    public void onResponse(final String s) {
        try {
            final JSONObject jsonObject = new JSONObject(s);
            // Any error code other than 0 or 1 is ignored.
            final int errorCode = jsonObject.getInt("error");
            if (errorCode == 0) {
                final JSONObject resultObject = jsonObject.getJSONObject("result");
                final JSONArray offersArray = resultObject.getJSONArray("offers");

                for (int i = 0; i < offersArray.length(); i++) {
                    final JSONObject offersObject = offersArray.getJSONObject(i);
                    // fetch.offer is overwritten on each pass, so after the loop it holds the last
                    // offer; an empty array inserts nothing.
                    fetch.offer = fetch.gson.fromJson(offersObject.toString(), Offers.class);

                    // If exist then delete
                    final Boolean checkExist = fetch.dataHelper.hasRow("offers", fetch.offer.getId());
                    if (checkExist == Boolean.TRUE) {
                        fetch.dataHelper.deleteRow("offers", fetch.offer.getId());
                    }

                    // Insert Values to database
                    fetch.dataHelper.insertOffer(fetch.offer);
                }

                // Get List Values From Database
                fetch.offers = fetch.dataHelper.getOffers();
                fetch.shops = fetch.loadShopsFromDb();

                // makeDataAvailable runs when either list read back from the database is empty,
                // e.g. offers stored but zero shops.
                if (fetch.offers.size() == 0 || fetch.shops.size() == 0) {
                    fetch.makeDataAvailable();
                }
            } else if (errorCode == 1) {
                final String resultValue = jsonObject.getString("result");
                // FetchData serves as the dialog's context, and the dialog is kept in
                // fetch.alertDialog so AlertDismissListener can close it.
                fetch.alertDialog = new AlertDialog.Builder(fetch)
                        .setTitle("Opps!")
                        .setMessage(resultValue)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.yes, new AlertDismissListener(this))
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
