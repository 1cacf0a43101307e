/*
 * Saves the text edited in ProfileActivity. From a Chat profile, it sends the escaped text as a
 * status update. From a Group profile, it sends the text as the group name only if the user's
 * mobile is in groupMembers, then locks the field.
 */
package com.veltavex.benefitomessenger.Activites;

import android.view.View;

import com.veltavex.benefitomessenger.state.SessionStrings;

import org.apache.commons.lang.StringEscapeUtils;

class ProfileSaveClickListener implements View.OnClickListener {
	final ProfileActivity profileActivity;

	ProfileSaveClickListener(final ProfileActivity profileActivity) {
		this.profileActivity = profileActivity;
	}

	@Override
	public void onClick(View v) {
		String statusString = profileActivity.statusEdit.getText().toString();
		if (profileActivity.profileFrom.equals("Chat")) {
			// escapeJava turns quotes, backslashes, line breaks and non-ASCII characters into Java
			// escapes before sending; for example, a line break becomes \n.
			statusString = StringEscapeUtils.escapeJava(statusString);
			profileActivity.updateStatus(statusString);
		} else if (profileActivity.profileFrom.equals("Group")) {
			Boolean groupMember = false;

			// groupMembers is a comma-separated list; exact matches only, so entries with spaces
			// never match.
			final String[] split = profileActivity.groupMembers.split(",");
			for (int i = 0; i < split.length; i++) {
				if (SessionStrings.userMobile.equals(split[i])) {
					groupMember = true;
					break;
				} else {
					groupMember = false;
				}
			}
			// A user not in the list gets no update, but the field is still disabled below. A
			// profileFrom other than Chat or Group does nothing at all.
			if (groupMember) {
				statusString = StringEscapeUtils.escapeJava(statusString);
				profileActivity.updateGroupName(statusString);
			}
			profileActivity.statusEdit.setEnabled(false);
		}
	}
}
