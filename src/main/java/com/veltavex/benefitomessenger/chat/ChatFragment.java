package com.veltavex.benefitomessenger.chat;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.SupportedClasses.AppController;
import com.veltavex.benefitomessenger.adapter.GroupListAdapter;
import com.veltavex.benefitomessenger.adapter.UserListAdapter;
import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;
import com.veltavex.benefitomessenger.model.ContactItem;
import com.veltavex.benefitomessenger.state.SessionStrings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat tab of the main screen: Chat, Contact and Group pages under a TabLayout, the delete button
 * shown while rows are selected, and the sync of the phone's contacts with the server.
 */
public class ChatFragment extends Fragment implements View.OnClickListener {
    String apiId, apiKey, ipAddress;
    String listType = "";
    String currentTab = "Chat";
    /**
     * Registered numbers of the last sync reply, comma-separated.
     */
    String registeredNumbers = "";
    ImageView deleteButton;
    SharedPreferences preventPopupPrefs;
    AlertDialog termsDialog;
    ProgressDialog progressDialog;
    List<ContactItem> contacts = new ArrayList<>();
    MessageDatabaseHelper chatStore;
    BroadcastReceiver actionReceiver;

    public ChatFragment() {
    }

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        readSettings(getActivity());
        preventPopupPrefs = getActivity().getSharedPreferences("PREVENT_POPUP", Context.MODE_PRIVATE);
        progressDialog.setMessage("Loading...");

        deleteButton = rootView.findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(this);
        // Registered before the pages are built, as they broadcast as soon as they are shown.
        actionReceiver = new ActionReceiver(this);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(actionReceiver, new IntentFilter("1"));

        ViewPager viewPager = rootView.findViewById(R.id.viewpager);
        ChatPagerAdapter adapter = new ChatPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new ChatUserFragment(), "Chat");
        adapter.addFragment(new ContactsFragment(), "Contact");
        adapter.addFragment(new GroupFragment(), "Group");
        // All three pages stay attached: the pages use their activity as soon as they are shown,
        // and a tap on the Group tab from the Chat tab shows that page before it is attached.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ContentPageChangeListener(this));
        TabLayout tabLayout = rootView.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));

        showTermsDialog();
        syncContacts();
        return rootView;
    }

    /** The stored credentials and address, the message store and the progress dialog. */
    private void readSettings(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("API_KEY", Context.MODE_PRIVATE);
        apiId = preferences.getString("ID", "");
        apiKey = preferences.getString("KEY", "");
        preferences = context.getSharedPreferences("MyIp", Context.MODE_PRIVATE);
        ipAddress = preferences.getString(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? "NewValue" : "NewIPValue", "");
        chatStore = new MessageDatabaseHelper(context);
        progressDialog = new ProgressDialog(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(actionReceiver);
    }

    private void showTermsDialog() {
        if (preventPopupPrefs.getBoolean("IS_SELECTED", false)) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_terms, null);
        CheckBox checkBox = view.findViewById(R.id.checkbox_dont_show);
        checkBox.setOnCheckedChangeListener(new CheckBoxCheckedListener(this, checkBox));
        termsDialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DismissDialogListener(this))
                .show();
    }

    /**
     * Sends the phone's contacts as JSON text [{"name","contact"}]; the reply goes to
     * ContactSyncResponseListener. Without the contacts permission it is asked for first.
     */
    private void syncContacts() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 11);
            return;
        }
        progressDialog.show();
        ContactSyncRequest request = new ContactSyncRequest(this, Request.Method.POST, ipAddress,
                new ContactSyncResponseListener(this), new ContactSyncErrorListener(this), readContacts(getActivity()));
        request.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(getActivity()).add(request);
    }

    /** The phone's contacts as the JSON text new_contact_sync takes: [{"name","contact"}]. */
    public static String readContacts(Context context) {
        JSONArray contactsArray = new JSONArray();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Map<String, String> values = new HashMap<>();
                values.put("name", cursor.getString(0));
                values.put("contact", cursor.getString(1));
                contactsArray.put(new JSONObject(values));
            }
            cursor.close();
        }
        return contactsArray.toString();
    }

    /**
     * Asks for the images of the registered numbers; ContactImageResponseListener then stores the
     * contacts.
     */
    void fetchContactImages(String numbers) {
        ContactImageRequest request = new ContactImageRequest(this, Request.Method.POST, ipAddress,
                new ContactImageResponseListener(this), new ContactImageErrorListener(this), numbers);
        AppController.getInstance().addToRequestQueue(request, "");
    }

    /** The same for a screen without the Chat tab: the main screen's own contact sync. */
    public static void fetchContactImages(Context context, String numbers) {
        ChatFragment fragment = new ChatFragment();
        fragment.readSettings(context);
        fragment.fetchContactImages(numbers);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 11 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            syncContacts();
        }
    }

    /**
     * Deletes the selected conversations (USERLIST) or groups (GROUPLIST), then has the list
     * reload and the selection cleared.
     */
    @Override
    public void onClick(View v) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
        if (listType.equals("GROUPLIST")) {
            for (String groupId : GroupListAdapter.selectedGroupIds) {
                chatStore.deleteGroup(groupId);
                chatStore.deleteGroupMessages(groupId);
                chatStore.deleteGroupSingleUserMessages(groupId);
            }
            manager.sendBroadcast(new Intent("1").putExtra("Key", "UPDATE_GROUP"));
        } else {
            for (String number : UserListAdapter.selectedUsernames) {
                // Messages are stored under the last 12 characters of the number.
                String key = number.substring(number.length() - 12);
                chatStore.deleteSingleUserMessages(SessionStrings.userMobile, key);
                chatStore.deleteMessagesBySender(key);
            }
            manager.sendBroadcast(new Intent("1").putExtra("Key", "UPDATE_CHAT"));
        }
        manager.sendBroadcast(new Intent("1").putExtra("Key", "CLEARLIST"));
    }
}
