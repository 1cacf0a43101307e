/*
 * Shows the contacts stored on the device and syncs their images with the server. onCreateView
 * loads every stored contact into AppState.allContacts and binds a ContactListAdapter. Each time
 * the tab becomes visible, setUserVisibleHint reloads the credentials and server address from
 * preferences and broadcasts on action "1" to clear selections and push pending chat or group
 * updates. It then rebuilds the list as matched contacts followed by unmatched ones and posts the
 * matched names and numbers. ContactImageUploadResponseListener writes the returned images back
 * through the database field and the static adapter shared with this class.
 */
package com.veltavex.benefitomessenger.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.adapter.ContactListAdapter;
import com.veltavex.benefitomessenger.adapter.GroupListAdapter;
import com.veltavex.benefitomessenger.adapter.UserListAdapter;
import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;
import com.veltavex.benefitomessenger.model.ContactItem;
import com.veltavex.benefitomessenger.state.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactsFragment extends Fragment {
    /**
     * Also used by ContactImageUploadResponseListener to rewrite the contact table.
     */
    MessageDatabaseHelper database;
    static Context context;
    String title = "Contacts";
    Boolean visible = false;
    static RecyclerView contactsList;
    /**
     * This list and registeredContacts are cleared by the response listener; the screen itself
     * uses the AppState lists.
     */
    List<ContactItem> allContacts = new ArrayList<>();
    List<ContactItem> registeredContacts = new ArrayList<>();
    List<ContactItem> unregisteredContacts = new ArrayList<>();
    /**
     * Static, and replaced on each visibility change; the response listener notifies whichever
     * adapter is current.
     */
    static ContactListAdapter contactsAdapter;
    /**
     * Read by ContactImageUploadRequest.getParams when the request is sent.
     */
    String userId, apiKey;
    private String ipAddress;

    public ContactsFragment() {
    }

    /**
     * Posts to ipAddress, used as the full URL. Each attempt may take up to 500000 ms (500 s),
     * with Volley's default retry count and backoff, and every call creates a new request queue.
     */
    private void uploadContacts(final JSONArray contactsArray) {
        ContactImageUploadRequest uploadRequest = new ContactImageUploadRequest(this,
                Request.Method.POST,ipAddress, new ContactImageUploadResponseListener(this), new ContactImageUploadErrorListener(this), contactsArray);
        uploadRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(context).add(uploadRequest);
    }

    /**
     * Filters on allContacts, not the adapter's current list, so each search starts from all
     * contacts.
     */
    public void filterContacts(String text) {
        ArrayList<ContactItem> filterresult = new ArrayList<>();
        for (int i = 0; i < AppState.allContacts.size(); i++) {
            ContactItem contact = AppState.allContacts.get(i);
            if (contact.getName().toLowerCase().contains(text.toLowerCase()))
            {
                filterresult.add(contact);
            }
        }
        contactsAdapter.setContacts(filterresult);
    }

    /**
     * Repeats the binding done in onCreateView; any exception, such as views not yet bound, is
     * printed.
     */
    public void setupAdapter()
    {
        try
        {
            contactsAdapter = new ContactListAdapter(AppState.allContacts, getActivity(), context, title);
            contactsList.setLayoutManager(new LinearLayoutManager(context));
            contactsList.setAdapter(contactsAdapter);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Writes the static field, shared by all instances.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_contact, container, false);
        contactsList = rootView.findViewById(R.id.rvContacts);
        database = new MessageDatabaseHelper(getActivity());
        AppState.allContacts.clear();
        // This replaces the list object, so anything still holding the old allContacts list does
        // not see the new contacts.
        AppState.allContacts=database.getAllContactNumbers();
        contactsAdapter = new ContactListAdapter(AppState.allContacts, getActivity(), context, title);
        contactsList.setLayoutManager(new LinearLayoutManager(context));
        contactsList.setAdapter(contactsAdapter);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set false on pause and set true again when the tab becomes visible.
        AppState.isContactsLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            try
            {
                visible = isVisibleToUser;
                database=new MessageDatabaseHelper(getActivity());
                JSONArray jsonArray = new JSONArray();
                AppState.isContactsLoaded = true;
                SharedPreferences preferences = getActivity().getSharedPreferences("API_KEY", Context.MODE_PRIVATE);
                userId = preferences.getString("ID",userId);
                apiKey = preferences.getString("KEY",apiKey);
                preferences = getActivity().getSharedPreferences("MyIp", Context.MODE_PRIVATE);
                // Same split as the chat screen: API 28 and lower read "NewValue", newer versions
                // read "NewIPValue".
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
                {
                    ipAddress = preferences.getString("NewValue", "");
                }
                else
                {
                    ipAddress = preferences.getString("NewIPValue", "");
                }
                LocalBroadcastManager broadcastManager= LocalBroadcastManager.getInstance(context);
                Intent intent = new Intent("1");
                intent.putExtra("Key","CLEARLIST");
                broadcastManager.sendBroadcast(intent);

                // Pending chat selections are sent once as UPDATE_CHAT and then cleared.
                if(UserListAdapter.selectedUsernames.size()>0)
                {
                    LocalBroadcastManager localBroadcastManager= LocalBroadcastManager.getInstance(context);
                    Intent intent1 = new Intent("1");
                    intent1.putExtra("Key","UPDATE_CHAT");
                    localBroadcastManager.sendBroadcast(intent1);
                    UserListAdapter.selectedUsernames.clear();
                }

                if(GroupListAdapter.selectedGroupIds.size()>0)
                {
                    LocalBroadcastManager localBroadcastManager= LocalBroadcastManager.getInstance(context);
                    Intent intent1 = new Intent("1");
                    intent1.putExtra("Key","UPDATE_GROUP");
                    localBroadcastManager.sendBroadcast(intent1);
                    GroupListAdapter.selectedGroupIds.clear();
                }
                // The clear empties the old list object; the assignment then puts in a new list,
                // which loadChats in the chat screen reads at call time.
                AppState.registeredContacts.clear();
                unregisteredContacts.clear();
                AppState.registeredContacts=database.getMatchContactNumbers();
                unregisteredContacts=database.getNoMatchContactNumbers();
                // Refilled in place instead of being replaced, so matched contacts come first. For
                // example, 2 matched and 3 unmatched contacts fill positions 0 to 1 and 2 to 4.
                AppState.allContacts.clear();
                AppState.allContacts.addAll(AppState.registeredContacts);
                AppState.allContacts.addAll(unregisteredContacts);
                contactsAdapter = new ContactListAdapter(AppState.allContacts, getActivity(), context, title);
                contactsList.setLayoutManager(new LinearLayoutManager(context));
                contactsList.setAdapter(contactsAdapter);
                // Only matched contacts are sent, each as an object with "name" and "contact".
                for(int i=0; i<AppState.registeredContacts.size(); i++)
                {
                    String name = AppState.registeredContacts.get(i).getName();
                    String number = AppState.registeredContacts.get(i).getNumber();
                    Map<String, String> jsonValues = new HashMap<>();
                    jsonValues.put("name", name);
                    jsonValues.put("contact", number);
                    JSONObject jsonObject = new JSONObject(jsonValues);
                    jsonArray.put(jsonObject);
                }
                // Sent even when the array is empty.
                uploadContacts(jsonArray);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
