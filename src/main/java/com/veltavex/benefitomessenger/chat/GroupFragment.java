/*
 * Shows the user's chat groups ordered by latest message, with a case-insensitive name filter and
 * an add button that opens the contact picker in group mode. onCreateView binds views and reads
 * the stored credentials and server address. onResume calls refreshGroups, which keeps only stored
 * messages that carry a group id and passes them to showGroups. showGroups loads groups from
 * MessageDatabaseHelper, queues one image request per group, stamps each group with its newest
 * message time and builds a new adapter. A local broadcast receiver is registered from onStart to
 * onStop, and setUserVisibleHint broadcasts on the same action when the tab is shown.
 */
package com.veltavex.benefitomessenger.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.veltavex.benefitomessenger.Activites.ContactActivity;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.SupportedClasses.AppController;
import com.veltavex.benefitomessenger.adapter.GroupListAdapter;
import com.veltavex.benefitomessenger.adapter.UserListAdapter;
import com.veltavex.benefitomessenger.database2.ChatRecord;
import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;
import com.veltavex.benefitomessenger.model.GroupEntry;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.SessionStrings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupFragment extends Fragment implements View.OnClickListener {
    String response = "";
    Context context;
    FloatingActionButton addButton;
    RecyclerView groupList;
    TextView emptyText;
    ImageView emptyImage;
    Boolean created;
    Boolean attached;
    ConnectivityManager connectivityManager;
    Boolean loading;
    String apiKey;
    String userId;

    /**
     * Static, so every instance shares it; onCreateView replaces it with the stored groups, and
     * filterGroups searches it rather than the sorted groups list.
     */
    static List<GroupEntry> allGroups =new ArrayList<>();
    Boolean hasGroups;
    MessageDatabaseHelper store;
    BroadcastReceiver refreshReceiver;
    String groupIds;
    String serverIp;
    List<GroupEntry> groups;
    List<ChatRecord> storedMessages;

    /**
     * Final references: showGroups and loadGroupMessages clear and refill their contents in place.
     */
    final List<ChatRecord> groupMessages;
    final List<ChatRecord> filteredMessages;


    public GroupFragment() {
        created = false;
        attached = false;
        loading = false;
        hasGroups = false;
        groupIds = "";
        groups = new ArrayList<>();
        storedMessages = new ArrayList<>();
        groupMessages = new ArrayList<>();
        filteredMessages = new ArrayList<>();
    }

    /**
     * Keeps groups whose name contains text, ignoring case, and hands them to the shared adapter;
     * for example "fam" matches "Family" but not "Work", and an empty text matches every group.
     */
    public void filterGroups(String text) {
        ArrayList<GroupEntry> filteredList = new ArrayList<>();
        for (int i=0;i<allGroups.size();i++) {
            GroupEntry groupEntry=allGroups.get(i);
            if (groupEntry.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(groupEntry);
            }
        }
        // adapter is static and only created in showGroups once there is at least one group, so
        // it is null before then.
        adapter.setGroups(filteredList);
    }
    static GroupListAdapter adapter;



    @Override
    public void onStart() {
        super.onStart();
        // Listens on action "1". refreshReceiver is built in onCreateView, which the fragment
        // lifecycle runs before onStart, so it is set by now.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter("1"));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, so the receiver hears broadcasts only while the fragment is started.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store must exist before onCreateView, which reads groups from it.
        store = new MessageDatabaseHelper(getActivity());
        created=true;
    }

    /**
     * Queues one POST (Volley method 1) to serverIp for this group id. The reply arrives later
     * through GroupImageResponseListener, so the returned field holds whatever it held before the
     * request ran.
     */
    private String sendGroupImageRequest(String groupID) {
        GroupImageRequest queueRequest = new GroupImageRequest(this,
                1,
                serverIp,
                new GroupImageResponseListener(this),
                new ImageErrorListener(this),groupID
                );

        // Each attempt has a 500000 ms timeout, with one retry and a backoff multiplier of 1.0.
        // That allows up to two attempts of about 8.3 minutes each.
        queueRequest.setRetryPolicy(new DefaultRetryPolicy(500000,1, 1.0f));
        // The app's shared request queue, rather than a new queue (and its threads) per request.
        AppController.getInstance().addToRequestQueue(queueRequest, "");
        return response;
    }





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_group, container, false);
        addButton = v.findViewById(R.id.fab_add_group);
        groupList = v.findViewById(R.id.group_recyclerview);
        emptyText = v.findViewById(R.id.noGroupsText);
        emptyImage = v.findViewById(R.id.noGroupImageView);
        // clear() empties the previous list object, and the static field is then pointed at the
        // store's list.
        allGroups.clear();
        allGroups=store.getAllGroups();

        groupIds ="";
        // Joins ids with commas and no trailing comma, so ids 7 and 9 give "7,9". On first
        // creation groups is still the constructor's empty list, so groupIds stays empty until
        // showGroups rebuilds it.
        for (int i=0;i<groups.size();i++){
            GroupEntry groupEntry = groups.get(i);
            groupIds =(i==groups.size()-1)?groupIds +groupEntry.getGroupId(): groupIds +groupEntry.getGroupId()+",";
        }

        // Mode 0 is MODE_PRIVATE. Each getString falls back to the field's current value, which is
        // null on first use.
        SharedPreferences apiPrefs=getActivity().getSharedPreferences("API_KEY",0);
        userId=apiPrefs.getString("ID", userId);
        apiKey=apiPrefs.getString("KEY", apiKey);

        SharedPreferences preferences = getActivity().getSharedPreferences("MyIp",0);
        // API 28 (P) and below read key NewValue, newer releases read NewIPValue; both default to
        // an empty string.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.P){
            serverIp = preferences.getString("NewValue","");
        }else {
            serverIp = preferences.getString("NewIPValue", "");
        }
        // Must be created here, before onStart registers it.
        refreshReceiver=new GroupUpdateReceiver(this);

        addButton.setOnClickListener(this);
        return v;
    }





    private void showGroups(List<ChatRecord> result) {
        // Works on a copy so result, which also goes to the adapter, keeps its order; the copy is
        // sorted newest message first.
        filteredMessages.clear();
        filteredMessages.addAll(result);
        Collections.sort(filteredMessages, new NewestMessageFirstComparator(this) );

        store=new MessageDatabaseHelper(getContext());
        groups = store.getAllGroups();
        groupIds = "";
        // One image request per group, while groupIds is rebuilt in the same comma-joined form.
        for (int i = 0; i < groups.size(); i++) {
            GroupEntry groupEntry = groups.get(i);
            sendGroupImageRequest(groupEntry.getGroupId());
            groupIds = i == groups.size() - 1 ? groupIds +groupEntry.getGroupId() : groupIds +groupEntry.getGroupId() + ",";
        }
        if (adapter!=null)
        adapter.notifyDataSetChanged();
        // Because filteredMessages is newest first, the first match is the group's latest message.
        // With times 5 and 9 for group A, the order is 9, 5 and A gets 9. A group with no matching
        // message keeps the time the store gave it.
        for (int i = 0; i < groups.size(); i++) {
            GroupEntry groupEntry = groups.get(i);
            for (int j = 0; j < filteredMessages.size(); j++) {
                ChatRecord record = filteredMessages.get(j);
                if (groupEntry.getGroupId().equals(record.getGroupId())) {
                    groupEntry.setGroupLastMessageTime(record.getMessageTime());
                    break;
                }
            }
        }
        SessionStrings.contactNumber = "";
        // Reorders groups by the times just set, newest first.
        if (groups.size()>0)
        Collections.sort(groups, new NewestGroupMessageFirstComparator(this));
        // With no groups, shows the empty text and image and hides the list.
        if (groups.size() < 1) {
            emptyText.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.VISIBLE);
            groupList.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            groupList.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
            groupList.setLayoutManager(new LinearLayoutManager(context));
            // Every call builds a new adapter from the sorted groups and the unsorted result, and
            // it replaces the static adapter that filterGroups uses.
            adapter=new GroupListAdapter(groups, result, context);
            groupList.setAdapter(adapter);
            hasGroups= true;

        }
        // This clears filteredMessages and refills it from the store, undoing the sort done above.
        loadGroupMessages();
    }

    /**
     * Rebuilds groupMessages and filteredMessages from the store, keeping records with a non-empty
     * group id, so both lists end up with the same contents.
     */
    private void loadGroupMessages() {
        loading = false;
        groupMessages.clear();
        filteredMessages.clear();
        storedMessages = store.getAllGroupSingleUserMessages();
        for (int i = 0; i < storedMessages.size(); i++) {
            ChatRecord record = storedMessages.get(i);
            if (!record.getGroupId().equals("")) {
                groupMessages.add(record);
                filteredMessages.add(record);
            }
        }
    }

    /**
     * Package-visible entry point that reloads group messages and redraws the list; onResume calls
     * it on every resume.
     */
    final void refreshGroups() {
        storedMessages = store.getAllGroupSingleUserMessages();
        List<ChatRecord> result = new ArrayList<>();
        for (int i = 0; i < storedMessages.size(); i++) {
            ChatRecord record = storedMessages.get(i);
            if (!record.getGroupId().equals("")) {
                result.add(record);
            }
        }
        showGroups(result);
    }





    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for showGroups, which passes it to the layout manager and the adapter.
        this.context=context;
        attached=true;
    }



    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fab_add_group:
                // Opens ContactActivity with OnAction set to Group and an empty SELECTED_MSG.
                startActivity(new Intent(getContext(), ContactActivity.class).putExtra("OnAction", "Group").putExtra("SELECTED_MSG", ""));
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshGroups();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with setUserVisibleHint, which sets the flag back to true when the tab is shown.
        AppState.isGroupVisible = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AppState.isGroupVisible = true;
            connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            // A device without a mobile radio has no mobile network info.
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo == null || mobileInfo.getState() != NetworkInfo.State.CONNECTED) {
                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
                NetworkInfo.State state2 = NetworkInfo.State.CONNECTED;
            }
            // Both broadcasts use action "1", which this fragment's own receiver hears while it is
            // started.
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getContext());
            Intent clearListIntent=new Intent("1");
            clearListIntent.putExtra("Key", "CLEARLIST");
            broadcastManager.sendBroadcast(clearListIntent);
            // UPDATE_CHAT is sent only when users are selected, and the selection is then cleared,
            // so it goes out once per selection.
            if (UserListAdapter.selectedUsernames.size() > 0) {
                Intent updateChatIntent=new Intent("1");
                updateChatIntent.putExtra("Key", "UPDATE_CHAT");
                broadcastManager.sendBroadcast(updateChatIntent);
                UserListAdapter.selectedUsernames.clear();
            }
        }
    }



}
