/*
 * Acts as a Picasso listener that puts the default profile drawable into the one circular image
 * view it was built for whenever a load fails; the stored adapter is not read.
 */
package com.veltavex.benefitomessenger.adapter;

import android.net.Uri;

import com.veltavex.benefitomessenger.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

class GridImageErrorHandler implements Picasso.Listener {
    final GridAdapter adapter;
    final CircleImageView image;

    GridImageErrorHandler(GridAdapter adapter, CircleImageView image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void onImageLoadFailed(Picasso loader, Uri uri, Exception exception) {
        image.setImageResource(R.drawable.default_profile);
    }
}
