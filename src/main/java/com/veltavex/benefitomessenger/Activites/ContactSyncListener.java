/*
 * Handles the server's contact-match reply by rebuilding the activity's contact list from two JSON
 * arrays, Registered and unRegistered, turning each entry into a ContactItem tagged Match or NO
 * Match. Each group is sorted by name, ignoring case, and appended with the registered group
 * first, so allContacts holds every matched contact before any unmatched one. The result is copied
 * into the shared AppState.allContacts, and the gathered registered numbers are handed to the
 * activity's sendPayload.
 */
package com.veltavex.benefitomessenger.Activites;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.model.ContactItem;

class ContactSyncListener implements Response.Listener<String> {
    final MainActivity activity;
    ContactSyncListener(MainActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onResponse(String response) {
        JSONObject contactObject;
        try {
            // Both activity lists are cleared before the reply is checked, so a reply with a
            // non-zero error or bad JSON leaves them empty rather than holding the old contacts.
            this.activity.matchedContacts.clear();
            this.activity.allContacts.clear();
            List registeredItems = new ArrayList();
            List unregisteredItems = new ArrayList();
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("error") == 0) {
                registeredItems.clear();
                unregisteredItems.clear();
                contactObject = jsonObject.getJSONObject("result");
                // optJSONArray returns null when the key is absent; the length call then throws
                // NullPointerException, which the generic catch below prints, after the lists were
                // already cleared.
                JSONArray registeredArray = contactObject.optJSONArray("Registered");
                for (int i = 0; i < registeredArray.length(); i++) {
                    ContactItem contact = new ContactItem();
                    JSONObject object = registeredArray.getJSONObject(i);
                    String number = object.getString("mobile");
                    contact.setNumber(object.getString("mobile"));
                    contact.setImage(null);
                    contact.setName(object.getString("name"));
                    contact.setMatchStatus("Match");
                    registeredItems.add(contact);
                    // Registered numbers are added to registeredNumbers, comma-separated with no
                    // trailing comma. Example: a, b gives "a,b" appended to whatever registeredNumbers
                    // already held, which is never reset here.
                    if (i == registeredArray.length() - 1) {
                        this.activity.registeredNumbers = this.activity.registeredNumbers + number;
                    } else {
                        this.activity.registeredNumbers = this.activity.registeredNumbers + number + ",";
                    }
                }
                // Sorting before addAll fixes the order of the group; for example, names bob and
                // Alice come out as Alice, bob because compareToIgnoreCase ignores case.
                Collections.sort(registeredItems, new RegisteredContactComparator(this));
                this.activity.allContacts.addAll(registeredItems);
                JSONArray unregisteredArray = contactObject.optJSONArray("unRegistered");
                for (int j = 0; j < unregisteredArray.length(); j++) {
                    ContactItem unregisteredContact = new ContactItem();
                    // contactObject is reused for each unregistered entry, so after this loop it
                    // no longer points at the result object; the unRegistered array was taken out
                    // before the loop began.
                    contactObject = unregisteredArray.getJSONObject(j);
                    contactObject.getString("mobile");

                    unregisteredContact.setNumber(contactObject.getString("mobile"));
                    unregisteredContact.setImage(null);
                    unregisteredContact.setName(contactObject.getString("name"));
                    unregisteredContact.setMatchStatus("NO Match");
                    unregisteredItems.add(unregisteredContact);
                }
                Collections.sort(unregisteredItems, new UnregisteredContactComparator(this));
                this.activity.allContacts.addAll(unregisteredItems);
                // The shared list is cleared and refilled rather than merged, so it mirrors
                // exactly what this reply produced.
                AppState.allContacts.clear();
                AppState.allContacts.addAll(this.activity.allContacts);
                // sendPayload receives the activity's registeredNumbers field as the loop above
                // left it.
                this.activity.sendPayload(this.activity.registeredNumbers);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
