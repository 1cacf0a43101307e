/*
 * Picasso listener that, when a load fails, replaces the content of the ImageView given at
 * construction with the default profile drawable, so a broken URL still shows a placeholder.
 */
package com.veltavex.benefitomessenger.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.veltavex.benefitomessenger.R;
import com.squareup.picasso.Picasso;

class ImageErrorFallbackCallback implements Picasso.Listener {
    final ImagePopupClickListener popup;
    final ImageView image;

    ImageErrorFallbackCallback(ImagePopupClickListener popup, ImageView image) {
        this.popup = popup;
        this.image = image;
    }

    @Override
    public void onImageLoadFailed(Picasso request, Uri uri, Exception e) {
        image.setImageResource(R.drawable.default_profile);
    }
}
