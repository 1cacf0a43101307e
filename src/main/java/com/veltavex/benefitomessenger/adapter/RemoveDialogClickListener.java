/*
 * Row click handler in the group member list that opens the remove dialog. It acts only when the
 * adapter's selfId equals SessionStrings.userMobile and the tapped member is someone else, so this
 * path cannot remove the current user. The dialog is stored on the adapter so the response
 * listener can close it.
 */
package com.veltavex.benefitomessenger.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.state.SessionStrings;
import com.veltavex.benefitomessenger.model.GroupMember;

class RemoveDialogClickListener implements View.OnClickListener {
    final GroupMembersAdapter adapter;
    final GroupMember member;

    RemoveDialogClickListener(GroupMembersAdapter adapter, GroupMember member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        String memberId = member.getUserId();
        if(adapter.selfId.equals(SessionStrings.userMobile) && !adapter.selfId.equals(memberId)){
            adapter.dialog = new Dialog(adapter.context);
            adapter.dialog.setContentView(R.layout.dialog);
            adapter.dialog.setTitle("Custom Dialog");
            TextView remove = adapter.dialog.findViewById(R.id.tv_remove);
            // Tapping tv_remove starts removal of the member captured by this listener.
            remove.setOnClickListener(new RemoveMemberClickListener(this));

            adapter.dialog.show();
        }
    }
}
