package com.veltavex.benefitomessenger.Activites;

import android.content.Intent;
import android.view.View;

import com.veltavex.benefitomessenger.state.AppState;

/**
 * Opens the full-size group picture; like OpenFullImageListener it hands the URL over through
 * AppState.fullImageUrl.
 */
class GroupImageClickListener implements View.OnClickListener {
	final ProfileActivity profileActivity;

	GroupImageClickListener(final ProfileActivity profileActivity) {
		this.profileActivity = profileActivity;
	}

	@Override
	public void onClick(View v) {
		AppState.fullImageUrl = profileActivity.groupImageUrl;
		profileActivity.startActivity(new Intent(profileActivity,
				FullProfileImageActivity.class));
	}
}
