/*
 * On a failed Picasso load, sets the default profile drawable on the list row's avatar, reached
 * through the holder captured by the popup listener.
 */
package com.veltavex.benefitomessenger.adapter;

import android.net.Uri;

import com.veltavex.benefitomessenger.R;
import com.squareup.picasso.Picasso;

class ImageLoadFallbackCallback implements Picasso.Listener {
    final ContactImagePopupListener popup;

    ImageLoadFallbackCallback(ContactImagePopupListener popup) {
        this.popup = popup;
    }

    @Override
    public void onImageLoadFailed(Picasso request, Uri uri, Exception e) {
        popup.holder.avatar.setImageResource(R.drawable.default_profile);
    }
}
