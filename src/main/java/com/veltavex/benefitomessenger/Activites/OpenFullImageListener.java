package com.veltavex.benefitomessenger.Activites;

import android.content.Intent;
import android.view.View;

import com.veltavex.benefitomessenger.state.AppState;

/**
 * Opens the full-size profile image by handing its URL through shared static state instead of an
 * Intent extra.
 */
class OpenFullImageListener implements View.OnClickListener {
	final ProfileActivity profileActivity;

	OpenFullImageListener(final ProfileActivity profileActivity) {
		this.profileActivity = profileActivity;
	}

	@Override
	public void onClick(View v) {

		// Must be set before startActivity, since the next screen reads fullImageUrl when it
		// starts.
		AppState.fullImageUrl = profileActivity.profileImageUrl;
		profileActivity.startActivity(new Intent(profileActivity,
				FullProfileImageActivity.class));
	}
}
