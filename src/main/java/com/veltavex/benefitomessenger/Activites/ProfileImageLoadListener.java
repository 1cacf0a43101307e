package com.veltavex.benefitomessenger.Activites;

import android.net.Uri;

import com.squareup.picasso.Picasso;

import com.veltavex.benefitomessenger.R;

/**
 * Image-load failure callback for the profile screen: shows the default profile image instead.
 */
class ProfileImageLoadListener implements Picasso.Listener {
    final ProfileActivity activity;
    ProfileImageLoadListener(ProfileActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
        this.activity.profileImage.setImageResource(R.drawable.default_profile);
    }
}
