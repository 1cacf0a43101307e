/*
 * Turns an earn-history reply into HistoryModel rows and shows them in the wallet fragment's
 * history list through a new HistoryAdapter.
 */
package com.veltavex.benefitomessenger.chat;

import android.text.format.DateFormat;

import com.android.volley.Response;
import com.veltavex.benefitomessenger.Models.HistoryModel;
import com.veltavex.benefitomessenger.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EarnHistoryResponseListener implements Response.Listener<String> {

    final WalletFragment fragment;

    EarnHistoryResponseListener(WalletFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            int errorCode = jsonResponse.getInt("error");
            if (errorCode == 0) {
                JSONArray jsonArray = jsonResponse.getJSONArray("result");
                // The list is replaced, not appended to, so each successful reply shows only its
                // own entries; a non-zero error leaves the old list and adapter in place.
                fragment.historyItems = new ArrayList<HistoryModel>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    HistoryModel historyItem = new HistoryModel();

                    JSONObject entry = jsonArray.getJSONObject(i);
                    String points = entry.getString("Points");
                    // Date is a string of seconds, scaled to milliseconds below; for "60" the
                    // calendar gets 60000 ms. A non-numeric value throws NumberFormatException,
                    // which the JSONException catch does not handle.
                    long dateSeconds = Long.parseLong(entry.getString("Date"));
                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                    calendar.setTimeInMillis(dateSeconds * 1000L);
                    // The pattern gives a short month name, a space, a dash and a four-digit year,
                    // so day and time are dropped.
                    String date = DateFormat.format("MMM -yyyy", calendar).toString();

                    historyItem.points = points;
                    historyItem.date = date;


                    fragment.historyItems.add(historyItem);
                }
                // The adapter is built only after the loop, so the list on screen changes only
                // once every entry has parsed.
                HistoryAdapter adapter = new HistoryAdapter(fragment.historyItems, fragment.getActivity());
                fragment.historyList.setAdapter(adapter);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
