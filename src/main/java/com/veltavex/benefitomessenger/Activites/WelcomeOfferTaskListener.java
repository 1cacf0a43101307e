/*
 * Fills the welcome offer screen from the server's task reply. On "error" 0 it reads result.task
 * and saves its id both on the activity and under "offer_id" in the status preferences. It then
 * sets the title, description, Base64 logo, offer URL and HTML instructions on the activity's
 * views. A JSON failure dismisses the progress dialog and is logged, and other error codes leave
 * the screen unchanged.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import com.android.volley.Response;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

class WelcomeOfferTaskListener implements Response.Listener<String> {

    final WelcomeOfferActivity welcomeActivity;

    WelcomeOfferTaskListener(WelcomeOfferActivity activity) {
        this.welcomeActivity = activity;
    }

    @Override
    public void onResponse(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);

            int errorTypeCode = jsonObject.getInt("error");
            if (errorTypeCode == 0) {

                // Dismissed before parsing, so the dialog is already closed if a key below is
                // missing, and the catch dismisses it again.
                welcomeActivity.progressDialog.dismiss();
                JSONObject result = jsonObject.getJSONObject("result");
                // The task object is nested as result then task, and it reuses the same variable.
                result = result.getJSONObject("task");
                welcomeActivity.installOfferId = result.getString("id");
                SharedPreferences.Editor statusEditor = welcomeActivity.statusPrefs.edit();
                statusEditor.putString("offer_id", welcomeActivity.installOfferId);
                // apply() writes in the background, while installOfferId on the activity is
                // already set for immediate use.
                statusEditor.apply();

                String title = result.getString("name");
                welcomeActivity.titleView.setText(title);
                // The URL is kept on the activity rather than shown here.
                welcomeActivity.offerUrl = result.getString("url");
                String webPage = result.getString("instr");
                String imageEncoded = result.getString("image");
                String description = result.getString("disc");
                welcomeActivity.descriptionView.setText(description);
                byte[] decodedString = Base64.decode(imageEncoded, Base64.DEFAULT);
                // decodeByteArray returns null for bytes that are not an image, which leaves the
                // logo view empty.
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                welcomeActivity.logoView.setImageBitmap(decodedByte);

                // The "instr" HTML is rendered with an empty base URL.
                welcomeActivity.offerWebView.loadDataWithBaseURL("", webPage, "text/html", "UTF-8", "");
                welcomeActivity.offerWebView.setBackgroundColor(Color.parseColor("#EEEEEE"));

                // Only find() is attempted, inside a try, so a matching failure is logged without
                // stopping the listener.
                String pattern = ".*&quot;<strong>*(.*) *</strong>&quot;.*";
                Pattern r = Pattern.compile(pattern);
                Matcher m = r.matcher(webPage);
                try {
                    m.find();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            welcomeActivity.progressDialog.dismiss();
            e.printStackTrace();
        }

    }

}
