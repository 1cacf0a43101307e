package com.veltavex.benefitomessenger.Activites;

import android.net.Uri;

import com.squareup.picasso.Picasso;

import com.veltavex.benefitomessenger.R;

/**
 * Picasso listener that sets the profile image view to the default_profile drawable whenever an
 * image load fails, whatever the URI or exception.
 */
class ProfileImageErrorCallback implements Picasso.Listener {
    final ProfileImageDisplayActivity activity;
    ProfileImageErrorCallback(ProfileImageDisplayActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onImageLoadFailed(Picasso imageLoader, Uri uri, Exception exception) {
        this.activity.profileImage.setImageResource(R.drawable.default_profile);
    }
}
