/*
 * Handles the leave-group confirmation dialog. The positive button works out who takes over as
 * admin and which members remain, then asks the activity to send the leave request. The negative
 * button just closes the dialog.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.DialogInterface;

import com.veltavex.benefitomessenger.state.SessionStrings;

class GroupExitDialogListener implements DialogInterface.OnClickListener {
    final GroupProfileActivity activity;

    GroupExitDialogListener(GroupProfileActivity groupProfileActivity) {
        activity = groupProfileActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                String new_admin = "";
                String member_ids = "";
                // A successor is picked only when the current user is the admin: the first entry
                // in the shared members list whose id differs from the user's. Otherwise new_admin
                // stays empty.
                if(SessionStrings.userMobile.equals(activity.groupAdmin)){

                    for(int i=0;i<GroupProfileActivity.members.size();i++){
                        if(!SessionStrings.userMobile.equals(GroupProfileActivity.members.get(i).getUserId())){
                            new_admin = GroupProfileActivity.members.get(i).getUserId();
                            break;
                        }
                    }
                }
                String[] members = activity.memberIds;
                // Builds the remaining-member list from memberIds, skipping the user. Example:
                // memberIds {A, B, C} with user B gives "A,C," and then "A,C" after trimming.
                for(int i=0;i<members.length;i++){
                    if(!members[i].equals(SessionStrings.userMobile))
                        member_ids = member_ids + members[i] + ",";
                }
                // Removes the trailing comma; if no other member remains, member_ids stays empty.
                if(!member_ids.equals(""))
                    member_ids = member_ids.substring(0,member_ids.length()-1);
                activity.sendLeaveRequest(new_admin,member_ids);
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }
}
