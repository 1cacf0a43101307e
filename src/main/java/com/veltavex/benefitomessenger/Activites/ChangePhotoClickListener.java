package com.veltavex.benefitomessenger.Activites;

import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Opens the cropper for a square picture; its result comes back to onActivityResult under
 * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
 */
class ChangePhotoClickListener implements View.OnClickListener {
	final ProfileActivity profileActivity;

	ChangePhotoClickListener(final ProfileActivity profileActivity) {
		this.profileActivity = profileActivity;
	}

	@Override
	public void onClick(View v) {
		CropImage.ActivityBuilder builder = CropImage.activity();
		builder.setGuidelines(CropImageView.Guidelines.ON);
		builder.setAspectRatio(1, 1);
		builder.start(profileActivity);
	}
}
