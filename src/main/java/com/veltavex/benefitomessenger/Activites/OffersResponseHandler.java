/*
 * Processes the server's list of offers. For each offer whose app is already installed on the
 * device, it deletes the offer's row from the local offers table and asks MainActivity to send the
 * reward. An error code of 1 logs the server's result text instead.
 */
package com.veltavex.benefitomessenger.Activites;

import android.util.Log;

import com.android.volley.Response;
import com.veltavex.benefitomessenger.database.OffersDbHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OffersResponseHandler implements Response.Listener<String> {
	final MainActivity mainActivity;

	OffersResponseHandler(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onResponse(final String response) {
		String error = "";
		try {
			final JSONObject jo = new JSONObject(response);
			error = String.valueOf(jo.getInt("error"));
			// The code is compared as a string, so only 1 counts as an error. For example, 0 or 2
			// both go on to read result as an array, and a non-array result ends in the
			// JSONException log below.
			if ("1".equals(error)) {
				Log.d("EarnError:", jo.getString("result"));
			} else {
				final JSONArray earns = jo.getJSONArray("result");
				for (int i = 0; i < earns.length(); i++) {
					final JSONObject earn = earns.getJSONObject(i);

					final String appBasename = earn.getString("app_basename");
					final String offerId = earn.getString("offer_id");
					final String offerCat = earn.getString("cat");
					final boolean appInstallStatus = mainActivity.isPackageInstalled(appBasename);

					// Offers whose app is not installed are left untouched in the local table.
					if (appInstallStatus) {
						final OffersDbHelper offersDb = new OffersDbHelper(mainActivity.getApplicationContext());
						// The local row is deleted before sendReward is called, so the offer is
						// gone from the table whatever the reward call does.
						offersDb.deleteRowById("offers", offerId);
						mainActivity.sendReward(offerId, offerCat);
					}
				}
			}
		} catch (final JSONException e) {
			Log.e("eror", "Json parsing error: " + e.getMessage());
		}
	}
}
