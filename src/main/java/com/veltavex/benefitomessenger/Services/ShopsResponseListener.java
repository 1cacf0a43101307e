/*
 * Handles the server's reply to a shops request. When "error" is 0, each entry in "result" becomes
 * an Offers object through fetchData's Gson and is written to the "shop" table, replacing any row
 * with the same id. When "error" is 1, a dialog shows the "result" text. Any other code does
 * nothing.
 */
package com.veltavex.benefitomessenger.Services;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.veltavex.benefitomessenger.Models.Offers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the shops reply: error 0 carries the shop entries, stored in the shop table; error 1
 * carries a message to show.
 */
class ShopsResponseListener implements Response.Listener<String> {

    final FetchData fetchData;

    ShopsResponseListener(final FetchData fetch) {
        fetchData = fetch;
    }

    @Override
    public void onResponse(final String s) {
        try {
            final JSONObject jsonObject = new JSONObject(s);
            // getInt throws JSONException if "error" is missing; the catch below handles it and
            // nothing is written.
            final int errorCode = jsonObject.getInt("error");
            if (errorCode == 0) {
                final JSONArray shopsArray = jsonObject.getJSONArray("result");
                for (int i = 0; i < shopsArray.length(); i++) {
                    // Each entry is turned back into text so that Gson can map it onto Offers.
                    final Offers shop = fetchData.gson.fromJson(shopsArray.getJSONObject(i).toString(), Offers.class);
                    // Delete first and then insert, as for the offers.
                    if (fetchData.dataHelper.hasRow("shop", shop.getId())) {
                        fetchData.dataHelper.deleteRow("shop", shop.getId());
                    }
                    fetchData.dataHelper.insertShop(shop);
                }
            } else if (errorCode == 1) {
                // FetchData serves as the dialog's Context. Because the dialog is not cancelable,
                // back presses and outside touches do not close it.
                fetchData.alertDialog = new AlertDialog.Builder(fetchData)
                        .setTitle("Opps!")
                        .setMessage(jsonObject.getString("result"))
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.yes, new DialogDismissListener(this))
                        .show();
            }
        } catch (JSONException e) {
            // If parsing fails partway through the array, the shop rows already written stay in
            // the table.
            e.printStackTrace();
        }
    }
}
