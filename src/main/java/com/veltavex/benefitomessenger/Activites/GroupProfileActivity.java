/*
 * Group info screen. onCreate reads the group id, comma-separated member string, admin, name and
 * user id from the intent, and the image URL from AppState. It builds one GroupMember per id for a
 * RecyclerView adapter. Whether the current user is a member decides if the exit option shows;
 * whether they are admin decides if add-participants shows. Edits go to ProfileActivity with
 * requestCode 8, and member lists come back with requestCode 2. Both ways out return result code 8
 * with the displayed name and the member string. A local broadcast receiver listens for action "1"
 * only between onStart and onStop.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.adapter.GroupMembersAdapter;
import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;
import com.veltavex.benefitomessenger.model.GroupMember;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.SessionStrings;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupProfileActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so it outlives the activity and is shared with the adapter and the add-participants
     * intent. onCreate clears and refills it.
     */
    static List<GroupMember> members = new ArrayList<>();
    MessageDatabaseHelper databaseHelper;
    TextView createdByView, exitGroupView, addParticipantsView, groupNameView;
    ImageView backButton, editButton, groupImage;
    RecyclerView memberRecyclerView;
    GroupMembersAdapter memberAdapter;
    String[] memberIds;
    String groupId = "";
    String groupMembers = "";
    String groupAdmin = "";
    String groupName = "";
    String userId = "";
    String groupImageUrl = "";
    String newImageUrl = "";
    String currentUserId = "";
    String newGroupName = "";
    /**
     * Set from the group_members extra in onCreate and sent back as GROUP_MEMBERS when the screen
     * is left.
     */
    String memberList = "";
    Boolean isMember = false;
    /**
     * Handles both the Exit and No buttons, so it must tell them apart by the button index it
     * receives.
     */
    DialogInterface.OnClickListener exitDialogListener = new GroupExitDialogListener(this);
    String ownProfileImage, serverIp;
    SharedPreferences.Editor imageEditor;
    SharedPreferences profileImagePrefs;
    BroadcastReceiver receiver;
    String apiId, apiKey;


    /**
     * Sends the static members list as a Serializable extra, so every GroupMember in it must be
     * serializable for the intent to be delivered.
     */
    private void openAddParticipants() {

        Intent intent = new Intent(this, ContactActivity.class);
        intent.putExtra("SELECTED_MSG", "");
        intent.putExtra("OnAction", "GroupProfile");
        intent.putExtra("group_id", groupId);
        intent.putExtra("group_name", groupName);
        intent.putExtra("user_id", userId);
        intent.putExtra("group_admin", groupAdmin);
        intent.putExtra("group_member", (Serializable) members);
        startActivity(intent);

    }

    final void sendLeaveRequest(final String newAdmin, final String updatedMembers) {
        // Removes the user with a POST that carries the new admin and the updated member string.
        GroupRemoveUserRequest removeRequest = new GroupRemoveUserRequest(this, Request.Method.POST, serverIp, new GroupExitResponseListener(this), new GroupErrorListener(this),newAdmin,updatedMembers);
        // The timeout is 500000 ms with one retry. A multiplier of 1.0 doubles the timeout to
        // 1000000 ms for that retry. The request goes on a new queue built from the application
        // context.
        removeRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        Volley.newRequestQueue(getApplicationContext()).add(removeRequest);
    }

    /**
     * The image URL travels through AppState.groupImageUrl and preferences, not the intent. The
     * result returns with requestCode 8.
     */
    private void openGroupEdit() {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("ProfileFrom", "Group");
        intent.putExtra("GroupId", groupId);
        intent.putExtra("GroupMember", groupMembers);
        intent.putExtra("GroupName", groupName);
        AppState.groupImageUrl = groupImageUrl;
        // apply() writes the "group_image" preference asynchronously. The in-memory AppState value
        // is already set above before ProfileActivity starts.
        imageEditor.putString("group_image", groupImageUrl);
        imageEditor.apply();
        startActivityForResult(intent, 8);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Expects a "latest_group_members" list. Any failure, such as a null data intent, is
        // caught and printed after members has already been cleared.
        if (requestCode == 2) {
            try {
                members.clear();
                members = (List<GroupMember>) data.getSerializableExtra("latest_group_members");
                memberAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 8) {
            // ProfileActivity hands back the new image URL through AppState.groupImageUrl.
            newImageUrl = AppState.groupImageUrl;
            // Needs a non-null result intent carrying PROFILE_NAME. This branch is not wrapped in
            // try.
            newGroupName = data.getStringExtra("PROFILE_NAME");
            groupNameView.setText(newGroupName);
            // A null or empty URL falls back to the default drawable, the same rule onCreate uses.
            if (newImageUrl == null || newImageUrl.equals("")) {
                groupImage.setImageResource(R.drawable.default_profile);
            } else {
                Picasso.Builder builder = new Picasso.Builder(this);
                builder.listener(new GroupProfileImageCallback(this));
                Picasso picasso = builder.build();
                picasso.load(newImageUrl).into(groupImage);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        String profileName = groupNameView.getText().toString();
        // Restores AppState.groupImageUrl to the URL this screen opened with, so the caller reads
        // that value back.
        AppState.groupImageUrl = groupImageUrl;
        intent.putExtra("PROFILE_NAME", profileName);
        intent.putExtra("GROUP_MEMBERS", memberList);
        // The 8 is passed as the result code, not RESULT_OK, so the caller has to check for 8.
        setResult(8, intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.group_info_edit:
                // Scans the static list again on each tap, because requestCode-2 results can
                // replace it. With an empty list the loop never runs and isMember keeps its
                // previous value.
                for (int i = 0; i < members.size(); i++) {
                    if (members.get(i).getUserId().equals(currentUserId)) {
                        isMember = true;
                        break;
                    } else {
                        isMember = false;

                    }
                }
                if (isMember) {
                    openGroupEdit();

                } else {
                    Toast.makeText(getApplicationContext(),"You are no longer member of this group.",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.img_back_activity:
                // Builds the same result as onBackPressed, so both ways out give the caller the
                // same extras.
                Intent intent = new Intent();
                String profileName = groupNameView.getText().toString();
                AppState.groupImageUrl = groupImageUrl;
                intent.putExtra("PROFILE_NAME", profileName);
                intent.putExtra("GROUP_MEMBERS", memberList);
                setResult(8, intent);
                finish();
                break;
            case R.id.group_profile:
                // The viewer reads its image from AppState.fullImageUrl, which onCreate set to
                // this group's image.
                startActivity(new Intent(this, FullProfileImageActivity.class).putExtra("title", groupName));
                break;
            case R.id.tv_exit_group:

                // Both buttons go to exitDialogListener, which decides whether sendLeaveRequest is
                // called.
                new AlertDialog.Builder(this)
                        .setMessage("Are you want to exit ?")
                        .setPositiveButton("Exit", exitDialogListener)
                        .setNegativeButton("No", exitDialogListener).show();

                break;
            case R.id.txt_add_participents:
                openAddParticipants();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_profile);
        backButton = findViewById(R.id.img_back_activity);
        editButton = findViewById(R.id.group_info_edit);
        groupImage = findViewById(R.id.group_profile);
        memberRecyclerView = findViewById(R.id.recycleview);
        exitGroupView = findViewById(R.id.tv_exit_group);
        createdByView = findViewById(R.id.group_created_by);
        addParticipantsView = findViewById(R.id.txt_add_participents);
        groupNameView = findViewById(R.id.group_name);
        SharedPreferences myIp = getSharedPreferences("MyIp", MODE_PRIVATE);
        serverIp = myIp.getString(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? "NewValue" : "NewIPValue", "");
        SharedPreferences imageSharedPref = getSharedPreferences("Group_Profile_image", Context.MODE_PRIVATE);
        imageEditor = imageSharedPref.edit();
        SharedPreferences apiPrefs = getSharedPreferences("API_KEY", MODE_PRIVATE);
        // apiId and apiKey are still null here, so each stays null when its key is absent.
        apiId = apiPrefs.getString("ID", apiId);
        apiKey = apiPrefs.getString("KEY", apiKey);
        currentUserId = SessionStrings.userMobile;
        // Any exception in this block is caught and printed, for example a missing extra that
        // leaves groupMembers or groupAdmin null. The rest of the block, including adapter setup,
        // is then skipped, but the click listeners below are still attached.
        try {
            groupId = getIntent().getStringExtra("group_id");
            groupMembers = getIntent().getStringExtra("group_members");
            groupAdmin = getIntent().getStringExtra("group_admin");
            groupName = getIntent().getStringExtra("group_name");
            userId = getIntent().getStringExtra("user_id");
            groupImageUrl = AppState.groupImageUrl;
            // Seeds the full-size viewer with this group's image for taps on the group picture.
            AppState.fullImageUrl = AppState.groupImageUrl;
            // "A,B" splits into ["A","B"]. An empty string gives a single empty id, so one blank
            // member is still created.
            memberIds = groupMembers.split(",");
            memberList = groupMembers;

            // Only the admin sees the add-participants option.
            if (groupAdmin.equals(SessionStrings.userMobile)) {
                addParticipantsView.setVisibility(View.VISIBLE);
            } else {
                addParticipantsView.setVisibility(View.GONE);
            }
            groupNameView.setText(groupName);
            if (groupImageUrl.equals("")) {
                groupImage.setImageResource(R.drawable.default_profile);
            } else {
                Picasso.Builder builder = new Picasso.Builder(this);
                builder.listener(new GroupProfileImageCallback(this));
                Picasso picasso = builder.build();
                picasso.load(groupImageUrl).into(groupImage);
            }
            // append adds the admin after whatever text the layout already gives this view.
            createdByView.append(groupAdmin);
            // Cleared first because the list is static, so reopening the screen does not duplicate
            // members.
            members.clear();
            for (int i = 0; i < memberIds.length; i++) {
                String memberId = memberIds[i];
                GroupMember member = new GroupMember();
                member.setGroupId(groupId);
                member.setUserId(memberId);
                // Looks up each member's image in registeredContacts. Your own id uses the stored
                // profile image. If registeredContacts is empty, no image is set at all.
                for (int j = 0; j < AppState.registeredContacts.size(); j++) {
                    if (memberId.equals(AppState.registeredContacts.get(j).getNumber())) {
                        member.setProfileImage(AppState.registeredContacts.get(j).getImage());
                        break;
                    } else if (memberId.equals(SessionStrings.userMobile)) {
                        profileImagePrefs = getSharedPreferences("Profile_image", MODE_PRIVATE);
                        ownProfileImage = profileImagePrefs.getString("image", "");
                        member.setProfileImage(ownProfileImage);
                        break;
                    } else {
                        // Runs for each contact that does not match, so the last match wins.
                        // Example: with contacts [X, Y] and member Y, j=0 sets "", then j=1 sets
                        // Y's image and breaks.
                        member.setProfileImage("");
                    }

                }
                members.add(member);
            }

            // The exit option is shown only when the current user's number is among the member
            // ids.
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).getUserId().equals(currentUserId)) {
                    isMember = true;
                    break;
                } else {
                    isMember = false;

                }
            }
            if (isMember) {
                exitGroupView.setVisibility(View.VISIBLE);
            } else {
                exitGroupView.setVisibility(View.GONE);
            }
            memberRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter gets the static list itself, so notifyDataSetChanged reflects changes
            // made to that same list.
            memberAdapter = new GroupMembersAdapter(this, members, groupAdmin, groupId);
            memberRecyclerView.setAdapter(memberAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Created after the try block, so it exists even if setup failed and onStart can always
        // register it.
        receiver = new GroupMemberUpdateReceiver(this);

        backButton.setOnClickListener(this);
        exitGroupView.setOnClickListener(this);
        addParticipantsView.setOnClickListener(this);
        editButton.setOnClickListener(this);
        groupImage.setOnClickListener(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so broadcasts are received only while the
        // screen is visible.
        LocalBroadcastManager.getInstance(this).
                registerReceiver((receiver), new IntentFilter("1")
                );
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

}
