/*
 * Click listener that makes ProfileActivity's statusEdit field editable again by enabling it and
 * letting it take focus.
 */
package com.veltavex.benefitomessenger.Activites;

import android.view.View;

class EnableEditClickListener implements View.OnClickListener {
	final ProfileActivity profileActivity;

	EnableEditClickListener(final ProfileActivity profileActivity) {
		this.profileActivity = profileActivity;
	}

	@Override
	public void onClick(View v) {
		profileActivity.statusEdit.setEnabled(true);
		profileActivity.statusEdit.setFocusable(true);
	}
}
