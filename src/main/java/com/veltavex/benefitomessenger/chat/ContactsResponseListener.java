package com.veltavex.benefitomessenger.chat;

import com.android.volley.Response;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.model.ContactItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merges server contact images into AppState.groupItems, then replaces the stored contacts with
 * that merged list.
 */
class ContactsResponseListener implements Response.Listener<String> {

    final ChatFragment activity;

    ContactsResponseListener(ChatFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {

            JSONObject jsonResponse = new JSONObject(response);
            int contactError = jsonResponse.getInt("error");
            if (contactError == 0) {
                JSONArray jsonArray = jsonResponse.getJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String key = jsonObject.getString("mobile");
                    String imageResponse = jsonObject.getString("image");
                    //update contact image in model
                    for (int k = 0; k < AppState.groupItems.size(); k++) {
                        ContactItem item = AppState.groupItems.get(k);
                        if (key.equals(item.getNumber())) {
                            item.setImage(imageResponse);
                            AppState.groupItems.get(k).setImage(imageResponse);

                            break;
                        }
                    }
                }

                //delete old model
                activity.chatStore.clearContactNumbers();

                //insert new saved

                for (int i = 0; i < AppState.groupItems.size(); i++) {
                    ContactItem item = AppState.groupItems.get(i);
                    String key = item.getName();
                    String value = item.matchStatus();
                    String number = item.getNumber();
                    String image = item.getImage();
                    String updatedate = item.getLastMessage();

                    activity.chatStore.insertContactNumber(image, key, number, value, updatedate);
                }

                ///get saved contacts
                AppState.groupItems.clear();
                AppState.groupItems = activity.chatStore.getAllContactNumbers();
                AppState.recentGroups = activity.chatStore.getMatchContactNumbers();
                ContactsFragment contactsFragment = new ContactsFragment();
                contactsFragment.setupAdapter();
                // The progress dialog is dismissed on error == 0 and on a failure below; other
                // replies leave it open.
                activity.progressDialog.dismiss();
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
            activity.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
}
