package com.veltavex.benefitomessenger.adapter;

import android.net.Uri;

import com.veltavex.benefitomessenger.R;

/**
 * Image-load error hook for the contact popup; on failure the row avatar gets the default picture.
 */
class ImageLoadFallbackCallback implements a.d.a.C.c_2 {
    final ContactImagePopupListener holder;

    ImageLoadFallbackCallback(ContactImagePopupListener holder) {
        this.holder = holder;
    }

    @Override
    public void a(a.d.a.C request, Uri uri, Exception e) {
        // This resets the list row's avatar, not the popup's image view.
        holder.holder.avatar.setImageResource(R.drawable.default_profile);
    }
}
