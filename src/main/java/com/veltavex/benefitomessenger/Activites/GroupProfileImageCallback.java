package com.veltavex.benefitomessenger.Activites;

import android.net.Uri;

import com.veltavex.benefitomessenger.R;

import image.loading.core.ImageLoader;

class GroupProfileImageCallback implements ImageLoader.LoadListener {

    final GroupProfileActivity activity;

    GroupProfileImageCallback(GroupProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * When the group image cannot be loaded, the default profile drawable is shown instead.
     */
    @Override
    public void onLoadFailed(ImageLoader imageLoader, Uri uri, Exception exception) {
        activity.groupImage.setImageResource(R.drawable.default_profile);
    }
}
