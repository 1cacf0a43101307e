/*
 * Turns a last-seen server response into the header text of ChatActivity. Only responses with
 * "error" 0 change anything. "user_in_time" is in seconds and is multiplied by 1000, so "1700"
 * becomes 1700000 ms. An "online" status is shown as it is. Otherwise the text is "Last Seen: "
 * plus the time, with a "dd MMM" day prefix added when the last-seen day differs from today.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class ChatLastSeenListener implements Response.Listener<String> {

    final ChatActivity chatActivity;

    ChatLastSeenListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;

    }

    @Override
    public void onResponse(String response) {

        try {

            JSONObject jsonObject = new JSONObject(response);
            int responseCode = jsonObject.getInt("error");

            if (responseCode == 0) {

                JSONObject result = jsonObject.getJSONObject("result");
                String onlineStatus = result.getString("user_chat_status");
                String lastLogin = result.getString("user_in_time");

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");

                // The long literal keeps the seconds-to-milliseconds product in long arithmetic.
                long timeRead = Long.parseLong(lastLogin) * 1000L;

                Date date = new Date(timeRead);
                String msgDate = dateFormat.format(date);
                String current = dateFormat.format(new Date());
                String lastReadTime = timeFormat.format(date);

                if (onlineStatus.equals("online")) {

                    chatActivity.onlineStatus.setText(onlineStatus);


                } else {

                    // The days are compared as yyyyMMdd strings in the device's default time zone,
                    // so a time just before midnight counts as another day once the date rolls
                    // over.
                    if (msgDate.equals(current)) {


                        chatActivity.onlineStatus.setText("Last Seen: "+lastReadTime);

                    } else {

                        SimpleDateFormat dayFormat = new SimpleDateFormat("dd MMM");
                        String day = dayFormat.format(new Date(timeRead));


                        chatActivity.onlineStatus.setText("Last Seen: " + day + " " + lastReadTime);

                    }

                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
