/*
 * Keeps an open group profile screen in step with membership broadcasts keyed GroupMemberUpdate.
 * Their file_type is exit, remove or add_group_member. For the group on screen, it edits the
 * static members list, rebuilds the comma-joined memberList, saves the list and count through
 * MessageDatabaseHelper, and refreshes the member adapter. memberIds is split again from
 * memberList after each change, so a later leave request sees the new roster. Any exception, such
 * as one from a missing extra, is printed and the broadcast is dropped.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;
import com.veltavex.benefitomessenger.model.GroupMember;

class GroupMemberUpdateReceiver extends BroadcastReceiver{
    final GroupProfileActivity activity;

    GroupMemberUpdateReceiver(GroupProfileActivity groupProfileActivity) {
        activity = groupProfileActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        try{

            String req_type = intent.getStringExtra("Key");
            // If the Key extra is absent, req_type is null and this throws NullPointerException,
            // which the catch below absorbs.
            if(req_type.equals("GroupMemberUpdate")){

                // A fresh helper is created for each matching broadcast and stored on the
                // activity, replacing the previous one.
                activity.databaseHelper = new MessageDatabaseHelper(activity);

                final String file_type = intent.getStringExtra("file_type");
                final String member_updated = intent.getStringExtra("removed_user");
                final String group_id = intent.getStringExtra("group_id");
                final String new_admin = intent.getStringExtra("new_admin");

                if(file_type.equals("exit") || file_type.equals("remove")){

                    // Broadcasts for other groups skip the list edit and the database write but
                    // still reach the exit handling and the split below.
                    if(activity.groupId.equals(group_id)){

                        // Removes only the first entry with the updated user's id; if none
                        // matches, the list is unchanged.
                        for(int i=0;i<GroupProfileActivity.members.size();i++){
                            if(member_updated.equals(GroupProfileActivity.members.get(i).getUserId())){
                                GroupProfileActivity.members.remove(i);
                                break;
                            }
                        }

                        activity.memberList = "";

                        // Joins ids with commas and no trailing comma: members A, B give "A,B",
                        // and an empty list gives "".
                        for(int i=0;i<GroupProfileActivity.members.size();i++){
                            if(i==GroupProfileActivity.members.size()-1)
                                activity.memberList = activity.memberList + GroupProfileActivity.members.get(i).getUserId();
                            else
                                activity.memberList = activity.memberList + GroupProfileActivity.members.get(i).getUserId() + ",";
                        }

                        // Saves the rebuilt roster with its size, for example "A,B" with count 2.
                        activity.databaseHelper.updateGroupMemberCount(group_id, activity.memberList, GroupProfileActivity.members.size());
                        // An empty new_admin leaves the stored admin and the created-by text as
                        // they are.
                        if (!new_admin.equals("")) {
                            activity.databaseHelper.updateGroupAdmin(group_id, new_admin);
                            activity.createdByView.setText("created by " + new_admin);
                        }
                    }

                    // Runs for any exit broadcast, whatever its group_id. If the leaving member
                    // was the admin, add-participants is hidden and groupAdmin takes the new_admin
                    // value.
                    if(file_type.equals("exit")
                            ){
                        activity.exitGroupView.setVisibility(View.GONE);
                        if(activity.groupAdmin.equals(member_updated)){
                            activity.addParticipantsView.setVisibility(View.GONE);
                            activity.groupAdmin = new_admin;
                        }
                    }
                    // Splitting "" yields one empty-string element, so memberIds is never
                    // zero-length.
                    activity.memberIds = activity.memberList.split(",");
                }
                else{
                    //add_group_member
                    if(file_type.equals("add_group_member")){
                        if(activity.groupId.equals(group_id)){
                            // The new entry gets only the group id and user id from the broadcast,
                            // with an empty name.
                            GroupMember groupMember = new GroupMember();
                            groupMember.setGroupId(group_id);
                            groupMember.setUserId(member_updated);
                            groupMember.setName("");
                            GroupProfileActivity.members.add(groupMember);

                            // As on the removal path, the list is rebuilt and saved only for the
                            // group this screen shows.
                            activity.memberList = "";

                            for(int i=0;i<GroupProfileActivity.members.size();i++){
                                if(i==GroupProfileActivity.members.size()-1)
                                    activity.memberList = activity.memberList + GroupProfileActivity.members.get(i).getUserId();
                                else
                                    activity.memberList = activity.memberList + GroupProfileActivity.members.get(i).getUserId() + ",";
                            }

                            activity.databaseHelper.updateGroupMemberCount(group_id, activity.memberList, GroupProfileActivity.members.size());
                        }

                        activity.memberIds = activity.memberList.split(",");
                    }
                }

                // Runs for every GroupMemberUpdate broadcast, including ones for other groups or
                // unknown file types.
                activity.memberAdapter.notifyDataSetChanged();
            }

        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    }
}
