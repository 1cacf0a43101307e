/*
 * Click listener that returns the text of ProfileActivity's statusEdit to the screen that started
 * it, in the extra PROFILE_NAME with result code 8, then closes the profile screen.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.Intent;
import android.view.View;

class ProfileNameReturnListener implements View.OnClickListener {
	final ProfileActivity profileActivity;

	ProfileNameReturnListener(final ProfileActivity profileActivity) {
		this.profileActivity = profileActivity;
	}

	@Override
	public void onClick(View v) {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("PROFILE_NAME",
				profileActivity.statusEdit.getText().toString());
		profileActivity.setResult(8, returnIntent);
		profileActivity.finish();
	}
}
