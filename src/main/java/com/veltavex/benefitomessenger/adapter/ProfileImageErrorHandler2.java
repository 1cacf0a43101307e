package com.veltavex.benefitomessenger.adapter;

import android.net.Uri;

import com.veltavex.benefitomessenger.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * When the grid image fails to load, it is replaced with the default picture.
 */
class ProfileImageErrorHandler2 implements Picasso.Listener {
    final GridAdapter outer;
    final CircleImageView view;

    ProfileImageErrorHandler2(GridAdapter outer, CircleImageView image) {
        this.outer = outer;
        this.view = image;
    }

    @Override
    public void onImageLoadFailed(Picasso loader, Uri uri, Exception exception) {
        view.setImageResource(R.drawable.default_profile);
    }
}
