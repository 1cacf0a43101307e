/*
 * Handles the reply to the contact image upload. The fragment's own allContacts and
 * registeredContacts lists are cleared first, whatever the reply says. When error is 0, each
 * registered member's image is copied onto matching entries of AppState.allContacts, the stored
 * contact table is rewritten from that list, and the static contacts adapter is notified. JSON and
 * other exceptions are caught and printed, so a bad reply leaves the shared list partly updated.
 */
package com.veltavex.benefitomessenger.chat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.veltavex.benefitomessenger.model.ContactItem;
import com.veltavex.benefitomessenger.state.AppState;

class ContactImageUploadResponseListener implements Response.Listener<String>
{
    final ContactsFragment contactsFragment;

    ContactImageUploadResponseListener(ContactsFragment fragment)
    {
        contactsFragment = fragment;
    }

    @Override
    public void onResponse(String response)
    {
        try
        {
            contactsFragment.allContacts.clear();
            contactsFragment.registeredContacts.clear();
            List<ContactItem> registered = new ArrayList();
            List<ContactItem> unregistered = new ArrayList();
            JSONObject jsonObject = new JSONObject(response);
            int error = jsonObject.getInt("error");
            if(error == 0)
            {
                registered.clear();
                unregistered.clear();
                JSONObject obj = jsonObject.getJSONObject("result");
                // A missing "Registered" array gives null here; the exception from length() then
                // lands in the generic catch, and the adapter is not notified.
                JSONArray regMembers = obj.optJSONArray("Registered");
                if(regMembers.length()!=0)
                {
                    for (int i = 0; i < regMembers.length(); i++)
                    {
                        ContactItem userItem = new ContactItem();
                        JSONObject singleResult = regMembers.getJSONObject(i);
                        String number = singleResult.getString("mobile");
                        userItem.setNumber(singleResult.getString("mobile"));
                        userItem.setImage(singleResult.getString("image"));
                        userItem.setName(singleResult.getString("name"));
                        userItem.setMatchStatus("Match");

                        for (int j = 0; j <AppState.allContacts.size() ; j++)
                        {
                            String contactNumber = AppState.allContacts.get(j).getNumber();
                            // Numbers must match exactly, and there is no break, so every
                            // duplicate entry with this number gets the image.
                            if(number.equals(contactNumber))
                            {
                                String image = singleResult.getString("image");
                                AppState.allContacts.get(j).setImage(image);
                            }
                        }
                        // The table is cleared and rewritten from the whole list once for each
                        // registered member. With three members it is rewritten three times, and
                        // the last pass holds every image set so far.
                        contactsFragment.database.clearContactNumbers();
                        for(int j=0; j<AppState.allContacts.size(); j++)
                        {
                            ContactItem contactItem = AppState.allContacts.get(j);
                            contactsFragment.database.insertContactNumber(contactItem.getImage(), contactItem.getName(), contactItem.getNumber(), contactItem.matchStatus(), contactItem.getLastMessage());
                        }
                    }
                    // Static adapter; it refers to the same allContacts list updated above.
                    ContactsFragment.contactsAdapter.notifyDataSetChanged();
                }
            }
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
