/*
 * Click listener that calls finish on the ProfileImageDisplayActivity it was built with, closing
 * that screen.
 */
package com.veltavex.benefitomessenger.Activites;

import android.view.View;

class CloseImageClickListener implements View.OnClickListener {
	final ProfileImageDisplayActivity profileImageActivity;

	CloseImageClickListener(final ProfileImageDisplayActivity
			profileImageActivity) {
		this.profileImageActivity = profileImageActivity;
	}

	@Override
	public void onClick(View v) {
		profileImageActivity.finish();

	}
}
