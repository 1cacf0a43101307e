/*
 * Handles the contact image reply in steps that must run in this order: copy each returned image
 * onto the matching entry of AppState.allContacts, rewrite the chat store from that list, then
 * reload allContacts and registeredContacts from the store and set up a contacts adapter. It ends
 * by closing the chat fragment's progress dialog.
 */
package com.veltavex.benefitomessenger.chat;

import com.android.volley.Response;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.model.ContactItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merges server contact images into AppState.allContacts, then replaces the stored contacts with
 * that merged list.
 */
class ContactImageResponseListener implements Response.Listener<String> {

    final ChatFragment fragment;

    ContactImageResponseListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {

            JSONObject jsonResponse = new JSONObject(response);
            // getInt throws JSONException when "error" is absent, and the catch below turns that
            // into a dismissed dialog.
            int contactError = jsonResponse.getInt("error");
            if (contactError == 0) {
                JSONArray jsonArray = jsonResponse.getJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String number = jsonObject.getString("mobile");
                    String image = jsonObject.getString("image");
                    //update contact image in model
                    for (int k = 0; k < AppState.allContacts.size(); k++) {
                        ContactItem item = AppState.allContacts.get(k);
                        // Numbers match by exact string equality, so a result "mobile" of "555"
                        // updates a contact numbered "555" but not one stored as "+1555".
                        if (number.equals(item.getNumber())) {
                            item.setImage(image);
                            AppState.allContacts.get(k).setImage(image);

                            // Only the first contact with that number is updated; later contacts
                            // with the same number keep their old image.
                            break;
                        }
                    }
                }

                //delete old model
                fragment.chatStore.clearContactNumbers();

                //insert new saved

                for (int i = 0; i < AppState.allContacts.size(); i++) {
                    ContactItem item = AppState.allContacts.get(i);
                    String name = item.getName();
                    String matchStatus = item.matchStatus();
                    String number = item.getNumber();
                    String image = item.getImage();
                    String lastMessage = item.getLastMessage();

                    // Each row is rebuilt from the merged list, so the images set above reach the
                    // store.
                    fragment.chatStore.insertContactNumber(image, name, number, matchStatus, lastMessage);
                }

                ///get saved contacts
                AppState.allContacts.clear();
                // clear() empties the old list object before the field is pointed at the list read
                // back from the store.
                AppState.allContacts = fragment.chatStore.getAllContactNumbers();
                // registeredContacts is refreshed from the same freshly written store, keeping it
                // in step with allContacts.
                AppState.registeredContacts = fragment.chatStore.getMatchContactNumbers();
                ContactsFragment contactsFragment = new ContactsFragment();
                // setupAdapter is called on a newly built ContactsFragment, not on an instance
                // held by the chat fragment.
                contactsFragment.setupAdapter();
                // The progress dialog is dismissed on error == 0 and on a failure below; other
                // replies leave it open.
                fragment.progressDialog.dismiss();
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
            fragment.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            fragment.progressDialog.dismiss();
        }
    }
}
