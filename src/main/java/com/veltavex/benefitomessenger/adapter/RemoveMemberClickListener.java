/*
 * Builds a comma-separated list of the remaining member ids and passes it, with the removed
 * member's id, to removeMembers.
 */
package com.veltavex.benefitomessenger.adapter;

import android.view.View;

class RemoveMemberClickListener implements View.OnClickListener {
    final RemoveDialogClickListener owner;

    RemoveMemberClickListener(RemoveDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String updatedGroupMembers = "";
        for(int i=0;i<owner.adapter.members.size();i++){
            // Every entry with the selected id is skipped, so duplicates of that id are dropped as
            // well.
            if(!owner.member.getUserId().equals(owner.adapter.members.get(i).getUserId())){
                updatedGroupMembers = updatedGroupMembers+ owner.adapter.members.get(i).getUserId()+",";
            }
        }
        // Cuts the trailing comma. Example: members 111, 222 and 333 with 222 removed build
        // "111,333," and end as "111,333". At least one other member must remain, or substring(0,
        // -1) throws.
        updatedGroupMembers = updatedGroupMembers.substring(0,updatedGroupMembers.length()-1);
        owner.adapter.removeMembers(updatedGroupMembers,owner.member.getUserId());
    }
}
