/*
 * A contact picker whose behaviour is chosen by the OnAction extra: creating a group, sharing a
 * contact, forwarding a message to the picked contacts, or adding members to an existing group.
 * onCreate reads the server address and credentials from shared preferences, loads the
 * blocked-user CSV and intent extras, then binds a ContactListAdapter over
 * AppState.registeredContacts or AppState.allContacts. The picks live in the static
 * AppState.selectedContacts, which the floating button's handler reads and which is cleared on
 * back and in onDestroy. Forwarding posts one ForwardMessageRequest per unblocked recipient
 * through the app-wide queue, while adding members posts a single AddGroupMemberRequest through a
 * queue created for that call. The search icons swap the title bar for a search bar, and
 * filterContacts replaces the adapter's list with name matches.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.SupportedClasses.AppController;
import com.veltavex.benefitomessenger.adapter.ContactListAdapter;
import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;
import com.veltavex.benefitomessenger.model.ContactItem;
import com.veltavex.benefitomessenger.model.GroupMember;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.SessionStrings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView backActivityIcon;
    ContactListAdapter contactAdapter;
    RecyclerView contactsList;
    MessageDatabaseHelper databaseHelper;
    /**
     * Boxed flag reused across picked contacts in the GroupProfile branch; after each inner loop
     * it says whether the contact just checked matched a member.
     */
    Boolean memberFound;
    /**
     * Static, so every instance shares it; the static block starts it empty, and the GroupProfile
     * flow replaces it with the list passed as the group_member extra.
     */
    public static List<GroupMember> groupMembers;

    /**
     * action holds the OnAction extra that picks the flow, and serverIp is the POST target for
     * every request sent here; the group fields are set only in the GroupProfile flow and are
     * empty strings otherwise.
     */
    String action, selectedMsg, baseChat, serverIp, userId, apiKey, blockedUsersCsv, groupId, currentUserId, groupName, groupAdmin;
    /**
     * Null when the stored CSV is empty, otherwise the CSV split on commas; the Forward flow
     * compares receiver ids against it.
     */
    String[] blockedUsers;
    TextView titleText;
    EditText searchEditText;
    RelativeLayout searchBarLayout, topLayout;

    ImageView searchIcon, closeIcon, backIcon;

    FloatingActionButton createGroupButton;

    /**
     * Filled only in the GroupProfile flow: each current member's user id maps to the literal
     * string username, and quotedNames holds the same ids wrapped in double quotes.
     */
    Map<String, String> usernameMap;
    Map<String, String> quotedNames;
    /**
     * Preferences file GROUP_BLOCKED_USER, read once in onCreate for its BLOCKED_USERS entry.
     */
    SharedPreferences groupPrefs;

    /**
     * serverIp, userId, apiKey and the intent-derived fields stay null until onCreate; onCreate
     * passes the null userId and apiKey as defaults, so they stay null when the preferences lack
     * them.
     */
    public ContactActivity() {
        this.memberFound = Boolean.valueOf(false);
        this.blockedUsersCsv = "";
        this.groupId = "";
        this.currentUserId = "";
        this.groupName = "";
        this.groupAdmin = "";
        this.quotedNames = new HashMap();
        this.usernameMap = new HashMap();
    }
    static {
        groupMembers = new ArrayList();
    }


    /**
     * Sends one add-member request to serverIp for all the new members at once; the response
     * listener gets the group id, and the group size arrives already converted to a string.
     */
    private void sendAddMembersRequest(String group_admin, String mobileNo, String group_id, String group_name, String group_size){
        AddGroupMemberRequest addMember = new AddGroupMemberRequest(this, Request.Method.POST,serverIp, new ContactMembersResponseListener(this, group_id),new ContactRequestErrorListener(this),group_admin,mobileNo, group_id, group_name, group_size);

        // Volley's DefaultRetryPolicy arguments are the initial timeout in milliseconds (5,000,000
        // here), the retry count (1) and the backoff multiplier (1.0).
        addMember.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000000, 1, 1.0F));
        // Unlike forwardMessage, this builds a new request queue for each call instead of using
        // the AppController queue.
        com.android.volley.toolbox.Volley.newRequestQueue(this).add(addMember);
    }

    /**
     * Posts one forwarded message through the AppController queue with an empty tag. The request
     * and its listener take different subsets of the arguments: only the request gets
     * replySelected, filePath and downloadStatus, and only the listener gets chatId,
     * messageStatus, fileSize and the delivered and seen times.
     */
    private void forwardMessage(String message, String senderId, String receiverId, String chatId, String messageStatus, String fileType, String filePath, String fileSize, String fileName, String replySelected, String replyMsg, String contactName, String contactNo, String latitude, String longitude, String sentTime, String deliveredTime, String seenTime, String downloadStatus){
        ForwardMessageResponseListener responseListener = new ForwardMessageResponseListener(this, senderId, receiverId, chatId, messageStatus, message, fileType, fileSize, fileName, replyMsg, contactName, contactNo, latitude, longitude, sentTime, deliveredTime, seenTime);
        ContactRequestErrorListener errorListener = new ContactRequestErrorListener(this);
        ForwardMessageRequest forwardRequest = new ForwardMessageRequest(this, Request.Method.POST, serverIp, responseListener, errorListener, senderId, receiverId, message, sentTime, fileType, replyMsg, replySelected, filePath, fileName, downloadStatus, contactName, contactNo, latitude, longitude);

        AppController.getInstance().addToRequestQueue(forwardRequest, "");
    }

    /**
     * Case-insensitive substring match on contact names; each flow searches the list its adapter
     * shows: registeredContacts for Group, Forward and GroupProfile, allContacts for the others.
     */
    public void filterContacts(String query) {
        ArrayList<ContactItem> filteredList = new ArrayList<ContactItem>();
        int i = 0;
        // action must be non-null here, as onCreate leaves it; ContactShare and any unrecognised
        // action fall to the allContacts walk.
        if (this.action.equals("Group") || this.action.equals("Forward") || this.action.equals("GroupProfile")) {
            // A hand-written index loop: j copies i, the item at j is tested, and i moves forward
            // until it reaches the list size.
            while (true) {
                int j = i;
                if (j < AppState.registeredContacts.size()) {
                    ContactItem item = AppState.registeredContacts.get(j);
                    // Both sides are lower-cased, so the query an keeps Plant Shop and ANT; an
                    // empty query keeps every contact, because every string contains the empty
                    // string.
                    if (item.getName().toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(item);
                    }

                    j = j + 1;
                    i = j;
                    continue;
                }
                break;
            }
        } else {
            // Same index walk, over allContacts.
            while (true) {
                int j = i;
                if (j < AppState.allContacts.size()) {
                    ContactItem item = AppState.allContacts.get(j);
                    if (item.getName().toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(item);
                    }
                    j = j + 1;
                    i = j;
                    continue;
                }
                break;
            }
        }

        // Each call hands the adapter a new list, and the AppState lists themselves are not
        // changed here.
        this.contactAdapter.setContacts(filteredList);
    }

    /**
     * Request code 1 is used in this class only to start CreateNewGroupActivity; when that
     * activity returns, with any result code, this picker closes as well.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            this.finish();
        }
    }

    /**
     * One handler serves every clickable view: the floating button's meaning depends on action,
     * and the icon ids switch between the title bar and the search bar.
     */
    @Override
    public void onClick(final View v) {
        final int viewId = v.getId();

        if (viewId == R.id.fab_create_group) {
            if (this.action.equals("Group")) {
                final Intent intent = new Intent(this, CreateNewGroupActivity.class);
                this.startActivityForResult(intent, 1);
            } else if (this.action.equals("Forward")) {
                try {
                    // Read from the intent again rather than from the selectedMsg field; both come
                    // from the same SELECTED_MSG extra.
                    final String selectedMessage = this.getIntent().getStringExtra("SELECTED_MSG");
                    // The pattern gives a four-digit year, month and day, then a 12-hour time with
                    // seconds and an AM/PM marker; it is formatted once, so every recipient gets
                    // the same sent time.
                    final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd hh:mm:ss aa");
                    dateFormat.setLenient(false);
                    final String timestamp = dateFormat.format(new Date());
                    final String senderId = SessionStrings.userMobile;

                    for (int i = 0; i < AppState.selectedContacts.size(); i++) {
                        final String number = AppState.selectedContacts.get(i).getNumber();
                        // Keeps the last 12 characters of the number, so a 14-character number
                        // loses its first two; a number shorter than 12 characters throws inside
                        // the try.
                        final String receiverId = number.substring(number.length() - 12);
                        // The chat id is the sender id and the receiver id joined by an
                        // underscore.
                        final String chatId = senderId + "_" + receiverId;

                        // A null list means no blocked CSV was stored; an empty array comes from a
                        // CSV that holds only commas.
                        if (this.blockedUsers == null) {
                            // Forwards as plain text with status S and blank file, reply, contact
                            // and location fields; the same call appears in all three send paths.
                            this.forwardMessage(selectedMessage, senderId, receiverId, chatId, "S", "text", "", "", "", "", "", "", "", "", "", timestamp, "", "", "");
                        } else if (this.blockedUsers.length == 0) {
                            this.forwardMessage(selectedMessage, senderId, receiverId, chatId, "S", "text", "", "", "", "", "", "", "", "", "", timestamp, "", "", "");
                        } else {
                            // Send once unless the receiver is on the blocked list
                            boolean isBlocked = false;
                            for (int j = 0; j < this.blockedUsers.length; j++) {
                                if (receiverId.equals(this.blockedUsers[j])) {
                                    isBlocked = true;
                                    break;
                                }
                            }
                            if (!isBlocked) {
                                this.forwardMessage(selectedMessage, senderId, receiverId, chatId, "S", "text", "", "", "", "", "", "", "", "", "", timestamp, "", "", "");
                            } else {
                                // A blocked recipient is skipped with a toast that shows their id,
                                // and the loop goes on with the remaining recipients.
                                Toast.makeText(this.getApplicationContext(), "Unblock " + receiverId + " to send message.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // Finish the activity
                    this.finish();
                } catch (Exception e) {
                    // Any exception, such as a short number, ends up here; recipients before the
                    // failure have already been sent, and the activity stays open because finish
                    // is skipped.
                    e.printStackTrace();
                }
            } else if (this.action.equals("GroupProfile")) {
                try {
                    // Reloads the static member list from the group_member extra, the same source
                    // onCreate used.
                    ContactActivity.groupMembers = (List<GroupMember>) this.getIntent().getSerializableExtra("group_member");
                    // For each selected contact, memberFound ends true only if that contact
                    // already belongs to the group; the others are joined, e.g. "3,5,8".
                    String concatenatedData = "";
                    // Counts the picked contacts that are not yet members; it grows together with
                    // concatenatedData.
                    int added = 0;
                    for (int i = 0; i < AppState.selectedContacts.size(); i++) {
                        final String number = AppState.selectedContacts.get(i).getNumber();
                        final String contactId = number.substring(number.length() - 12);
                        // With an empty member list this loop does not run, so memberFound keeps
                        // its value from the previous contact, or false for the first one.
                        for (int j = 0; j < ContactActivity.groupMembers.size(); j++) {
                            if (contactId.equals(ContactActivity.groupMembers.get(j).getUserId())) {
                                this.memberFound = true;
                                break;
                            } else {
                                this.memberFound = false;
                            }
                        }
                        if (!this.memberFound) {
                            concatenatedData = concatenatedData.equals("") ? contactId : concatenatedData + "," + contactId;
                            added++;
                        }
                    }
                    // One request adds every new member; the group size counts the members after it.
                    if (added > 0) {
                        // Example: four current members and two new contacts send a group size of
                        // 6.
                        this.sendAddMembersRequest(this.groupAdmin, concatenatedData, this.groupId, this.groupName, String.valueOf(ContactActivity.groupMembers.size() + added));
                    }

                    // Only members that existed before the request are mapped, each to the literal
                    // username in plain and quoted form; this branch does not finish the activity.
                    for (int i = 0; i < ContactActivity.groupMembers.size(); i++) {
                        final GroupMember member = ContactActivity.groupMembers.get(i);
                        this.usernameMap.put(member.getUserId(), "username");
                        final String quotedUsername = "\"" + member.getUserId() + "\"";
                        this.quotedNames.put(quotedUsername, "username");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // ContactShare and any unrecognised action return result code 5 with an empty
                // intent to the caller.
                this.setResult(5, new Intent());
                this.finish();
            }
        } else if (viewId == R.id.img_search_contact) {
            // Search mode hides the title bar; the img_back branch below undoes this.
            this.searchBarLayout.setVisibility(View.VISIBLE);
            this.topLayout.setVisibility(View.GONE);
        } else if (viewId == R.id.img_back) {
            this.searchBarLayout.setVisibility(View.GONE);
            this.topLayout.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.img_close) {
            // setText calls the text watcher added in onCreate, passing it the empty string.
            this.searchEditText.setText("");
        } else if (viewId == R.id.img_back_activity) {
            // selectedContacts is static app state, so it is cleared before leaving so that these
            // picks do not carry over to the next picker; onDestroy clears it again.
            AppState.selectedContacts.clear();
            this.finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_contact);

        this.contactsList = this.findViewById(R.id.rvContacts);
        this.titleText = this.findViewById(R.id.txt_page_title);
        this.searchBarLayout = this.findViewById(R.id.search_bar_layout);
        this.topLayout = this.findViewById(R.id.top_layout);
        this.searchIcon = this.findViewById(R.id.img_search_contact);
        this.closeIcon = this.findViewById(R.id.img_close);
        this.backIcon = this.findViewById(R.id.img_back);
        this.backActivityIcon = this.findViewById(R.id.img_back_activity);
        this.searchEditText = this.findViewById(R.id.etxt_search);
        this.createGroupButton = this.findViewById(R.id.fab_create_group);

        // The preference key depends on the platform: API 28 and below read NewValue, newer
        // releases read NewIPValue; the empty default leaves serverIp as an empty URL.
        final SharedPreferences serverPrefs = this.getSharedPreferences("MyIp", Context.MODE_PRIVATE);
        final String ipKey = (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) ? "NewValue" : "NewIPValue";
        this.serverIp = serverPrefs.getString(ipKey, "");

        final SharedPreferences apiKeyPrefs = this.getSharedPreferences("API_KEY", Context.MODE_PRIVATE);
        // The defaults are the current field values, which are still null here, so missing entries
        // leave userId and apiKey null.
        this.userId = apiKeyPrefs.getString("ID", this.userId);
        this.apiKey = apiKeyPrefs.getString("KEY", this.apiKey);

        // OnAction has to be supplied: every branch below and in onClick calls equals on it, so a
        // missing extra throws a NullPointerException.
        this.action = this.getIntent().getStringExtra("OnAction");
        this.selectedMsg = this.getIntent().getStringExtra("SELECTED_MSG");
        this.baseChat = this.getIntent().getStringExtra("BaseChat");
        this.databaseHelper = new MessageDatabaseHelper(this);
        this.groupPrefs = this.getSharedPreferences("GROUP_BLOCKED_USER", Context.MODE_PRIVATE);

        // Example: a stored a,b becomes a two-element array, while an empty string leaves
        // blockedUsers null.
        this.blockedUsersCsv = this.groupPrefs.getString("BLOCKED_USERS", "");
        if (!this.blockedUsersCsv.equals("")) {
            this.blockedUsers = this.blockedUsersCsv.split(",");
        }

        // Group, Forward and GroupProfile list registeredContacts, while ContactShare and the
        // default list allContacts; the last argument is the mode string given to the adapter.
        if (this.action.equals("Group")) {
            this.titleText.setText("New Group");
            this.contactAdapter = new ContactListAdapter(AppState.registeredContacts, this, this.getApplicationContext(), "New Group");
            this.contactsList.setLayoutManager(new LinearLayoutManager(this));
        } else if (this.action.equals("ContactShare")) {
            this.titleText.setText("Share Contact");
            this.contactAdapter = new ContactListAdapter(AppState.allContacts, this, this.getApplicationContext(), "ContactShare");
            this.contactsList.setLayoutManager(new LinearLayoutManager(this));
        } else if (this.action.equals("Forward")) {
            this.titleText.setText("Forword...");
            this.contactAdapter = new ContactListAdapter(AppState.registeredContacts, this, this.getApplicationContext(), "Forward");
            this.contactsList.setLayoutManager(new LinearLayoutManager(this));
        } else if (this.action.equals("GroupProfile")) {
            this.titleText.setText("add Group Member...");
            // GroupProfile needs the group_member list and the group id, name and admin extras;
            // the onClick branch uses them to build the add-member request.
            ContactActivity.groupMembers = (List<GroupMember>) this.getIntent().getSerializableExtra("group_member");
            this.groupId = this.getIntent().getStringExtra("group_id");
            this.currentUserId = this.getIntent().getStringExtra("user_id");
            this.groupName = this.getIntent().getStringExtra("group_name");
            this.groupAdmin = this.getIntent().getStringExtra("group_admin");
            this.contactAdapter = new ContactListAdapter(AppState.registeredContacts, this, this.getApplicationContext(), "add Group Member");
            this.contactsList.setLayoutManager(new LinearLayoutManager(this));
        } else {
            this.contactAdapter = new ContactListAdapter(AppState.allContacts, this, this.getApplicationContext(), "");
            this.contactsList.setLayoutManager(new LinearLayoutManager(this));
        }

        this.contactsList.setAdapter(this.contactAdapter);

        // The watcher holds this activity and receives every edit of the search field.
        this.searchEditText.addTextChangedListener(new ContactSearchWatcher(this));

        // All five views go through onClick, which dispatches on the view id.
        this.searchIcon.setOnClickListener(this);
        this.createGroupButton.setOnClickListener(this);
        this.backIcon.setOnClickListener(this);
        this.closeIcon.setOnClickListener(this);
        this.backActivityIcon.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared picks however the activity ends, including after a forward or a member
        // addition.
        AppState.selectedContacts.clear();
    }


}
