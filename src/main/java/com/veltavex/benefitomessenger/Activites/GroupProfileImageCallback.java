/*
 * Picasso failure listener that puts the default profile drawable into GroupProfileActivity's
 * group image.
 */
package com.veltavex.benefitomessenger.Activites;

import android.net.Uri;

import com.veltavex.benefitomessenger.R;

import com.squareup.picasso.Picasso;

class GroupProfileImageCallback implements Picasso.Listener {

    final GroupProfileActivity activity;

    GroupProfileImageCallback(GroupProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoadFailed(Picasso imageLoader, Uri uri, Exception exception) {
        activity.groupImage.setImageResource(R.drawable.default_profile);
    }
}
