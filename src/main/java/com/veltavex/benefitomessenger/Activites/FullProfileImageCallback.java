package com.veltavex.benefitomessenger.Activites;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import com.veltavex.benefitomessenger.R;

/**
 * Image-load failure callback for the full-size picture: shows the default profile image instead.
 */
class FullProfileImageCallback implements Picasso.Listener {
    final FullProfileImageActivity activity;
    final ImageView imageView;
    FullProfileImageCallback(FullProfileImageActivity activity, ImageView imageView) {
        this.activity=activity;
        this.imageView=imageView;
    }
    @Override
    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
        this.imageView.setImageResource(R.drawable.default_profile);
    }
}
